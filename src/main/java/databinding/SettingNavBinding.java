/*
 * Sets the settings menu layout as the activity's content and then looks up each row by id. Build
 * it before any other view lookup, since the layout is set here.
 */
package databinding;

import android.app.Activity;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Views of activity_setting_nav.xml. */
public final class SettingNavBinding {
    public final TextView setting, custom, reset, danmu, server, player, cacheText, option, tip;

    public SettingNavBinding(Activity a) {
        a.setContentView(R.layout.activity_setting_nav);
        setting = a.findViewById(R.id.setting);
        custom = a.findViewById(R.id.custom);
        reset = a.findViewById(R.id.reset);
        danmu = a.findViewById(R.id.danmu);
        server = a.findViewById(R.id.server);
        player = a.findViewById(R.id.player);
        cacheText = a.findViewById(R.id.cacheText);
        option = a.findViewById(R.id.option);
        tip = a.findViewById(R.id.tip);
    }
}
