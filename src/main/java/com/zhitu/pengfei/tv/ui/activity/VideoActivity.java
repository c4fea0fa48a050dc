/*
 * Plays one video: the intent's name and URL pick its watch history, and the URL is the first
 * source until setSources replaces the list with the fetched lines. index picks the current
 * source, and onPrev, onNext, retry and episode clicks move it, then refreshPlayer saves the
 * position into history and restarts playback. Shared listeners and tasks are built with this
 * activity and a number that picks their action. onCreate starts the banner task and either
 * fetches user info or shows the login dialog.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.zhitu.pengfei.tv.*;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import java.util.*;

import account.*;
import app.listeners.*;
import bean.*;
import databinding.*;
import dialog.LoginDialog;
import okhttp3.Request;
import playback.PlaybackController;
import setting.Prefs;
import util.Toast;

/** A video: its lines, the player and its buttons, the user check and the banner. */
public class VideoActivity extends Activity {
    public ActivityVideoBinding binding;
    public AdmUser admUser;
    public AdmUser.UserinfoBean userInfo;
    public boolean isVip;
    public History history;
    /**
     * All playback, speed, decode and position calls go through this one controller.
     */
    public final PlaybackController players = new PlaybackController();
    /**
     * Built with this activity and action 0, and posted once from onCreate.
     */
    public final VideoDelayedTask bannerTask = new VideoDelayedTask(this, 0);
    /**
     * Starts as a one-item list holding the intent URL, so index 0 plays before any lines are
     * fetched.
     */
    private List<String> sources;
    /**
     * Position in sources. onPrev and onNext keep it within 0 to size minus 1; episode clicks set
     * it from a row's tag.
     */
    private int index;

