/*
 * Key listener for an item in VideoActivity's episode list, holding that item's position.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

public final class VideoKeyListener implements View.OnKeyListener {
    public final VideoActivity activity;
    public final int position;

    public VideoKeyListener(VideoActivity videoActivity, int i) {
        this.activity = videoActivity;
        this.position = i;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // D-pad down pressed: move focus to the item before this position
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            VideoActivity videoActivity = this.activity;
            // Asks the layout manager's v for position - 1; with position 0 that is -1. A null
            // result leaves focus unchanged.
            View v = videoActivity.getEpisodeView().getLayoutManager().v(this.position - 1);
            if (v != null) {
                v.requestFocus();
            }
        }
        // Returns false in every case, so the key event is never consumed and other handlers still
        // receive it.
        return false;
    }
}
