/*
 * Shows the activity's title, taken from getTitle, as its only content. SearchActivity and
 * SettingCustomActivity extend it and therefore each show their own title.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The danmaku settings: only its title (the manifest label). */
public class SettingDanmuActivity extends Activity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
