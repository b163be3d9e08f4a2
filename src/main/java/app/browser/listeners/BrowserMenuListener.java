/*
 * Shows the browser's overflow menu and carries out the chosen entry. Each click inflates a fresh
 * PopupMenu from R.menu.web_menu and attaches an anonymous item listener that reaches the activity
 * through the TabHolder and the page through the static Browser_Activity.webView. Copy, find and
 * share act only while the home layout is GONE and a web view exists. Bookmarks, history,
 * incognito, downloads and settings can be held back by the activity's interstitialAd check, which
 * records a value in pendingAction instead of opening anything.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.widget.PopupMenu;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Download_Activity;
import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Activity.Setting_Activity;
import com.pelbevel.probrowser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

import de.mrapp.android.tabswitcher.Tab;

public class BrowserMenuListener implements View.OnClickListener {

    /**
     * Holder whose activity field supplies the home layout, the ad state, and the fragment and
     * activity launching for every menu entry.
     */
    public final Browser_Activity.TabHolder browser;
    /**
     * Switcher that receives the tabs created from the menu.
     */
    public final TabSwitcher tabSwitcher;
    /**
     * Used only for the "Link copied" toast.
     */
    public final Context context;

    @Override
    public void onClick(View view) {
        // Anchored to the clicked view; a new menu and listener are built on every click, so
        // nothing is kept between clicks.
        PopupMenu popup = new PopupMenu(browser.activity, view);
        popup.getMenuInflater().inflate(R.menu.web_menu, popup.getMenu());

        PopupMenu.OnMenuItemClickListener clickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                Fragment fragment = null;
                Intent intent = null;

                switch (menuItem.getItemId()) {
                    case R.id.menu_newtab:
                        // createTab receives the current count, for example 3 with three tabs
                        // open, while addTab is given 0 as its second argument together with the
                        // activity's add-tab animation.
                        int newIndex = tabSwitcher.getCount();
                        Tab tab = browser.activity.createTab(newIndex);
                        tabSwitcher.addTab(tab, 0, browser.activity.createAddTabAnimation());

                        return true;

                    case R.id.menu_copy:
                        // With the home layout showing or no web view, the entry silently does
                        // nothing but still counts as handled.
                        if (browser.activity.homeLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                            ClipboardManager clipboard = (ClipboardManager) browser.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the current URL as plain text under the label "copy"; the
                            // toast is shown only after the clip is set.
                            ClipData clip = ClipData.newPlainText("copy", Browser_Activity.webView.getUrl());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                        }
                        return true;

                    case R.id.menu_bookmark:
                        // When interstitialAd exists and its a() returns true, f() is called and 1
                        // is stored in pendingAction; the bookmarks fragment is not opened on this
                        // click.
                        if (browser.activity.interstitialAd != null && browser.activity.interstitialAd.a()) {
                            browser.activity.interstitialAd.f();
                            browser.activity.pendingAction = 1;
                            return true;
                        }
                        fragment = new BookmarksFragment(0);
                        browser.activity.openFragment(fragment);
                        return true;

                    case R.id.menu_history:
                        // Same gate as bookmarks, storing 2; otherwise HistoryFragment is opened
                        // with 0, like BookmarksFragment.
                        if (browser.activity.interstitialAd != null && browser.activity.interstitialAd.a()) {
                            browser.activity.interstitialAd.f();
                            browser.activity.pendingAction = 2;
                            return true;
                        }
                        fragment = new HistoryFragment(0);
                        browser.activity.openFragment(fragment);
                        return true;

                    case R.id.menu_incognito:
                        // Same gate, storing 3; otherwise Incognito_Activity is started as a
                        // separate activity.
                        if (browser.activity.interstitialAd != null && browser.activity.interstitialAd.a()) {
                            browser.activity.interstitialAd.f();
                            browser.activity.pendingAction = 3;
                            return true;
                        }
                        intent = new Intent(browser.activity, Incognito_Activity.class);
                        browser.activity.startActivity(intent);
                        return true;

                    case R.id.menu_download:
                        // Same gate, storing 4, before Download_Activity is started.
                        if (browser.activity.interstitialAd != null && browser.activity.interstitialAd.a()) {
                            browser.activity.interstitialAd.f();
                            browser.activity.pendingAction = 4;
                            return true;
                        }
                        intent = new Intent(browser.activity, Download_Activity.class);
                        browser.activity.startActivity(intent);
                        return true;

                    case R.id.menu_setting:
                        // Same gate, storing 5, before Setting_Activity is started.
                        if (browser.activity.interstitialAd != null && browser.activity.interstitialAd.a()) {
                            browser.activity.interstitialAd.f();
                            browser.activity.pendingAction = 5;
                            return true;
                        }
                        intent = new Intent(browser.activity, Setting_Activity.class);
                        browser.activity.startActivity(intent);
                        return true;

                    case R.id.menu_find:
                        // Requires the same conditions as copy, so the find dialog only opens
                        // while a page is on screen.
                        if (browser.activity.homeLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                            Browser_Activity activity = browser.activity;
                            Dialog dialog = new Dialog(activity, R.style.WideDialog);
                            dialog.setContentView(R.layout.dialog_find);
                            // Clears the default window background so only the layout's own
                            // drawing shows.
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            EditText searchText = dialog.findViewById(R.id.search_text);
                            Button cancelButton = dialog.findViewById(R.id.cancel);
                            Button searchButton = dialog.findViewById(R.id.search);
                            // Both button listeners are attached before show(), so the buttons
                            // respond as soon as the dialog appears.
                            cancelButton.setOnClickListener(new FindCancelListener(activity, dialog));
                            searchButton.setOnClickListener(new SearchSubmitListener(activity, searchText, dialog));
                            dialog.show();
                        }
                        return true;

                    case R.id.menu_share:
                        if (browser.activity.homeLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                            // Sends the page title as subject and its URL as text through
                            // ACTION_SEND with type text/plain; the intent goes straight to
                            // startActivity without a chooser.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, Browser_Activity.webView.getTitle());
                            sendIntent.putExtra(Intent.EXTRA_TEXT, Browser_Activity.webView.getUrl());
                            sendIntent.setType("text/plain");
                            browser.activity.startActivity(sendIntent);
                        }
                        return true;
                }

                // Ids not listed above also return true, so every click on the popup is reported
                // as handled.
                return true;

            }
        };

        popup.setOnMenuItemClickListener(clickListener);
        popup.show();
    }

    public BrowserMenuListener(Browser_Activity.TabHolder browser, TabSwitcher tabSwitcher, Context context) {
        this.browser = browser;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }
}
