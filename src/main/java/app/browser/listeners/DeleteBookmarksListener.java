/*
 * Asks for confirmation on the bookmark settings screen, then deletes every row of the Bookmark
 * table through bookmarkDb; cancel only closes the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelbevel.probrowser.Activity.Bookmark_Settings;

public class DeleteBookmarksListener implements View.OnClickListener {
    private final Bookmark_Settings settings;

    public DeleteBookmarksListener(Bookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(settings);

        alertDialog.setTitle("Delete");
        alertDialog.setMessage("Do you want to delete all bookmark");

        alertDialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getWritableDatabase sits outside the try, so only a failure of the delete
                // statement itself is swallowed.
                SQLiteDatabase sl = settings.bookmarkDb.getWritableDatabase();
                try {
                    // With no WHERE clause the statement removes all rows, and an empty table is
                    // not an error.
                    sl.execSQL("delete from Bookmark");
                } catch (Exception ignored) {

                }
                // Reached whether or not the delete succeeded, because the catch is empty.
                dialog.dismiss();
            }
        });

        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
