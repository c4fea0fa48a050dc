/*
 * Lists the play-mode names from R.array.mode and preselects the stored mode. Choosing a row saves
 * its index under "mode", the key Prefs.getMode reads, so row positions and stored values must
 * keep the same order.
 */
package dialog;

import android.app.Activity;

import com.zhitu.pengfei.tv.R;

import java.util.Collections;

import setting.Prefs;
import store.LocalCache;

/** The play mode (continue or from the start), stored as "mode". */
public final class PlayerOptionDialog extends ListDialog {
    public PlayerOptionDialog(Activity activity) {
        super(activity, "播放模式");
        Collections.addAll(adapter.items, activity.getResources().getStringArray(R.array.mode));
        adapter.selected = Prefs.getMode();
    }

    @Override
    protected void onChoose(int position) {
        LocalCache.put("mode", position);
    }
}
