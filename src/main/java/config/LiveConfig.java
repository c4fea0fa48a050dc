/*
 * Loads the live config and turns each line of its text into a channel. The shared instance lives
 * in Holder.
 */
package config;

import net.AppCallback;

import java.util.*;

import bean.Config;
import model.*;

/** The live config (type 1): lines "name,url[,logo]", one channel each. */
public final class LiveConfig {
    private List<LiveChannel> channels = new ArrayList<>();

    public static final class Holder {
        /**
         * The instance is created when Holder is first used.
         */
        public static final LiveConfig INSTANCE = new LiveConfig();
    }

    public Config getConfig() {
        return Config.find(1);
    }

    public void load(AppCallback callback) {
        SiteConfig.fetch(getConfig().getUrl(), callback, body -> {
            List<LiveChannel> list = new ArrayList<>();
            for (String line : ListParser.parse(body)) {
                String[] parts = line.split(",");
                // Lines with fewer than two fields are skipped; "A,u,l" gives name A, URL u, logo
                // l, and "A,u" gives an empty logo.
                if (parts.length > 1) list.add(new LiveChannel(parts[0].trim(), parts[1].trim(), parts.length > 2 ? parts[2].trim() : ""));
            }
            // The list is built apart and swapped in whole, so getChannels returns either the old
            // list or the full new one.
            channels = list;
        });
    }

    public List<LiveChannel> getChannels() {
        return channels;
    }
}
