/*
 * Runs the action when all permissions are granted; otherwise it requests them and skips the
 * action.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Stand-in for the permission helper: runs the action once every permission is granted, else asks. */
public final class m_2 {
    private final Activity activity;
    private String[] permissions;

    public m_2(Activity activity) {
        this.activity = activity;
    }

    public m_2 i(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void e(Runnable granted) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, 0);
                return;
            }
        }
        granted.run();
    }
}
