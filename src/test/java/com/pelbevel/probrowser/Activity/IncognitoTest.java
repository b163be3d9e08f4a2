/*
 * Robolectric tests of the private browsing screen, opened the way the browser menu opens it: the
 * intent the browser starts is used to build Incognito_Activity. Helpers idle the main looper for
 * two seconds after each tap, read the top fragment in fragment_container, and drive the
 * PageTarget entry, which must be in mode 1 here. The tests check the links and entry, navigation
 * under the home page setting, the tab menu, the find bar, the page callbacks, downloads, and the
 * screens opened after an ad closes. They also check that pages visited here never reach the
 * history database.
 */
package com.pelbevel.probrowser.Activity;

import static com.pelbevel.probrowser.Activity.BrowserActivityTest.pick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.HistoryDatabase;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;
import app.browser.listeners.IncognitoAdClosedListener;
import app.browser.pages.PageTarget;

@RunWith(RobolectricTestRunner.class)
public class IncognitoTest {

    private static void idle() {
        // Runs every task due within two seconds of looper time, including delayed UI work posted
        // after a tap.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static void click(Incognito_Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static Fragment top(Incognito_Activity a) {
        // Gives the fragment currently in fragment_container, or null when none is shown.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // Enters text in the open address entry and goes.
    private static void go(Incognito_Activity a, String text) {
        // Fails unless the entry on top is a PageTarget in mode 1; another fragment on top, or
        // none, also makes it fail.
        assertEquals(1, ((PageTarget) top(a)).mode);
        ((EditText) a.findViewById(R.id.page_target_input)).setText(text);
        click(a, R.id.page_target_go);
    }

    private static Incognito_Activity open() {
        Browser_Activity browser = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        pick(browser.findViewById(R.id.menu_button), R.id.menu_incognito);
        // Builds the screen from the intent the browser actually started, so any extras it carries
        // reach the activity.
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(Incognito_Activity.class.getName(), intent.getComponent().getClassName());
        Incognito_Activity a = Robolectric.buildActivity(Incognito_Activity.class, intent).setup().get();
        idle();
        return a;
    }

    private static Incognito_Activity openPage() {
        Incognito_Activity a = open();
        click(a, R.id.home_search);
        go(a, "a.org");
        return a;
    }

    private static ShadowWebView web() {
        return shadowOf(Incognito_Activity.webView);
    }

    @Test
    public void browserMenuOpensOnePrivateTabOnItsHomePage() {
        Incognito_Activity a = open();
        assertEquals(1, a.tabSwitcher.getCount());
        // The single private tab is named Private Search, and the screen starts on its home layout
        // with the page hidden.
        assertEquals("Private Search", a.tabSwitcher.getTab(0).getTitle());
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, Incognito_Activity.webView.getVisibility());
        // JavaScript is on in the private tab's WebView.
        assertTrue(Incognito_Activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void linksLoadAndAddressEntryLoadsHere() {
        Incognito_Activity a = open();
        int[] links = {R.id.google_link, R.id.facebook_link, R.id.twitter_link, R.id.youtube_link};
        // The four shortcut ids and URLs pair up by index.
        String[] urls = {"https://www.google.com/", "https://www.facebook.com/", "https://twitter.com/?hl=en",
                "https://www.youtube.com/"};
        for (int i = 0; i < 4; i++) {
            click(a, links[i]);
            assertEquals(urls[i], web().getLastLoadedUrl());
        }
        click(a, R.id.home_search);
        // From the home view, the entry opens empty.
        assertEquals("", ((EditText) a.findViewById(R.id.page_target_input)).getText().toString());
        go(a, "example.com");
        assertEquals("https://example.com", web().getLastLoadedUrl());
        assertEquals(View.GONE, a.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, Incognito_Activity.webView.getVisibility());
        // Going closes the entry, so no fragment is left in the container.
        assertNull(top(a));

        click(a, R.id.url_text);
        assertEquals("https://example.com", ((EditText) a.findViewById(R.id.page_target_input)).getText().toString());
        // With no engine stored, text that is not an address is searched on Google.
        go(a, "red fox");
        assertEquals("https://www.google.com/search?q=red+fox", web().getLastLoadedUrl());
    }

    @Test
    public void homeFollowsSettingForwardReturnsThenStepsReloadReloads() {
        Incognito_Activity a = openPage();
        WebView wv = Incognito_Activity.webView;
        click(a, R.id.home_button);
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, wv.getVisibility());
        // Forward after home shows the page again and puts its URL back in the address text.
        click(a, R.id.forward_button);
        assertEquals(View.GONE, a.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, wv.getVisibility());
        assertEquals("https://a.org", a.urlText.getText().toString());

        // Once the shadow's history has an entry ahead, forward calls goForward on the WebView.
        web().pushEntryToHistory("https://a.org");
        web().pushEntryToHistory("https://b.org");
        wv.goBack();
        click(a, R.id.forward_button);
        assertEquals(1, web().getGoForwardInvocations());
        click(a, R.id.reload_button);
        assertEquals(1, web().getReloadInvocations());

        // The setting is written through a new editor on the shared file. Each home tap reads it
        // again: Blank hides both views, and Webpage loads the start page and shows it.
        Prefrancemanager.preferences.edit().putString("home_page", "Blank").commit();
        click(a, R.id.home_button);
        assertEquals(View.GONE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, wv.getVisibility());
        Prefrancemanager.preferences.edit().putString("home_page", "Webpage").commit();
        click(a, R.id.home_button);
        assertEquals("https://www.google.co.in/", web().getLastLoadedUrl());
        assertEquals(View.VISIBLE, wv.getVisibility());
    }

    @Test
    public void tabMenuCopiesSharesOpensListsAndNewTab() {
        Incognito_Activity a = openPage();
        View menu = a.findViewById(R.id.menu_button);
        pick(menu, R.id.menu_copy);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.org", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        pick(menu, R.id.menu_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://a.org", share.getStringExtra(Intent.EXTRA_TEXT));
        pick(menu, R.id.menu_bookmark);
        // Both lists open in mode 1, the same mode the entry uses on this screen.
        assertEquals(1, ((BookmarksFragment) top(a)).mode);
        pick(menu, R.id.menu_history);
        assertEquals(1, ((HistoryFragment) top(a)).mode);

        WebView first = Incognito_Activity.webView;
        // A new tab replaces the static webView with another WebView and returns to the home
        // layout.
        pick(menu, R.id.menu_newtab);
        assertEquals(2, a.tabSwitcher.getCount());
        assertNotSame(first, Incognito_Activity.webView);
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, Incognito_Activity.webView.getVisibility());
    }

    @Test
    public void findBarAndTabCountTitle() {
        Incognito_Activity a = openPage();
        pick(a.findViewById(R.id.menu_button), R.id.menu_find);
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty search shows a toast and leaves the dialog open.
        d.findViewById(R.id.search).performClick();
        assertEquals("Enter search keyword!", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.search_text)).setText("fox");
        d.findViewById(R.id.search).performClick();
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, a.findLayout.getVisibility());
        assertEquals(View.GONE, a.toolbarLayout.getVisibility());
        assertEquals("fox", a.findText.getText().toString());
        click(a, R.id.find_previous);
        click(a, R.id.find_next);

        click(a, R.id.tab_count);
        // While the find bar is open, the tab is titled with the page URL; after it is cleared,
        // the next tab_count tap shows Private Search again.
        assertEquals("https://a.org", a.tabSwitcher.getTab(0).getTitle());
        assertTrue(a.tabSwitcher.isSwitcherShown());
        a.tabSwitcher.hideSwitcher();
        idle();
        click(a, R.id.find_clear);
        assertEquals(View.GONE, a.findLayout.getVisibility());
        assertEquals(View.VISIBLE, a.toolbarLayout.getVisibility());
        assertEquals("", a.findText.getText().toString());
        click(a, R.id.tab_count);
        assertEquals("Private Search", a.tabSwitcher.getTab(0).getTitle());
    }

    @Test
    public void pageCallbacksShowProgressTitleAddressAndNoHistory() {
        Incognito_Activity a = open();
        click(a, R.id.google_link);
        WebView wv = Incognito_Activity.webView;
        web().getWebViewClient().onPageStarted(wv, "https://www.google.com/", null);
        // onPageStarted sets pageStarted and shows the URL, and onReceivedIcon clears pageStarted
        // again.
        assertTrue(a.pageStarted);
        assertEquals("https://www.google.com/", a.urlText.getText().toString());
        web().getWebChromeClient().onProgressChanged(wv, 40);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertEquals(40, a.progressBar.getProgress());
        web().getWebChromeClient().onReceivedTitle(wv, "Google");
        assertEquals("Google", a.getTitle().toString());
        web().getWebChromeClient().onReceivedIcon(wv, null);
        assertFalse(a.pageStarted);
        // Progress 100 hides the bar and its container and shows the page; a lower value
        // afterwards, such as 10, shows the container again.
        web().getWebChromeClient().onProgressChanged(wv, 100);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(View.GONE, a.progressContainer.getVisibility());
        assertEquals(View.VISIBLE, wv.getVisibility());
        assertEquals(View.GONE, a.homeLayout.getVisibility());
        web().getWebChromeClient().onProgressChanged(wv, 10);
        assertEquals(View.VISIBLE, a.progressContainer.getVisibility());
        web().getWebViewClient().onPageFinished(wv, "https://www.google.com/");
        // A finished page is not recorded: a new HistoryDatabase on this context finds no rows.
        assertTrue(new HistoryDatabase(a).getHistory().isEmpty());
    }

    @Test
    public void downloadGoesToDownloadManagerAndClosedAdOpensPendingScreen() {
        Incognito_Activity a = open();
        web().getDownloadListener().onDownloadStart("https://x.org/f.pdf", "ua", "", "application/pdf", 10);
        // The shadow DownloadManager counts one queued request.
        assertEquals(1, shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // pendingScreen values 1 and 2 make the listener open the bookmark and history lists, both
        // in mode 1.
        a.pendingScreen = 1;
        new IncognitoAdClosedListener(a).p();
        idle();
        assertEquals(1, ((BookmarksFragment) top(a)).mode);
        a.pendingScreen = 2;
        new IncognitoAdClosedListener(a).p();
        idle();
        assertEquals(1, ((HistoryFragment) top(a)).mode);
    }
}
