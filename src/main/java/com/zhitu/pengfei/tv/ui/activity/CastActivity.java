/*
 * Full-screen player for the single URL passed in the "url" extra. onCreate sets up the player and
 * the control row, starts playback, shows the controls and starts a progress update that repeats
 * every second. Timers go through App.post with CastActionRunnable kinds 0, 1 and 2, posted after
 * 5 s, 1 s and 1 s. While the controls are hidden, keys are consumed, and a key down brings the
 * controls back.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;

import com.zhitu.pengfei.tv.*;

import app.listeners.*;
import databinding.ActivityCastBinding;
import playback.PlaybackController;
import setting.Prefs;

/** Plays a cast link; the control row (speed, level) hides after 5 s and comes back on a key. */
public class CastActivity extends Activity {
    public ActivityCastBinding binding;
    public final PlaybackController player = new PlaybackController();

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, CastActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        binding = new ActivityCastBinding(getWindow().getDecorView());
        String url = getIntent().getStringExtra("url");
        // The player has to be initialised with its decode setting and view before play is called
        // further down.
        player.init(Prefs.getDecode(player.getPlayer()), binding.video);
        binding.control.levelText.setUpDownListener(new CastUpDownListener(this, 0));
        binding.control.speedText.setUpDownListener(new CastUpDownListener(this, 1));
        binding.control.speedText.setOnLongClickListener(new ActivityLongClickListener(this, 0));
        binding.control.levelText.setText(String.valueOf(Prefs.getCastLevel()));
        binding.control.speedText.setText(player.resetSpeed());
        binding.center.setText(url);
        // The same stored level sets both the label text and the size of the center text.
        setLevel(Prefs.getCastLevel());
        player.play(url);
        showControl();
        updateProgress();
        App.post(new CastActionRunnable(this, 2), 1000);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With the controls visible, keys go through normal dispatch. Otherwise every event is
        // consumed and a key down only shows the controls, so that first press never reaches a
        // focused view.
        if (binding.control.root.getVisibility() == View.VISIBLE) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) showControl();
        return true;
    }

    private void showControl() {
        hideControl(false);
        binding.control.speedText.requestFocus();
        // Each call schedules one more CastActionRunnable of kind 0, 5000 ms later. Focus moves to
        // the speed label so the next key lands on the control row.
        App.post(new CastActionRunnable(this, 0), 5000);
    }

    public void hideControl(boolean hide) {
        binding.control.root.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void updateProgress() {
        // Position and duration are in milliseconds and are shown as whole seconds by integer
        // division: 65500 / 1000 gives 65.
        binding.time.setText(player.getPosition() / 1000 + " / " + player.getDuration() / 1000);
        // Once the activity is destroyed, no further kind 1 runnable is posted.
        if (!isDestroyed()) App.post(new CastActionRunnable(this, 1), 1000);
    }

    public void hideCenter() {
        binding.center.setVisibility(View.GONE);
    }

    public void setLevel(int level) {
        // The int is applied as a text size in scaled pixels (sp).
        binding.center.setTextSize(level);
    }
}
