/*
 * Inflates the restore layout into a plain Dialog on the given HomeActivity. It exposes the
 * activity, dialog and binding so other code can wire the buttons and show it.
 */
package dialog;

import android.app.Dialog;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

import databinding.RestoreBinding;

/** Offers to restore the local backup. */
public final class RestoreDialog {
    public final HomeActivity activity;
    public final Dialog dialog;
    public final RestoreBinding binding;

    public RestoreDialog(HomeActivity activity) {
        this.activity = activity;
        // Inflating with no parent drops the root view's layout parameters, so the dialog sizes
        // the content itself.
        this.binding = new RestoreBinding(activity.getLayoutInflater().inflate(R.layout.restore, null));
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }
}
