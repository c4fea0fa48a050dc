/*
 * On success, sets the live config's URL to an empty string and saves it, then refreshes the
 * settings view so it shows the change.
 */
package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import bean.Config;
import config.LiveConfig;

public final class SettingResetCallback extends net.AppCallback {
    public final SettingActivity settingActivity;

    public SettingResetCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void success() {
        Config config = LiveConfig.Holder.INSTANCE.getConfig();
        config.setUrl("");
        config.save();
        this.settingActivity.refreshView();
    }
}
