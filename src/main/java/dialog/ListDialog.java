/*
 * Single-choice dialog base: subclasses fill adapter.items and react in onChoose.
 */
package dialog;

import android.app.*;

import java.util.*;

/** A single-choice list dialog: the adapter holds the items and the selected one. */
public abstract class ListDialog {
    public final Adapter adapter = new Adapter();
    protected final Activity activity;
    private final String title;

    protected ListDialog(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public static final class Adapter {
        public final List<String> items = new ArrayList<>();
        /**
         * Index checked when the dialog opens; stays 0 unless a subclass sets it.
         */
        public int selected;
    }

    protected abstract void onChoose(int position);

    public void show() {
        // Items are copied when show is called, so later changes appear only on the next show.
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(adapter.items.toArray(new String[0]), adapter.selected, (dialog, which) -> {
            // A tap closes the dialog first, then onChoose gets the tapped position.
            dialog.dismiss();
            onChoose(which);
        }).show();
    }
}
