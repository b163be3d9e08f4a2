package com.pelbevel.probrowser.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.BookmarkDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.browser.listeners.BackPressedListener;
import app.browser.listeners.DeleteBookmarksListener;
import app.browser.listeners.FilePickerListener;

/**
 * Bookmark settings: delete all bookmarks, and import them from a bookmarks HTML file (the
 * Netscape format browsers export: one {@code <A HREF="url">title</A>} per bookmark).
 */
public class Bookmark_Settings extends AppCompatActivity {

    public BookmarkDatabase bookmarkDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_settings);
        bookmarkDb = new BookmarkDatabase(this);

        findViewById(R.id.back).setOnClickListener(new BackPressedListener(this));
        findViewById(R.id.delete_bookmarks).setOnClickListener(new DeleteBookmarksListener(this));
        findViewById(R.id.import_bookmarks).setOnClickListener(new FilePickerListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once storage access is granted, the picker opens as if import had been tapped again.
        if (requestCode == 102 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.import_bookmarks).performClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            StringBuilder html = new StringBuilder();
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    html.append(line).append('\n');
                }
                reader.close();
            } catch (IOException e) {
                // An unreadable file imports nothing.
                return;
            }
            Pattern link = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>",
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher matcher = link.matcher(html);
            SQLiteDatabase db = bookmarkDb.getWritableDatabase();
            while (matcher.find()) {
                ContentValues cp = new ContentValues();
                // The file escapes its text as HTML does, e.g. "&amp;" in addresses with a query.
                cp.put("bookmark_name", Html.fromHtml(matcher.group(2)).toString().trim());
                cp.put("bookmark_url", Html.fromHtml(matcher.group(1)).toString());
                // No favicon is imported; "null" is what BookmarkToggleListener stores then.
                cp.put("bookmark_image", "null");
                db.insert("Bookmark", null, cp);
            }
            db.close();
        }
    }
}
