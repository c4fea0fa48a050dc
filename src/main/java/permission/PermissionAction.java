/*
 * Runs after the storage write permission is granted. It writes the database backup, shows the new
 * backup text on the SettingActivity, then toasts.
 */
package permission;

import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import util.Toast;

/** Backs up the database now, once storage may be written (kind 12, the only one). */
public final class PermissionAction implements Runnable {
    private final SettingActivity activity;

    public PermissionAction(SettingActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The backup runs on the caller's thread, and the setText below requires that thread to be
        // the main thread.
        AppDatabase.get().backup();
        activity.binding.backupText.setText(AppDatabase.getBackupText());
        Toast.show("备份成功");
    }
}
