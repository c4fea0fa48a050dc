package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import util.Toast;

/**
 * Both overrides notify the activity that loading finished. error shows the message first.
 */
public final class SettingRefreshCallback extends net.AppCallback {
    @Override
    public final void error(String s) {
        Toast.show(s);
        SettingActivity.notifyLoaded(this.settingActivity);
    }

    @Override
    public final void success() {
        SettingActivity.notifyLoaded(this.settingActivity);
    }

    public final SettingActivity settingActivity;

    public SettingRefreshCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}
