package com.zhitu.pengfei.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.ApiRequest;
import account.UserSession;
import app.listeners.UserVerifyCallback;
import server.StandInServer;
import store.LocalCache;

/**
 * The app under test: the stand-in server on stubs/content, and api_url pointed at it before the
 * start-up session check.
 */
public class TestApp extends App {
    public static String base;

    @Override
    public void onCreate() {
        try {
            if (base == null) base = "http://127.0.0.1:" + StandInServer.start(new File("stubs/content"), 0) + "/";
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        LocalCache.put("api_url", base);
        super.onCreate();
    }

    /** Runs the main looper until done holds, or fails after ten seconds. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper until no call is left in flight. */
    public static void settle() {
        int quiet = 0;
        while (quiet < 5) {
            until(() -> client().dispatcher().runningCallsCount() == 0);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in through the API as a new user of the stand-in server, once the start-up check is done. */
    public static void signIn() {
        settle();
        Map<String, String> form = new HashMap<>();
        form.put("account", "ann");
        form.put("password", "pw");
        new ApiRequest().request("api/users/login", null, form, new UserVerifyCallback());
        until(UserSession::isLogin);
    }
}
