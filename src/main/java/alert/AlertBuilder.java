/*
 * Extends AlertDialog.Builder so that the title, message and button setters return AlertBuilder,
 * which keeps a single call chain typed. display ends the chain by showing the dialog.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

/** AlertDialog.Builder whose setters chain as AlertBuilder. */
public final class AlertBuilder extends AlertDialog.Builder {
    public AlertBuilder(Context context, int theme) {
        super(context, theme);
    }

    public AlertBuilder title(int title) {
        setTitle(title);
        return this;
    }

    public AlertBuilder message(int message) {
        setMessage(message);
        return this;
    }

    /**
     * The override only narrows the return type, so chained calls stay on AlertBuilder.
     */
    @Override
    public AlertBuilder setNegativeButton(int text, OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertBuilder setPositiveButton(int text, OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    /**
     * Creates and shows the dialog in one step and returns it so the caller can dismiss it later.
     */
    public AlertDialog display() {
        return show();
    }
}
