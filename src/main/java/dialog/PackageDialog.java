/*
 * Lists VIP packages from a JSON array and buys the chosen one through the API with the session
 * token.
 */
package dialog;

import android.app.Activity;

import net.AppCallback;
import com.zhitu.pengfei.tv.lvdou.bean.AdmUser;

import org.json.*;

import java.util.*;

import account.*;
import util.Toast;

/** The VIP packages [{"id","name","price"}]; choosing one asks the API to buy it. */
public final class PackageDialog extends ListDialog {
    private JSONArray packages = new JSONArray();

    public PackageDialog(Activity activity, String money, String json) {
        super(activity, "余额：" + money);
        try {
            // Invalid JSON leaves the empty array, so the dialog then shows no items.
            packages = new JSONArray(json);
        } catch (JSONException ignored) {
        }
        // Each item shows name and price; example {"id":"3","name":"M","price":"30"} shows M, two
        // spaces, then 30 and the currency suffix.
        for (int i = 0; i < packages.length(); i++) adapter.items.add(packages.optJSONObject(i).optString("name") + "  " + packages.optJSONObject(i).optString("price") + "元");
    }

    @Override
    protected void onChoose(int position) {
        // Items keep the array's order, so the position finds the same package; picking the
        // example sends id 3.
        String id = packages.optJSONObject(position).optString("id");
        new ApiRequest().request("api/users/buy", UserSession.getToken(), Collections.singletonMap("id", id), new AppCallback() {
            @Override
            public void success(String s) {
                AdmUser reply = AdmUser.objectFromData(s);
                // If the reply can't be read as AdmUser, the raw body is shown instead of its
                // message.
                Toast.show(reply == null ? s : reply.getMsg());
            }
        });
    }
}