    public static void start(Activity activity, String name, String url) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("name", name).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        binding = new ActivityVideoBinding(getWindow().getDecorView());
        String name = getIntent().getStringExtra("name"), url = getIntent().getStringExtra("url");
        // Reuses the saved record for this URL so its position survives between visits; otherwise
        // a new record is made.
        history = AppDatabase.get().getHistoryDao().find(url);
        if (history == null) history = new History(url, name);
        sources = List.of(url);
        binding.name.setText("片名：" + name);
        // The controller is set up with the decode stored for its current player type.
        players.init(getPlayerConfig(), binding.video);
        binding.video.setOnErrorListener((mp, what, extra) -> {
            // A playback error is handed to a posted task with action 1, and returning true marks
            // the error as handled.
            App.post(new VideoPostTask(this, 1));
            return true;
        });
        int[] clicks = {R.id.name, R.id.danmu, R.id.next, R.id.decode, R.id.player, R.id.full, R.id.keep};
        // Each listener gets the view's position in this array as its action, so reordering ids
        // changes what each button does.
        for (int i = 0; i < clicks.length; i++) findViewById(clicks[i]).setOnClickListener(new VideoClickListener(this, i));
        int[] actions = {R.id.choose, R.id.reset, R.id.refresh, R.id.ending, R.id.speed};
        for (int i = 0; i < actions.length; i++) findViewById(actions[i]).setOnClickListener(new VideoActionClickListener(this, i));
        binding.control.decode.setText(players.getDecodeText());
        updatePlayerText();
        // State 3 shows the loading text until playback or the source list changes it.
        binding.progress.setState(3);
        App.post(bannerTask);
        // Only a session-holding user gets the user-info request; anyone else must log in first.
        if (UserSession.isLogin()) new ApiRequest().getUserInfo(new VideoUserCallback(this));
        else new LoginDialog(this, new VideoLoginCallback(this)).show();
    }

    public int getPlayerConfig() {
        return Prefs.getDecode(players.getPlayer());
    }

    public RecyclerView getEpisodeView() {
        return binding.episode;
    }

    public void refresh() {
        // Fetches the history URL again; the reply body goes to the source callback along with
        // that URL.
        App.client().newCall(new Request.Builder().url(history.getUrl()).build()).enqueue(new VideoSourceCallback(this, history.getUrl()));
    }

    /**
     * Replaces the source list and appends one row per source; the rows are added without removing
     * any already there.
     */
    public void setSources(List<String> list) {
        sources = list;
        for (int i = 0; i < list.size(); i++) {
            ItemBinding item = ItemBinding.inflate(getLayoutInflater(), binding.episode);
            item.label.setText(list.get(i));
            // The tag is the source's index, which onViewClick reads back to pick what to play.
            item.root.setTag(i);
            item.root.setOnClickListener(new VideoClickListener(this, 6));
            item.root.setOnKeyListener(new VideoKeyListener(this, i));
            item.root.setOnFocusChangeListener(new FocusChangeListener(item, 1));
            binding.episode.addView(item.root);
        }
        // Action 0 of the post task runs once the rows are in place.
        App.post(new VideoPostTask(this, 0));
    }

    public void startPlay(boolean resume) {
        binding.progress.setState(0);
        players.play(sources.get(index));
        // With resume true, playback jumps to the position saved in history after the new source
        // starts.
        if (resume) players.seekTo(history.getPosition());
    }

    public void retry() {
        // Falls through to the next source while one remains; example: 3 sources at index 2 stop
        // here and show the empty state.
        if (index + 1 < sources.size()) onNext();
        else binding.progress.setState(1);
    }

    public void onChoose() {
        // Hands the current source URL to a system chooser so another app can play it.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(sources.get(index))), null));
    }

    public void onReset() {
        refreshPlayer(true);
    }

    public void refreshPlayer(boolean fromStart) {
        // Saves the current position into history before restarting; the flag goes to History and
        // its effect is decided there.
        history.setPosition(players.getPosition(), fromStart);
        startPlay(true);
    }

    public void setEnding(long ending) {
        history.setEnding(ending);
    }

    public void onSpeed() {
        // Cycles speed by 0.25 and wraps: 1.0 becomes 1.25, 4.75 becomes 5.0, and 5.0 becomes 0.25
        // since 5.0 % 5 is 0.
        Toast.show(players.setSpeed(players.getSpeed() % 5 + 0.25f));
    }

    public void onPrev() {
        // Clamped at 0, so prev on the first source replays it.
        index = Math.max(index - 1, 0);
        refreshPlayer(false);
    }

    public void onNext() {
        // Clamped at the last index, so next on the last source replays it.
        index = Math.min(index + 1, sources.size() - 1);
        refreshPlayer(false);
    }

    public void updatePlayerText() {
        // The player type number is used as an index into the player names array.
        binding.control.player.setText(getResources().getStringArray(R.array.player)[players.getPlayer()]);
    }

    public void onFullscreen(boolean fullscreen) {
        binding.panel.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen the panel is gone, so the first back press brings the panel back and a
        // second one leaves.
        if (binding.panel.getVisibility() == View.GONE) onFullscreen(false);
        else super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the position so the next visit can resume, then queues the post task with action
        // 2.
        history.setPosition(players.getPosition(), false);
        App.execute(new VideoPostTask(this, 2));
    }

    public static void onViewClick(VideoActivity activity, View view) {
        String url = activity.history.getUrl();
        AppDatabase.Dao<Vod> keeps = AppDatabase.get().getKeepDao();
        // Any view other than the keep button is treated as an episode row whose tag holds a
        // source index.
        if (view != activity.binding.control.keep) {
            activity.index = (int) view.getTag();
            activity.refreshPlayer(false);
        } else if (keeps.find(url) == null) {
            // Builds a Vod through Gson from a map holding only vod_name and vod_play_url; Map.of
            // rejects null values, so both must be set.
            keeps.insert(new Gson().fromJson(new Gson().toJsonTree(Map.of("vod_name", activity.history.getName(), "vod_play_url", url)), Vod.class));
        } else {
            // A second press on keep removes the record, so the button toggles.
            keeps.delete(url);
        }
    }
}
