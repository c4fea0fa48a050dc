package util;

import com.bumptech.glide.e_2;
import com.zhitu.pengfei.tv.App;

/** Runs a callback's x on the main thread after a hop through the executor. */
public final class Async {
    public static void run(e_2 callback) {
        App.execute(() -> App.post(callback::x));
    }
}
