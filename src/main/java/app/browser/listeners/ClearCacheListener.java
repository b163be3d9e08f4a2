/*
 * Asks for confirmation on the privacy screen before clearing the cache. Clear wipes the cache and
 * form data of Browser_Activity's shared static WebView and empties the stored cache value; cancel
 * only closes the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Privacy_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class ClearCacheListener implements View.OnClickListener {
    private final Privacy_Activity activity;

    public ClearCacheListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click, and nothing is cleared until Clear is tapped.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setTitle("Clear");
        alertDialog.setMessage("Do you want to clear cache");

        alertDialog.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Needs Browser_Activity.webView to be set; clearCache(true) also deletes disk
                // cache files.
                Browser_Activity.webView.clearCache(true);
                Browser_Activity.webView.clearFormData();
                Prefrancemanager.setCacheData("");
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
