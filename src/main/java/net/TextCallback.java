/*
 * Passes text replies to the main thread wrapped in HttpResult. For a non-2xx reply onError
 * receives the body itself. A transport failure puts the exception message in the same field, so
 * onError cannot tell the two apart by type.
 */
package net;

import com.zhitu.pengfei.tv.App;

import java.io.IOException;

import http.HttpResult;
import okhttp3.*;

/** A text reply on the main thread: onSuccess for a 2xx body, else onError. */
public abstract class TextCallback implements Callback {
    public abstract void onSuccess(HttpResult<String> response);

    public abstract void onError(HttpResult<String> response);

    @Override
    public void onFailure(Call call, IOException e) {
        App.post(() -> onError(new HttpResult<>(e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read before posting, since string() blocks and must not run on the main thread.
        HttpResult<String> result = new HttpResult<>(response.body().string());
        App.post(() -> {
            if (response.isSuccessful()) onSuccess(result);
            else onError(result);
        });
    }
}
