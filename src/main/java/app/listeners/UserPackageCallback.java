/*
 * Receives the package list as a string. Both outcomes first cancel the requests tagged
 * ApiPaths.REQUEST_TAG. Success opens a PackageDialog with the user's money and the raw string,
 * and error shows a failure toast with the message appended.
 */
package app.listeners;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.ui.activity.UserActivity;

import api.ApiPaths;
import dialog.PackageDialog;
import util.Toast;

public final class UserPackageCallback extends net.AppCallback {
    public final UserActivity userActivity;

    public UserPackageCallback(final UserActivity userActivity) {
        this.userActivity = userActivity;
    }

    @Override
    public final void success(String s) {
        App.cancel(ApiPaths.REQUEST_TAG);
        // Only null counts as empty here. An empty string still opens the dialog.
        if (s != null) {
            String money = this.userActivity.userData.getMoney();
            PackageDialog packageDialog = new PackageDialog(this.userActivity, money, s);
            // The dialog opens with index 1 selected, not index 0.
            packageDialog.adapter.selected = 1;
            packageDialog.show();
        } else {
            Toast.show("获取套餐列表为空");
        }
    }

    @Override
    public final void error(String s) {
        App.cancel(ApiPaths.REQUEST_TAG);
        Toast.show("获取套餐列表失败" + s);
    }
}
