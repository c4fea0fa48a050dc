package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import util.Toast;

/**
 * Callback for LiveActivity. error shows its message as a toast, and success reloads the
 * activity.
 */
public final class LiveRetryCallback extends net.AppCallback {
    public final LiveActivity activity;

    public LiveRetryCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void error(String str) {
        Toast.show(str);
    }

    @Override
    public final void success() {
        LiveActivity liveActivity = this.activity;
        liveActivity.reload();
    }
}
