/*
 * Looks up the banner's image view by id under the given root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import com.zhitu.pengfei.tv.R;

/** Binding of the video screen's ad banner. */
public final class BannerBinding {
    public final ImageView image;

    public BannerBinding(View root) {
        image = root.findViewById(R.id.image);
    }
}
