package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

import event.CastEvent;
import tracking.Tracker;
import util.Toast;

/**
 * The success override records the start, load and home trackers in that order, then passes the cast
 * event to the home activity.
 */
public final class HomeLoadCallback extends net.AppCallback {
    public final CastEvent loadCallback;
    public final HomeActivity homeActivity;

    public HomeLoadCallback(HomeActivity homeActivity, final CastEvent loadCallback) {
        this.homeActivity = homeActivity;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void success() {
        Tracker.trackStart();
        Tracker.trackLoad();
        Tracker.trackHome();
        homeActivity.onCastEvent(this.loadCallback);
    }

    @Override
    public final void error(String s) {
        Toast.show(s);
    }
}
