package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import util.Toast;

/**
 * Both overrides notify the activity that loading finished. i shows the message first.
 */
public final class SettingRefreshCallback extends com.bumptech.glide.e_2 {
    @Override
    public final void i(String s) {
        Toast.show(s);
        SettingActivity.notifyLoaded(this.settingActivity);
    }

    @Override
    public final void x() {
        SettingActivity.notifyLoaded(this.settingActivity);
    }

    public final SettingActivity settingActivity;

    public SettingRefreshCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}
