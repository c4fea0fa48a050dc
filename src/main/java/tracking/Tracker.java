/*
 * Keeps report records in a static list shared by the whole process. Tracking stays off until
 * reload reads report mode 1.
 */
package tracking;

import java.util.*;

import setting.Prefs;

/** Report records, kept while report mode is 1. */
public final class Tracker {
    public static final List<String> records = new ArrayList<>();
    private static boolean on;

    public static void track(String record) {
        // Records are dropped, not queued, while tracking is off.
        if (on) records.add(record);
    }

    public static void trackStart() {
        track("start");
    }

    public static void trackLoad() {
        track("load");
    }

    public static void trackHome() {
        track("home");
    }

    public static void reset() {
        // Only empties the list; the on flag keeps its value.
        records.clear();
    }

    public static void reload() {
        on = Prefs.getReportMode() == 1;
    }
}
