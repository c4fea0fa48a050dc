/*
 * Maps clicks on video controls to VideoActivity actions by the id set at construction. Ids 0 to 4
 * each have a branch, and any other id falls through to the activity's general view click handler.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import setting.Prefs;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int id;
    public final VideoActivity activity;

    public VideoActionClickListener(final VideoActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                this.activity.onChoose();
                break;
            }
            case 1: {
                this.activity.onReset();
                break;
            }
            case 2: {
                // refreshPlayer receives true only when the mode from Prefs equals 1.
                this.activity.refreshPlayer(Prefs.getMode() == 1);
                break;
            }
            case 3: {
                final VideoActivity videoActivity = this.activity;
                final long position = videoActivity.players.getPosition();
                final long duration = videoActivity.players.getDuration();
                // only past the middle of the video can the rest be taken as the ending
                if (position < 0L || position < duration / 2L) {
                    break;
                }
                // For example, with a duration of 100000 and a position of 60000, the position
                // passes because 60000 ≥ 50000, so the ending is set to 40000. A position of
                // 40000, or any negative position, is ignored.
                videoActivity.setEnding(duration - position);
                break;
            }
            case 4: {
                this.activity.onSpeed();
                break;
            }
            default: {
                VideoActivity.onViewClick(this.activity, view);
                break;
            }
        }
    }
}
