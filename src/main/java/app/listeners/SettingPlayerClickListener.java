/*
 * Click handler for SettingPlayerActivity: kind 0 opens PlayerOptionDialog, kind 1 cycles the flag
 * setting, kind 2 cycles the player type, and any other kind passes the clicked view to
 * showOption. Each cycling kind wraps to 0 after the last name and updates its label.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingPlayerActivity;
import dialog.PlayerOptionDialog;
import store.LocalCache;
import setting.Prefs;

import java.util.Objects;

public final class SettingPlayerClickListener implements View.OnClickListener {
    public final SettingPlayerActivity activity;
    public final int kind;

    public SettingPlayerClickListener(SettingPlayerActivity settingPlayerActivity, int i) {
        this.kind = i;
        this.activity = settingPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingPlayerActivity settingPlayerActivity = this.activity;
                Objects.requireNonNull(settingPlayerActivity);
                new PlayerOptionDialog(settingPlayerActivity).show();
                return;
            case 1:
                SettingPlayerActivity settingPlayerActivity2 = this.activity;
                Objects.requireNonNull(settingPlayerActivity2);
                int flag = Prefs.getFlag();
                // With two flagNames, flag 1 wraps to 0 and flag 0 becomes 1; the result is stored
                // in LocalCache under "flag" and also picks the label text.
                int i3 = flag == settingPlayerActivity2.flagNames.length - 1 ? 0 : flag + 1;
                LocalCache.put("flag", i3);
                settingPlayerActivity2.binding.flagText.setText(settingPlayerActivity2.flagNames[i3]);
                return;
            case 2:
                SettingPlayerActivity settingPlayerActivity3 = this.activity;
                Objects.requireNonNull(settingPlayerActivity3);
                int type = Prefs.getPlayerType();
                // The next type wraps past the last playerNames entry; with three names, for
                // example, 2 becomes 0.
                int next = type == settingPlayerActivity3.playerNames.length - 1 ? 0 : type + 1;
                Prefs.putPlayerType(next);
                settingPlayerActivity3.binding.playerText.setText(settingPlayerActivity3.playerNames[next]);
                // The decode label is looked up for the new type, so it follows the switch;
                // refreshPlayer runs last, after the setting and both labels are updated.
                settingPlayerActivity3.binding.decodeText.setText(settingPlayerActivity3.decodeNames[Prefs.getDecode(next)]);
                settingPlayerActivity3.refreshPlayer();
                return;
            default:
                SettingPlayerActivity settingPlayerActivity4 = this.activity;
                settingPlayerActivity4.showOption(view);
                return;
        }
    }
}
