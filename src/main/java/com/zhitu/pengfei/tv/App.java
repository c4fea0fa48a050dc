/*
 * Holds process-wide singletons shared by the rest of the app: the Application instance, one
 * OkHttpClient and a single-thread executor. post runs work on the main looper. execute runs work
 * in submission order on the one background thread. cancel drops tagged HTTP calls. At startup the
 * class reloads Tracker and logs in again with the stored token.
 */
package com.zhitu.pengfei.tv;

import android.app.Application;
import android.os.*;

import java.util.concurrent.*;

import account.*;
import okhttp3.*;
import tracking.Tracker;

/** The application: one HTTP client, the main thread and one background executor. */
public class App extends Application {
    private static App app;
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public App() {
        // This is set when Android constructs the Application, so get() returns null only before
        // that happens.
        app = this;
    }

    public static App get() {
        return app;
    }

    public static OkHttpClient client() {
        return client;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void post(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void cancel(Object tag) {
        // Tags are compared with equals, so every call carrying an equal tag is cancelled, whether
        // it is still queued or already running.
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Tracker.reload();
        // With no stored user the token is null, so the login post carries no token field.
        new ApiRequest().login(UserSession.getToken(), true);
    }
}
