/*
 * HTTP callback for a VideoActivity source list. On success or failure alike, it posts a
 * ResponseTask built from itself, a URL list and 20 to App.post with 1000L.
 */
package app.listeners;

import com.zhitu.pengfei.tv.App;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import jobs.ResponseTask;
import model.ListParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public final class VideoSourceCallback extends net.AppCallback {
    public final VideoActivity activity;
    public final String sourceUrl;

    public VideoSourceCallback(VideoActivity videoActivity, String str) {
        this.activity = videoActivity;
        this.sourceUrl = str;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // On failure, the list holds only the requested URL.
        App.post(new ResponseTask(this, Arrays.asList(this.sourceUrl), 20), 1000L);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body; ListParser's result is then cast to ArrayList so it can
        // be changed in place.
        List<String> list = ListParser.parse(response.body().string());
        String str = this.sourceUrl;
        ArrayList<String> arrayList = (ArrayList) list;
        // Make sure the requested source is always first in the list
        if (!arrayList.contains(str)) {
            // Only an absent URL is inserted at index 0: parsed [b, c] with source a gives [a, b,
            // c], while parsed [b, a] stays as it is.
            arrayList.add(0, this.sourceUrl);
        }
        App.post(new ResponseTask(this, list, 20), 1000L);
    }
}
