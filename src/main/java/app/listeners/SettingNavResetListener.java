/*
 * Click handler for SettingNavActivity: kind 0 opens the settings screen through
 * SettingActivity.start, kind 1 opens SettingCustomActivity, and any other kind shows a
 * confirmation alert titled and worded with the reset strings.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.activity.SettingActivity;
import com.zhitu.pengfei.tv.ui.activity.SettingCustomActivity;
import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;
import alert.AlertBuilder;
import listener.DialogOkListener;

import java.util.Objects;

public final class SettingNavResetListener implements View.OnClickListener {
    public final SettingNavActivity activity;
    public final int kind;

    public SettingNavResetListener(SettingNavActivity settingNavActivity, int i) {
        this.kind = i;
        this.activity = settingNavActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingNavActivity settingNavActivity = this.activity;
                Objects.requireNonNull(settingNavActivity);
                SettingActivity.start(settingNavActivity);
                return;
            case 1:
                SettingNavActivity settingNavActivity2 = this.activity;
                Objects.requireNonNull(settingNavActivity2);
                settingNavActivity2.startActivity(new Intent(settingNavActivity2, SettingCustomActivity.class));
                return;
            default:
                SettingNavActivity settingNavActivity3 = this.activity;
                Objects.requireNonNull(settingNavActivity3);
                // The alert gets a title and a message; the negative button has no listener, and
                // the positive button gets a DialogOkListener holding the activity and kind 3. Any
                // further action therefore happens only through that listener.
                AlertBuilder alertBuilder = new AlertBuilder(settingNavActivity3, 0);
                alertBuilder.title(R.string.dialog_reset_app);
                alertBuilder.message(R.string.dialog_reset_app_data);
                alertBuilder.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogOkListener(settingNavActivity3, 3)).display();
                return;
        }
    }
}
