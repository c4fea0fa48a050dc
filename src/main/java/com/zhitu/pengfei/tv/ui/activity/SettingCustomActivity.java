package com.zhitu.pengfei.tv.ui.activity;

/** The custom settings: like the danmaku screen, only its title. */
public class SettingCustomActivity extends SettingDanmuActivity {
}
