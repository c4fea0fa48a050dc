/*
 * Handles a restore dialog button. Every click closes the dialog, and only kind 13 goes on to
 * overwrite the database from the backup file and reload the site config.
 */
package click;

import android.view.View;

import app.listeners.HomeStartCallback;
import com.zhitu.pengfei.tv.db.AppDatabase;

import config.SiteConfig;
import dialog.RestoreDialog;

/** Restore dialog buttons: 13 restores the backup and reloads home, others close it. */
public final class ClickAction implements View.OnClickListener {
    public final RestoreDialog dialog;
    public final int kind;

    public ClickAction(RestoreDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
        if (kind != 13) return;
        // The restore runs before the load so that the reload reads the restored tables.
        // HomeStartCallback gets the dialog's activity and the message text.
        AppDatabase.get().restore();
        SiteConfig.Holder.INSTANCE.load(new HomeStartCallback(dialog.activity, "恢复成功"));
    }
}
