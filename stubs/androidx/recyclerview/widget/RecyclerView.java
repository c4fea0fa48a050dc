/*
 * Every row is a child view here, and nothing is recycled, unlike RecyclerView.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the list widget: a vertical LinearLayout that is its own layout manager; v(i) is row i or null.
 */
public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RecyclerView getLayoutManager() {
        return this;
    }

    public View v(int position) {
        return getChildAt(position);
    }
}
