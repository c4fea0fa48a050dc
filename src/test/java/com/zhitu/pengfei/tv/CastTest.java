package com.zhitu.pengfei.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zhitu.pengfei.tv.ui.activity.CastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import setting.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private CastActivity cast;

    @Before
    public void open() {
        cast = Robolectric.buildActivity(CastActivity.class, new Intent(RuntimeEnvironment.getApplication(), CastActivity.class).putExtra("url", "v.mp4")).setup().get();
    }

    private String up(TextView view, int times) {
        view.requestFocus();
        for (int i = 0; i < times; i++) cast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        return view.getText().toString();
    }

    @Test
    public void playsMovesTheProgressHidesCenterThenControlUntilAKey() {
        assertEquals("v.mp4", shadowOf(cast.binding.video).getVideoURIString());
        cast.player.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3 / 0", cast.binding.time.getText().toString());
        assertEquals(View.GONE, cast.binding.center.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, cast.binding.control.root.getVisibility());
        up(cast.binding.center, 1);
        assertEquals(View.VISIBLE, cast.binding.control.root.getVisibility());
    }

    @Test
    public void upRaisesSpeedByQuartersToFive() {
        assertEquals("1.25x", up(cast.binding.control.speedText, 1));
        assertEquals("5.0x", up(cast.binding.control.speedText, 16));
    }

    @Test
    public void upRaisesLevelTo48AndSavesIt() {
        assertEquals("48", up(cast.binding.control.levelText, 40));
        assertEquals(48, Prefs.getCastLevel());
    }
}
