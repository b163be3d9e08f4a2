/*
 * Opens the address entry prefilled with the incognito WebView's current address. Mode 1 makes its
 * Go load into the incognito WebView.
 */
package app.browser.listeners;

import android.view.View;

import app.browser.pages.PageTarget;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoUrlClickListener implements View.OnClickListener {

    /**
     * Only its activity is used, both to build the target and to show it.
     */
    public final Incognito_Activity.TabHolder owner;

    @Override
    public void onClick(View v) {
        PageTarget target;
        // A null URL becomes an empty string, so PageTarget always receives a non-null address.
        if (Incognito_Activity.webView.getUrl() != null) {
            target = new PageTarget(Incognito_Activity.webView.getUrl(), 1, owner.activity);
        } else {
            target = new PageTarget("", 1, owner.activity);
        }
        owner.activity.showPageTarget(target);
    }

    public IncognitoUrlClickListener(Incognito_Activity.TabHolder owner) {
        this.owner = owner;
    }
}
