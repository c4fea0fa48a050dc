/*
 * Sets the settings layout as the activity's content and then looks up each row by id. The binding
 * must be built before any other view lookup, since the layout is set here.
 */
package databinding;

import android.app.Activity;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Views of activity_setting.xml. */
public final class SettingBinding {
    public final TextView vod, live, wall, refresh, option, setting, backupText, version, background, sync;

    public SettingBinding(Activity a) {
        a.setContentView(R.layout.activity_setting);
        vod = a.findViewById(R.id.vod);
        live = a.findViewById(R.id.live);
        wall = a.findViewById(R.id.wall);
        refresh = a.findViewById(R.id.refresh);
        option = a.findViewById(R.id.option);
        setting = a.findViewById(R.id.setting);
        backupText = a.findViewById(R.id.backupText);
        version = a.findViewById(R.id.version);
        background = a.findViewById(R.id.background);
        sync = a.findViewById(R.id.sync);
    }
}
