/*
 * Starts the StandInServer once, points api_url at it before the app's start-up runs, and gives
 * tests helpers that pump the Robolectric main looper: until waits for a condition, settle waits
 * for quiet network and looper, and signIn logs ann in through them.
 */
package com.zhitu.pengfei.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import account.*;
import app.listeners.UserVerifyCallback;
import server.StandInServer;
import store.LocalCache;

/** The app under test: api_url points at the stand-in server before the start-up check. */
public class TestApp extends App {
    public static String base;

    @Override
    public void onCreate() {
        try {
            // Port 0 picks a free port, and the static base keeps one server across app creations.
            if (base == null) base = "http://127.0.0.1:" + StandInServer.start(new File("stubs/content"), 0) + "/";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Must come before super.onCreate, whose start-up check reads api_url.
        LocalCache.put("api_url", base);
        super.onCreate();
    }

    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void settle() {
        // Needs five quiet rounds in a row, and any busy round resets the count.
        for (int quiet = 0; quiet < 5; ) {
            until(() -> client().dispatcher().runningCallsCount() == 0);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void signIn() {
        settle();
        new ApiRequest().request("api/users/login", null, Map.of("account", "ann", "password", "pw"), new UserVerifyCallback());
        until(UserSession::isLogin);
    }
}
