/*
 * Decides what the browser does when p() is called, based on the activity's pendingAction field.
 * Action 0 walks a fixed chain of back-navigation steps, from closing the tab switcher down to
 * finishing the activity. Actions 1 to 5 open bookmarks, history, incognito, downloads or
 * settings. Every path reads and changes state held on Browser_Activity, including its static
 * webView, and reads Prefrancemanager for the home page and the clear-on-exit options. After the
 * action, interstitialAd is checked, and C(), G() and t(int) are empty.
 */
package app.browser.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Download_Activity;
import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Activity.Setting_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;

import de.mrapp.android.tabswitcher.Tab;

public class BrowserBackHandler extends d.c.b.c.a.c_2 {
    /**
     * The browser screen whose fields this handler reads and changes; it is set once in the
     * constructor and never reassigned.
     */
    private final Browser_Activity activity;

    public BrowserBackHandler(Browser_Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty, so calls to C(), G() and t(int) have no effect on the browser.
     */
    @Override
    public void C() {
    }

    // Carries out the pending action, then requests a new ad.
    @Override
    public void p() {
        // Value 0 is the back-navigation case and 1 to 5 are handled in the else-if chain below;
        // any other value skips straight to the interstitialAd check at the end.
        if (activity.pendingAction == 0) {
            // With at least one tab open, back navigation proceeds; with none, the else branch
            // creates a tab instead of navigating.
            if (activity.tabSwitcher.getCount() != 0) {
                // Branches are tried in order and only the first match runs: tab switcher, fragment
                // entries, find bar, WebView history, home page, then exit.
                if (activity.tabSwitcher.isSwitcherShown()) {
                    // Closing a visible switcher is all this press does; the page underneath is
                    // left as it was.
                    activity.tabSwitcher.hideSwitcher();
                } else if (activity.getSupportFragmentManager().getFragments().size() > 0) {
                    // Any attached fragment, such as the bookmarks or history screens opened
                    // below, takes precedence over WebView history; popBackStack is queued and
                    // removes the top back-stack entry.
                    activity.getSupportFragmentManager().popBackStack();
                } else if (activity.findLayout.getVisibility() == View.VISIBLE) {
                    // An open find bar is closed and the toolbar restored before any page
                    // navigation; the find field is cleared and the same now-empty text is passed
                    // to findAllAsync.
                    activity.findLayout.setVisibility(View.GONE);
                    activity.toolbarLayout.setVisibility(View.VISIBLE);
                    activity.findText.setText("");
                    Browser_Activity.webView.findAllAsync("");
                } else if (Browser_Activity.webView.canGoBack()) {
                    // Page history inside the WebView is used only once the switcher, fragments
                    // and find bar are all out of the way.
                    Browser_Activity.webView.goBack();
                } else if (activity.homeLayout.getVisibility() != View.VISIBLE) {
                    // A null home-page value would make this string switch throw
                    // NullPointerException, and a value matching none of the four cases changes no
                    // views but still reaches the returnedHome and urlText lines.
                    switch (Prefrancemanager.getHomePage()) {
                        case "Default":
                            if (activity.homeLayout.getVisibility() == View.VISIBLE) {
                                // clearCache(true) also deletes the WebView's disk cache files,
                                // and setCacheData stores an empty string as the saved cache
                                // value.
                                if (Prefrancemanager.isClearCacheOnExit()) {
                                    Prefrancemanager.setCacheData("");
                                    Browser_Activity.webView.clearCache(true);
                                    Browser_Activity.webView.clearFormData();
                                }
                                // removeAllCookies exists only from API 21 (LOLLIPOP), so older
                                // devices keep cookies even with the option on; the null callback
                                // asks for no completion report, and flush() writes the removal to
                                // storage.
                                if (Prefrancemanager.isClearCookiesOnExit() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                                    CookieManager.getInstance().removeAllCookies(null);
                                    CookieManager.getInstance().flush();
                                }
                                // historyDb holds the app's own history records, cleared together
                                // with the WebView's back/forward list and its SSL preferences.
                                if (Prefrancemanager.isClearHistoryOnExit()) {
                                    activity.historyDb.clearHistory();
                                    Browser_Activity.webView.clearHistory();
                                    Browser_Activity.webView.clearSslPreferences();
                                }
                                activity.finish();

                            } else {
                                // Default home: the hidden home layout is shown again and the
                                // WebView hidden, so this press returns to the home screen instead
                                // of exiting.
                                activity.homeLayout.setVisibility(View.VISIBLE);
                                Browser_Activity.webView.setVisibility(View.GONE);
                            }
                            break;
                        case "Blank":
                            // Blank home: a visible home layout or WebView is hidden first, and
                            // only a press with both already hidden reaches the clears and
                            // finish().
                            if (activity.homeLayout.getVisibility() == View.VISIBLE || Browser_Activity.webView.getVisibility() == View.VISIBLE) {

                                activity.homeLayout.setVisibility(View.GONE);
                                Browser_Activity.webView.setVisibility(View.GONE);
                            } else {
                                if (Prefrancemanager.isClearCacheOnExit()) {
                                    Prefrancemanager.setCacheData("");
                                    Browser_Activity.webView.clearCache(true);
                                    Browser_Activity.webView.clearFormData();
                                }
                                if (Prefrancemanager.isClearCookiesOnExit() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                                    CookieManager.getInstance().removeAllCookies(null);
                                    CookieManager.getInstance().flush();
                                }
                                if (Prefrancemanager.isClearHistoryOnExit()) {
                                    activity.historyDb.clearHistory();
                                    Browser_Activity.webView.clearHistory();
                                    Browser_Activity.webView.clearSslPreferences();
                                }
                                activity.finish();

                            }
                            break;
                        case "Webpage":
                            // Webpage home: a hidden WebView is shown, the home layout hidden and
                            // the bookmarks fragment opened over it; a press with the WebView
                            // already visible exits after the clears.
                            if (Browser_Activity.webView.getVisibility() != View.VISIBLE) {
                                activity.homeLayout.setVisibility(View.GONE);
                                Browser_Activity.webView.setVisibility(View.VISIBLE);
                                // BookmarksFragment gets 0, the same argument used by the
                                // pendingAction 1 branch and by the home button.
                                Fragment fragment = new BookmarksFragment(0);
                                activity.openFragment(fragment);
                            } else {
                                if (Prefrancemanager.isClearCacheOnExit()) {
                                    Prefrancemanager.setCacheData("");
                                    Browser_Activity.webView.clearCache(true);
                                    Browser_Activity.webView.clearFormData();
                                }
                                // The nested API check here behaves the same as the combined
                                // condition used in the other cases.
                                if (Prefrancemanager.isClearCookiesOnExit()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        CookieManager.getInstance().removeAllCookies(null);
                                        CookieManager.getInstance().flush();
                                    }
                                }
                                if (Prefrancemanager.isClearHistoryOnExit()) {
                                    activity.historyDb.clearHistory();
                                    Browser_Activity.webView.clearHistory();
                                    Browser_Activity.webView.clearSslPreferences();
                                }
                                activity.finish();
                            }
                            break;
                        case "Bookmarks":
                            // Bookmarks home: exits only when the home layout is visible;
                            // otherwise the home layout is shown and the WebView hidden, as with
                            // Default.
                            if (activity.homeLayout.getVisibility() == View.VISIBLE) {
                                if (Prefrancemanager.isClearCacheOnExit()) {
                                    Prefrancemanager.setCacheData("");
                                    Browser_Activity.webView.clearCache(true);
                                    Browser_Activity.webView.clearFormData();
                                }
                                if (Prefrancemanager.isClearCookiesOnExit()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        CookieManager.getInstance().removeAllCookies(null);
                                        CookieManager.getInstance().flush();
                                    }
                                }
                                if (Prefrancemanager.isClearHistoryOnExit()) {
                                    activity.historyDb.clearHistory();
                                    Browser_Activity.webView.clearHistory();
                                    Browser_Activity.webView.clearSslPreferences();
                                }
                                activity.finish();
                            } else {
                                activity.homeLayout.setVisibility(View.VISIBLE);
                                Browser_Activity.webView.setVisibility(View.GONE);

                            }
                            break;
                    }
                    // Set after every home-page case, including those that just called finish();
                    // the home button listener raises the same flag.
                    activity.returnedHome = true;
                    // Clearing urlText leaves the address field empty for the home or blank view.
                    activity.urlText.setText("");

                } else {
                    // The same three opt-in clears as the home-page exits: cache with its stored
                    // value, cookies, then history. All run before the browser finishes.
                    if (Prefrancemanager.isClearCacheOnExit()) {
                        Prefrancemanager.setCacheData("");
                        Browser_Activity.webView.clearCache(true);
                        Browser_Activity.webView.clearFormData();
                    }
                    if (Prefrancemanager.isClearCookiesOnExit() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                    }
                    if (Prefrancemanager.isClearHistoryOnExit()) {
                        activity.historyDb.clearHistory();
                        Browser_Activity.webView.clearHistory();
                        Browser_Activity.webView.clearSslPreferences();
                    }
                    activity.finish();
                }
            } else {
                // The index passed is the current count, which is 0 here because this branch runs
                // only with no tabs; the tab is then inserted at position 0.
                Tab tab = activity.createTab(activity.tabSwitcher.getCount());
                // Only the animation differs between the two calls, chosen by isSwitcherShown().
                if (activity.tabSwitcher.isSwitcherShown())
                    activity.tabSwitcher.addTab(tab, 0, activity.createAddTabAnimation());
                else
                    activity.tabSwitcher.addTab(tab, 0, activity.createHiddenAddTabAnimation());
            }
        } else if (activity.pendingAction == 1) {
            // Actions 1 and 2 open a screen as a fragment inside this activity, while 3 to 5 start
            // separate activities with explicit intents.
            Fragment fragment = new BookmarksFragment(0);
            activity.openFragment(fragment);
        } else if (activity.pendingAction == 2) {
            Fragment fragment = new HistoryFragment(0);
            activity.openFragment(fragment);
        } else if (activity.pendingAction == 3) {
            Intent intent = new Intent(activity, Incognito_Activity.class);
            activity.startActivity(intent);
        } else if (activity.pendingAction == 4) {
            Intent intent = new Intent(activity, Download_Activity.class);
            activity.startActivity(intent);

        } else if (activity.pendingAction == 5) {
            Intent intent = new Intent(activity, Setting_Activity.class);
            activity.startActivity(intent);
        }
        // Runs after every pendingAction value, including ones that match no branch; b() gets a
        // new f_2 built from a new f_2.a only when interstitialAd is non-null and its a() returns
        // false.
        if (activity.interstitialAd != null && !activity.interstitialAd.a()) {
            activity.interstitialAd.b(new d.c.b.c.a.f_2(new d.c.b.c.a.f_2.a()));
        }
    }

    @Override
    public void G() {

    }

    @Override
    public void t(int i) {

    }
}
