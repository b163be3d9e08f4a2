/*
 * Handles the browser forward button. When BrowserBackListener has set backToWeb, one click clears
 * the flag and brings the hidden web view back without navigating. Otherwise the click moves
 * forward in history, or only shows the web view if the home layout covers it. Only the paths that
 * switch from the home layout or a hidden web view to the visible web view reach
 * Browser_Activity.onWebPageShown.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class BrowserNavigationListener implements View.OnClickListener {

    public final Browser_Activity.TabHolder owner;

    public BrowserNavigationListener(Browser_Activity.TabHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.backToWeb) {
            owner.activity.backToWeb = false;
            // After a "Default" or "Bookmarks" home page the home layout is visible here.
            if (owner.activity.homeLayout.getVisibility() == View.VISIBLE) {
                owner.activity.homeLayout.setVisibility(View.GONE);
                Browser_Activity.webView.setVisibility(View.VISIBLE);
                // "URL" and "Domain (default)" both write getUrl(), "Title" writes getTitle(), and
                // any other mode leaves urlText unchanged; the same switch repeats in the two
                // later branches.
                switch (Prefrancemanager.getAddressBarMode()) {
                    case "URL":
                        owner.activity.urlText.setText(Browser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.urlText.setText(Browser_Activity.webView.getUrl());
                        break;
                    case "Title":
                        owner.activity.urlText.setText(Browser_Activity.webView.getTitle());
                        break;
                }
            } else {
                // After a "Webpage" home page the web view is still shown, so the click only
                // clears the flag and stops before onWebPageShown.
                if (Browser_Activity.webView.getVisibility() == View.VISIBLE) {
                    return;
                }

                // After a "Blank" home page both views are GONE, so this reveals the web view.
                owner.activity.homeLayout.setVisibility(View.GONE);
                Browser_Activity.webView.setVisibility(View.VISIBLE);
                switch (Prefrancemanager.getAddressBarMode()) {
                    case "URL":
                        owner.activity.urlText.setText(Browser_Activity.webView.getUrl());
                        break;
                    case "Domain (default)":
                        owner.activity.urlText.setText(Browser_Activity.webView.getUrl());
                        break;
                    case "Title":
                        owner.activity.urlText.setText(Browser_Activity.webView.getTitle());
                        break;
                }
            }
        } else {
            // Without forward history the click does nothing, even when the home layout is
            // covering a page.
            if (!Browser_Activity.webView.canGoForward()) {
                return;
            }

            if (owner.activity.homeLayout.getVisibility() != View.VISIBLE) {
                Browser_Activity.webView.goForward();
                return;
            }

            // Forward history exists but the home layout covers the page, so the click only
            // reveals the web view and does not call goForward.
            owner.activity.homeLayout.setVisibility(View.GONE);
            Browser_Activity.webView.setVisibility(View.VISIBLE);
            switch (Prefrancemanager.getAddressBarMode()) {
                case "URL":
                    owner.activity.urlText.setText(Browser_Activity.webView.getUrl());
                    break;
                case "Domain (default)":
                    owner.activity.urlText.setText(Browser_Activity.webView.getUrl());
                    break;
                case "Title":
                    owner.activity.urlText.setText(Browser_Activity.webView.getTitle());
                    break;
            }
        }

        Browser_Activity.onWebPageShown(owner.activity);
    }
}
