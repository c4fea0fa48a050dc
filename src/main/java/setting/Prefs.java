/*
 * Wraps LocalCache reads and writes with fixed keys and defaults, casting each value to the
 * expected type. A value stored under a key with another type throws ClassCastException when read.
 */
package setting;

import store.LocalCache;

/** Typed reads and writes of the settings in LocalCache. */
public final class Prefs {
    public static int getCastLevel() {
        // Defaults to 16 while no level has been stored.
        return (int) LocalCache.get("cast_level", 16);
    }

    public static void putCastLevel(int level) {
        LocalCache.put("cast_level", level);
    }

    public static int getReportMode() {
        return (int) LocalCache.get("report_mode", 0);
    }

    public static int getConfigCache() {
        return (int) LocalCache.get("config_cache", 0);
    }

    public static int getFlag() {
        return (int) LocalCache.get("flag", 0);
    }

    public static int getPlayerType() {
        return (int) LocalCache.get("player_type", 0);
    }

    public static void putPlayerType(int type) {
        LocalCache.put("player_type", type);
    }

    /**
     * Each type has its own key: type 1 reads "decode_1" and defaults to 0.
     */
    public static int getDecode(int type) {
        return (int) LocalCache.get("decode_" + type, 0);
    }

    public static void putDecode(int type, int decode) {
        LocalCache.put("decode_" + type, decode);
    }

    public static boolean isDanmu() {
        // Danmu is on until turned off; auto backup stays off until turned on.
        return (boolean) LocalCache.get("danmu", true);
    }

    public static boolean isBackupAuto() {
        return (boolean) LocalCache.get("backup_auto", false);
    }

    public static int getMode() {
        return (int) LocalCache.get("mode", 0);
    }
}
