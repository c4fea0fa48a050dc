/*
 * Gson fills the private fields from JSON keys with the same names: vod_id, vod_name, vod_pic and
 * vod_play_url.
 */
package bean;

/** A video of a site's list; key is the site's key. */
public class Vod {
    /**
     * HomeActivity sets this after parsing. getUrl is also the row key in the keep table.
     */
    public String key;
    private String vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_play_url;

    public String getKey() {
        return key;
    }

    public String getId() {
        return vod_id;
    }

    public String getName() {
        return vod_name;
    }

    public String getPic() {
        return vod_pic;
    }

    public String getUrl() {
        return vod_play_url;
    }
}
