/*
 * Paints alternating red and blue, with one counter shared by all images.
 */
package com.bumptech.glide;

import android.graphics.Color;
import android.widget.ImageView;

/** Stand-in for the ad banner image call: each e(image) paints the next of two plain colours. */
public final class f_2 {
    private static int turn;

    public static void e(ImageView image) {
        image.setImageDrawable(new android.graphics.drawable.ColorDrawable(turn++ % 2 == 0 ? Color.RED : Color.BLUE));
    }
}
