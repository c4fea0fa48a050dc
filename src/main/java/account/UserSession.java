/*
 * Keeps the signed-in user as JSON under the "user" key of LocalCache and parses it again on every
 * read, so each getter sees the last saved value.
 */
package account;

import com.google.gson.Gson;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import store.LocalCache;

/** The signed-in user, kept in LocalCache as JSON. */
public final class UserSession {
    public static void setUser(AdmUser user) {
        // A null user clears the entry by storing an empty string.
        LocalCache.put("user", user == null ? "" : new Gson().toJson(user));
    }

    public static AdmUser getUser() {
        return AdmUser.objectFromData((String) LocalCache.get("user", ""));
    }

    public static boolean isLogin() {
        return getUser() != null;
    }

    public static String getToken() {
        AdmUser user = getUser();
        // Walks data.userinfo.token and gives null when no user parses.
        return user == null ? null : user.getData().getUserinfo().getToken();
    }
}
