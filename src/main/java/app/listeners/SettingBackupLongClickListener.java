/*
 * Handles long clicks on backup settings by the id given at construction. Id 0 opens the config
 * dialog in edit mode, with type 1 set on both the activity and the dialog. Any other id flips the
 * automatic backup setting and then rewrites the backup label.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import store.LocalCache;
import dialog.ConfigDialog;
import setting.Prefs;

public final class SettingBackupLongClickListener implements View.OnLongClickListener {
    public final int id;
    public final SettingActivity activity;

    public SettingBackupLongClickListener(final SettingActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.id) {
            case 0: {
                final int backupFlag = 1;
                final ConfigDialog configDialog = new ConfigDialog(this.activity);
                this.activity.type = backupFlag;
                configDialog.type = backupFlag;
                configDialog.edit = true;
                configDialog.show();
                return true;
            }
            default: {
                // The stored value is the negation of Prefs.isBackupAuto(). The label is taken
                // from AppDatabase only after the write, so it reflects the change.
                LocalCache.put("backup_auto", !Prefs.isBackupAuto());
                this.activity.binding.backupText.setText(AppDatabase.getBackupText());
                return true;
            }
        }
    }
}
