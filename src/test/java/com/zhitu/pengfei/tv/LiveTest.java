/*
 * Exercises LiveActivity with the live list at TestApp.base + "live.txt", stored as Config type 1.
 * It covers channel choice with its artwork, info text and speed reset, the VIP and sign-in
 * dialogs, and the login success and failure toasts.
 */
package com.zhitu.pengfei.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.os.Looper;

import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;
import com.zhitu.pengfei.tv.ui.activity.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.UserSession;
import bean.Config;
import server.StandInServer;
import store.LocalCache;

/**
 * Each test opens its own activity through open, which waits until a current channel is set.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private LiveActivity a;

    private void open() {
        Config c = Config.find(1);
        c.setUrl(TestApp.base + "live.txt");
        c.save();
        a = Robolectric.buildActivity(LiveActivity.class).setup().get();
        TestApp.until(() -> a.currentChannel != null);
    }

    /**
     * Clicks a row of the channel list by position.
     */
    private void click(int i) {
        shadowOf(a.binding.channel).performItemClick(i);
    }

    private void offer(AlertDialog last) {
        // Waits for an alert dialog newer than last that has a list view; passing null accepts the
        // first such dialog.
        TestApp.until(() -> getLatestAlertDialog() != last && getLatestAlertDialog().getListView() != null);
    }

    private void login(String toast) {
        AlertDialog d = getLatestAlertDialog();
        // Presses the positive button, waits for the expected toast, then requires the dialog to
        // have closed.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
    }

    @Test
    public void chooseChannel() {
        open();
        TestApp.until(() -> a.getSecondaryView().getDefaultArtwork() != null);
        // Before playback starts, the primary view shows the secondary view's default artwork as
        // its background.
        assertEquals(a.getSecondaryView().getDefaultArtwork(), a.getPrimaryView().getBackground());
        click(1);
        assertEquals("频道二", a.info.getText().toString());
        // Three idle seconds let the info text hide and the selection settle on row 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, a.binding.channel.getCheckedItemPosition());
        assertEquals(1, a.binding.channel.getSelectedItemPosition());
        assertFalse(a.info.isShown());
        TestApp.until(() -> a.getPrimaryView().getBackground() == null);
        a.player.setSpeed(2f);
        // A long click on the speed text resets the speed, whose text is "1.0x" as built by
        // PlaybackController.setSpeed.
        a.binding.control.speedText.performLongClick();
        assertEquals("1.0x", a.binding.control.speedText.getText().toString());
    }

    @Test
    public void vipOrPackages() {
        TestApp.signIn();
        open();
        offer(null);
        // A user with only token "x" is set; after the next channel click the session is expected
        // to be logged out.
        UserSession.setUser(AdmUser.objectFromData("{data:{userinfo:{token:x}}}"));
        click(1);
        offer(getLatestAlertDialog());
        assertFalse(UserSession.isLogin());
        TestApp.signIn();
        // vip is restored in finally, so later tests see the default 0.
        StandInServer.vip = 1;
        try {
            click(0);
            TestApp.until(() -> a.isVip && a.player.isPlaying());
        } finally {
            StandInServer.vip = 0;
        }
    }

    @Test
    public void loginPrompt() {
        open();
        login("登录成功");
        // Pointing api_url at base + "x/" makes the next login end with the "Not Found" toast.
        LocalCache.put("api_url", TestApp.base + "x/");
        click(1);
        login("Not Found");
    }
}
