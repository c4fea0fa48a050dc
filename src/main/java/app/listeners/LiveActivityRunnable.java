/*
 * Runnable for LiveActivity whose kind picks the job: kind 0 syncs the channel list's selected
 * flags with the current channel and scrolls to it, kind 1 hides the info view, and other kinds
 * request the package list, whose reply goes to LivePackageCallback.
 */
package app.listeners;

import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import model.LiveChannel;
import account.ApiRequest;

import java.util.Objects;

public final class LiveActivityRunnable implements Runnable {
    public final LiveActivity activity;
    public final int kind;

    public LiveActivityRunnable(LiveActivity liveActivity, int i) {
        this.kind = i;
        this.activity = liveActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveActivity liveActivity = this.activity;
                // Entries equal to currentChannel are marked selected and every other entry is
                // cleared. currentChannel must be non-null whenever the list has entries, since
                // equals is called on it.
                for (int i = 0; i < liveActivity.channelAdapter.size(); i++) {
                    LiveChannel liveChannel = liveActivity.channelAdapter.get(i);
                    LiveChannel liveChannel2 = liveActivity.currentChannel;
                    Objects.requireNonNull(liveChannel);
                    liveChannel.selected = liveChannel2.equals(liveChannel);
                }
                // All flags are updated before the list is notified, and only then does the view
                // scroll to the channel.
                liveActivity.notifyItemChanged(liveActivity.binding.channel, liveActivity.channelAdapter);
                liveActivity.scrollToChannel();
                return;
            case 1:
                LiveActivity liveActivity1 = this.activity;
                liveActivity1.hideInfo();
                return;
            default:
                LiveActivity liveActivity2 = this.activity;
                Objects.requireNonNull(liveActivity2);
                new ApiRequest().getPackages(new LivePackageCallback(liveActivity2));
                return;
        }
    }
}
