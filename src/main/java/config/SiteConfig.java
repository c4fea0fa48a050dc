/*
 * Loads the VOD config as JSON into its site and live lists and keeps the chosen home site index
 * in LocalCache. fetch is the shared download step that LiveConfig also uses.
 */
package config;

import android.text.TextUtils;

import net.AppCallback;
import com.google.gson.Gson;
import com.zhitu.pengfei.tv.App;

import java.util.*;
import java.util.function.Consumer;

import bean.Config;
import okhttp3.Request;
import store.LocalCache;

/** The VOD config (type 0): its sites and lives, and the chosen home site. */
public final class SiteConfig {
    private List<Site> sites = new ArrayList<>();
    private List<Live> lives = new ArrayList<>();

    public static final class Holder {
        public static final SiteConfig INSTANCE = new SiteConfig();
    }

    public static final class Site {
        public String key, name, api;
    }

    public static final class Live {
        public String name, url;
    }

    public Config getConfig() {
        return Config.find(0);
    }

    /**
     * The body is parsed into a new SiteConfig, and only its two lists are copied over.
     */
    public void load(AppCallback callback) {
        fetch(getConfig().getUrl(), callback, body -> {
            SiteConfig config = new Gson().fromJson(body, SiteConfig.class);
            // Missing lists in the JSON become empty lists, so callers never get null from the
            // getters.
            sites = config.sites == null ? new ArrayList<>() : config.sites;
            lives = config.lives == null ? new ArrayList<>() : config.lives;
        });
    }

    static void fetch(String url, AppCallback callback, Consumer<String> parse) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL fails at once with an empty message and no request is sent.
            callback.error("");
            return;
        }
        App.client().newCall(new Request.Builder().url(url).build()).enqueue(new AppCallback() {
            @Override
            public void success(String body) {
                // Parsing runs before success, so the callback sees the new data.
                parse.accept(body);
                callback.success();
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    public List<Site> getSites() {
        return sites;
    }

    public List<Live> getLives() {
        return lives;
    }

    public int getHomeIndex() {
        // Defaults to 0 when nothing is stored.
        return (int) LocalCache.get("home", 0);
    }

    public Site getHome() {
        // Returns null when there are no sites; a stored index past the end is clamped, so index 7
        // with 3 sites gives the site at 2.
        return sites.isEmpty() ? null : sites.get(Math.min(getHomeIndex(), sites.size() - 1));
    }

    public void setHome(int index) {
        // Stores only the index, so later changes to the site list can point it at a different
        // site.
        LocalCache.put("home", index);
    }
}
