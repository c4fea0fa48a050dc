/*
 * Takes the text response of a detail request and puts the blurb of the first listed video into
 * the home activity's fragment. Every failure path leaves the same fixed fallback message in the
 * blurb instead: an empty body, JSON that does not parse, a missing or empty "list" array, a
 * missing "vod_blurb" key, or an error response.
 */
package app.listeners;

import android.util.Log;

import com.zhitu.pengfei.tv.ui.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import bus.EventHub;
import http.HttpResult;
import net.TextCallback;

public final class HomeDetailCallback extends TextCallback {
    public final HomeActivity homeActivity;

    public HomeDetailCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onSuccess(HttpResult<String> response) {
        String body = response.body;
        // An empty body sets the fallback here and then still reaches the parse below. The empty
        // string fails there, and the catch sets the same fallback again.
        if (body.isEmpty()) {
            homeActivity.getFragment().setBlurb("获取影片详情失败,但这并不影响视频播放。您可以点击影片进入视频页查看或反馈给客服处理。我们很期待收到您的反馈！感谢支持~~~");
        }
        try {
            JSONObject root = new JSONObject(body);
            JSONArray jsonArray = root.getJSONArray("list");
            // Only the first entry of "list" is read, and any further entries are ignored.
            JSONObject firstVideo = jsonArray.getJSONObject(0);
            homeActivity.getFragment().setBlurb(firstVideo.getString("vod_blurb"));
        } catch (Exception e) {
            e.printStackTrace();
            homeActivity.getFragment().setBlurb("获取影片详情失败,但这并不影响视频播放。您可以点击影片进入视频页查看或反馈给客服处理。我们很期待收到您的反馈！感谢支持~~~");
        }
    }

    @Override
    public final void onError(HttpResult<String> response) {
        homeActivity.getFragment().setBlurb("获取影片详情失败,但这并不影响视频播放。您可以点击影片进入视频页查看或反馈给客服处理。我们很期待收到您的反馈！感谢支持~~~");
        EventHub eventHub = EventHub.DEFAULT;
        Log.d("EventBus", "错误: " + response.body);
    }

}
