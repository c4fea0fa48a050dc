/*
 * Second click handler for HomeActivity: kind 0 starts PushActivity with the argument 2, and any
 * other kind opens a ChoiceDialog.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;
import com.zhitu.pengfei.tv.ui.activity.PushActivity;
import dialog.ChoiceDialog;

import java.util.Objects;

public final class HomeSecondClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeSecondClickListener(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                Objects.requireNonNull(homeActivity);
                PushActivity.start(homeActivity, 2);
                return;
            default:
                HomeActivity homeActivity2 = this.activity;
                Objects.requireNonNull(homeActivity2);
                ChoiceDialog choiceDialog = new ChoiceDialog(homeActivity2);
                // Sets the dialog adapter's selection to the first entry before show() is called.
                choiceDialog.adapter.selected = 0;
                choiceDialog.show();
                return;
        }
    }
}
