/*
 * Requests version JSON from api_url joined with "api/app/version" and fills version, name and url
 * through Gson by field name. A reply above the installed versionCode opens an update dialog;
 * otherwise a toast says the app is current. A failed request or non-2xx reply reaches the base
 * error, which does nothing.
 */
package update;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import net.AppCallback;
import com.google.gson.Gson;
import com.zhitu.pengfei.tv.App;

import okhttp3.Request;
import store.LocalCache;
import util.Toast;

/** Offers the version at api_url + "api/app/version" when above the app's versionCode. */
public final class Updater {
    /**
     * The last parsed reply; reset clears it.
     */
    private Version last;

    public static final class Holder {
        /**
         * Created once, when Holder is first used.
         */
        public static final Updater INSTANCE = new Updater();
    }

    private static final class Version {
        int version;
        String name, url;
    }

    public void reset() {
        last = null;
    }

    public void start(Activity a) {
        App.client().newCall(new Request.Builder().url(LocalCache.get("api_url", "") + "api/app/version").build()).enqueue(new AppCallback() {
            @Override
            public void success(String body) {
                last = new Gson().fromJson(body, Version.class);
                try {
                    // Equal or lower means no update: a reply version of 5 against versionCode 5
                    // only toasts.
                    if (last.version <= a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionCode) {
                        Toast.show("已是最新版本");
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
                // The update button opens the reply's url with ACTION_VIEW.
                new AlertDialog.Builder(a).setTitle("发现新版本 " + last.name).setPositiveButton("更新", (d, w) -> a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(last.url)))).show();
            }
        });
    }
}
