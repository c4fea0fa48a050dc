/*
 * Shows video like any VideoView and also carries a drawable for the idle artwork. This class only
 * stores and returns it; drawing it is left to callers.
 */
package com.zhitu.pengfei.tv.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The video surface, with the artwork shown while nothing plays. */
public class CustomPlayerView extends VideoView {
    /**
     * Null until setDefaultArtwork is called.
     */
    private Drawable defaultArtwork;

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getDefaultArtwork() {
        return defaultArtwork;
    }

    public void setDefaultArtwork(Drawable drawable) {
        this.defaultArtwork = drawable;
    }
}
