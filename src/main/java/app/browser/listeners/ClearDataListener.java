/*
 * Asks for confirmation in Privacy_Activity and, on "Clear", wipes web data: all WebStorage data,
 * cookies on API 21 and newer, and the cache, form data, history and SSL choices of the static
 * Browser_Activity.webView. A fresh AlertDialog is built on each click, and "cancel" only
 * dismisses it.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.appcompat.app.AlertDialog;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Privacy_Activity;

public class ClearDataListener implements View.OnClickListener {

    public final Privacy_Activity activity;

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Clear");
        builder.setMessage("Do you want to clear web storage");

        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                WebStorage.getInstance().deleteAllData();
                // removeAllCookies and flush exist only from Lollipop, so on older versions
                // cookies are left in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A null callback means the result of the removal is not reported; flush then
                    // writes the cookie store to disk.
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                }
                // Passing true also clears the disk cache, not just memory.
                Browser_Activity.webView.clearCache(true);
                Browser_Activity.webView.clearFormData();
                Browser_Activity.webView.clearHistory();
                Browser_Activity.webView.clearSslPreferences();

                dialog.dismiss();
            }
        };

        builder.setPositiveButton("Clear", okListener);

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        };

        builder.setNegativeButton("cancel", cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public ClearDataListener(Privacy_Activity activity) {
        this.activity = activity;
    }
}
