/*
 * Handles a tab's home button by showing whatever the home-page preference selects, working
 * through the activity reached from the tab holder. It first records whether the user is leaving
 * browsing, then switches views or opens bookmarks, and finally clears the address and resets the
 * bookmark icon.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class BrowserHomeClickListener implements View.OnClickListener {

    /**
     * Only its activity field is used, to reach the home layout, the address field and the
     * bookmark icon.
     */
    private final Browser_Activity.TabHolder owner;

    public BrowserHomeClickListener(Browser_Activity.TabHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BookmarksFragment fragment;

        // returnedHome is raised when the WebView has back history or the home layout is hidden,
        // and this is read before the switch below changes that state.
        if (Browser_Activity.webView.canGoBack() || owner.activity.homeLayout.getVisibility() != View.VISIBLE)
            owner.activity.returnedHome = true;

        switch (Prefrancemanager.getHomePage()) {
            case "Default":
                owner.activity.homeLayout.setVisibility(View.VISIBLE);
                Browser_Activity.webView.setVisibility(View.GONE);
                break;
            case "Blank":
                owner.activity.homeLayout.setVisibility(View.GONE);
                Browser_Activity.webView.setVisibility(View.GONE);
                break;
            case "Webpage":
                // Webpage home always loads this one fixed URL into the shared static WebView
                // before showing it.
                Browser_Activity.webView.loadUrl("https://www.google.co.in/");
                owner.activity.homeLayout.setVisibility(View.GONE);
                Browser_Activity.webView.setVisibility(View.VISIBLE);
                break;
            case "Bookmarks":
                // Bookmarks home opens the fragment without changing the visibility of the home
                // layout or the WebView.
                fragment = new BookmarksFragment(0);
                owner.activity.openFragment(fragment);
                break;
        }
        // Runs for every home-page value, even one that matched no case.
        owner.activity.urlText.setText("");
        owner.activity.bookmarkIcon.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
    }

}
