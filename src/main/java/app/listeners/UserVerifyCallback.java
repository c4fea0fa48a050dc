/*
 * Sets the session user to the parsed AdmUser when it has code 1 and data, and clears it to null
 * otherwise.
 */
package app.listeners;

import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import account.UserSession;

public final class UserVerifyCallback extends net.AppCallback {

    @Override
    public final void success(String json) {
        AdmUser user = AdmUser.objectFromData(json);
        UserSession.setUser(user != null && user.getCode() == 1 && user.getData() != null ? user : null);
    }
}
