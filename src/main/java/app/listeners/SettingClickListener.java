/*
 * Dispatches clicks on the settings screen by the id fixed at construction: ids 0 to 5 each have a
 * branch, and any other id checks for updates. The dialog branches record their type on the
 * activity before showing. The refresh branch pairs a progress indicator with a site config load
 * whose success callback ends it.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import config.SiteConfig;
import dialog.ConfigDialog;
import dialog.OptionDialog;
import dialog.SettingDialog;
import dialog.SourceDialog;
import permission.PermissionAction;
import update.Updater;
import util.Toast;

public final class SettingClickListener implements View.OnClickListener {
    public final int id;
    public final SettingActivity activity;

    public SettingClickListener(final SettingActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                // The config dialog opens only once the activity is ready. A click before that
                // does nothing.
                if (this.activity.ready) {
                    final ConfigDialog configDialog = new ConfigDialog(this.activity);
                    this.activity.type = 0;
                    configDialog.type = 0;
                    configDialog.show();
                }
                return;
            }
            case 1: {
                final SourceDialog sourceDialog = new SourceDialog(this.activity);
                this.activity.type = 1;
                sourceDialog.type = 1;
                sourceDialog.show();
                return;
            }
            case 2: {
                Toast.showProgress(this.activity);
                // SettingAfterCallback's success dismisses the progress shown just above and
                // refreshes the settings view.
                SiteConfig.Holder.INSTANCE.load(new SettingAfterCallback(this.activity));
                return;
            }
            case 3: {
                final OptionDialog optionDialog = new OptionDialog(this.activity);
                // The option dialog opens with the activity's current option index already
                // selected.
                optionDialog.adapter.selected = this.activity.getOptionIndex();
                optionDialog.show();
                return;
            }
            case 4: {
                new SettingDialog(this.activity).show();
                return;
            }
            case 5: {
                new androidx.appcompat.widget.m_2(this.activity).i("android.permission.WRITE_EXTERNAL_STORAGE").e(new PermissionAction(this.activity, 12));
                return;
            }
            default: {
                // reset is called on the shared updater before each start, the same as in the
                // long-click id 1 branch of SettingLongClickListener.
                final Updater updater = Updater.Holder.INSTANCE;
                updater.reset();
                updater.start(this.activity);
                return;
            }
        }
    }
}
