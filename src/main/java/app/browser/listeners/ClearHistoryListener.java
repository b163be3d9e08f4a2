/*
 * Asks for confirmation on the privacy screen, then erases browsing history in two places: the
 * privacy activity's historyDb and Browser_Activity's shared static WebView. Cancel only closes
 * the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Privacy_Activity;

public class ClearHistoryListener implements View.OnClickListener {
    private final Privacy_Activity activity;

    public ClearHistoryListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setTitle("Clear");
        alertDialog.setMessage("Do you want to clear history");

        alertDialog.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The app's records are cleared first, then the WebView's back/forward list and
                // SSL preferences; if Browser_Activity.webView is null, a NullPointerException is
                // thrown after historyDb has already been cleared.
                activity.historyDb.clearHistory();
                Browser_Activity.webView.clearHistory();
                Browser_Activity.webView.clearSslPreferences();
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
