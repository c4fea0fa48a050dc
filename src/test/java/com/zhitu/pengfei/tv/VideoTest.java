/*
 * Robolectric tests for the cast and video screens. open sets the server's vip level, signs in
 * unless the level is negative, then starts VideoActivity and lets the looper and network settle.
 * Helpers press keys, check the shadow VideoView's URI, seek and then click a control, and raise a
 * player error. Each test steps through the UI this way and reads back position, text and database
 * state.
 */
package com.zhitu.pengfei.tv;

import static com.zhitu.pengfei.tv.R.id.*;
import static com.zhitu.pengfei.tv.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.*;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import com.google.gson.Gson;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import server.StandInServer;
import setting.Prefs;
import store.LocalCache;

/** Cast and video screens. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * L is the playlist served by the StandInServer, V is its first line, and X is a port-1
     * address the server does not listen on.
     */
    String L = base + "playlist.txt", V = base + "video/line1.mp4", X = "http://127.0.0.1:1/";
    ActivityController<VideoActivity> c;
    VideoActivity v;

    @After
    public void vip0() { StandInServer.vip = 0; }

    void open(int vip, String url) {
        StandInServer.vip = vip;
        if (vip >= 0) signIn();
        v = (c = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("name", "长片名").putExtra("url", url)).setup()).get();
        settle();
        idle(1000);
    }

    /**
     * Advances the main looper's clock so that delayed posts run.
     */
    void idle(long ms) { ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ms)); }

    String up(TextView t, int n) {
        while (n-- > 0) t.dispatchKeyEvent(new KeyEvent(0, 19));
        return t.getText() + "";
    }

    void plays(String url) { assertEquals(url, shadowOf(v.binding.video).getVideoURIString()); }

    /**
     * Seeks first so the control acts on a known position, then reports where playback stands
     * after the click.
     */
    long click(int id, long at) {
        v.players.seekTo(at);
        v.findViewById(id).performClick();
        return v.players.getPosition();
    }

    void error() {
        shadowOf(v.binding.video).getOnErrorListener().onError(null, 1, 0);
        idle(0);
    }

    @Test
    public void cast() {
        var a = Robolectric.buildActivity(CastActivity.class, new Intent().putExtra("url", "v.mp4")).setup().get();
        var b = a.binding.control;
        assertEquals("v.mp4", shadowOf(a.binding.video).getVideoURIString());
        a.player.seekTo(3000);
        idle(1000);
        assertEquals("3 / 0", up(a.binding.time, 0));
        assertFalse(a.binding.center.isShown());
        idle(4000);
        assertFalse(b.root.isShown());
        a.dispatchKeyEvent(new KeyEvent(0, 19));
        assertTrue(b.root.isShown());
        // Each up adds 0.25x: one press gives 1.25x, and sixteen more would reach 5.25x but stop
        // at 5.0x.
        assertEquals("1.25x", up(b.speedText, 1));
        assertEquals("5.0x", up(b.speedText, 16));
        b.speedText.performLongClick();
        assertEquals("1.0x", up(b.speedText, 0));
        assertEquals("48", up(b.levelText, 40));
        assertEquals(48, Prefs.getCastLevel());
    }

    @Test
    public void vip() {
        open(1, L);
        var b = v.binding;
        plays(L);
        var d = b.banner.image.getDrawable();
        idle(500);
        assertNotSame(d, b.banner.image.getDrawable());
        click(next, 0);
        plays(V);
        // The first error moves from line1 to line2; the second, with no line left, shows the
        // empty message.
        error();
        plays(base + "video/line2.mp4");
        error();
        assertEquals("暂无内容", up(b.progress, 0));
        b.episode.getChildAt(1).performClick();
        plays(V);
        b.episode.getChildAt(1).requestFocus();
        // Key code 20 is DPAD_DOWN.
        v.dispatchKeyEvent(new KeyEvent(0, 20));
        assertTrue(b.episode.getChildAt(0).findViewById(label).isSelected());
        var k = AppDatabase.get().getKeepDao();
        click(keep, 0);
        assertNotNull(k.find(L));
        click(keep, 0);
        assertNull(k.find(L));
        click(choose, 0);
        assertEquals(V, shadowOf(v).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        assertEquals(0, click(reset, 5000));
        // Refresh keeps the position at 7000 until mode 1 is cached, and then it restarts from 0.
        assertEquals(7000, click(refresh, 7000));
        LocalCache.put("mode", 1);
        assertEquals(0, click(refresh, 7000));
        shadowOf(b.video).setDuration(10000);
        // With a 10 s duration, the later click at 4000 replaces the ending set at 6000.
        click(ending, 6000);
        click(ending, 4000);
        assertTrue(new Gson().toJson(v.history).contains("\"ending\":4000"));
        click(speed, 0);
        assertEquals("1.25x", ShadowToast.getTextOfLatestToast());
        click(name, 0);
        b.name.setText("片名：");
        click(name, 0);
        assertEquals("长片名", shadowOf(getLatestAlertDialog()).getMessage() + "");
        click(danmu, 0);
        assertFalse(b.danmaku.isShown());
        click(danmu, 0);
        assertTrue(b.danmaku.h);
        click(decode, 0);
        assertEquals("硬解", up(b.control.decode, 0));
        click(player, 0);
        assertEquals("IJK", up(b.control.player, 0));
        click(full, 9000);
        assertFalse(b.panel.isShown());
        v.onBackPressed();
        assertTrue(b.panel.isShown());
        c.pause();
        var h = AppDatabase.get().getHistoryDao();
        // Waits until pausing has saved the 9000 position from the full-screen click.
        until(() -> h.find(L) != null && h.find(L).getPosition() == 9000);
    }

    @Test
    public void nonVip() {
        open(0, L);
        // A non-vip user gets two dialogs, and the latest carries the balance title seen on the
        // buy screen.
        until(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals("余额：0.00", shadowOf(getLatestAlertDialog()).getTitle() + "");
    }

    @Test
    public void signedOut() {
        open(-1, X);
        var d = getLatestAlertDialog();
        // Direction 2 is FOCUS_FORWARD, which gives the sign-in fields; both get the text a, and
        // button -1 is BUTTON_POSITIVE.
        for (var e : shadowOf(d).getView().getFocusables(2)) ((TextView) e).setText("a");
        d.getButton(-1).performClick();
        settle();
        idle(1000);
        plays(X);
    }
}
