/*
 * Stores visited pages in the History table of history.db, schema version 1. addHistory appends
 * one row per call. getHistory returns every row newest first. clearHistory empties the table.
 * Each method fetches its database handle from the helper.
 */
package com.pelbevel.probrowser.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages visited in the browser (never in incognito), newest first.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table History (id integer primary key autoincrement, history_title text, history_url text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * There is no duplicate check, so visiting the same URL twice adds two rows.
     */
    public void addHistory(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("history_title", title);
        values.put("history_url", url);
        getWritableDatabase().insert("History", null, values);
    }

    public List<History> getHistory() {
        List<History> list = new ArrayList<>();
        // Ordering by id desc gives newest first; rows with ids 1, 2 and 3 come back as 3, 2, 1.
        Cursor cursor = getReadableDatabase().query("History", new String[]{"history_title", "history_url"}, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            History history = new History();
            history.title = cursor.getString(0);
            history.url = cursor.getString(1);
            list.add(history);
        }
        cursor.close();
        return list;
    }

    /**
     * A null where clause deletes every row; AUTOINCREMENT ids are not reused, so new rows keep
     * counting up from the old highest id.
     */
    public void clearHistory() {
        getWritableDatabase().delete("History", null, null);
    }
}
