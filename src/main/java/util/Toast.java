/*
 * Shows short toasts with the app context and keeps at most one progress dialog in a static field.
 */
package util;

import android.app.*;

import com.zhitu.pengfei.tv.App;

/** Short messages and the one progress dialog. */
public final class Toast {
    private static ProgressDialog progress;

    public static void show(String text) {
        android.widget.Toast.makeText(App.get(), text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Activity activity) {
        // Dismissing first keeps only one progress dialog on screen.
        dismissProgress();
        progress = ProgressDialog.show(activity, null, "加载中…");
    }

    public static void dismissProgress() {
        if (progress != null) progress.dismiss();
        // Cleared so a second dismiss does nothing.
        progress = null;
    }
}
