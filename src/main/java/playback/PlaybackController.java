/*
 * Drives playback through a CustomPlayerView and keeps the speed, decode index and player index.
 * init must come before any other call, since every view call goes through the field it sets. The
 * speed is remembered and reapplied through the MediaPlayer handed over on prepare, so it carries
 * over to each new url.
 */
package playback;

import android.media.MediaPlayer;
import android.net.Uri;

import com.zhitu.pengfei.tv.*;
import com.zhitu.pengfei.tv.ui.custom.CustomPlayerView;

import setting.Prefs;

/** The player over a CustomPlayerView: position, speed, decode and which player. */
public class PlaybackController {
    private CustomPlayerView view;
    private MediaPlayer media;
    private int decode;
    /**
     * Read once from Prefs at construction; nextPlayer changes only this field and stores nothing.
     */
    private int player = Prefs.getPlayerType();
    private float speed = 1.0f;

    public void init(int decode, CustomPlayerView view) {
        this.decode = decode;
        this.view = view;
        view.setOnPreparedListener(mp -> {
            media = mp;
            // Reapplies the remembered speed, so a speed set before preparation takes effect now.
            setSpeed(speed);
        });
    }

    public void play(String url) {
        view.setVideoURI(Uri.parse(url));
        view.start();
    }

    public void stop() {
        // Cleared so that a later setSpeed only records the value until the next prepare.
        media = null;
        view.stopPlayback();
    }

    public boolean isPlaying() {
        return view.isPlaying();
    }

    public long getPosition() {
        return view.getCurrentPosition();
    }

    public long getDuration() {
        return view.getDuration();
    }

    public void seekTo(long position) {
        // Narrowed to int milliseconds; positions above Integer.MAX_VALUE would wrap.
        view.seekTo((int) position);
    }

    public float getSpeed() {
        return speed;
    }

    public String setSpeed(float speed) {
        this.speed = speed;
        if (media != null) media.setPlaybackParams(media.getPlaybackParams().setSpeed(speed));
        // Float formatting gives e.g. "2.0x" for 2f, and "1.0x" from resetSpeed.
        return speed + "x";
    }

    public String resetSpeed() {
        return setSpeed(1.0f);
    }

    public int getDecode() {
        return decode;
    }

    public String getDecodeText() {
        // decode indexes R.array.decode directly and must lie within that array.
        return App.get().getResources().getStringArray(R.array.decode)[decode];
    }

    public int getPlayer() {
        return player;
    }

    public void nextPlayer() {
        // Cycles through R.array.player; with two entries, 1 becomes 0.
        player = (player + 1) % App.get().getResources().getStringArray(R.array.player).length;
    }
}
