package com.zhitu.pengfei.tv;

import static org.junit.Assert.*;

import com.bumptech.glide.e_2;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;
import bean.*;
import config.SiteConfig;
import okhttp3.Request;

/** The start-up session check and the rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    final StringBuilder said = new StringBuilder();
    final e_2 callback = new e_2() {
        @Override
        public void i(String s) {
            said.append("i:").append(s);
        }
    };

    @Test
    public void sessionCheckAtStartKeepsAKnownTokenAndDropsAnUnknownOne() {
        TestApp.signIn();
        String token = UserSession.getToken();
        App.get().onCreate();
        TestApp.settle();
        assertEquals(token, UserSession.getToken());
        UserSession.setUser(AdmUser.objectFromData("{\"code\":1,\"data\":{\"userinfo\":{\"token\":\"stale\"}}}"));
        App.get().onCreate();
        TestApp.settle();
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void aReplyThatIsNot2xxGoesToI() {
        App.client().newCall(new Request.Builder().url(TestApp.base + "missing.json").build()).enqueue(callback);
        TestApp.until(() -> said.length() > 0);
        assertEquals("i:Not Found", said.toString());
    }

    @Test
    public void anEmptySiteConfigUrlCallsIWithNoMessage() {
        SiteConfig.Holder.INSTANCE.load(callback);
        assertEquals("i:", said.toString());
    }

    @Test
    public void configAndHistorySurviveBackupAndRestore() {
        Config config = Config.find(0);
        config.setUrl("u0");
        config.save();
        AppDatabase.get().getHistoryDao().insertOrUpdate(new History("u1", "片一"));
        AppDatabase.get().backup();
        AppDatabase.get().getHistoryDao().deleteAll();
        config.setUrl("");
        config.save();
        AppDatabase.get().restore();
        assertEquals("片一", AppDatabase.get().getHistoryDao().find("u1").getName());
        assertEquals("u0", Config.find(0).getUrl());
    }
}
