/*
 * Looks up a list row's label, and inflate builds a new row.
 */
package databinding;

import android.view.*;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Binding of one list row (item.xml). */
public final class ItemBinding {
    public final View root;
    public final TextView label;

    public ItemBinding(View root) {
        this.root = root;
        this.label = root.findViewById(R.id.label);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the row to the parent itself, as the list
        // builders do.
        return new ItemBinding(inflater.inflate(R.layout.item, parent, false));
    }
}
