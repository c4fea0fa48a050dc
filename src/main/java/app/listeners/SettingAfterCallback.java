package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import util.Toast;

/**
 * Pairs with Toast.showProgress in the refresh click. It hides the indicator before refreshing the
 * view.
 */
public final class SettingAfterCallback extends net.AppCallback {
    public final SettingActivity settingActivity;

    public SettingAfterCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void success() {
        Toast.dismissProgress();
        settingActivity.refreshView();
    }
}
