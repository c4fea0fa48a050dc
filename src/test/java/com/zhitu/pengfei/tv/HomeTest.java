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
import org.robolectric.*;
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

    void start(String config) {
        Config c = Config.find(0);
        c.setUrl(config.isEmpty() ? "" : TestApp.base + config);
        c.save();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    View row(int rows) {
        TestApp.until(() -> home.getFragment().binding.list.getChildCount() == rows && home.getFragment().binding.blurb.length() > 0);
        return home.getFragment().binding.list.getChildAt(rows - 1);
    }

    String label(View row) {
        return ((TextView) row.findViewById(R.id.label)).getText().toString();
    }

    String opened() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    void reportMode() {
        LocalCache.put("report_mode", 1);
        Tracker.reload();
    }

    @Test
    public void startListsTheItemsWithTheFirstBlurbAndPosterOrTheirFallbacks() {
        start("config.json");
        assertEquals("城南旧事", label(row(2)));
        assertEquals("一段穿过山海的旅程。", home.getFragment().binding.blurb.getText().toString());
        TestApp.until(() -> home.binding.poster.isShown());
        SiteConfig.Holder.INSTANCE.setHome(1);
        start("config.json");
        home.binding.poster.setVisibility(View.VISIBLE);
        row(1);
        assertTrue(home.getFragment().binding.blurb.getText().toString().startsWith("获取影片详情失败"));
        TestApp.until(() -> home.binding.poster.getVisibility() == View.GONE);
    }

    @Test
    public void aConfigThatFailsShowsTheEmptyState() {
        start("missing.json");
        TestApp.until(() -> home.getFragment().binding.progress.isShown() && !home.loading);
        assertEquals("暂无内容", home.getFragment().binding.progress.getText().toString());
    }

    @Test
    public void noConfigAndABackupOffersARestore() {
        start("config.json");
        AppDatabase.get().backup();
        start("");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        start("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("暂无内容", home.getFragment().binding.progress.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        row(2);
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
        reportMode();
        start("config.json");
        row(2);
        Tracker.reset();
        home.binding.push.performClick();
        Intent push = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());
        shadowOf(home).receiveResult(push, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://127.0.0.1/cast.mp4")));
        TestApp.until(() -> Tracker.records.size() == 3);
        assertEquals(List.of("start", "load", "home"), Tracker.records);
        assertEquals("http://127.0.0.1/cast.mp4", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void comingBackReloadsHome() {
        start("config.json");
        row(2);
        SiteConfig.Holder.INSTANCE.setHome(1);
        controller.pause().stop().restart().start().resume();
        assertEquals("无简介", label(row(1)));
    }

    @Test
    public void anItemsFocusSelectsItsLabelAndTracksItInReportMode() {
        reportMode();
        start("config.json");
        View row = row(2);
        Tracker.reset();
        assertTrue(row.requestFocus());
        assertTrue(row.findViewById(R.id.label).isSelected());
        assertEquals(List.of("demo|2|城南旧事|" + TestApp.base + "poster.png"), Tracker.records);
    }
}
