/*
 * On success, refreshes the settings view first, then blanks and saves the live config URL.
 */
package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import bean.Config;
import config.LiveConfig;

public final class SettingSyncCallback extends net.AppCallback {
    public final SettingActivity settingActivity;

    public SettingSyncCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void success() {
        this.settingActivity.refreshView();
        Config config = LiveConfig.Holder.INSTANCE.getConfig();
        config.setUrl("");
        config.save();
        // isEmpty is checked after the URL was cleared, so the activity receives the config only
        // if it still holds content.
        if (!config.isEmpty()) {
            this.settingActivity.setConfig(config);
        }
    }
}
