package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

/**
 * Reloads the home activity from its x override.
 */
public final class HomeRefreshCallback extends com.bumptech.glide.e_2 {
    public final HomeActivity homeActivity;

    public HomeRefreshCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void x() {
        homeActivity.reload();
    }
}
