/*
 * Inherits SettingDanmuActivity's screen, so it shows only its own activity title; start opens it.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

/** The search screen: like the danmaku screen, only its title. */
public class SearchActivity extends SettingDanmuActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
