/*
 * Looks up the history view's delete button and list inside the given root.
 */
package databinding;

import android.view.View;
import android.widget.*;

import com.zhitu.pengfei.tv.R;

/** Binding of history.xml. */
public final class HistoryBinding {
    public final View root;
    public final ImageView delete;
    public final LinearLayout list;

    public HistoryBinding(View root) {
        this.root = root;
        delete = root.findViewById(R.id.delete);
        list = root.findViewById(R.id.list);
    }
}
