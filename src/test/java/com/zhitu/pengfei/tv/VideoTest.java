package com.zhitu.pengfei.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;
import store.LocalCache;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final String LIST = TestApp.base + "playlist.txt", LINE = TestApp.base + "video/line";
    private ActivityController<VideoActivity> controller;
    private VideoActivity video;

    @After
    public void reset() {
        StandInServer.vip = 0;
    }

    private void open(int vip, String url) {
        StandInServer.vip = vip;
        if (vip >= 0) TestApp.signIn();
        controller = Robolectric.buildActivity(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("name", "长片名").putExtra("url", url)).setup();
        video = controller.get();
        TestApp.settle();
        idle(1000);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String played() {
        return shadowOf(video.binding.video).getVideoURIString();
    }

    private long click(int id, long position) {
        video.players.seekTo(position);
        video.findViewById(id).performClick();
        return id == R.id.ending ? new Gson().toJsonTree(video.history).getAsJsonObject().get("ending").getAsLong() : video.players.getPosition();
    }

    @Test
    public void aVipGetsTheRequestedUrlThenThePlaylistLinesAndTheFirstPlays() {
        open(1, LIST);
        assertEquals(3, video.getEpisodeView().getChildCount());
        assertEquals(LIST, played());
    }

    @Test
    public void aFailedRequestGivesTheFallbackLine() {
        open(1, "http://127.0.0.1:1/");
        assertEquals(1, video.getEpisodeView().getChildCount());
        assertEquals("http://127.0.0.1:1/", played());
    }

    @Test
    public void aNonVipPlaysThenGetsProgressAndPackagesWhereBuyingIsUnpaid() {
        open(0, LIST);
        TestApp.until(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(LIST, played());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        AlertDialog packages = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额：0.00", shadowOf(packages).getTitle().toString());
        shadowOf(packages).clickOnItem(0);
        TestApp.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedOutGetsTheLoginPromptThatLoadsTheLines() {
        open(-1, LIST);
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) shadowOf(login).getView();
        ((TextView) fields.getChildAt(0)).setText("bob");
        ((TextView) fields.getChildAt(1)).setText("pw");
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        idle(1000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, video.getEpisodeView().getChildCount());
    }

    @Test
    public void actionButtons() {
        open(1, LIST);
        click(R.id.choose, 0);
        assertEquals(LIST, ((Intent) shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        assertEquals(0, click(R.id.reset, 5000));
        assertEquals(7000, click(R.id.refresh, 7000));
        LocalCache.put("mode", 1);
        assertEquals(0, click(R.id.refresh, 7000));
        shadowOf(video.binding.video).setDuration(10000);
        assertEquals(0, click(R.id.ending, 4000));
        assertEquals(4000, click(R.id.ending, 6000));
        click(R.id.speed, 0);
        assertEquals("1.25x", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controlButtons() {
        open(1, LIST);
        click(R.id.name, 0);
        assertEquals("长片名", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.reset();
        video.binding.name.setText("片名：");
        click(R.id.name, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(R.id.danmu, 0);
        assertEquals(View.GONE, video.binding.danmaku.getVisibility());
        click(R.id.danmu, 0);
        assertTrue(video.binding.danmaku.h);
        click(R.id.next, 0);
        assertEquals(LINE + "1.mp4", played());
        click(R.id.decode, 0);
        assertEquals("软解", video.binding.control.decode.getText().toString());
        click(R.id.player, 0);
        assertEquals("IJK", video.binding.control.player.getText().toString());
        click(R.id.full, 0);
        assertEquals(View.GONE, video.binding.panel.getVisibility());
        video.onBackPressed();
        assertEquals(View.VISIBLE, video.binding.panel.getVisibility());
    }

    @Test
    public void lineRowsPlayDownMovesFocusAndKeepToggles() {
        open(1, LIST);
        video.getEpisodeView().getChildAt(2).performClick();
        assertEquals(LINE + "2.mp4", played());
        video.getEpisodeView().getChildAt(1).requestFocus();
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(video.getEpisodeView().getChildAt(0).hasFocus());
        click(R.id.keep, 0);
        assertEquals("长片名", AppDatabase.get().getKeepDao().find(LIST).getName());
        click(R.id.keep, 0);
        assertNull(AppDatabase.get().getKeepDao().find(LIST));
    }

    @Test
    public void anErrorRetriesTheNextLineUntilNoneIsLeft() {
        open(1, LIST);
        for (int i = 0; i < 3; i++) {
            shadowOf(video.binding.video).getOnErrorListener().onError(null, 1, 0);
            idle(0);
            if (i == 0) assertEquals(LINE + "1.mp4", played());
        }
        assertEquals("暂无内容", video.binding.progress.getText().toString());
    }

    @Test
    public void pausingSavesTheHistory() {
        open(1, LIST);
        video.players.seekTo(9000);
        controller.pause();
        TestApp.until(() -> AppDatabase.get().getHistoryDao().find(LIST) != null);
        assertEquals(9000, AppDatabase.get().getHistoryDao().find(LIST).getPosition());
    }

    @Test
    public void theBannerTurnsEvery500Ms() {
        open(1, LIST);
        int colour = ((ColorDrawable) video.binding.banner.image.getDrawable()).getColor();
        idle(500);
        assertNotEquals(colour, ((ColorDrawable) video.binding.banner.image.getDrawable()).getColor());
    }
}
