package com.bumptech.glide;

import com.zhitu.pengfei.tv.App;

import java.io.IOException;

import okhttp3.*;

/** The app's callback base: x when ready, y with a reply body, i with an error; on the main thread. */
public abstract class e_2 implements Callback {
    public void x() {
    }

    public void i(String s) {
    }

    public void y(String s) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        App.post(() -> i(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        App.post(() -> {
            if (response.isSuccessful()) {
                y(body);
            } else {
                i(response.message());
            }
        });
    }
}
