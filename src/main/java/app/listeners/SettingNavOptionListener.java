/*
 * Click handler for SettingNavActivity options: kind 0 opens SettingPlayerActivity, kind 1 cycles
 * the cache option shown in cacheText, and any other kind opens an OptionDialog preselected with
 * the activity's current index.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;
import com.zhitu.pengfei.tv.ui.activity.SettingPlayerActivity;
import dialog.OptionDialog;
import store.LocalCache;
import setting.Prefs;

import java.util.Objects;

public final class SettingNavOptionListener implements View.OnClickListener {
    public final SettingNavActivity activity;
    public final int kind;

    public SettingNavOptionListener(SettingNavActivity settingNavActivity, int i) {
        this.kind = i;
        this.activity = settingNavActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingNavActivity settingNavActivity = this.activity;
                Objects.requireNonNull(settingNavActivity);
                settingNavActivity.startActivity(new Intent(settingNavActivity, SettingPlayerActivity.class));
                return;
            case 1:
                SettingNavActivity settingNavActivity2 = this.activity;
                Objects.requireNonNull(settingNavActivity2);
                // Cycle to the next cache option, wrapping around at the end
                int index = Prefs.getConfigCache();
                // With three cacheNames, stored index 2 wraps to 0 and index 0 becomes 1. The
                // stored index must already lie between 0 and length - 1 for the label lookup to
                // stay in bounds.
                if (index == settingNavActivity2.cacheNames.length - 1) {
                    index = 0;
                } else {
                    index++;
                }
                // The new index is written under "config_cache" in LocalCache, and then the label
                // shows the matching name from cacheNames.
                LocalCache.put("config_cache", index);
                settingNavActivity2.binding.cacheText.setText(settingNavActivity2.cacheNames[index]);
                return;
            default:
                SettingNavActivity settingNavActivity3 = this.activity;
                Objects.requireNonNull(settingNavActivity3);
                OptionDialog optionDialog = new OptionDialog(settingNavActivity3);
                // The dialog adapter gets the activity's selected index before show(), so the
                // current setting is marked.
                int selectedIndex = settingNavActivity3.getSelectedIndex();
                optionDialog.adapter.selected = selectedIndex;
                optionDialog.show();
                return;
        }
    }
}
