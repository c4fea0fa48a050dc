package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import bean.Config;
import config.LiveConfig;

/**
 * Clears the live config URL and saves it before refreshing, so the view shows the cleared value.
 */
public final class SettingResetCallback extends com.bumptech.glide.e_2 {
    public final SettingActivity settingActivity;

    public SettingResetCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void x() {
        Config config = LiveConfig.Holder.INSTANCE.getConfig();
        config.setUrl("");
        config.save();
        this.settingActivity.refreshView();
    }
}
