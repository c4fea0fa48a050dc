/*
 * Plays live channels from LiveConfig. reload fills the channel list and picks the first channel.
 * Choosing a channel shows its name, posts LiveActivityRunnable kinds 0 and 1 (the second after 3
 * s) and loads its logo. It plays only when isVip is set; otherwise it opens a LoginDialog for a
 * signed-out user or asks the API for a signed-in user's info. The public fields are shared with
 * the listener and callback classes.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.zhitu.pengfei.tv.*;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;
import com.zhitu.pengfei.tv.ui.custom.*;

import java.util.ArrayList;

import account.*;
import app.listeners.*;
import config.LiveConfig;
import databinding.ActivityLiveBinding;
import dialog.LoginDialog;
import image.ImageLoader;
import model.LiveChannel;
import playback.PlaybackController;
import setting.Prefs;

/** Live TV: channels play for a VIP; others sign in or buy. */
public class LiveActivity extends Activity {
    public final ArrayList<LiveChannel> channelAdapter = new ArrayList<>();
    public final PlaybackController player = new PlaybackController();
    public ActivityLiveBinding binding;
    public LiveChannel currentChannel;
    public AdmUser admUser;
    public AdmUser.UserinfoBean userInfo;
    public boolean isVip;
    public TextView info;
    private LoginDialog login;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        binding = new ActivityLiveBinding(this);
        info = findViewById(R.id.info);
        // getPlayer() picks the view as well as the decode setting: 0 uses the primary view, and
        // any other value uses the secondary one.
        player.init(Prefs.getDecode(player.getPlayer()), player.getPlayer() == 0 ? getPrimaryView() : getSecondaryView());
        binding.control.speedText.setOnLongClickListener(new ActivityLongClickListener(this, 1));
        binding.channel.setOnItemClickListener((p, v, i, id) -> choose(channelAdapter.get(i)));
        LiveConfig.Holder.INSTANCE.load(new LiveRetryCallback(this));
    }

    public CustomPlayerView getPrimaryView() {
        return findViewById(R.id.primary);
    }

    public CustomPlayerView getSecondaryView() {
        return findViewById(R.id.secondary);
    }

    public void reload() {
        // Channels are appended to the list already held, and a new ArrayAdapter is built over
        // that list.
        channelAdapter.addAll(LiveConfig.Holder.INSTANCE.getChannels());
        binding.channel.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, channelAdapter));
        // With no channels nothing is chosen, so currentChannel stays unset.
        if (!channelAdapter.isEmpty()) choose(channelAdapter.get(0));
    }

    private void choose(LiveChannel item) {
        currentChannel = item;
        App.post(new LiveActivityRunnable(this, 0));
        info.setText(item.name);
        info.setVisibility(View.VISIBLE);
        App.post(new LiveActivityRunnable(this, 1), 3000);
        ImageLoader.load(item.logo, new LiveArtworkTarget(this));
        // The checks run in order: isVip first, then whether a session exists. Only a signed-out
        // user gets the dialog, and it is kept in login for dismissLogin.
        if (isVip) updatePlayback(true);
        else if (!UserSession.isLogin()) login = new LoginDialog(this, new LiveLoginCallback(this)).show();
        else new ApiRequest().getUserInfo(new LiveUserCallback(this));
    }

    public void updatePlayback(boolean play) {
        // play reads currentChannel, which choose sets before it calls this method.
        if (play) player.play(currentChannel.url);
        else player.stop();
        refreshArtwork();
    }

    public void notifyItemChanged(CustomLiveListView view, ArrayList<LiveChannel> list) {
        // Positions in list must match the rows of the view, because i indexes both.
        for (int i = 0; i < list.size(); i++) view.setItemChecked(i, list.get(i).selected);
    }

    public void scrollToChannel() {
        // indexOf compares with equals, so a channel that is not in channelAdapter gives -1.
        binding.channel.setSelection(channelAdapter.indexOf(currentChannel));
    }

    public void hideInfo() {
        info.setVisibility(View.GONE);
    }

    public void refreshArtwork() {
        // The default artwork is set behind the primary view whenever the player is not playing,
        // and cleared while it plays.
        getPrimaryView().setBackground(player.isPlaying() ? null : getPrimaryView().getDefaultArtwork());
    }

    public void dismissLogin() {
        // login is only assigned in choose's signed-out branch.
        login.dismiss();
    }
}
