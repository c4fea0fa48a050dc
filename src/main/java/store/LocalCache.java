/*
 * Stores settings in the "cache" SharedPreferences file, opened with mode 0.
 */
package store;

import android.content.SharedPreferences;

import com.zhitu.pengfei.tv.App;

/** Key-value settings kept in SharedPreferences. */
public final class LocalCache {
    private static SharedPreferences prefs() {
        return App.get().getSharedPreferences("cache", 0);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(String key, Object def) {
        // getAll returns values with the type they were stored with, so the caller's cast must
        // match. def is returned only when the key is absent.
        Object value = prefs().getAll().get(key);
        return value == null ? def : value;
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
