/*
 * Walks SettingActivity and SettingNavActivity row by row through their dialogs. Each helper acts
 * on the latest alert dialog, and until waits for progress dialogs and toasts. The first test
 * covers config urls, live choice, wallpaper, sync, mode, backup, background and the version rows.
 * The second covers the hub's navigation, cache cycling and reset, and the player settings screen.
 */
package com.zhitu.pengfei.tv;

import static com.zhitu.pengfei.tv.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.widget.*;

import com.zhitu.pengfei.tv.ui.activity.*;

import java.net.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import bean.Config;
import setting.Prefs;

/** Settings screens, row by row. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Built fresh for every test, since JUnit makes a new instance per test method.
     */
    final SettingNavActivity h = Robolectric.buildActivity(SettingNavActivity.class).setup().get();

    static void save(int t, String u) {
        Config c = Config.find(t);
        c.setUrl(u);
        c.save();
    }

    static AlertDialog d() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static EditText f() {
        // Assumes the latest dialog's custom view is the input field.
        return (EditText) shadowOf(d()).getView();
    }

    static void ok() {
        // Button -1 is AlertDialog.BUTTON_POSITIVE; idling afterwards runs whatever the click
        // posted.
        d().getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void enter(String t) {
        f().setText(t);
        ok();
    }

    static void pick(int i) {
        shadowOf(d()).clickOnItem(i);
    }

    static void loads() {
        var p = d();
        // The latest dialog must be a ProgressDialog, and the wait ends when it hides.
        assertTrue(p instanceof ProgressDialog);
        until(() -> !p.isShowing());
    }

    static void toast(String t) {
        until(() -> t.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingRows() throws Exception {
        String live = base + "live.txt", vod;
        save(1, live);
        SettingActivity a;
        // Port 0 takes a free loopback port. The socket never accepts and is closed when the block
        // ends, so the VOD load started inside gets no reply.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            save(0, vod = "http://127.0.0.1:" + s.getLocalPort());
            a = Robolectric.buildActivity(SettingActivity.class).setup().get();
            a.binding.vod.performClick();
        }
        loads();
        var r = a.binding;
        r.vod.performLongClick();
        assertEquals(vod, "" + f().getText());
        enter(base + "config.json");
        // Loading the new VOD config is expected to empty the live row.
        until(() -> r.live.length() == 0);
        r.live.performClick();
        // Choosing the first live stores its url, which the long-click input then shows.
        pick(0);
        r.live.performLongClick();
        assertEquals(live, "" + f().getText());
        r.wall.performLongClick();
        enter(live);
        assertEquals(live, r.wall.getText());
        r.vod.performClick();
        assertEquals(0, f().length());
        r.sync.performLongClick();
        // A long click on sync is expected to empty the live config.
        until(() -> Config.find(1).isEmpty());
        r.refresh.performClick();
        loads();
        r.option.performClick();
        pick(1);
        h.binding.option.performClick();
        // The mode picked on the settings screen shows as checked in the hub's option dialog,
        // since both use "mode".
        assertEquals(1, d().getListView().getCheckedItemPosition());
        // Granting storage write lets the backup row run its backup and toast.
        shadowOf(h).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        r.backupText.performClick();
        toast("备份成功");
        r.backupText.performLongClick();
        assertEquals("自动备份：开", r.backupText.getText());
        r.background.performLongClick();
        toast("已开启自动背景");
        r.version.performClick();
        settle();
        ok();
        // Confirming the update dialog opens the reply's apk url with ACTION_VIEW.
        assertEquals(base + "app.apk", shadowOf(h).getNextStartedActivity().getDataString());
        r.setting.performClick();
        // The entered server is read back by the hub's server row.
        enter(base + "old/");
        h.binding.server.performClick();
        assertEquals(base + "old/", "" + f().getText());
        r.version.performLongClick();
        // With api_url at base + "old/", the version row reports no newer version.
        toast("已是最新版本");
    }

    @Test
    public void hubAndPlayer() {
        var n = h.binding;
        n.reset.requestFocus();
        assertTrue(n.tip.isShown());
        for (TextView v : new TextView[]{n.player, n.danmu, n.custom, n.setting}) v.performClick();
        // Screens are checked in the reverse of click order, so getNextStartedActivity returns the
        // newest start first.
        for (Class<?> c : new Class<?>[]{SettingActivity.class, SettingCustomActivity.class, SettingDanmuActivity.class, SettingPlayerActivity.class})
            assertEquals(c.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        for (int i = 1; i < 5; i++) {
            n.cacheText.performClick();
            // Each click moves to the next of three cache names: i from 1 to 4 gives indexes 1, 2,
            // 0, 1.
            assertEquals(h.cacheNames[i % 3], n.cacheText.getText());
        }
        n.reset.performClick();
        ok();
        loads();
        // Reset clears the cache setting, so the first name shows again.
        assertEquals(h.cacheNames[0], n.cacheText.getText());
        var p = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get().binding;
        p.option.performClick();
        pick(1);
        assertEquals(1, Prefs.getMode());
        p.flagText.performClick();
        assertEquals("线路优先", p.flagText.getText());
        p.playerText.performClick();
        assertEquals("IJK", p.playerText.getText());
        p.decodeText.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        assertEquals("硬解", p.decodeText.getText());
    }
}
