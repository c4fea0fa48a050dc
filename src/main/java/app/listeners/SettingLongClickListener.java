/*
 * Long-click dispatch for settings views by the id given at construction. Id 0 opens the config
 * dialog in edit mode with type 2, id 1 resets and starts the shared updater, and any other id
 * passes a sync callback to Async.run.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import dialog.ConfigDialog;
import update.Updater;
import util.Async;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final int id;
    public final SettingActivity activity;

    public SettingLongClickListener(final SettingActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.id) {
            case 0: {
                final int llDialogFlag = 2;
                final ConfigDialog configDialog = new ConfigDialog(this.activity);
                this.activity.type = llDialogFlag;
                configDialog.type = llDialogFlag;
                configDialog.edit = true;
                configDialog.show();
                return true;
            }
            case 1: {
                final Updater updater = Updater.Holder.INSTANCE;
                updater.reset();
                updater.start(this.activity);
                return true;
            }
            default: {
                // On success, SettingSyncCallback refreshes the view, blanks and saves the live
                // config URL, and hands the config back if it is not empty.
                Async.run(new SettingSyncCallback(this.activity));
                return true;
            }
        }
    }
}
