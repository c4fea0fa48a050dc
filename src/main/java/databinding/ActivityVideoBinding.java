/*
 * Looks up the video screen's views from one root. The control and banner bindings get that same
 * root, so their ids are searched across the whole layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.custom.*;

import master.flame.danmaku.ui.widget.DanmakuView;

/** Binding of activity_video.xml. */
public final class ActivityVideoBinding {
    public final TextView name;
    public final CustomPlayerView video;
    public final DanmakuView danmaku;
    public final ProgressLayout progress;
    public final View panel;
    public final RecyclerView episode;
    public final VideoControlBinding control;
    public final BannerBinding banner;

    public ActivityVideoBinding(View root) {
        name = root.findViewById(R.id.name);
        video = root.findViewById(R.id.video);
        danmaku = root.findViewById(R.id.danmaku);
        progress = root.findViewById(R.id.progress);
        panel = root.findViewById(R.id.panel);
        episode = root.findViewById(R.id.episode);
        // Searches the whole root, so the control ids must be unique in the layout.
        control = new VideoControlBinding(root);
        banner = new BannerBinding(root);
    }
}
