/*
 * Drives HomeActivity under Robolectric against configs at TestApp.base. Each test stores the VOD
 * config url in Config type 0, starts the activity and waits with TestApp.until for rows and
 * blurb. The tests cover focus tracking and the push flow, the fallbacks for a missing blurb,
 * poster or config, the restore offer, and the menu screens plus reload on return.
 */
package com.zhitu.pengfei.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.List;

import bean.Config;
import config.SiteConfig;
import store.LocalCache;
import tracking.Tracker;

/** The home screen from its start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    /**
     * Each call saves the url into the same Config and builds a new activity, replacing controller
     * and home.
     */
    void start(String config) {
        Config c = Config.find(0);
        c.setUrl(config);
        c.save();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    View row(int rows) {
        // Waits for the exact row count and a non-empty blurb, then returns the last row.
        TestApp.until(() -> home.getFragment().binding.list.getChildCount() == rows && home.getFragment().binding.blurb.length() > 0);
        return home.getFragment().binding.list.getChildAt(rows - 1);
    }

    String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void startListsTheItemsBlurbAndPosterAndAFocusedItemIsTracked() {
        // Report mode is set and reloaded before start so the start, load and home records are
        // kept.
        LocalCache.put("report_mode", 1);
        Tracker.reload();
        start(TestApp.base + "config.json");
        View row = row(2);
        assertEquals("山海之旅", text(home.getFragment().binding.blurb));
        TestApp.until(() -> home.binding.poster.isShown());
        // Cleared after the poster shows, so only the focus record remains.
        Tracker.reset();
        assertTrue(row.requestFocus());
        assertTrue(row.findViewById(R.id.label).isSelected());
        // The focus record joins its fields with "|" and ends with the poster url.
        assertEquals(List.of("demo|2|城南|" + TestApp.base + "poster.png"), Tracker.records);
        Tracker.reset();
        home.binding.push.performClick();
        Intent push = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());
        // Feeds PushActivity's result back with a url. Home then logs start, load and home again
        // and starts an activity carrying that url as the "url" extra.
        shadowOf(home).receiveResult(push, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://127.0.0.1/c.mp4")));
        TestApp.until(() -> Tracker.records.size() == 3);
        assertEquals(List.of("start", "load", "home"), Tracker.records);
        assertEquals("http://127.0.0.1/c.mp4", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aMissingBlurbOrPosterOrConfigFallsBack() {
        // With home set to 1 the list holds a single row and the blurb shows the failure text.
        SiteConfig.Holder.INSTANCE.setHome(1);
        start(TestApp.base + "config.json");
        row(1);
        assertTrue(text(home.getFragment().binding.blurb).startsWith("获取影片详情失败"));
        TestApp.until(() -> home.binding.poster.getVisibility() == View.GONE);
        // A config url with no file behind it leaves the progress view showing.
        start(TestApp.base + "missing.json");
        TestApp.until(() -> home.getFragment().binding.progress.isShown());
    }

    @Test
    public void noConfigAndABackupOffersARestore() {
        start(TestApp.base + "config.json");
        // The backup is written while a config is loaded, so the later empty config finds it.
        AppDatabase.get().backup();
        // An empty config url with a backup present makes the latest dialog the restore offer.
        start("");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        start("");
        // Idles one second so the progress view shows its empty text while the offer stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("暂无内容", text(home.getFragment().binding.progress));
        // Confirming restores the backup, which brings back two rows and a success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        row(2);
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsAndMenuOpenTheirScreensAndComingBackReloads() {
        start(TestApp.base + "config.json");
        // Search and live open their screens directly. The four menu clicks each open a list
        // dialog, where item i - 2 opens the next screen.
        View[] buttons = {home.binding.search, home.binding.live, home.binding.menu, home.binding.menu, home.binding.menu, home.binding.menu};
        Class<?>[] screens = {SearchActivity.class, LiveActivity.class, HistoryActivity.class, KeepActivity.class, SettingNavActivity.class, UserActivity.class};
        for (int i = 0; i < screens.length; i++) {
            buttons[i].performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            // The menu always opens with its first item checked.
            if (i > 1) assertEquals(0, menu.getListView().getCheckedItemPosition());
            if (i > 1) shadowOf(menu).clickOnItem(i - 2);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        row(2);
        SiteConfig.Holder.INSTANCE.setHome(1);
        // A full restart reloads home with the new home index, giving one row with the label
        // asserted.
        controller.pause().stop().restart().start().resume();
        assertEquals("无简介", text(row(1).findViewById(R.id.label)));
    }
}
