/*
 * Reacts to focus changes, with the kind chosen at construction deciding how the untyped target is
 * cast and used: kind 0 shows a settings tip only while focused, kind 1 mirrors focus into a
 * label's selected state, and other kinds may report the focused item.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.SettingNavActivity;
import databinding.ItemBinding;
import presenter.ItemPresenter;
import tracking.Tracker;
import setting.Prefs;

import java.util.Objects;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ((SettingNavActivity) this.target).binding.tip.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                return;
            case 1:
                ((ItemBinding) this.target).label.setSelected(hasFocus);
                return;
            default:
                ItemPresenter itemPresenter = (ItemPresenter) this.target;
                Objects.requireNonNull(itemPresenter);
                // Reports only when focus is gained, an item is set and report mode is 1; the key,
                // id, name and picture are joined with "|", so key "a", id "1", name "N" and pic
                // "p" give "a|1|N|p".
                if (hasFocus && itemPresenter.item != null && Prefs.getReportMode() == 1) {
                    Tracker.track(itemPresenter.item.getKey() + "|" + itemPresenter.item.getId() + "|" + itemPresenter.item.getName() + "|" + itemPresenter.item.getPic());
                    return;
                }
                return;
        }
    }
}
