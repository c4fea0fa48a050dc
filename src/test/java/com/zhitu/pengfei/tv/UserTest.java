package com.zhitu.pengfei.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zhitu.pengfei.tv.ui.activity.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private static void login(String account, String password) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(account);
        ((EditText) fields.getChildAt(1)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }

    @Test
    public void aLongPressSignsInWhenSignedOutAndOutWhenSignedIn() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("未登录", user.info.getText().toString());
        user.info.performLongClick();
        login("bob", "pw");
        assertTrue(UserSession.isLogin());
        assertEquals("bob  VIP：0  余额：0.00", user.info.getText().toString());

        user.info.performLongClick();
        TestApp.settle();
        assertFalse(UserSession.isLogin());
        assertEquals("未登录", user.info.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已退出"));
    }

    @Test
    public void aFailedLoginKeepsTheUserThatWasSignedIn() {
        TestApp.signIn();
        String token = UserSession.getToken();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.showLogin();
        login("", "");
        assertEquals(token, UserSession.getToken());
        assertEquals("ann  VIP：0  余额：0.00", user.info.getText().toString());
    }

    @Test
    public void buyShowsThePackagesWithTheSecondPreselectedAndBuyingIsRefused() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.buy.performClick();
        assertEquals("登录", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        TestApp.signIn();
        UserActivity.refreshUser(user);
        user.buy.performClick();
        TestApp.settle();
        AlertDialog packages = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("余额：0.00", shadowOf(packages).getTitle().toString());
        assertEquals(1, packages.getListView().getCheckedItemPosition());
        assertEquals(2, packages.getListView().getCount());
        shadowOf(packages).clickOnItem(1);
        TestApp.settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}
