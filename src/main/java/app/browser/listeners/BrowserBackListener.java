/*
 * Handles the browser back button: it steps back in the shared static web view's history when it
 * can, and otherwise, if the home layout is hidden, leaves the page according to the home-page
 * preference. Leaving the page sets the activity's backToWeb flag, which BrowserNavigationListener
 * reads on the next forward click to bring the web view back.
 */
package app.browser.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.browser.fragments.BookmarksFragment;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class BrowserBackListener implements View.OnClickListener {

    public final Browser_Activity.TabHolder owner;

    @Override
    public void onClick(View v) {
        if (Browser_Activity.webView.canGoBack()) {
            Browser_Activity.webView.goBack();
        } else if (owner.activity.homeLayout.getVisibility() != View.VISIBLE) {
            // A home-page value matching none of the four cases leaves both views as they are, but
            // the steps below still run.
            switch (Prefrancemanager.getHomePage()) {
                case "Blank":
                    owner.activity.homeLayout.setVisibility(View.GONE);
                    Browser_Activity.webView.setVisibility(View.GONE);
                    break;
                case "Default":
                    owner.activity.homeLayout.setVisibility(View.VISIBLE);
                    Browser_Activity.webView.setVisibility(View.GONE);
                    break;
                case "Bookmarks":
                    owner.activity.homeLayout.setVisibility(View.VISIBLE);
                    Browser_Activity.webView.setVisibility(View.GONE);
                    Fragment fragment = new BookmarksFragment(0);
                    owner.activity.openFragment(fragment);
                    break;
                case "Webpage":
                    owner.activity.homeLayout.setVisibility(View.GONE);
                    Browser_Activity.webView.setVisibility(View.VISIBLE);
                    break;
            }

            // Set after every case, even "Webpage", where the web view stays visible;
            // BrowserNavigationListener then only clears the flag and returns.
            owner.activity.backToWeb = true;
            owner.activity.urlText.setText("");
            owner.activity.bookmarkIcon.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
        }
    }

    public BrowserBackListener(Browser_Activity.TabHolder owner) {
        this.owner = owner;
    }
}
