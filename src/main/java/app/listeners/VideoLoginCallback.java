package app.listeners;

import android.util.Log;

import com.zhitu.pengfei.tv.ui.activity.VideoActivity;
import util.Toast;

/**
 * Callback for VideoActivity. error logs and toasts the message. success logs, shows a fixed
 * toast and refreshes the activity.
 */
public final class VideoLoginCallback extends net.AppCallback {
    public final VideoActivity activity;

    public VideoLoginCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void error(String str) {
        Log.d("TAG", "error: " + str);
        Toast.show(str);
    }

    @Override
    public final void success(String str) {
        Log.d("TAG", "success");
        Toast.show("登录成功");
        this.activity.refresh();
    }
}
