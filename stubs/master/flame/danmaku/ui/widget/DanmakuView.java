/*
 * e() only shows the view, and c() only hides it and clears h.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the danmaku renderer: flags h and n, handler c whose e() shows the view, c() hides it.
 */
public class DanmakuView extends View {
    public boolean h, n;
    public final DanmakuView c = this;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        setVisibility(VISIBLE);
    }

    public void c() {
        h = false;
        setVisibility(GONE);
    }
}
