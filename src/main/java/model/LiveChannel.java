/*
 * Holds a channel's name, url and logo plus a mutable selected flag.
 */
package model;

/** A live channel; two channels are the same when their urls are. */
public class LiveChannel {
    public final String name;
    public final String url;
    public final String logo;
    public boolean selected;

    public LiveChannel(String name, String url, String logo) {
        this.name = name;
        this.url = url;
        this.logo = logo;
    }

    @Override
    public boolean equals(Object o) {
        // Only url is compared; name, logo and selected are ignored, so a HashSet keeps one
        // channel per url. A null url throws here and in hashCode.
        return o instanceof LiveChannel && url.equals(((LiveChannel) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        // Adapters that display toString therefore show the name.
        return name;
    }
}
