/*
 * Receives the package-list reply for LiveActivity: on success it posts ApiPaths.LIVE_TASK to App
 * and, given a non-null body, opens a PackageDialog built from the user's getMoney() value and the
 * raw reply.
 */
package app.listeners;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import dialog.PackageDialog;
import util.Toast;
import api.ApiPaths;

/**
 * Package-list callback for LiveActivity. error toasts the message and finishes the activity.
 */
public final class LivePackageCallback extends net.AppCallback {
    public final LiveActivity activity;

    public LivePackageCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void error(String str) {
        Toast.show("获取套餐列表失败" + str);
        this.activity.finish();
    }

    @Override
    public final void success(String str) {
        App.post(ApiPaths.LIVE_TASK);
        // A null reply skips the dialog; string concatenation makes the toast end in the text
        // "null", and the activity finishes.
        if (str != null) {
            LiveActivity liveActivity = this.activity;
            // Needs liveActivity.userInfo to be set, since getMoney() is called on it; the first
            // entry is preselected before show().
            PackageDialog packageDialog = new PackageDialog(liveActivity, liveActivity.userInfo.getMoney(), str);
            packageDialog.adapter.selected = 0;
            packageDialog.show();
            return;
        }
        Toast.show("获取套餐列表为空" + str);
        this.activity.finish();
    }
}
