/*
 * Holds the live channel list as a plain ListView, with the constructor used when inflating from a
 * layout.
 */
package com.zhitu.pengfei.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The live channel list. */
public class CustomLiveListView extends ListView {
    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
