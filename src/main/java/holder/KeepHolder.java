/*
 * Keeps a reference to the KeepActivity that owns the row.
 */
package holder;

import com.zhitu.pengfei.tv.ui.activity.KeepActivity;

/** The holder of a keep row. */
public final class KeepHolder {
    public final KeepActivity activity;

    public KeepHolder(KeepActivity activity) {
        this.activity = activity;
    }
}
