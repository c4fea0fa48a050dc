/*
 * Resets the app from a dialog's OK button. It shows the progress dialog, then on the executor
 * clears every LocalCache setting and the app database. Finally it reloads the site config on the
 * main thread with a SettingNavCallback.
 */
package listener;

import android.content.DialogInterface;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;

import app.listeners.SettingNavCallback;
import config.SiteConfig;
import store.LocalCache;
import util.Toast;

/** OK of the reset dialog (kind 3 only): clears settings and data, reloads the config. */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    private final SettingNavActivity activity;

    public DialogOkListener(SettingNavActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.showProgress(activity);
        App.execute(() -> {
            LocalCache.clear();
            // The database is closed before its file is deleted, so no open connection still holds
            // "app.db".
            AppDatabase.get().close();
            activity.deleteDatabase("app.db");
            // Posted back because the clearing runs off the main thread; the load starts only
            // after the cache and database are gone, so it sees default settings.
            App.post(() -> SiteConfig.Holder.INSTANCE.load(new SettingNavCallback(activity)));
        });
    }
}
