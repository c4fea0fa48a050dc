package com.zhitu.pengfei.tv;

import static org.junit.Assert.*;

import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;

/** The start-up session check. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    @Test
    public void sessionCheckAtStartKeepsAKnownTokenAndDropsAnUnknownOne() {
        TestApp.signIn();
        String token = UserSession.getToken();
        App.get().onCreate();
        TestApp.settle();
        assertEquals(token, UserSession.getToken());
        UserSession.setUser(AdmUser.objectFromData("{code:1,data:{userinfo:{token:stale}}}"));
        App.get().onCreate();
        TestApp.settle();
        assertFalse(UserSession.isLogin());
    }
}
