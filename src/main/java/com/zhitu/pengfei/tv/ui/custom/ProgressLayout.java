/*
 * Shows a loading or empty message in place of content, picked by a state number.
 */
package com.zhitu.pengfei.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Loading state text: 3 loading, 1 empty, anything else hidden. */
public class ProgressLayout extends TextView {
    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        // Any state other than 3 sets the empty text, even when the view is hidden by the next
        // line.
        setText(state == 3 ? "加载中…" : "暂无内容");
        setVisibility(state == 3 || state == 1 ? View.VISIBLE : View.GONE);
    }
}
