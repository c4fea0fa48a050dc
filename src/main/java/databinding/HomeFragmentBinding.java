/*
 * Looks up the home fragment's progress, blurb and list inside its inflated root.
 */
package databinding;

import android.view.View;
import android.widget.*;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.custom.ProgressLayout;

/** Binding of home_fragment.xml. */
public final class HomeFragmentBinding {
    public final View root;
    public final ProgressLayout progress;
    public final TextView blurb;
    public final LinearLayout list;

    public HomeFragmentBinding(View root) {
        this.root = root;
        progress = root.findViewById(R.id.progress);
        blurb = root.findViewById(R.id.blurb);
        list = root.findViewById(R.id.list);
    }
}
