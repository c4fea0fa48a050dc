/*
 * A text label that turns D-pad up presses into one listener call and leaves every other key to
 * TextView.
 */
package com.zhitu.pengfei.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

/** A label that tells its listener when D-pad up is pressed on it. */
public class CustomUpDownView extends TextView {
    /**
     * Must be set before an up key reaches this view, since onKeyDown calls it directly.
     */
    private UpDownListener listener;

    public interface UpDownListener {
        void onUp();
    }

    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpDownListener(UpDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) return super.onKeyDown(keyCode, event);
        listener.onUp();
        // Returning true consumes the up key, so focus does not also move up.
        return true;
    }
}
