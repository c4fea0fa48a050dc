/*
 * Builds the user screen in code as a status line above a buy button. Buying needs a session: a
 * signed-out user gets the login dialog, and otherwise the package list is fetched and handed to
 * UserPackageCallback. refreshUser rereads the session user and rewrites the status line, and is
 * static so callbacks holding the activity can call it again after sign-in.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import account.*;
import app.listeners.*;
import dialog.LoginDialog;

/** The user: a long press signs in or out, the buy button shows the packages. */
public class UserActivity extends Activity {
    public AdmUser.UserinfoBean userData;
    public TextView info;
    public Button buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = new TextView(this);
        info.setFocusable(true);
        // The number tells the shared long-press listener which action to run for this screen.
        info.setOnLongClickListener(new ActivityLongClickListener(this, 2));
        buy = new Button(this);
        buy.setText("购买会员");
        buy.setOnClickListener(v -> {
            // The session is checked on each click, so a sign-in made after the screen opened is
            // picked up.
            if (!UserSession.isLogin()) showLogin();
            else new ApiRequest().getPackages(new UserPackageCallback(this));
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(info);
        layout.addView(buy);
        setContentView(layout);
        refreshUser(this);
    }

    public void showLogin() {
        new LoginDialog(this, new UserLoginCallback(this)).show();
    }

    public static void refreshUser(UserActivity activity) {
        AdmUser user = UserSession.getUser();
        // With no session user, userData becomes null and the line shows the signed-out label.
        activity.userData = user == null ? null : user.getData().getUserinfo();
        AdmUser.UserinfoBean data = activity.userData;
        // A signed-in user's name, VIP value and balance are joined on one line, each after its
        // own label.
        activity.info.setText(data == null ? "未登录" : data.getUsername() + "  VIP：" + data.getVip() + "  余额：" + data.getMoney());
    }
}
