/*
 * Owns the SQLite file app.db, which has three tables: config keyed by type, and history and keep,
 * each keyed by url with the item stored as Gson JSON. Dao gives typed access to history rows
 * (History) and keep rows (Vod). backup and restore copy the whole database file to or from
 * backup.db in the app's external files directory, closing the open connection first. Saving a
 * history row also triggers a backup when Prefs turns automatic backup on.
 */
package com.zhitu.pengfei.tv.db;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import com.google.gson.Gson;
import com.zhitu.pengfei.tv.App;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import bean.*;
import setting.Prefs;

/** The app's database: config, history and keep tables, with a file backup beside it. */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String NAME = "app.db";
    private static AppDatabase instance;
    private final Context context;

    private AppDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    /**
     * The helper is rebuilt when it was made with a different context than the current App, so it
     * always wraps the live Application. synchronized stops two threads from creating two helpers.
     */
    public static synchronized AppDatabase get() {
        if (instance == null || instance.context != App.get()) instance = new AppDatabase(App.get());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the file is first created. Because the version stays 1, it never
        // runs again on an existing file, so a table added here reaches only new installs.
        db.execSQL("CREATE TABLE config (type INTEGER PRIMARY KEY, url TEXT)");
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE keep (url TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static File getBackup() {
        return new File(App.get().getExternalFilesDir(null), "backup.db");
    }

    public static String getBackupText() {
        return Prefs.isBackupAuto() ? "自动备份：开" : "自动备份：关";
    }

    public void backup() {
        copy(context.getDatabasePath(NAME), getBackup());
    }

    public void restore() {
        copy(getBackup(), context.getDatabasePath(NAME));
    }

    /**
     * close() releases the helper's open connection before the file is replaced, and the next
     * getReadableDatabase or getWritableDatabase call reopens it. A failed copy, such as a restore
     * with no backup file, is rethrown as an unchecked RuntimeException.
     */
    private void copy(File from, File to) {
        close();
        try {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Dao<History> getHistoryDao() {
        return new Dao<>("history", History.class);
    }

    public Dao<Vod> getKeepDao() {
        return new Dao<>("keep", Vod.class);
    }

    /** The rows of one table, each a JSON object keyed by its url. */
    public final class Dao<T> {
        private final String table;
        private final Class<T> type;

        private Dao(String table, Class<T> type) {
            this.table = table;
            this.type = type;
        }

        /**
         * Replaces any history row with the same url. With auto backup on, it then copies the
         * whole database file after every save.
         */
        public void insertOrUpdate(History history) {
            put(history.getUrl(), history);
            if (Prefs.isBackupAuto()) backup();
        }

        public void insert(Vod vod) {
            put(vod.getUrl(), vod);
        }

        /**
         * CONFLICT_REPLACE deletes a row with the same url and inserts a new one with a higher
         * rowid, so an item saved again moves to the front of getAll. For example, saving A, then
         * B, then A again makes getAll return A, B.
         */
        private void put(String url, Object item) {
            ContentValues values = new ContentValues();
            values.put("url", url);
            values.put("json", new Gson().toJson(item));
            getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /**
         * url is the primary key, so at most one row matches; with none, the result is null.
         */
        public T find(String url) {
            List<T> items = query("SELECT json FROM " + table + " WHERE url = ?", url);
            return items.isEmpty() ? null : items.get(0);
        }

        public List<T> getAll() {
            // Highest rowid first, which matches the order in which items were last saved.
            return query("SELECT json FROM " + table + " ORDER BY rowid DESC");
        }

        /**
         * Each row's JSON is parsed into type with a fresh Gson, and the cursor is closed when the
         * try block ends. The table name only ever comes from getHistoryDao or getKeepDao.
         */
        private List<T> query(String sql, String... args) {
            List<T> items = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
                while (cursor.moveToNext()) items.add(new Gson().fromJson(cursor.getString(0), type));
            }
            return items;
        }

        /**
         * Deleting a url that has no row changes nothing.
         */
        public void delete(String url) {
            getWritableDatabase().delete(table, "url = ?", new String[]{url});
        }

        public void deleteAll() {
            getWritableDatabase().delete(table, null, null);
        }
    }
}
