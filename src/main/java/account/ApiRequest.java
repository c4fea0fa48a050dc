/*
 * Builds form-encoded POST requests to the user API and queues them on the shared App client, so
 * replies reach the given callback rather than being returned. getUserInfo and getPackages send
 * the stored session token. login sends a token it is given and picks its callback by the retry
 * flag.
 */
package account;

import net.AppCallback;
import com.zhitu.pengfei.tv.App;

import java.util.Map;

import api.ApiPaths;
import app.listeners.*;
import okhttp3.*;
import store.LocalCache;

/** Form posts to the user API at the "api_url" setting. */
public final class ApiRequest {
    /**
     * A non-null token goes in as a "token" form field ahead of params. The path is appended to
     * the stored base with nothing in between, so the base must end in a slash and the path must
     * not start with one.
     */
    public void request(String path, String token, Map<String, String> params, AppCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (token != null) form.add("token", token);
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        String url = LocalCache.get("api_url", "http://127.0.0.1:8080/") + path;
        // Tagging with REQUEST_TAG lets App.cancel(ApiPaths.REQUEST_TAG) drop these calls whether
        // they are queued or running.
        App.client().newCall(new Request.Builder().url(url).tag(ApiPaths.REQUEST_TAG).post(form.build()).build()).enqueue(callback);
    }

    public void getUserInfo(AppCallback callback) {
        request("api/users/info", UserSession.getToken(), null, callback);
    }

    public void getPackages(AppCallback callback) {
        request("api/users/packages", UserSession.getToken(), null, callback);
    }

    public void login(String token, boolean retry) {
        // When retry is true, the reply goes to UserLoginFallbackCallback; otherwise it goes to
        // UserVerifyCallback.
        request("api/users/login", token, null, retry ? new UserLoginFallbackCallback() : new UserVerifyCallback());
    }
}
