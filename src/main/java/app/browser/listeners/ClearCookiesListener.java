/*
 * Asks for confirmation on the privacy screen, then removes every WebView cookie through
 * CookieManager; cancel only closes the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;

import com.pelbevel.probrowser.Activity.Privacy_Activity;

public class ClearCookiesListener implements View.OnClickListener {
    private final Privacy_Activity activity;

    public ClearCookiesListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click, and its Clear button is the only path that touches
        // cookies.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setTitle("Clear");
        alertDialog.setMessage("Do you want to clear cookie");
        alertDialog.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Below API 21 (LOLLIPOP) Clear only dismisses the dialog. The null callback asks
                // for no completion report, and flush() writes the removal to storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                }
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
