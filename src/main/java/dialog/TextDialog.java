/*
 * Shows the text as the message of an AlertDialog with no title or buttons.
 */
package dialog;

import android.app.*;

/** A text in a dialog. */
public final class TextDialog {
    public static void show(Activity activity, CharSequence text) {
        new AlertDialog.Builder(activity).setMessage(text).show();
    }
}
