/*
 * Wraps one given speed label; nothing is looked up here.
 */
package databinding;

import android.widget.TextView;

/** Binding of the live control row. */
public final class LiveBinding {
    public final TextView speedText;

    public LiveBinding(TextView speedText) {
        this.speedText = speedText;
    }
}
