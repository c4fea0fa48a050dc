/*
 * Looks up the home view's buttons and poster inside the given root, kept for the caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import com.zhitu.pengfei.tv.R;

/** Binding of home.xml. */
public final class HomeBinding {
    public final View root, search, live, push, menu;
    public final ImageView poster;

    public HomeBinding(View root) {
        this.root = root;
        search = root.findViewById(R.id.search);
        live = root.findViewById(R.id.live);
        push = root.findViewById(R.id.push);
        menu = root.findViewById(R.id.menu);
        poster = root.findViewById(R.id.poster);
    }
}
