/*
 * Parses the user-info reply for LiveActivity into admUser and picks between playing and offering
 * packages. A valid reply with user info is stored in UserSession; a VIP user gets playback and
 * isVip, while every other case stops playback, shows progress and runs LiveActivityRunnable kind
 * 2, which fetches packages for LivePackageCallback.
 */
package app.listeners;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;
import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import account.UserSession;
import util.Toast;

/**
 * Handles the user-info reply for LiveActivity. error finishes the activity.
 */
public final class LiveUserCallback extends net.AppCallback {
    public final LiveActivity activity;

    public LiveUserCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void error(String str) {
        this.activity.finish();
    }

    @Override
    public final void success(String str) {
        this.activity.admUser = AdmUser.objectFromData(str);
        LiveActivity liveActivity = this.activity;
        AdmUser admUser = liveActivity.admUser;
        // The reply counts as valid only when it parsed, has code 1 and carries data with user
        // info; in any other case the session user is cleared.
        if (admUser == null || admUser.getCode() != 1 || this.activity.admUser.getData() == null || this.activity.admUser.getData().getUserinfo() == null) {
            UserSession.setUser(null);
        } else {
            LiveActivity liveActivity2 = this.activity;
            liveActivity2.userInfo = liveActivity2.admUser.getData().getUserinfo();
            LiveActivity liveActivity3 = this.activity;
            if (liveActivity3.userInfo != null) {
                UserSession.setUser(liveActivity3.admUser);
                // For example, code 1 with user info and vip 0 stores the session user but still
                // falls through to the package path below.
                if (this.activity.userInfo.getVip() > 0) {
                    LiveActivity liveActivity4 = this.activity;
                    // Playback is started only when the player is not already playing.
                    if (!liveActivity4.player.isPlaying()) {
                        this.activity.updatePlayback(true);
                    }
                    this.activity.isVip = true;
                    return;
                }
            }
        }
        // Not a VIP: show progress and load the available packages
        LiveActivity liveActivity5 = this.activity;
        liveActivity5.updatePlayback(false);
        Toast.showProgress(liveActivity5);
        App.execute(new LiveActivityRunnable(liveActivity5, 2));
    }
}
