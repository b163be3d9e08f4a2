/*
 * Applies the home-page setting when the incognito home button is tapped. The stored mode maps to
 * an index: Default shows the home layout over a hidden WebView, Blank hides both, Webpage loads a
 * fixed search page into the WebView, and Bookmarks opens the bookmarks screen. The address bar is
 * emptied in every case.
 */
package app.browser.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.fragments.BookmarksFragment;

public class IncognitoHomeClickListener implements View.OnClickListener {

    public final Incognito_Activity.TabHolder holder;

    public IncognitoHomeClickListener(Incognito_Activity.TabHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // homeOpened tells IncognitoForwardClickListener to return to the page on its next tap; it
        // is set only when a page lies behind home, judged by back history or by home not already
        // showing.
        if(Incognito_Activity.webView.canGoBack() || holder.activity.homeLayout.getVisibility() != View.VISIBLE) {
            holder.activity.homeOpened = true;
        }
        // An unknown stored mode leaves -1, so no case runs and only the address bar is cleared.
        int homePageIndex=-1;
        switch (Prefrancemanager.getHomePage()){
            case "Default":
                homePageIndex = 0;
                break;
            case "Blank":
                homePageIndex = 1;
                break;
            case "Webpage":
                homePageIndex = 2;
                break;
            case "Bookmarks":
                homePageIndex = 3;
                break;
        }
        switch (homePageIndex){
            case 0:
                holder.activity.homeLayout.setVisibility(View.VISIBLE);
                Incognito_Activity.webView.setVisibility(View.GONE);
                break;
            case 1:
                holder.activity.homeLayout.setVisibility(View.GONE);
                Incognito_Activity.webView.setVisibility(View.GONE);
                break;
            case 2:
                Incognito_Activity.webView.loadUrl("https://www.google.co.in/");
                holder.activity.homeLayout.setVisibility(View.GONE);
                Incognito_Activity.webView.setVisibility(View.VISIBLE);
                break;
            case 3:
                Fragment bookmarksFragment = new BookmarksFragment(1);
                holder.activity.openFragment(bookmarksFragment);
        }
        holder.activity.urlText.setText("");
    }
}
