/*
 * Starts an in-page search in the incognito screen's shared static WebView from a dialog's text
 * field. It then swaps the toolbar for the find bar and closes the dialog.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class FindTextListener implements View.OnClickListener {
    private final Incognito_Activity activity;
    private final EditText text;
    private final Dialog dialog;

    public FindTextListener(Incognito_Activity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String key = text.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and returns, leaving the dialog open.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(activity, "Enter search keyword!", Toast.LENGTH_SHORT).show();
            return;
        }
        // findNext(true) is called before findAllAsync starts the new search for key.
        Incognito_Activity.webView.findNext(true);
        Incognito_Activity.webView.findAllAsync(key);
        activity.findLayout.setVisibility(View.VISIBLE);
        activity.toolbarLayout.setVisibility(View.GONE);
        activity.findText.setText(key);
        dialog.dismiss();
    }
}
