package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.UserActivity;

import account.UserSession;
import util.Toast;

/**
 * On success the session user is always cleared. On error only a toast is shown.
 */
public final class UserLogoutCallback extends net.AppCallback {
    public final UserActivity userActivity;

    public UserLogoutCallback(final UserActivity userActivity) {
        this.userActivity = userActivity;
    }

    @Override
    public final void success(String s) {
        // The user is cleared before the refresh so the refreshed screen sees no user.
        UserSession.setUser(null);
        Toast.show(s);
        UserActivity.refreshUser(userActivity);
    }

    @Override
    public final void error(String s) {
        Toast.show(s);
    }
}
