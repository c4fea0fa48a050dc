package app.listeners;

import android.util.Log;

import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import util.Toast;

/**
 * Callback for LiveActivity login. Both error and success dismiss the login view. success
 * also toasts and calls updatePlayback(false) first.
 */
public final class LiveLoginCallback extends net.AppCallback {
    public final LiveActivity activity;

    public LiveLoginCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void error(String str) {
        Log.d("TAG", "error: " + str);
        Toast.show(str);
        LiveActivity liveActivity = this.activity;
        liveActivity.dismissLogin();
    }

    @Override
    public final void success(String str) {
        Log.d("TAG", "success");
        Toast.show("登录成功");
        this.activity.updatePlayback(false);
        this.activity.dismissLogin();
    }
}
