/*
 * A Runnable whose constructor id picks one of three actions on the video activity. Id 0 starts
 * playback with true, and id 1 sets the progress state to 3 and then retries. Any other id saves
 * the current history.
 */
package app.listeners;

import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import bean.History;

public final class VideoPostTask implements Runnable {
    public final int id;
    public final VideoActivity activity;

    public VideoPostTask(final VideoActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                this.activity.startPlay(true);
                break;
            }
            case 1: {
                this.activity.binding.progress.setState(3);
                this.activity.retry();
                break;
            }
            default: {
                final History history = this.activity.history;
                // setPosition is called with the history's current position and false before
                // insertOrUpdate writes the history through the DAO.
                history.setPosition(history.getPosition(), false);
                AppDatabase.get().getHistoryDao().insertOrUpdate(history);
                break;
            }
        }
    }
}
