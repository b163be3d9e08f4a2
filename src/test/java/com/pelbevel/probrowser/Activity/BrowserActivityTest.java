/*
 * Robolectric tests of the main browser screen, driven through its views as a user would. Helpers
 * store settings through Prefrancemanager before a screen is built, advance the main looper by one
 * second after each tap so posted work and fragment transactions settle, and open popup menus by
 * searching the newest window. The static pick and list helpers are also used by the other test
 * classes. Results are read back from the shadow WebView, the fragment manager, the tab switcher,
 * the bookmark and history databases, and the system services the screen uses.
 */
package com.pelbevel.probrowser.Activity;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;
import app.browser.listeners.BrowserBackHandler;
import app.browser.listeners.NewTabSwitcherListener;
import app.browser.pages.PageTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Set by start; the view helpers read the activity from here, so they work only after start
     * has run.
     */
    Browser_Activity a;

    /**
     * Calls init itself, so it works before any screen exists, then commits at once. A String
     * value is stored as a string and anything else is cast to Boolean, so any other type fails
     * with ClassCastException.
     */
    static void pref(String key, Object value) {
        Prefrancemanager.init(RuntimeEnvironment.getApplication());
        if (value instanceof String) Prefrancemanager.editor.putString(key, (String) value);
        else Prefrancemanager.editor.putBoolean(key, (Boolean) value);
        Prefrancemanager.editor.commit();
    }

    static void idle() {
        // idleFor also runs tasks posted with delays up to one second, which a plain idle of tasks
        // due now would leave queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The home page setting is stored before the activity is built, so the value is already there
     * when the screen starts.
     */
    Browser_Activity start(String homePage) {
        pref("home_page", homePage);
        a = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        idle();
        return a;
    }

    WebView w() {
        return Browser_Activity.webView;
    }

    String last() {
        return shadowOf(w()).getLastLoadedUrl();
    }

    /** Visibility of the home layout and the page: V visible, G gone. */
    String vis() {
        // Home layout first, then page: for example "GV" means the home layout is gone and the
        // page is visible.
        return (a.homeLayout.getVisibility() == VISIBLE ? "V" : "G") + (w().getVisibility() == VISIBLE ? "V" : "G");
    }

    View view(int id) {
        // Searches only the subtree under the toolbar's parent, not the whole window.
        return ((View) a.toolbarLayout.getParent()).findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * The opener's tap opens the PageTarget entry, whose input takes the text before Go loads it.
     */
    void enter(int openerId, String text) {
        click(openerId);
        ((TextView) a.findViewById(R.id.page_target_input)).setText(text);
        a.findViewById(R.id.page_target_go).performClick();
        idle();
    }

    List<Fragment> fragments() {
        return a.getSupportFragmentManager().getFragments();
    }

    void menu(int id) {
        pick(view(R.id.menu_button), id);
    }

    /** Taps the anchor, then the item with the id in the popup menu it opens. */
    public static void pick(View anchor, int id) {
        anchor.performClick();
        idle();
        // The popup opens in its own window and is the last root added, so the newest root name is
        // the one searched for the menu's ListView.
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView list = list(WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]));
        // Items are matched by menu id rather than position, and each row with that id is clicked;
        // an id not in the menu clicks nothing.
        for (int i = 0; i < list.getCount(); i++)
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == id) list.performItemClick(null, i, 0);
        idle();
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * ListView found among its children in order. It returns null when there is none, including
     * for a null view.
     */
    public static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    int icon() {
        // Gives the drawable resource the bookmark icon was created from, so it can be compared
        // against R.drawable ids.
        return shadowOf(((ImageView) view(R.id.bookmark_icon)).getDrawable()).getCreatedFromResId();
    }

    WebViewClient client() {
        return shadowOf(w()).getWebViewClient();
    }

    @Test
    public void opensOneTabOnTheHomePageSetting() {
        // Each pair is a home page setting and the vis() expected after start. Default and
        // Bookmarks show the home layout, Blank hides both views, and Webpage shows the page.
        String[][] cases = {{"Default", "VG"}, {"Blank", "GG"}, {"Webpage", "GV"}, {"Bookmarks", "VG"}};
        for (String[] c : cases) {
            start(c[0]);
            assertEquals(1, a.tabSwitcher.getCount());
            assertEquals(c[0], c[1], vis());
            // Only Webpage loads a URL at startup; with the other settings the shadow's last URL
            // stays null.
            assertEquals(c[0].equals("Webpage") ? "https://www.google.co.in/" : null, last());
            // Only Bookmarks also opens the bookmark list fragment at startup.
            assertEquals(c[0].equals("Bookmarks"), !fragments().isEmpty() && fragments().get(0) instanceof BookmarksFragment);
        }
        // A home layout shortcut hides the home layout and shows the page.
        click(R.id.twitter_link);
        assertEquals("GV", vis());
        // Stored switches are applied to the window, the cookies and the tab's WebView.
        pref("full_screen", true);
        pref("black_status", true);
        pref("cookies", false);
        pref("enable_java", false);
        pref("block_image", true);
        pref("text_size", "20");
        // A new start picks up every switch stored above, because they are all committed before
        // the activity is built.
        start("Default");
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.BLACK, a.getWindow().getStatusBarColor());
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertFalse(w().getSettings().getJavaScriptEnabled());
        assertFalse(w().getSettings().getLoadsImagesAutomatically());
        // The text size is stored as the string "20" and applied as the WebView's default font
        // size of 20.
        assertEquals(20, w().getSettings().getDefaultFontSize());
    }

    @Test
    public void turningThePhoneKeepsTheOpenList() {
        pref("home_page", "Bookmarks");
        org.robolectric.android.controller.ActivityController<Browser_Activity> c =
                Robolectric.buildActivity(Browser_Activity.class).setup();
        idle();
        // Copies the current configuration and changes only the orientation, so
        // configurationChange sees a rotation and nothing else.
        android.content.res.Configuration turned = new android.content.res.Configuration(c.get().getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(turned);
        idle();
        // After the change, the first fragment is still the bookmark list.
        assertTrue(c.get().getSupportFragmentManager().getFragments().get(0) instanceof BookmarksFragment);
    }

    @Test
    public void addressTextAndHomeSearchOpenTheAddressEntry() {
        start("Default");
        enter(R.id.home_search, "example.com");
        assertEquals("https://example.com", last());
        assertEquals("GV", vis());
        assertTrue(fragments().isEmpty());
        click(R.id.url_text);
        assertTrue(fragments().get(0) instanceof PageTarget);
        // Reopening the entry from the address text prefills the page now loaded.
        assertEquals("https://example.com", ((TextView) a.findViewById(R.id.page_target_input)).getText().toString());
    }

    @Test
    public void navigationButtonsFollowTheHomePageSetting() {
        // setting, after back with no history, fragments then, after home, fragments then
        String[][] cases = {{"Default", "VG", "0", "VG", "0"}, {"Blank", "GG", "0", "GG", "0"},
                {"Webpage", "GV", "0", "GV", "0"}, {"Bookmarks", "VG", "2", "GV", "3"}};
        for (String[] c : cases) {
            start(c[0]);
            enter(R.id.home_search, "a.org");
            click(R.id.twitter_link);
            assertEquals("https://twitter.com/?hl=en", last());
            // While canGoBack is true, the back button steps the WebView back once. Once it is
            // false, back leaves the page for the view the home setting selects.
            shadowOf(w()).setCanGoBack(true);
            click(R.id.back_button);
            assertEquals(1, shadowOf(w()).getGoBackInvocations());
            shadowOf(w()).setCanGoBack(false);
            click(R.id.back_button);
            assertEquals(c[0], c[1], vis());
            assertEquals(c[2], "" + fragments().size());
            // Leaving the page this way sets backToWeb and clears the address text; forward then
            // returns to the page.
            assertTrue(a.backToWeb);
            assertEquals("", a.urlText.getText().toString());
            click(R.id.forward_button);
            assertEquals("GV", vis());
            click(R.id.reload_button);
            // The reload and goBack counts are asserted as one in every round, so each start must
            // supply a WebView with fresh shadow counts.
            assertEquals(1, shadowOf(w()).getReloadInvocations());
            click(R.id.home_button);
            assertEquals(c[0], c[3], vis());
            assertEquals(c[4], "" + fragments().size());
            assertTrue(a.returnedHome);
            // Only Webpage loads its start page when home is tapped; with the other settings the
            // twitter_link page stays the last load.
            assertEquals(c[0].equals("Webpage") ? "https://www.google.co.in/" : "https://twitter.com/?hl=en", last());
        }
    }

    @Test
    public void systemBackStepsBackUntilTheBrowserCloses() {
        start("Default");
        // With every tab removed, back adds one tab back instead of closing the screen.
        a.tabSwitcher.clear();
        idle();
        a.onBackPressed();
        idle();
        assertEquals(1, a.tabSwitcher.getCount());
        // Each back press undoes one layer in turn: the open switcher, then the open list
        // fragment, then the WebView's own history, then the page itself, which returns to the
        // home view.
        a.tabSwitcher.showSwitcher();
        idle();
        a.onBackPressed();
        idle();
        assertFalse(a.tabSwitcher.isSwitcherShown());
        menu(R.id.menu_history);
        a.onBackPressed();
        idle();
        assertTrue(fragments().isEmpty());
        enter(R.id.home_search, "a.org");
        shadowOf(w()).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(w()).getGoBackInvocations());
        shadowOf(w()).setCanGoBack(false);
        a.onBackPressed();
        assertEquals("VG", vis());
        assertTrue(a.returnedHome);
        // The exit switches are stored after start, yet the final back still applies them, so they
        // are read at exit time.
        pref("clear_cache_exit", true);
        pref("clear_cookies_exit", true);
        pref("clear_history_exit", true);
        a.historyDb.addHistory("A", "https://a.org");
        CookieManager.getInstance().setCookie("https://a.org", "k=v");
        // On the home view with nothing else open, back clears the cache, the cookies and the
        // history as stored, then finishes the activity.
        a.onBackPressed();
        assertTrue(shadowOf(w()).wasClearCacheCalled());
        assertFalse(CookieManager.getInstance().hasCookies());
        assertTrue(a.historyDb.getHistory().isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void afterAnAdClosesThePendingActionOpensItsScreen() {
        start("Default");
        // handler.p() opens the screen stored in pendingAction. Values 1 and 2 open the bookmark
        // and history lists, and 3 to 5 start the settings, download and incognito screens in that
        // order.
        BrowserBackHandler handler = new BrowserBackHandler(a);
        for (int i = 1; i <= 5; i++) {
            a.pendingAction = i;
            handler.p();
            idle();
        }
        assertTrue(fragments().get(0) instanceof BookmarksFragment);
        assertTrue(fragments().get(1) instanceof HistoryFragment);
        // getNextStartedActivity returns started intents oldest first, so this order matches
        // pendingAction values 3, 4 and 5.
        for (Class<?> c : new Class<?>[] {Setting_Activity.class, Download_Activity.class, Incognito_Activity.class})
            assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarkToggleSavesAndRemovesThePage() {
        start("Default");
        enter(R.id.home_search, "a.org");
        assertEquals(R.drawable.iv_unbookmark, icon());
        click(R.id.bookmark_icon);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d.findViewById(R.id.bookmark_edit_title);
        TextView url = d.findViewById(R.id.bookmark_edit_url);
        // A blank title is rejected with a toast before the URL is checked, then an empty URL is
        // rejected. The dialog closes only when both fields are filled.
        title.setText(" ");
        d.findViewById(R.id.bookmark_done).performClick();
        assertEquals("Enter Title...", ShadowToast.getTextOfLatestToast());
        title.setText("A");
        url.setText("");
        d.findViewById(R.id.bookmark_done).performClick();
        assertEquals("Enter Url...", ShadowToast.getTextOfLatestToast());
        url.setText("https://a.org");
        d.findViewById(R.id.bookmark_done).performClick();
        assertFalse(d.isShowing());
        assertEquals("A", a.bookmarkDb.getBookmarks().get(0).title);
        assertEquals(R.drawable.iv_bookmark, icon());
        // onPageStarted sets the icon from the bookmark database for each new URL: b.org is not
        // saved and a.org is.
        client().onPageStarted(w(), "https://b.org", null);
        assertEquals(R.drawable.iv_unbookmark, icon());
        client().onPageStarted(w(), "https://a.org", null);
        assertEquals(R.drawable.iv_bookmark, icon());
        // On a bookmarked page, tapping the icon removes the bookmark straight away, with no
        // dialog.
        click(R.id.bookmark_icon);
        assertTrue(a.bookmarkDb.getBookmarks().isEmpty());
        assertEquals(R.drawable.iv_unbookmark, icon());
    }

    @Test
    public void overflowMenuActsOnThePage() {
        start("Default");
        enter(R.id.home_search, "a.org");
        menu(R.id.menu_copy);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the WebView's current URL on the clipboard; share sends the same URL as text
        // and the page title as the subject.
        assertEquals("https://a.org", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        menu(R.id.menu_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(w().getTitle(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://a.org", share.getStringExtra(Intent.EXTRA_TEXT));
        int[] screens = {R.id.menu_incognito, R.id.menu_download, R.id.menu_setting};
        // Each of these items starts an activity; the started intents are checked afterwards in
        // the same order.
        for (int id : screens) menu(id);
        for (Class<?> c : new Class<?>[] {Setting_Activity.class, Download_Activity.class, Incognito_Activity.class})
            assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.menu_bookmark);
        assertTrue(fragments().get(0) instanceof BookmarksFragment);
        // Back closes the bookmark list so the find rounds below start from the page.
        a.onBackPressed();
        idle();

        // The find bar closes with its clear button, then with system back.
        for (int i = 0; i < 2; i++) {
            menu(R.id.menu_find);
            Dialog d = ShadowDialog.getLatestDialog();
            // Searching with an empty field only shows a toast.
            d.findViewById(R.id.search).performClick();
            assertEquals("Enter search keyword!", ShadowToast.getTextOfLatestToast());
            ((TextView) d.findViewById(R.id.search_text)).setText("fox");
            d.findViewById(R.id.search).performClick();
            // A search swaps the toolbar for the find bar, which shows the keyword.
            assertEquals(VISIBLE, a.findLayout.getVisibility());
            assertEquals(GONE, a.toolbarLayout.getVisibility());
            assertEquals("fox", a.findText.getText().toString());
            click(R.id.find_previous);
            click(R.id.find_next);
            if (i == 0) click(R.id.find_clear);
            else a.onBackPressed();
            assertEquals(GONE, a.findLayout.getVisibility());
            assertEquals(VISIBLE, a.toolbarLayout.getVisibility());
            // Either way of closing clears the keyword and brings the toolbar back.
            assertEquals("", a.findText.getText().toString());
        }

        menu(R.id.menu_newtab);
        // The new tab from the menu is added to the one opened at start.
        assertEquals(2, a.tabSwitcher.getCount());
    }

    @Test
    public void tabsAreAddedRemovedAndRestored() {
        start("Default");
        // A fresh tab has loaded no page: it keeps its own title and the switcher opens.
        assertNull(w().getTitle());
        click(R.id.tab_count);
        assertTrue(a.tabSwitcher.isSwitcherShown());
        // The tab shows the name it was given when it was created, because the page has no title.
        assertEquals("Tab 1", a.tabSwitcher.getSelectedTab().getTitle().toString());
        a.tabSwitcher.hideSwitcher();
        // Some WebViews give an empty title instead (here the shadow's title is the loaded URL).
        w().loadUrl("");
        click(R.id.tab_count);
        assertEquals("Tab 1", a.tabSwitcher.getSelectedTab().getTitle().toString());
        a.tabSwitcher.hideSwitcher();
        // The toolbar's add item and the listener's onAddTab each add one tab, which brings the
        // count to three.
        a.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.add_tab_menu_item, 0);
        new NewTabSwitcherListener(a).onAddTab(a.tabSwitcher);
        idle();
        assertEquals(3, a.tabSwitcher.getCount());
        enter(R.id.home_search, "a.org");
        click(R.id.tab_count);
        assertTrue(a.tabSwitcher.isSwitcherShown());
        // Once a page is loaded, the tab takes the WebView's title.
        assertEquals(w().getTitle(), a.tabSwitcher.getSelectedTab().getTitle().toString());

        a.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.remove_tab_menu_item, 0);
        idle();
        assertEquals(2, a.tabSwitcher.getCount());
        // The snackbar's undo action puts the removed tab back.
        a.findViewById(R.id.snackbar_action).performClick();
        idle();
        assertEquals(3, a.tabSwitcher.getCount());
        // Keeps the selected tab's WebView to check it after removal; with no undo, ten seconds of
        // looper time are enough for it to be destroyed.
        WebView removed = a.tabStorage.getState(a.tabSwitcher.getSelectedTab());
        a.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.remove_tab_menu_item, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(removed).wasDestroyCalled());

        // Clearing empties the switcher, and undo restores the two tabs that were there before.
        a.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.clear_tabs_menu_item, 0);
        idle();
        assertEquals(0, a.tabSwitcher.getCount());
        a.findViewById(R.id.snackbar_action).performClick();
        idle();
        assertEquals(2, a.tabSwitcher.getCount());
    }

    @Test
    public void pageCallbacksDownloadAdblockAndAddressMode() {
        start("Default");
        WebView web = w();
        // The download goes to DownloadManager under the default Download path, named with the
        // last path segment of the URL.
        shadowOf(web).getDownloadListener().onDownloadStart("https://a.org/f.pdf", "", null, "application/pdf", 1);
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri target = shadowOf(shadowOf(dm).getRequest(0)).getDestination();
        assertTrue(target.toString(), target.getPath().endsWith("/Download/f.pdf"));

        // With adblock unset, even a listed ad host returns null, which lets the WebView load it.
        // Once the setting is on, ad requests get a replacement response, while other hosts still
        // return null.
        assertNull(client().shouldInterceptRequest(web, request("https://ads.doubleclick.net/x")));
        pref("adblock", true);
        assertNotNull(client().shouldInterceptRequest(web, request("https://ads.doubleclick.net/x")));
        assertNull(client().shouldInterceptRequest(web, request("https://a.org/x")));

        // Robolectric's WebView gives its URL as its title too.
        web.loadUrl("https://a.org/");
        for (String mode : new String[] {"Title", "URL"}) {
            // Both Title and URL modes are checked; in each, onPageStarted and onPageFinished
            // rewrite the cleared address text.
            pref("address_bar", mode);
            a.urlText.setText("");
            client().onPageStarted(web, "https://a.org/", null);
            assertEquals("https://a.org/", a.urlText.getText().toString());
            a.urlText.setText("");
            client().onPageFinished(web, "https://a.org/");
            assertEquals("https://a.org/", a.urlText.getText().toString());
        }
        // The onPageFinished calls also recorded the page in history.
        assertEquals("https://a.org/", a.historyDb.getHistory().get(0).url);
    }

    /**
     * A minimal request for shouldInterceptRequest: only getUrl carries data, and the request is a
     * GET that is not for the main frame, with no gesture, redirect or headers.
     */
    static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void windowInsetsPadTheSwitcherAndAddGestures() {
        start("Default");
        // The insets are left 1, top 2, right 3 and bottom 4; the switcher takes the top and
        // bottom values as its padding.
        a.tabSwitcher.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        assertEquals(2, a.tabSwitcher.getPaddingTop());
        assertEquals(4, a.tabSwitcher.getPaddingBottom());
        String handlers = "";
        // Reads the switcher's touchEventDispatcher field by reflection and joins the simple class
        // names of its handlers, which must include the swipe and pull-down gestures.
        for (Object h : (Iterable<?>) ReflectionHelpers.getField(a.tabSwitcher, "touchEventDispatcher"))
            handlers += h.getClass().getSimpleName();
        assertTrue(handlers, handlers.contains("SwipeGesture") && handlers.contains("PullDownGesture"));
    }
}
