/*
 * Settings hub that wires each row to a listener class by kind and shows the name of the chosen
 * cache option. refresh has to run again after the cache preference changes, or the label will not
 * follow.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zhitu.pengfei.tv.R;

import app.listeners.*;
import config.SiteConfig;
import databinding.SettingNavBinding;
import setting.Prefs;

/** The settings hub: other settings screens, server, cache, home site and reset. */
public class SettingNavActivity extends Activity {
    public SettingNavBinding binding;
    public String[] cacheNames;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        SettingNavBinding b = binding = new SettingNavBinding(this);
        // Loaded once in onCreate. refresh indexes it by Prefs.getConfigCache, so the stored value
        // must stay within the array's bounds or refresh throws ArrayIndexOutOfBoundsException.
        cacheNames = getResources().getStringArray(R.array.cache);
        b.setting.setOnClickListener(new SettingNavResetListener(this, 0));
        b.custom.setOnClickListener(new SettingNavResetListener(this, 1));
        b.reset.setOnClickListener(new SettingNavResetListener(this, 2));
        // reset also gets FocusChangeListener kind 0 in addition to its click handler.
        b.reset.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        b.danmu.setOnClickListener(new SettingNavClickListener(this, 0));
        b.server.setOnClickListener(new SettingNavClickListener(this, 1));
        b.player.setOnClickListener(new SettingNavOptionListener(this, 0));
        b.cacheText.setOnClickListener(new SettingNavOptionListener(this, 1));
        b.option.setOnClickListener(new SettingNavOptionListener(this, 2));
        refresh();
    }

    public int getSelectedIndex() {
        // Returns the same home index that SiteConfig holds; nothing is cached here.
        return SiteConfig.Holder.INSTANCE.getHomeIndex();
    }

    public void refresh() {
        binding.cacheText.setText(cacheNames[Prefs.getConfigCache()]);
    }
}
