/*
 * Lets a CastActivity schedule one of three UI actions as a Runnable, picked by the kind given at
 * construction: kind 0 hides the controls, kind 1 updates the progress, and any other kind hides
 * the center view.
 */
package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.CastActivity;

public final class CastActionRunnable implements Runnable {
    public final CastActivity activity;
    public final int kind;

    public CastActionRunnable(CastActivity castActivity, int i) {
        this.kind = i;
        this.activity = castActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CastActivity castActivity = this.activity;
                castActivity.hideControl(true);
                return;
            case 1:
                CastActivity castActivity2 = this.activity;
                castActivity2.updateProgress();
                return;
            default:
                CastActivity castActivity3 = this.activity;
                castActivity3.hideCenter();
                return;
        }
    }
}
