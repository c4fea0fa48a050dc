/*
 * Sets the player settings layout as the activity's content and looks up its four rows. It must be
 * built before anything reads those views.
 */
package databinding;

import android.app.Activity;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Views of activity_setting_player.xml. */
public final class SettingPlayerBinding {
    public final TextView option, flagText, playerText, decodeText;

    public SettingPlayerBinding(Activity a) {
        a.setContentView(R.layout.activity_setting_player);
        option = a.findViewById(R.id.option);
        flagText = a.findViewById(R.id.flagText);
        playerText = a.findViewById(R.id.playerText);
        decodeText = a.findViewById(R.id.decodeText);
    }
}
