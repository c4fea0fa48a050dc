/*
 * Click handler for HomeActivity buttons: kind 0 opens the search screen, and any other kind opens
 * the live screen, each started from the stored activity.
 */
package app.listeners;

import android.view.View;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;
import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import com.zhitu.pengfei.tv.ui.activity.SearchActivity;

import java.util.Objects;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                // requireNonNull throws NullPointerException here if the listener was built with a
                // null activity, before any screen is started.
                Objects.requireNonNull(homeActivity);
                SearchActivity.start(homeActivity);
                return;
            default:
                HomeActivity homeActivity2 = this.activity;
                Objects.requireNonNull(homeActivity2);
                LiveActivity.start(homeActivity2);
                return;
        }
    }
}
