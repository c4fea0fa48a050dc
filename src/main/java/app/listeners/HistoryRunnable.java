/*
 * Runnable posted for HistoryActivity to update its delete button; both kinds make the button
 * focusable, and kind 0 first sets its visibility.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.HistoryActivity;

public final class HistoryRunnable implements Runnable {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryRunnable(HistoryActivity historyActivity, int i) {
        this.kind = i;
        this.activity = historyActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HistoryActivity historyActivity = this.activity;
                // The button is visible only while the adapter holds at least one item; with zero
                // items it becomes GONE.
                historyActivity.binding.delete.setVisibility(historyActivity.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                this.activity.binding.delete.setFocusable(true);
                return;
            default:
                this.activity.binding.delete.setFocusable(true);
                return;
        }
    }
}
