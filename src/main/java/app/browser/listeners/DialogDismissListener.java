/*
 * Closes the dialog passed to its constructor whenever the view it listens to is clicked.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class DialogDismissListener implements View.OnClickListener {
    private final Incognito_Activity activity;
    /**
     * Set once in the constructor, so every click dismisses this same dialog.
     */
    private final Dialog dialog;

    public DialogDismissListener(Incognito_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
