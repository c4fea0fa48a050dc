package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import util.Toast;

/**
 * Callback for LiveActivity. i shows its message as a toast, and x reloads the activity.
 */
public final class LiveRetryCallback extends com.bumptech.glide.e_2 {
    public final LiveActivity activity;

    public LiveRetryCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void i(String str) {
        Toast.show(str);
    }

    @Override
    public final void x() {
        LiveActivity liveActivity = this.activity;
        liveActivity.reload();
    }
}
