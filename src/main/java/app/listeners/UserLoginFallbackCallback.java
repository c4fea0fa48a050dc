/*
 * Stores the parsed user in the session when it is valid, meaning non-null, code 1 and with data.
 * Any other response starts a new login with null and false.
 */
package app.listeners;

import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import account.ApiRequest;
import account.UserSession;

public final class UserLoginFallbackCallback extends net.AppCallback {
    @Override
    public final void success(String json) {
        AdmUser user = AdmUser.objectFromData(json);
        if (user != null && user.getCode() == 1 && user.getData() != null) {
            UserSession.setUser(user);
        }
        else {
            new ApiRequest().login(null, false);
        }
    }
}
