/*
 * Turns OkHttp results into main-thread calls. Subclasses override only the hooks they need,
 * because each hook defaults to doing nothing.
 */
package net;

import com.zhitu.pengfei.tv.App;

import java.io.IOException;

import okhttp3.*;

/** The app's callback base: success() when done, success(body) with a reply, error(message); on the main thread. */
public abstract class AppCallback implements Callback {
    public void success() {
    }

    public void error(String s) {
    }

    public void success(String s) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        App.post(() -> error(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read here, on OkHttp's callback thread and before posting, because string() blocks on
        // the network.
        String body = response.body().string();
        App.post(() -> {
            if (response.isSuccessful()) {
                success(body);
            } else {
                // For a non-2xx reply the HTTP reason phrase, such as "Not Found" for 404, goes to
                // error and the body is dropped.
                error(response.message());
            }
        });
    }
}
