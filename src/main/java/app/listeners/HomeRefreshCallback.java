/*
 * Keeps the home activity passed at construction so that success can reach it. error is not
 * overridden, so the base class behaviour applies.
 */
package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

/**
 * Reloads the home activity from its success override.
 */
public final class HomeRefreshCallback extends net.AppCallback {
    public final HomeActivity homeActivity;

    public HomeRefreshCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void success() {
        homeActivity.reload();
    }
}
