/*
 * Keeps bookmarks in the Bookmark table of bookmark.db, schema version 1, created by onCreate on
 * first open. getBookmarks turns every row into a Bookmark, oldest first. deleteBookmark removes
 * rows by title. Each call fetches its database handle from the helper.
 */
package com.pelbevel.probrowser.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved bookmarks. BookmarkToggleListener inserts rows into the Bookmark table itself.
 */
public class BookmarkDatabase extends SQLiteOpenHelper {

    public BookmarkDatabase(Context context) {
        super(context, "bookmark.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id records insertion order, and getBookmarks sorts on it.
        db.execSQL("create table Bookmark (id integer primary key autoincrement, bookmark_name text, bookmark_url text, bookmark_image text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Bookmark> getBookmarks() {
        List<Bookmark> list = new ArrayList<>();
        // The columns are requested as name, url, image, so cursor indexes 0, 1 and 2 below map to
        // title, url and image.
        Cursor cursor = getReadableDatabase().query("Bookmark", new String[]{"bookmark_name", "bookmark_url", "bookmark_image"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            Bookmark bookmark = new Bookmark();
            bookmark.title = cursor.getString(0);
            bookmark.url = cursor.getString(1);
            bookmark.image = cursor.getString(2);
            list.add(bookmark);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes every row whose bookmark_name equals title, so two bookmarks with the same title go
     * together; an unknown title deletes nothing.
     */
    public void deleteBookmark(String title) {
        getWritableDatabase().delete("Bookmark", "bookmark_name = ?", new String[]{title});
    }
}
