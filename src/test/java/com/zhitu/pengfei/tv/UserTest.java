/*
 * Robolectric tests that drive the app's user, history and keep screens against the StandInServer.
 * They read state back through UserSession, the DAOs and the latest dialog or toast. login fills
 * the sign-in dialog and then settles, so every assertion after it sees the server's answer.
 */
package com.zhitu.pengfei.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.*;

import com.google.gson.Gson;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;
import com.zhitu.pengfei.tv.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import account.UserSession;
import bean.*;

/** The start-up session check, and the user, history and keep screens. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void login(String account) {
        // The sign-in dialog's view holds the account field at child 0 and the password at child
        // 1, and the same text goes in both.
        LinearLayout fields = (LinearLayout) shadowOf(dialog()).getView();
        ((EditText) fields.getChildAt(0)).setText(account);
        ((EditText) fields.getChildAt(1)).setText(account);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }

    @Test
    public void sessionCheckAtStartKeepsAKnownTokenAndDropsAnUnknownOne() {
        TestApp.signIn();
        String token = UserSession.getToken();
        // Running onCreate again repeats the start-up session check against the server.
        App.get().onCreate();
        TestApp.settle();
        assertEquals(token, UserSession.getToken());
        // The server never issued this token, so its check fails and the session is dropped.
        UserSession.setUser(AdmUser.objectFromData("{code:1,data:{userinfo:{token:stale}}}"));
        App.get().onCreate();
        TestApp.settle();
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void aLongPressSignsInOrOutAndALoginErrorKeepsTheUser() {
        TestApp.settle();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // With nobody signed in, a long press opens the sign-in dialog.
        user.info.performLongClick();
        login("bob");
        assertEquals("bob  VIP：0  余额：0.00", user.info.getText().toString());
        user.showLogin();
        // An empty account makes the server answer code 0, and the signed-in user stays.
        login("");
        assertTrue(UserSession.isLogin());
        // While signed in, the same long press logs out.
        user.info.performLongClick();
        TestApp.settle();
        assertFalse(UserSession.isLogin());
        assertEquals("未登录", user.info.getText().toString());
    }

    @Test
    public void buyShowsThePackagesWithTheSecondPreselected() {
        TestApp.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.buy.performClick();
        TestApp.settle();
        assertEquals("余额：0.00", shadowOf(dialog()).getTitle().toString());
        // Position 1 is the second package, and it is checked before any click.
        assertEquals(1, dialog().getListView().getCheckedItemPosition());
        shadowOf(dialog()).clickOnItem(0);
        TestApp.settle();
        // The server refuses every buy with this message, so any package ends here.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsOpensAndDeletesAll() {
        AppDatabase.get().getHistoryDao().insertOrUpdate(new History("u1", "片一"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // One history row makes the delete button visible and focusable.
        assertTrue(history.binding.delete.isShown() && history.binding.delete.isFocusable());
        history.binding.list.getChildAt(0).performClick();
        assertEquals("u1", shadowOf(history).getNextStartedActivity().getStringExtra("url"));
        history.binding.delete.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(history.binding.delete.isShown());
    }

    @Test
    public void aLongPressTurnsOnDeleteModeWhereAClickRemovesTheRowAndBackEndsIt() {
        for (String url : new String[]{"u1", "u2"}) AppDatabase.get().getKeepDao().insert(new Gson().fromJson("{vod_name:" + url + ",vod_play_url:" + url + "}", Vod.class));
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        // The long press enters delete mode, so the click that follows removes row 0 instead of
        // opening it; u1 being left shows that row 0 held u2.
        keep.list.getChildAt(0).performLongClick();
        keep.list.getChildAt(0).performClick();
        assertEquals("u1", AppDatabase.get().getKeepDao().getAll().get(0).getUrl());
        keep.onBackPressed();
        assertEquals("u1", ((TextView) keep.list.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }
}
