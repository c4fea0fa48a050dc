package com.zhitu.pengfei.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import bean.Config;
import databinding.*;
import setting.Prefs;
import store.LocalCache;

/** The settings screens, clicked row by row. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    final SettingNavActivity hub = Robolectric.buildActivity(SettingNavActivity.class).setup().get();
    final SettingNavBinding nav = hub.binding;
    SettingActivity activity;
    SettingBinding rows;

    static String save(int type, String url) {
        Config config = Config.find(type);
        config.setUrl(url);
        config.save();
        return url;
    }

    void start(String url) {
        save(0, url);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        rows = activity.binding;
    }

    void ready() {
        start(TestApp.base + "config.json");
        TestApp.until(() -> activity.ready);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static EditText field() {
        return (EditText) shadowOf(dialog()).getView();
    }

    static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void enter(String text) {
        field().setText(text);
        ok();
    }

    static void until(String toast) {
        TestApp.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void configDialogs() throws Exception {
        String live = save(1, TestApp.base + "live.txt"), vod;
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            start(vod = "http://127.0.0.1:" + silent.getLocalPort() + "/");
            rows.vod.performClick();
            assertTrue(dialog() instanceof ProgressDialog);
        }
        TestApp.until(() -> activity.ready);
        rows.vod.performLongClick();
        assertEquals(vod, text(field()));
        enter(TestApp.base + "config.json");
        TestApp.until(() -> rows.live.length() == 0);
        rows.live.performLongClick();
        enter(live);
        TestApp.until(() -> rows.live.length() > 0);
        rows.wall.performLongClick();
        enter(live);
        assertEquals(live, text(rows.wall));
        rows.vod.performClick();
        assertEquals("", text(field()));
    }

    @Test
    public void aConfigThatFailsStillEndsLoading() {
        start(TestApp.base + "missing.json");
        until("Not Found");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void liveSource() {
        ready();
        rows.live.performClick();
        shadowOf(dialog()).clickOnItem(0);
        TestApp.until(() -> text(rows.live).equals(TestApp.base + "live.txt"));
    }

    @Test
    public void refresh() {
        ready();
        rows.refresh.performClick();
        Dialog progress = dialog();
        assertTrue(progress.isShowing());
        TestApp.until(() -> !progress.isShowing());
    }

    @Test
    public void homeSiteFromBothScreens() {
        ready();
        rows.option.performClick();
        shadowOf(dialog()).clickOnItem(1);
        nav.option.performClick();
        assertEquals(1, dialog().getListView().getCheckedItemPosition());
        shadowOf(dialog()).clickOnItem(0);
        assertEquals(0, hub.getSelectedIndex());
    }

    @Test
    public void serverFromBothScreens() {
        ready();
        rows.setting.performClick();
        enter("http://127.0.0.1:1/");
        nav.server.performClick();
        assertEquals("http://127.0.0.1:1/", text(field()));
        enter(TestApp.base);
        assertEquals(TestApp.base, LocalCache.get("api_url", ""));
    }

    @Test
    public void backupNowAndAutoToggles() {
        ready();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        rows.backupText.performClick();
        assertTrue(AppDatabase.getBackup().delete());
        until("备份成功");
        rows.backupText.performLongClick();
        assertEquals("自动备份：开", text(rows.backupText));
        rows.background.performLongClick();
        until("已开启自动背景");
    }

    @Test
    public void updateOnlyWhenNewer() {
        ready();
        rows.version.performClick();
        TestApp.until(() -> "发现新版本 1.1".equals(shadowOf(dialog()).getTitle().toString()));
        ok();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(TestApp.base + "app.apk", view.getDataString());
        LocalCache.put("api_url", TestApp.base + "old/");
        rows.version.performLongClick();
        until("已是最新版本");
    }

    @Test
    public void syncClearsLive() {
        save(1, TestApp.base + "live.txt");
        ready();
        rows.sync.performLongClick();
        TestApp.until(() -> Config.find(1).isEmpty());
    }

    String opens(View row) {
        row.performClick();
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubOpensScreens() {
        assertEquals(SettingActivity.class.getName(), opens(nav.setting));
        assertEquals(SettingCustomActivity.class.getName(), opens(nav.custom));
        assertEquals(SettingDanmuActivity.class.getName(), opens(nav.danmu));
        assertEquals(SettingPlayerActivity.class.getName(), opens(nav.player));
    }

    @Test
    public void cacheCycles() {
        for (int cache : new int[]{1, 2, 0}) {
            nav.cacheText.performClick();
            assertEquals(cache, Prefs.getConfigCache());
            assertEquals(hub.cacheNames[cache], text(nav.cacheText));
        }
    }

    @Test
    public void resetApp() {
        save(0, TestApp.base + "config.json");
        nav.cacheText.performClick();
        nav.reset.performClick();
        ok();
        Dialog progress = dialog();
        TestApp.until(() -> !progress.isShowing());
        assertTrue(Config.find(0).isEmpty());
        assertEquals(hub.cacheNames[0], text(nav.cacheText));
    }

    @Test
    public void tipWhileResetHasFocus() {
        nav.reset.requestFocus();
        assertEquals(View.VISIBLE, nav.tip.getVisibility());
        nav.setting.requestFocus();
        assertEquals(View.GONE, nav.tip.getVisibility());
    }

    @Test
    public void playerSettings() {
        SettingPlayerBinding player = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get().binding;
        player.option.performClick();
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(1, Prefs.getMode());
        player.flagText.performClick();
        assertEquals("线路优先", text(player.flagText));
        player.playerText.performClick();
        assertEquals("IJK", text(player.playerText));
        assertTrue(player.decodeText.isEnabled());
        player.decodeText.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals(1, Prefs.getDecode(1));
        assertEquals("硬解", text(player.decodeText));
    }
}
