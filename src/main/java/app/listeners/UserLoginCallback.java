/*
 * Parses a login response into an AdmUser and stores it in UserSession only when it is non-null,
 * has code 1 and carries data. The user activity is refreshed in every success case, valid or not.
 */
package app.listeners;

import android.util.Log;

import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;
import com.zhitu.pengfei.tv.ui.activity.UserActivity;

import account.UserSession;

public final class UserLoginCallback extends net.AppCallback {
    public final UserActivity userActivity;

    public UserLoginCallback(final UserActivity userActivity) {
        this.userActivity = userActivity;
    }

    @Override
    public final void success(String json) {
        AdmUser user = AdmUser.objectFromData(json);
        if (user != null && user.getCode() == 1 && user.getData() != null) {
            UserSession.setUser(user);
        }
        UserActivity.refreshUser(userActivity);
    }

    @Override
    public final void error(final String s) {
        // Errors are only logged. The session and the view stay unchanged.
        Log.d("TAG", "token有效: " + s);
    }
}
