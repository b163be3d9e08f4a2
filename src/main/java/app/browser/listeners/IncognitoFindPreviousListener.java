/*
 * Click handler that moves the incognito browser's find-in-page highlight to the previous match.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoFindPreviousListener implements View.OnClickListener {

    public IncognitoFindPreviousListener(Incognito_Activity.TabHolder owner) {

    }

    @Override
    public void onClick(View v) {
        // Passing false makes findNext step backward through the matches, on the view held in the
        // activity's static field.
        Incognito_Activity.webView.findNext(false);
    }
}
