/*
 * Looks up the cast screen's views from a given root, with the control row wrapped in its own
 * binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.custom.CustomPlayerView;

/** Binding of activity_cast.xml. */
public final class ActivityCastBinding {
    public final CustomPlayerView video;
    public final TextView center, time;
    public final CastBinding control;

    public ActivityCastBinding(View root) {
        video = root.findViewById(R.id.video);
        center = root.findViewById(R.id.center);
        time = root.findViewById(R.id.time);
        // The control binding gets the sub-view with id control, so its fields are searched only
        // inside it.
        control = new CastBinding(root.findViewById(R.id.control));
    }
}
