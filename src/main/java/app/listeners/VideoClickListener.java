/*
 * Dispatches clicks on the video screen by the id set at construction. The branches show the title
 * text, toggle danmaku, move to the next or previous item, flip the decode setting, switch the
 * player, and enter fullscreen. Each branch works directly on the activity's binding, players and
 * history, and any other id goes to the activity's general click handler.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import store.LocalCache;
import dialog.TextDialog;
import master.flame.danmaku.ui.widget.DanmakuView;
import setting.Prefs;

public final class VideoClickListener implements View.OnClickListener {
    public final int id;
    public final VideoActivity activity;

    public VideoClickListener(final VideoActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                final CharSequence text = this.activity.binding.name.getText();
                // the first three characters are a label, only the rest is shown
                if (text.length() > 3) {
                    // For example, a name of "ABCDEF" opens the dialog with "DEF". A name of three
                    // characters or fewer opens nothing.
                    TextDialog.show(this.activity, text.subSequence(3, text.length()));
                }
                break;
            }
            case 1: {
                // The setting is flipped first, and Prefs.isDanmu is read again afterwards, so the
                // button state and the danmaku view follow the new value.
                LocalCache.put("danmu", !Prefs.isDanmu());
                this.activity.binding.control.danmu.setActivated(Prefs.isDanmu());
                final boolean visible = Prefs.isDanmu();
                final DanmakuView danmakuView = this.activity.binding.danmaku;
                if (visible) {
                    danmakuView.h = true;
                    danmakuView.n = false;
                    if (danmakuView.c != null) {
                        danmakuView.c.e();
                    }
                }
                else {
                    danmakuView.c();
                }
                break;
            }
            case 2: {
                // When the history is reverse sorted, this branch calls onPrev instead of onNext.
                if (this.activity.history.isRevSort()) {
                    this.activity.onPrev();
                    break;
                }
                this.activity.onNext();
                break;
            }
            case 3: {
                final VideoActivity videoActivity = this.activity;
                // 1 - getDecode turns a decode of 0 into 1 and 1 into 0. The new value is then
                // shown on the decode button and stored in history, and the player is refreshed
                // with false.
                videoActivity.players.init(1 - videoActivity.players.getDecode(), videoActivity.binding.video);
                videoActivity.binding.control.decode.setText(videoActivity.players.getDecodeText());
                videoActivity.history.setDecode(videoActivity.players.getDecode());
                videoActivity.refreshPlayer(false);
                break;
            }
            case 4: {
                // nextPlayer runs before init, so init receives the config returned after the
                // switch. The player text and playback are refreshed only after that.
                this.activity.players.nextPlayer();
                this.activity.players.init(this.activity.getPlayerConfig(), this.activity.binding.video);
                this.activity.updatePlayerText();
                this.activity.refreshPlayer(false);
                break;
            }
            case 5: {
                this.activity.onFullscreen(true);
                break;
            }
            default: {
                VideoActivity.onViewClick(this.activity, view);
                break;
            }
        }
    }
}
