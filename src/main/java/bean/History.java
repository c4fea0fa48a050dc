/*
 * Plain record of one watched item, which the history Dao stores as Gson JSON keyed by url.
 */
package bean;

/** A watched video, keyed by its url. */
public class History {
    private final String url;
    private final String name;
    private long position;
    private long ending;
    private int decode;
    private boolean revSort;

    public History(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position, boolean reset) {
        // When reset is true the position is forced to zero whatever value is passed:
        // setPosition(90000, true) stores 0, while setPosition(90000, false) stores 90000.
        this.position = reset ? 0 : position;
    }

    public void setEnding(long ending) {
        this.ending = ending;
    }

    public int getDecode() {
        return decode;
    }

    public void setDecode(int decode) {
        this.decode = decode;
    }

    public boolean isRevSort() {
        return revSort;
    }
}
