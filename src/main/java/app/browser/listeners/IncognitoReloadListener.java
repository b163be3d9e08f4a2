/*
 * Reloads the page in the static Incognito_Activity.webView; the constructor takes a TabHolder but
 * keeps nothing from it.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoReloadListener implements View.OnClickListener {

    public IncognitoReloadListener(Incognito_Activity.TabHolder owner) {

    }

    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.reload();
    }
}
