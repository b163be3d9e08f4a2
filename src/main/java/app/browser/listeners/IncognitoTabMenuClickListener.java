/*
 * Shows the incognito tab's popup menu and acts on the chosen item. New tab adds a tab at the
 * front with the activity's animation. Bookmarks and History either open their screen at once or,
 * while interstitialAd.a() is true, call f() and store 1 or 2 in pendingScreen for
 * IncognitoAdClosedListener.p() to open later. Copy, Find and Share act on the static webView and
 * only when the home layout is GONE and the view exists.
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

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.R;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class IncognitoTabMenuClickListener implements View.OnClickListener {

    public final TabSwitcher switcher;
    public final Incognito_Activity.TabHolder host;
    /**
     * Used for the copy toast; everything else goes through host.activity.
     */
    public final Context context;

    public IncognitoTabMenuClickListener(Incognito_Activity.TabHolder host, TabSwitcher switcher, Context context) {
        this.host = host;
        this.switcher = switcher;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(host.activity, v);
        popup.getMenuInflater().inflate(R.menu.tab_incognito, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Fragment f;
                switch (item.getItemId()){
                    case R.id.menu_newtab:
                        // The count is read before adding, so with 3 tabs the new tab is created
                        // with 3 and inserted at position 0.
                        Tab newtab = host.activity.createTab(switcher.getCount());
                        switcher.addTab(newtab, 0, host.activity.createAnimation());
                        break;
                    case R.id.menu_bookmark:
                        // while an interstitial ad is ready, show it first and open the screen once it closes
                        if(host.activity.interstitialAd != null && host.activity.interstitialAd.a()){
                            host.activity.interstitialAd.f();
                            // 1 makes IncognitoAdClosedListener.p() open bookmarks.
                            host.activity.pendingScreen = 1;
                        }
                        else {
                            f = new BookmarksFragment(1);
                            host.activity.openFragment(f);
                        }
                        break;
                    case R.id.menu_history:
                        if(host.activity.interstitialAd != null && host.activity.interstitialAd.a()){
                            host.activity.interstitialAd.f();
                            // 2 makes IncognitoAdClosedListener.p() open history.
                            host.activity.pendingScreen = 2;
                        }
                        else {
                            f = new HistoryFragment(1);
                            host.activity.openFragment(f);
                        }
                        break;
                    case R.id.menu_copy:
                        // Copies only when the home layout is GONE, so nothing is copied while the
                        // home screen covers the WebView.
                        if (host.activity.homeLayout.getVisibility() == View.GONE   && Incognito_Activity.webView != null) {
                            ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("copy", Incognito_Activity.webView.getUrl());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.menu_find:
                        if (host.activity.homeLayout.getVisibility() == View.GONE  && Incognito_Activity.webView != null) {
                            // The cancel button gets DialogDismissListener with the dialog, and
                            // the search button gets FindTextListener with the search field and
                            // the dialog.
                            final Dialog dialog = new Dialog(host.activity, R.style.WideDialog);
                            dialog.setContentView(R.layout.dialog_find);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            EditText search = dialog.findViewById(R.id.search_text);
                            Button cancel = dialog.findViewById(R.id.cancel);
                            Button findit = dialog.findViewById(R.id.search);
                            cancel.setOnClickListener(new DialogDismissListener(host.activity, dialog));
                            findit.setOnClickListener(new FindTextListener(host.activity, search, dialog));
                            dialog.show();
                        }
                        break;
                    case R.id.menu_share:
                        if (host.activity.homeLayout.getVisibility() == View.GONE  && Incognito_Activity.webView != null) {
                            // Sends the page title as subject and its URL as text through a
                            // plain-text ACTION_SEND, started directly without a chooser.
                            Intent shareintent = new Intent();
                            shareintent.setAction(Intent.ACTION_SEND);
                            shareintent.putExtra(Intent.EXTRA_SUBJECT, Incognito_Activity.webView.getTitle());
                            shareintent.putExtra(Intent.EXTRA_TEXT, Incognito_Activity.webView.getUrl());
                            shareintent.setType("text/plain");
                            host.activity.startActivity(shareintent);
                        }
                        break;

                }
                // Returns true for every item, including ids not handled above, so each click
                // counts as consumed.
                return true;
            }
        });
        popup.show();
    }
}
