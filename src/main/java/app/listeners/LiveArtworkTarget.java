/*
 * Image-load target for LiveActivity: whether the drawable comes as ready or as the failure
 * drawable, it becomes the default artwork of both the primary and secondary views, and then the
 * activity refreshes its artwork. Clearing does nothing.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import target.ImageTarget;

public final class LiveArtworkTarget extends ImageTarget<Drawable> {
    public final LiveActivity activity;

    public LiveArtworkTarget(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void onReady(Drawable drawable) {
        LiveActivity liveActivity = this.activity;
        liveActivity.getPrimaryView().setDefaultArtwork(drawable);
        this.activity.getSecondaryView().setDefaultArtwork(drawable);
        this.activity.refreshArtwork();
    }

    /**
     * Runs the same steps as onReady, so a failure drawable is applied just like a loaded one.
     */
    @Override
    public final void onFailed(Drawable drawable) {
        LiveActivity liveActivity = this.activity;
        liveActivity.getPrimaryView().setDefaultArtwork(drawable);
        this.activity.getSecondaryView().setDefaultArtwork(drawable);
        this.activity.refreshArtwork();
    }

    @Override
    public final void onCleared(Drawable drawable) {
    }
}
