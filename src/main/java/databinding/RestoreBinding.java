/*
 * Looks up the confirm and cancel labels inside the given root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Binding of restore.xml. */
public final class RestoreBinding {
    public final View root;
    public final TextView confirm, cancel;

    public RestoreBinding(View root) {
        this.root = root;
        confirm = root.findViewById(R.id.confirm);
        cancel = root.findViewById(R.id.cancel);
    }
}
