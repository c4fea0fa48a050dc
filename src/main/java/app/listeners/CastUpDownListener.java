/*
 * Handles up presses on a CastActivity's up/down control, with the kind picking the setting: kind
 * 0 raises the cast level, and any other kind raises the playback speed; each step also updates
 * its on-screen text.
 */
package app.listeners;

import android.widget.TextView;

import com.zhitu.pengfei.tv.ui.activity.CastActivity;
import com.zhitu.pengfei.tv.ui.custom.CustomUpDownView.UpDownListener;
import playback.PlaybackController;
import setting.Prefs;

import java.util.Objects;

public final class CastUpDownListener implements UpDownListener {
    public final CastActivity activity;
    public final int kind;

    public CastUpDownListener(CastActivity castActivity, int i) {
        this.kind = i;
        this.activity = castActivity;
    }

    @Override
    public final void onUp() {
        switch (this.kind) {
            case 0:
                CastActivity castActivity = this.activity;
                Objects.requireNonNull(castActivity);
                // Raises the stored level by one but never past 48: stored 10 gives 11, and stored
                // 48 stays 48. The label, the stored value and the activity then all get this same
                // value.
                int min = Math.min(Prefs.getCastLevel() + 1, 48);
                castActivity.binding.control.levelText.setText(String.valueOf(min));
                Prefs.putCastLevel(min);
                castActivity.setLevel(min);
                return;
            default:
                CastActivity castActivity2 = this.activity;
                TextView speedText = castActivity2.binding.control.speedText;
                PlaybackController player = castActivity2.player;
                // Adds 0.25 to the current speed, capped at 5.0, so 4.9 becomes 5.0; the label
                // shows whatever setSpeed returns.
                speedText.setText(player.setSpeed(Math.min(player.getSpeed() + 0.25f, 5.0f)));
                return;
        }
    }
}
