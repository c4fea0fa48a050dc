/*
 * Reads and writes one URL per numeric type in the config table. Type is the primary key, so each
 * type has at most one row.
 */
package bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zhitu.pengfei.tv.db.AppDatabase;

/** The configured URL of one type (0 VOD, 1 live, 2 wall), kept in the config table. */
public class Config {
    public final int type;
    private String url;

    private Config(int type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Runs a single query. With no matching row the url is empty, so isEmpty reports true. The
     * cursor is closed when the try block ends.
     */
    public static Config find(int type) {
        try (Cursor cursor = AppDatabase.get().getReadableDatabase().rawQuery("SELECT url FROM config WHERE type = ?", new String[]{String.valueOf(type)})) {
            return new Config(type, cursor.moveToFirst() ? cursor.getString(0) : "");
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public void save() {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("url", url);
        // CONFLICT_REPLACE overwrites the existing row for this type, so save acts as either
        // insert or update.
        AppDatabase.get().getWritableDatabase().insertWithOnConflict("config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
