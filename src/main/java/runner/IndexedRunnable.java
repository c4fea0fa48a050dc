/*
 * Carries a HomeStartCallback and an index; running it sets the home fragment's progress view to
 * state 1.
 */
package runner;

import app.listeners.HomeStartCallback;

/** Shows the home list's empty state once the fragment's view exists. */
public final class IndexedRunnable implements Runnable {
    public final HomeStartCallback callback;
    public final int index;

    public IndexedRunnable(HomeStartCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        // Requires the fragment and its binding to exist, so it must run only after the fragment's
        // view is created.
        callback.homeActivity.getFragment().binding.progress.setState(1);
    }
}
