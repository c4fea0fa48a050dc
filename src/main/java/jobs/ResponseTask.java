/*
 * Holds a source list and, when run, gives it to the activity behind the callback. Because it is a
 * Runnable, it can be posted to run later.
 */
package jobs;

import java.util.List;

import app.listeners.VideoSourceCallback;

/** Hands a loaded source list to the video screen. */
public final class ResponseTask implements Runnable {
    private final VideoSourceCallback callback;
    private final List<String> list;

    public ResponseTask(VideoSourceCallback callback, List<String> list, int kind) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        // Requires callback.activity to be set by the time run is called.
        callback.activity.setSources(list);
    }
}
