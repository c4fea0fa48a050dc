package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;
import util.Toast;
import tracking.Tracker;

/**
 * Callback for SettingNavActivity. Both i and x refresh, dismiss progress, then reset and reload
 * Tracker. i also toasts its message first.
 */
public final class SettingNavCallback extends com.bumptech.glide.e_2 {
    public final SettingNavActivity activity;

    public SettingNavCallback(SettingNavActivity settingNavActivity) {
        this.activity = settingNavActivity;
    }

    @Override
    public final void i(String str) {
        Toast.show(str);
        SettingNavActivity settingNavActivity = this.activity;
        settingNavActivity.refresh();
        Toast.dismissProgress();
        Tracker.reset();
        Tracker.reload();
    }

    @Override
    public final void x() {
        SettingNavActivity settingNavActivity = this.activity;
        settingNavActivity.refresh();
        Toast.dismissProgress();
        Tracker.reset();
        Tracker.reload();
    }
}
