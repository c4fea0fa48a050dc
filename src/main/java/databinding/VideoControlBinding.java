/*
 * Looks up the video screen's two toggle views and two labels under the given root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.zhitu.pengfei.tv.R;

/** Binding of the video screen's toggle and label buttons. */
public final class VideoControlBinding {
    public final View danmu, keep;
    public final TextView decode, player;

    public VideoControlBinding(View root) {
        danmu = root.findViewById(R.id.danmu);
        keep = root.findViewById(R.id.keep);
        decode = root.findViewById(R.id.decode);
        player = root.findViewById(R.id.player);
    }
}
