/*
 * Looks up the cast control row's two labels inside the given root and keeps that root.
 */
package databinding;

import android.view.View;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.custom.CustomUpDownView;

/** Binding of the cast screen's control row. */
public final class CastBinding {
    public final View root;
    public final CustomUpDownView speedText;
    public final CustomUpDownView levelText;

    public CastBinding(View root) {
        this.root = root;
        speedText = root.findViewById(R.id.speedText);
        levelText = root.findViewById(R.id.levelText);
    }
}
