/*
 * Starts HomeActivity with the VOD config at TestApp.base + "config.json" and waits until rows and
 * a blurb appear. It then prints every row label and the blurb to standard output. It asserts
 * nothing, so it fails only if setup or the wait throws.
 */
package com.zhitu.pengfei.tv;

import android.widget.*;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import bean.Config;

/** The start: HomeActivity under Robolectric, its VOD config on the stand-in server; prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Config config = Config.find(0);
        config.setUrl(TestApp.base + "config.json");
        config.save();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout list = home.getFragment().binding.list;
        TestApp.until(() -> list.getChildCount() > 0 && home.getFragment().binding.blurb.length() > 0);
        for (int i = 0; i < list.getChildCount(); i++) System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.label)).getText());
        System.out.println(home.getFragment().binding.blurb.getText());
    }
}
