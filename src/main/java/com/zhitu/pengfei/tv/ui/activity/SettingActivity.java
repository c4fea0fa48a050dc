/*
 * Settings screen. onCreate wires click and long-click handlers by kind, shows a progress
 * indicator and loads SiteConfig. notifyLoaded marks the screen ready, hides the progress and
 * fills in the views. refreshView reads the three config URLs and the backup label. setConfig
 * reloads whichever config a changed Config belongs to.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zhitu.pengfei.tv.db.AppDatabase;

import app.listeners.*;
import bean.Config;
import config.*;
import databinding.SettingBinding;
import util.Toast;

/** Config URLs (VOD, live, wall), refresh, home site, server, backup, update and sync. */
public class SettingActivity extends Activity {
    public SettingBinding binding;
    public int type;
    public boolean ready;

    public static void start(Activity a) {
        a.startActivity(new Intent(a, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        SettingBinding b = binding = new SettingBinding(this);
        // The index in this array is the kind passed to SettingClickListener: vod 0, live 1,
        // refresh 2, option 3, setting 4, backupText 5, version 6. Reordering the array changes
        // what each row does.
        View[] rows = {b.vod, b.live, b.refresh, b.option, b.setting, b.backupText, b.version};
        for (int i = 0; i < rows.length; i++) rows[i].setOnClickListener(new SettingClickListener(this, i));
        b.vod.setOnLongClickListener(new SettingAutoBackgroundLongClickListener(this, 0));
        b.background.setOnLongClickListener(new SettingAutoBackgroundLongClickListener(this, 1));
        b.live.setOnLongClickListener(new SettingBackupLongClickListener(this, 0));
        b.backupText.setOnLongClickListener(new SettingBackupLongClickListener(this, 1));
        b.wall.setOnLongClickListener(new SettingLongClickListener(this, 0));
        b.version.setOnLongClickListener(new SettingLongClickListener(this, 1));
        b.sync.setOnLongClickListener(new SettingLongClickListener(this, 2));
        // The progress shown here is hidden in notifyLoaded.
        Toast.showProgress(this);
        SiteConfig.Holder.INSTANCE.load(new SettingRefreshCallback(this));
    }

    public static void notifyLoaded(SettingActivity a) {
        // ready stays false until this method runs.
        a.ready = true;
        Toast.dismissProgress();
        a.refreshView();
    }

    public void refreshView() {
        // Each find runs its own query, and a type with no row shows an empty url.
        binding.vod.setText(Config.find(0).getUrl());
        binding.live.setText(Config.find(1).getUrl());
        binding.wall.setText(Config.find(2).getUrl());
        binding.backupText.setText(AppDatabase.getBackupText());
    }

    public void setConfig(Config config) {
        // Type 0 reloads the site config with SettingResetCallback, and type 1 reloads the live
        // config with SettingRefreshCallback. Any other type, such as 2, only redraws.
        if (config.type == 0) SiteConfig.Holder.INSTANCE.load(new SettingResetCallback(this));
        else if (config.type == 1) LiveConfig.Holder.INSTANCE.load(new SettingRefreshCallback(this));
        else refreshView();
    }

    public int getOptionIndex() {
        return SiteConfig.Holder.INSTANCE.getHomeIndex();
    }
}
