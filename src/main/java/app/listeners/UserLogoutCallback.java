package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.UserActivity;

import account.UserSession;
import util.Toast;

/**
 * On y the session user is always cleared. On i only a toast is shown.
 */
public final class UserLogoutCallback extends com.bumptech.glide.e_2 {
    public final UserActivity userActivity;

    public UserLogoutCallback(final UserActivity userActivity) {
        this.userActivity = userActivity;
    }

    @Override
    public final void y(String s) {
        // The user is cleared before the refresh so the refreshed screen sees no user.
        UserSession.setUser(null);
        Toast.show(s);
        UserActivity.refreshUser(userActivity);
    }

    @Override
    public final void i(String s) {
        Toast.show(s);
    }
}
