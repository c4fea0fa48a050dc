/*
 * Shows the home activity's poster view when its drawable loads, and sets it to GONE when loading
 * fails. GONE also removes the poster's space from the layout. onFailed returns false in every
 * case.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

import image.LoadListener;

public final class PosterLoadListener implements LoadListener<Drawable> {
    public final HomeActivity homeActivity;

    public PosterLoadListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onLoaded(final Drawable drawable) {
        homeActivity.binding.poster.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onFailed() {
        homeActivity.binding.poster.setVisibility(View.GONE);
        return false;
    }
}
