/*
 * One long-click listener class serves two views, chosen by the id given at construction. Id 0
 * opens the config dialog in edit mode, with type 0 written to both the activity and the dialog.
 * Any other id toggles the "app_h" flag in LocalCache and shows a toast that reports its new
 * state.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import dialog.ConfigDialog;
import store.LocalCache;
import util.Toast;

public final class SettingAutoBackgroundLongClickListener implements View.OnLongClickListener {
    public final int id;
    public final SettingActivity activity;

    public SettingAutoBackgroundLongClickListener(final SettingActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.id) {
            case 0: {
                final int llDialogFlag = 0;
                final ConfigDialog configDialog = new ConfigDialog(this.activity);
                this.activity.type = llDialogFlag;
                configDialog.type = llDialogFlag;
                configDialog.edit = true;
                configDialog.show();
                return true;
            }
            default: {
                final Boolean defaultValue = Boolean.FALSE;
                // The flag is read with false as its default, so the first toggle on a fresh
                // install stores true.
                LocalCache.put("app_h", !(boolean) LocalCache.get("app_h", defaultValue));
                // The value is read back after the write, so the toast reports what was actually
                // stored.
                final boolean booleanValue = (boolean) LocalCache.get("app_h", defaultValue);
                final StringBuilder append = new StringBuilder().append("\u5df2");
                String msg;
                // Only the middle word of the message depends on the new value, and the fixed
                // prefix and suffix frame it.
                if (booleanValue) {
                    msg = "\u5f00\u542f";
                }
                else {
                    msg = "\u5173\u95ed";
                }
                Toast.show(append.append(msg).append("\u81ea\u52a8\u80cc\u666f").toString());
                return true;
            }
        }
    }
}
