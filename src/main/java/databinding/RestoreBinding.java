package databinding;

import android.view.View;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Binding of restore.xml. */
public final class RestoreBinding {
    public final View root;
    public final TextView message, confirm, cancel;

    public RestoreBinding(View root) {
        this.root = root;
        message = root.findViewById(R.id.message);
        confirm = root.findViewById(R.id.confirm);
        cancel = root.findViewById(R.id.cancel);
    }
}
