/*
 * Parses the user-info reply for VideoActivity into admUser. A valid reply with user info is
 * stored in UserSession, and a VIP user gets isVip set; every other case refreshes the activity,
 * shows progress and executes VideoDelayedTask kind 1.
 */
package app.listeners;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;
import account.UserSession;
import util.Toast;

import java.util.Objects;

/**
 * Handles the user-info reply for VideoActivity. error finishes the activity.
 */
public final class VideoUserCallback extends net.AppCallback {
    public final VideoActivity activity;

    public VideoUserCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void error(String str) {
        this.activity.finish();
    }

    @Override
    public final void success(String str) {
        this.activity.admUser = AdmUser.objectFromData(str);
        AdmUser admUser = this.activity.admUser;
        // The reply is valid only when it parsed, has code 1 and carries data with user info;
        // otherwise the session user is cleared.
        if (admUser == null || admUser.getCode() != 1 || this.activity.admUser.getData() == null || this.activity.admUser.getData().getUserinfo() == null) {
            UserSession.setUser(null);
        } else {
            VideoActivity videoActivity = this.activity;
            videoActivity.userInfo = videoActivity.admUser.getData().getUserinfo();
            VideoActivity videoActivity2 = this.activity;
            if (videoActivity2.userInfo != null) {
                UserSession.setUser(videoActivity2.admUser);
                // For example, code 1 with user info and vip 0 stores the session user but still
                // continues to the non-VIP path below.
                if (this.activity.userInfo.getVip() > 0) {
                    // For a VIP, refresh runs only when players is not playing, while the non-VIP
                    // path always refreshes.
                    if (!this.activity.players.isPlaying()) {
                        this.activity.refresh();
                    }
                    this.activity.isVip = true;
                    return;
                }
            }
        }
        this.activity.refresh();
        // Not a VIP: show progress and load the available packages
        VideoActivity videoActivity3 = this.activity;
        Objects.requireNonNull(videoActivity3);
        Toast.showProgress(videoActivity3);
        App.execute(new VideoDelayedTask(videoActivity3, 1));
    }
}
