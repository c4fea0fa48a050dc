package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import bean.Config;
import config.LiveConfig;

public final class SettingSyncCallback extends com.bumptech.glide.e_2 {
    public final SettingActivity settingActivity;

    public SettingSyncCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Refreshes the view first, then clears and saves the live URL. setConfig runs only when the
     * config is not empty afterwards.
     */
    @Override
    public final void x() {
        this.settingActivity.refreshView();
        Config config = LiveConfig.Holder.INSTANCE.getConfig();
        config.setUrl("");
        config.save();
        if (!config.isEmpty()) {
            this.settingActivity.setConfig(config);
        }
    }
}
