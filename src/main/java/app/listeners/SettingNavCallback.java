package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;
import util.Toast;
import tracking.Tracker;

/**
 * Callback for SettingNavActivity. Both error and success refresh, dismiss progress, then reset and reload
 * Tracker. error also toasts its message first.
 */
public final class SettingNavCallback extends net.AppCallback {
    public final SettingNavActivity activity;

    public SettingNavCallback(SettingNavActivity settingNavActivity) {
        this.activity = settingNavActivity;
    }

    @Override
    public final void error(String str) {
        Toast.show(str);
        SettingNavActivity settingNavActivity = this.activity;
        settingNavActivity.refresh();
        Toast.dismissProgress();
        Tracker.reset();
        Tracker.reload();
    }

    @Override
    public final void success() {
        SettingNavActivity settingNavActivity = this.activity;
        settingNavActivity.refresh();
        Toast.dismissProgress();
        Tracker.reset();
        Tracker.reload();
    }
}
