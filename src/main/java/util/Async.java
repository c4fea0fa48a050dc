/*
 * Posts callback.success() to the main thread only after an executor task runs, so it always runs
 * after the caller's current main-thread work.
 */
package util;

import net.AppCallback;
import com.zhitu.pengfei.tv.App;

/** Runs a callback's success() on the main thread after a hop through the executor. */
public final class Async {
    public static void run(AppCallback callback) {
        App.execute(() -> App.post(callback::success));
    }
}
