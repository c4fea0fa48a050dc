/*
 * Lists four screens and starts the one at the chosen position.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;

import com.zhitu.pengfei.tv.ui.activity.*;

import java.util.Arrays;

/** The home menu: history, keeps, settings and user. */
public final class ChoiceDialog extends ListDialog {
    /**
     * The order must match the labels added in the constructor, since the chosen position indexes
     * this array.
     */
    private static final Class<?>[] SCREENS = {HistoryActivity.class, KeepActivity.class, SettingNavActivity.class, UserActivity.class};

    public ChoiceDialog(Activity activity) {
        super(activity, "菜单");
        adapter.items.addAll(Arrays.asList("历史记录", "收藏", "设置", "用户"));
    }

    @Override
    protected void onChoose(int position) {
        activity.startActivity(new Intent(activity, SCREENS[position]));
    }
}
