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
import java.util.Arrays;

import bean.Config;
import config.SiteConfig;
import store.LocalCache;
import tracking.Tracker;

/** The home screen from its start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    void start(String config) {
        Config c = Config.find(0);
        c.setUrl(config.isEmpty() ? "" : TestApp.base + config);
        c.save();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    void listed(int rows) {
        TestApp.until(() -> home.getFragment().binding.list.getChildCount() == rows && home.getFragment().binding.blurb.length() > 0);
    }

    String label(int row) {
        return ((TextView) home.getFragment().binding.list.getChildAt(row).findViewById(R.id.label)).getText().toString();
    }

    String opened() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startListsTheItemsWithTheFirstBlurbAndPoster() {
        start("config.json");
        listed(2);
        assertEquals("城南旧事", label(1));
        assertEquals("一段穿过山海的旅程。", home.getFragment().binding.blurb.getText().toString());
        TestApp.until(() -> home.binding.poster.getVisibility() == View.VISIBLE);
        assertFalse(home.loading);
    }

    @Test
    public void aDetailWithoutBlurbAndAMissingPosterFallBack() {
        SiteConfig.Holder.INSTANCE.setHome(1);
        start("config.json");
        home.binding.poster.setVisibility(View.VISIBLE);
        listed(1);
        assertTrue(home.getFragment().binding.blurb.getText().toString().startsWith("获取影片详情失败"));
        TestApp.until(() -> home.binding.poster.getVisibility() == View.GONE);
    }

    @Test
    public void aConfigThatFailsShowsTheEmptyState() {
        start("missing.json");
        TestApp.until(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无内容", home.getFragment().binding.progress.getText().toString());
        assertEquals(View.VISIBLE, home.getFragment().binding.progress.getVisibility());
    }

    @Test
    public void noConfigAndABackupOffersARestore() {
        start("config.json");
        AppDatabase.get().backup();
        start("");
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.cancel).performClick();
        assertFalse(offer.isShowing());
        start("");
        offer = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("暂无内容", home.getFragment().binding.progress.getText().toString());
        offer.findViewById(R.id.confirm).performClick();
        assertFalse(offer.isShowing());
        listed(2);
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchLiveAndMenuOpenTheirScreens() {
        start("config.json");
        home.binding.search.performClick();
        assertEquals(SearchActivity.class.getName(), opened());
        home.binding.live.performClick();
        assertEquals(LiveActivity.class.getName(), opened());
        Class<?>[] screens = {HistoryActivity.class, KeepActivity.class, SettingNavActivity.class, UserActivity.class};
        for (int i = 0; i < screens.length; i++) {
            home.binding.menu.performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(0, menu.getListView().getCheckedItemPosition());
            shadowOf(menu).clickOnItem(i);
            assertEquals(screens[i].getName(), opened());
        }
    }

    @Test
    public void aPushedLinkIsCastAfterAConfigReload() {
        LocalCache.put("report_mode", 1);
        Tracker.reload();
        start("config.json");
        listed(2);
        Tracker.reset();
        home.binding.push.performClick();
        Intent push = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());
        shadowOf(home).receiveResult(push, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://127.0.0.1/cast.mp4")));
        TestApp.until(() -> Tracker.records.size() == 3);
        assertEquals(Arrays.asList("start", "load", "home"), Tracker.records);
        Intent cast = shadowOf(home).getNextStartedActivity();
        assertEquals(CastActivity.class.getName(), cast.getComponent().getClassName());
        assertTrue(cast.toUri(0).contains("cast.mp4"));
    }

    @Test
    public void comingBackReloadsHome() {
        start("config.json");
        listed(2);
        SiteConfig.Holder.INSTANCE.setHome(1);
        controller.pause().stop().restart().start().resume();
        TestApp.until(() -> label(0).equals("无简介"));
    }

    @Test
    public void anItemsFocusSelectsItsLabelAndTracksItInReportMode() {
        LocalCache.put("report_mode", 1);
        Tracker.reload();
        start("config.json");
        listed(2);
        Tracker.reset();
        View row = home.getFragment().binding.list.getChildAt(1);
        assertTrue(row.requestFocus());
        assertTrue(row.findViewById(R.id.label).isSelected());
        assertEquals(Arrays.asList("demo|2|城南旧事|" + TestApp.base + "poster.png"), Tracker.records);
    }
}
