package app.listeners;

import android.util.Log;

import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import util.Toast;

/**
 * Callback for LiveActivity login. Both i and y dismiss the login view. y also toasts and calls
 * updatePlayback(false) first.
 */
public final class LiveLoginCallback extends com.bumptech.glide.e_2 {
    public final LiveActivity activity;

    public LiveLoginCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void i(String str) {
        Log.d("TAG", "error: " + str);
        Toast.show(str);
        LiveActivity liveActivity = this.activity;
        liveActivity.dismissLogin();
    }

    @Override
    public final void y(String str) {
        Log.d("TAG", "success");
        Toast.show("登录成功");
        this.activity.updatePlayback(false);
        this.activity.dismissLogin();
    }
}
