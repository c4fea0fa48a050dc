package app.listeners;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import account.ApiRequest;

/**
 * Id 0 handles the banner image and posts bannerTask again 500 ms later. Any other id requests
 * the available packages.
 */
public final class VideoDelayedTask implements Runnable {
    public final int id;
    public final VideoActivity activity;

    public VideoDelayedTask(final VideoActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                com.bumptech.glide.f_2.e(this.activity.binding.banner.image);
                App.post(this.activity.bannerTask, 500L);
                return;
            }
            default: {
                new ApiRequest().getPackages(new VideoPackageCallback(this.activity));
                return;
            }
        }
    }
}
