/*
 * Each instance holds one SettingNavActivity and a kind fixed at construction, and onClick
 * branches on that kind to either start a new screen with an explicit Intent or show a dialog
 * built on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingDanmuActivity;
import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;
import dialog.SettingDialog;

import java.util.Objects;

/**
 * Click handler for SettingNavActivity. Kind 0 opens SettingDanmuActivity, and any other kind
 * shows SettingDialog.
 */
public final class SettingNavClickListener implements View.OnClickListener {
    public final SettingNavActivity activity;
    public final int kind;

    public SettingNavClickListener(SettingNavActivity settingNavActivity, int i) {
        this.kind = i;
        this.activity = settingNavActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingNavActivity settingNavActivity = this.activity;
                // Throws NullPointerException if the listener was built with a null activity,
                // before anything is started.
                Objects.requireNonNull(settingNavActivity);
                settingNavActivity.startActivity(new Intent(settingNavActivity, SettingDanmuActivity.class));
                return;
            default:
                SettingNavActivity settingNavActivity2 = this.activity;
                Objects.requireNonNull(settingNavActivity2);
                // The dialog is created and shown at once; nothing is read back from it here.
                new SettingDialog(settingNavActivity2).show();
                return;
        }
    }
}
