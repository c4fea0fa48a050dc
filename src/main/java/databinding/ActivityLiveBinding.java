/*
 * Sets the live layout as the activity's content and then looks up the channel list and speed
 * text.
 */
package databinding;

import android.app.Activity;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.custom.CustomLiveListView;

/** Binding of activity_live.xml, set as content. */
public final class ActivityLiveBinding {
    public final CustomLiveListView channel;
    public final LiveBinding control;

    public ActivityLiveBinding(Activity a) {
        // Setting the content comes first; the lookups below depend on it.
        a.setContentView(R.layout.activity_live);
        channel = a.findViewById(R.id.channel);
        control = new LiveBinding(a.findViewById(R.id.speedText));
    }
}
