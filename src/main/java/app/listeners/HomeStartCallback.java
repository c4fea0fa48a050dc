/*
 * Finishes the home activity's start-up request. On failure the activity ends with a fresh empty
 * Result and loading set to false. On success the launch intent is handled first, then home
 * tracking and loading run, and the stored message comes last.
 */
package app.listeners;

import android.text.TextUtils;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

import bean.Result;
import click.ClickAction;
import dialog.RestoreDialog;
import tracking.Tracker;
import runner.IndexedRunnable;
import util.Toast;

/**
 * error shows the message, may offer a backup restore and resets the home state. success
 * handles the intent, loads home, then shows initialMessage if present.
 */
public final class HomeStartCallback extends net.AppCallback {
    public final String initialMessage;
    public final HomeActivity homeActivity;

    public HomeStartCallback(HomeActivity homeActivity, String initialMessage) {
        this.homeActivity = homeActivity;
        this.initialMessage = initialMessage;
    }

    @Override
    public final void error(String s) {
        // a local backup exists: offer to restore it
        if (TextUtils.isEmpty(s) && AppDatabase.getBackup().exists()) {
            RestoreDialog restoreDialog = new RestoreDialog(homeActivity);
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            restoreDialog.dialog.getWindow().setDimAmount(0.0F);
            restoreDialog.dialog.show();
            restoreDialog.binding.confirm.setOnClickListener(new ClickAction(restoreDialog, 13));
            restoreDialog.binding.cancel.setOnClickListener(new ClickAction(restoreDialog, 14));
        }
        // If the fragment's view already exists, its progress is set to state 1 at once; otherwise
        // a task is posted to run after 1000 ms.
        if (homeActivity.getFragment().viewCreated) {
            homeActivity.getFragment().binding.progress.setState(1);
        }
        else {
            App.post(new IndexedRunnable(this, 25), 1000L);
        }
        // The result, toast and loading flag are reset on every error, whether or not the dialog
        // was shown.
        homeActivity.result = new Result();
        Toast.show(s);
        homeActivity.loading = false;
    }

    @Override
    public final void success() {
        homeActivity.handleIntent(homeActivity.getIntent());
        Tracker.trackHome();
        homeActivity.loadHome();

        // TextUtils.isEmpty covers both null and "", so no toast is shown for either.
        if (!TextUtils.isEmpty(initialMessage)) {
            Toast.show(initialMessage);
        }
    }
}
