/*
 * Opens a text input prefilled with the stored "api_url", or empty when none is stored, and writes
 * the entered text back under the same key.
 */
package dialog;

import android.app.Activity;

import store.LocalCache;

/** Edits the server address (LocalCache "api_url"). */
public final class SettingDialog {
    private final Activity activity;

    public SettingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        ConfigDialog.input(activity, "服务器地址", (String) LocalCache.get("api_url", ""), url -> LocalCache.put("api_url", url));
    }
}
