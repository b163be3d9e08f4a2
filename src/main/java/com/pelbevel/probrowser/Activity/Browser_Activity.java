/*
 * The main browser screen, built on a tab switcher whose tabs each keep a WebView created by the
 * TabHolder decorator. When a tab is shown, the decorator moves its WebView into the tab layout
 * and wires every button. For the selected tab only, it also copies that layout's views into the
 * activity's public fields and the static webView. Listeners and fragments then work through those
 * fields, so they act on the selected tab shown last. onCreate loads preferences, the host list
 * and the databases before adding the first tab, because creating and showing a tab reads them.
 */
package com.pelbevel.probrowser.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Bookmark;
import com.pelbevel.probrowser.Utils.BookmarkDatabase;
import com.pelbevel.probrowser.Utils.HistoryDatabase;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import java.util.ArrayList;
import java.util.List;

import app.browser.adblock.AdBlocker;
import app.browser.fragments.BookmarksFragment;
import app.browser.listeners.BookmarkToggleListener;
import app.browser.listeners.BrowserBackHandler;
import app.browser.listeners.BrowserBackListener;
import app.browser.listeners.BrowserDownloadListener;
import app.browser.listeners.BrowserHomeClickListener;
import app.browser.listeners.BrowserInsetsListener;
import app.browser.listeners.BrowserMenuListener;
import app.browser.listeners.BrowserNavigationListener;
import app.browser.listeners.BrowserSearchListener;
import app.browser.listeners.BrowserToolbarMenuListener;
import app.browser.listeners.BrowserUrlClickListener;
import app.browser.listeners.BrowserWebViewClient;
import app.browser.listeners.FindClearClickListener;
import app.browser.listeners.FindNextClickListener;
import app.browser.listeners.FindPreviousClickListener;
import app.browser.listeners.NewTabSwitcherListener;
import app.browser.listeners.ReloadListener;
import app.browser.listeners.TabRemovalCallback;
import app.browser.listeners.TabTitleListener;
import app.browser.listeners.TwitterLinkListener;
import app.browser.listeners.UndoTabCloseListener;
import app.browser.pages.PageTarget;

import d.c.b.c.a.f_2;
import d.c.b.c.a.m;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.PeekAnimation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

/**
 * The browser: a tab switcher whose tabs each keep their own WebView. The shown tab's views are
 * reachable through the public fields, its WebView through the static webView.
 */
public class Browser_Activity extends AppCompatActivity {

    /**
     * Reassigned each time the selected tab is shown, so it points at the WebView of the selected
     * tab shown last. It stays null until the first show.
     */
    public static WebView webView;

    /**
     * Its count is written into each tab's tab_count view when that tab is shown.
     */
    public TabSwitcher tabSwitcher;
    /**
     * The single decorator, created in onCreate and given to the switcher.
     */
    public TabHolder tabStorage;
    /**
     * Created and set up in onCreate with BrowserBackHandler as its listener. onBackPressed checks
     * it before going back.
     */
    public m interstitialAd;

    /**
     * What BrowserBackHandler does once the interstitial closes: 0 back, 1 bookmarks, 2 history,
     * 3 incognito, 4 downloads, 5 settings.
     */
    public int pendingAction;
    /**
     * Set by BrowserHomeClickListener when the home button leaves a page or a hidden home layout.
     */
    public boolean returnedHome;
    public boolean backToWeb;
    public boolean pageStarted;

    /**
     * This field and the view fields below point into the selected tab's layout. onShowTab
     * reassigns them, so they are null until the first tab is shown.
     */
    public View homeLayout;
    public View toolbarLayout;
    public View findLayout;
    public View privateIndicator;
    public TextView findText;
    public TextView urlText;
    public ImageView bookmarkIcon;
    public Dialog bookmarkDialog;
    public BookmarkDatabase bookmarkDb;
    public HistoryDatabase historyDb;
    /**
     * Refilled from bookmarkDb on every onWebPageShown.
     */
    public List<Bookmark> bookmarks;

    /**
     * The tab decorator. Each tab's state is its own WebView; the tab layout's views are pointed at
     * by the activity while their tab is the selected one.
     */
    public class TabHolder extends StatefulTabSwitcherDecorator<WebView> {

        public final Browser_Activity activity;

        public TabHolder(Browser_Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.browser_tab, parent, false);
        }

        @Override
        protected WebView onCreateState(Context context, TabSwitcher tabSwitcher, View view, Tab tab,
                                        int index, int viewType, Bundle savedInstanceState) {
            WebView web = new WebView(activity);
            web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Each WebView gets its own client and download listener, both holding this decorator.
            web.setWebViewClient(new BrowserWebViewClient(this));
            web.setDownloadListener(new BrowserDownloadListener(this));
            WebSettings settings = web.getSettings();
            // Preferences are read when the tab is created, so later changes affect only tabs
            // created afterwards.
            settings.setJavaScriptEnabled(Prefrancemanager.preferences.getBoolean("enable_java", true));
            settings.setLoadsImagesAutomatically(!Prefrancemanager.preferences.getBoolean("block_image", false));
            // The stored text size must parse as an integer, otherwise NumberFormatException is
            // thrown here.
            settings.setDefaultFontSize(Integer.parseInt(Prefrancemanager.getTextSize()));

            // A new tab opens on the home page setting. The home layout follows in onShowTab.
            switch (Prefrancemanager.getHomePage()) {
                case "Webpage":
                    web.loadUrl("https://www.google.co.in/");
                    break;
                case "Bookmarks":
                    // A hidden WebView with a home page other than Blank makes onShowTab show the
                    // home layout behind the bookmarks list.
                    web.setVisibility(View.GONE);
                    activity.openFragment(new BookmarksFragment(0));
                    break;
                // Default, Blank or any other value leaves the WebView hidden. onShowTab then
                // shows home for every value except Blank.
                default:
                    web.setVisibility(View.GONE);
                    break;
            }
            return web;
        }

        @Override
        protected void onShowTab(Context context, TabSwitcher tabSwitcher, View view, Tab tab,
                                 int index, int viewType, WebView state, Bundle savedInstanceState) {
            // Tab views are recycled between tabs, so the WebView is put in place on every show.
            ViewGroup container = view.findViewById(R.id.web_container);
            // Skipped when the WebView is already in this container. Otherwise it is detached from
            // its old parent first, because a view can have only one parent, and the container is
            // emptied so it holds only this WebView.
            if (state.getParent() != container) {
                if (state.getParent() != null)
                    ((ViewGroup) state.getParent()).removeView(state);
                container.removeAllViews();
                container.addView(state);
            }

            View home = view.findViewById(R.id.home_layout);
            // Home shows only when the WebView is hidden and the home page is not Blank.
            if (state.getVisibility() == View.VISIBLE || Prefrancemanager.getHomePage().equals("Blank"))
                home.setVisibility(View.GONE);
            else
                home.setVisibility(View.VISIBLE);
            TextView address = view.findViewById(R.id.url_text);
            // A hidden WebView leaves the address blank. Otherwise Title mode shows the page title
            // and any other mode the URL.
            if (state.getVisibility() != View.VISIBLE)
                address.setText("");
            else if (Prefrancemanager.getAddressBarMode().equals("Title"))
                address.setText(state.getTitle());
            else
                address.setText(state.getUrl());
            ((TextView) view.findViewById(R.id.tab_count)).setText(String.valueOf(tabSwitcher.getCount()));

            // New listeners are attached on every show because the recycled layout may still hold
            // another tab's listeners. Most take this decorator; the tab count one takes the
            // activity.
            view.findViewById(R.id.home_button).setOnClickListener(new BrowserHomeClickListener(this));
            address.setOnClickListener(new BrowserUrlClickListener(this));
            view.findViewById(R.id.home_search).setOnClickListener(new BrowserSearchListener(this));
            view.findViewById(R.id.twitter_link).setOnClickListener(new TwitterLinkListener(this));
            view.findViewById(R.id.bookmark_icon).setOnClickListener(new BookmarkToggleListener(this));
            view.findViewById(R.id.tab_count).setOnClickListener(new TabTitleListener(activity));
            view.findViewById(R.id.menu_button).setOnClickListener(new BrowserMenuListener(this, tabSwitcher, activity));
            view.findViewById(R.id.back_button).setOnClickListener(new BrowserBackListener(this));
            view.findViewById(R.id.forward_button).setOnClickListener(new BrowserNavigationListener(this));
            view.findViewById(R.id.reload_button).setOnClickListener(new ReloadListener(this));
            view.findViewById(R.id.find_previous).setOnClickListener(new FindPreviousClickListener(this));
            view.findViewById(R.id.find_next).setOnClickListener(new FindNextClickListener(this));
            view.findViewById(R.id.find_clear).setOnClickListener(new FindClearClickListener(this));

            // Previews of other tabs are decorated too; only the selected tab becomes the shown one.
            if (tabSwitcher.getSelectedTab() != tab)
                return;
            activity.homeLayout = home;
            activity.urlText = address;
            activity.toolbarLayout = view.findViewById(R.id.toolbar_layout);
            activity.findLayout = view.findViewById(R.id.find_layout);
            activity.findText = view.findViewById(R.id.find_text);
            activity.bookmarkIcon = view.findViewById(R.id.bookmark_icon);
            activity.privateIndicator = view.findViewById(R.id.private_indicator);
            // Assigned before onWebPageShown, which reads webView.
            webView = state;
            onWebPageShown(activity);
        }

        @Override
        protected void onClearState(WebView state) {
            // Detached before being destroyed, so no layout keeps a destroyed WebView.
            if (state.getParent() != null)
                ((ViewGroup) state.getParent()).removeView(state);
            state.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Preferences must be ready before the first tab is created at the end of onCreate, since
        // onCreateState and onShowTab read them. AdBlocker's host list is loaded here once for all
        // tabs.
        Prefrancemanager.init(this);
        AdBlocker.init(this);
        bookmarkDb = new BookmarkDatabase(this);
        historyDb = new HistoryDatabase(this);
        // Filled later by onWebPageShown.
        bookmarks = new ArrayList<>();

        interstitialAd = new m(this);
        interstitialAd.d(getString(R.string.interstitial_id));
        interstitialAd.b(new f_2(new f_2.a()));
        // BrowserBackHandler also runs directly from onBackPressed when the a() check fails.
        // Either way it acts on pendingAction.
        interstitialAd.c(new BrowserBackHandler(this));

        // full_screen takes precedence over hide_status. Both add FLAG_FULLSCREEN, but only
        // full_screen also hides the navigation bar, and immersive sticky lets a swipe bring the
        // bars back for a moment.
        if (Prefrancemanager.preferences.getBoolean("full_screen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (Prefrancemanager.preferences.getBoolean("hide_status", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // When this is off, the status bar keeps the theme's color.
        if (Prefrancemanager.preferences.getBoolean("black_status", false))
            getWindow().setStatusBarColor(Color.BLACK);
        // CookieManager is a single process-wide instance, so this setting applies to every tab's
        // WebView. Cookies are accepted by default.
        CookieManager.getInstance().setAcceptCookie(Prefrancemanager.preferences.getBoolean("cookies", true));

        tabSwitcher = findViewById(R.id.tab_switcher);
        // Removed tabs keep their saved state until their Snackbar goes without Undo.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new BrowserInsetsListener(this));
        tabStorage = new TabHolder(this);
        // The decorator is set before any tab is added, because adding a tab goes through it.
        tabSwitcher.setDecorator(tabStorage);
        tabSwitcher.addListener(new TabSwitcherListener() {
            @Override
            public void onSwitcherShown(TabSwitcher tabSwitcher) {
            }

            @Override
            public void onSwitcherHidden(TabSwitcher tabSwitcher) {
            }

            @Override
            public void onSelectionChanged(TabSwitcher tabSwitcher, int selectedTabIndex, Tab selectedTab) {
            }

            @Override
            public void onTabAdded(TabSwitcher tabSwitcher, int index, Tab tab, Animation animation) {
            }

            @Override
            public void onTabRemoved(TabSwitcher tabSwitcher, int index, Tab tab, Animation animation) {
                // The tab and its index go to the snackbar so that Undo can put the tab back where
                // it was.
                showUndoSnackbar(getString(R.string.browser_tab_closed, tab.getTitle()), index, tab);
            }

            @Override
            public void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs, Animation animation) {
                // All cleared tabs share one snackbar, starting from index 0.
                showUndoSnackbar(getString(R.string.browser_tabs_cleared), 0, tabs);
            }
        });
        tabSwitcher.showToolbars(true);
        tabSwitcher.showAddTabButton(new NewTabSwitcherListener(this));
        tabSwitcher.inflateToolbarMenu(R.menu.browser_switcher, new BrowserToolbarMenuListener(this));
        // The first tab is added last, once the decorator and listeners are in place. createTab(0)
        // titles it with the number 1.
        tabSwitcher.addTab(createTab(0));
    }

    /**
     * Varargs lets a single tab and a full clear share this path. The undo listener and
     * TabRemovalCallback receive the same array.
     */
    private void showUndoSnackbar(CharSequence text, int index, Tab... tabs) {
        Snackbar snackbar = Snackbar.make(tabSwitcher, text, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.browser_undo, new UndoTabCloseListener(this, snackbar, tabs, index));
        snackbar.addCallback(new TabRemovalCallback(this, tabs));
        snackbar.show();
    }

    public Tab createTab(int index) {
        // index is zero-based and shown one-based, so createTab(2) gives the title with 3.
        return new Tab(getString(R.string.browser_tab_title, index + 1));
    }

    /** Used while the switcher is shown: the new tab is revealed from the switcher's middle. */
    public Animation createAddTabAnimation() {
        // For a 1080 by 1920 switcher, the reveal starts at (540, 960).
        return new RevealAnimation.Builder().setX(tabSwitcher.getWidth() / 2f)
                .setY(tabSwitcher.getHeight() / 2f).create();
    }

    /** Used while a tab is shown: the new tab peeks in and the shown tab stays selected. */
    public Animation createHiddenAddTabAnimation() {
        return new PeekAnimation.Builder().setX(tabSwitcher.getWidth() / 2f).create();
    }

    public void openFragment(Fragment fragment) {
        // Each fragment is added over fragment_container and pushed on the back stack, so back or
        // popBackStack removes it. The commit runs asynchronously.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    public void openPage(PageTarget pageTarget) {
        openFragment(pageTarget);
    }

    /** Shows the bookmark icon by whether the shown page's URL is saved as a bookmark. */
    public static void onWebPageShown(Browser_Activity activity) {
        // Reloaded from the database on every call, so bookmarks saved elsewhere are picked up.
        activity.bookmarks.clear();
        activity.bookmarks.addAll(activity.bookmarkDb.getBookmarks());
        boolean saved = false;
        for (Bookmark bookmark : activity.bookmarks) {
            // An exact string match: a URL that differs only by a trailing slash counts as not
            // saved. A null page URL matches nothing.
            if (bookmark.url.equals(webView.getUrl()))
                saved = true;
        }
        activity.bookmarkIcon.setImageResource(saved ? R.drawable.iv_bookmark : R.drawable.iv_unbookmark);
    }

    @Override
    public void onBackPressed() {
        // 0 tells BrowserBackHandler to do plain back handling, whichever branch runs below.
        pendingAction = 0;
        // When the a() check passes, f() is called and the registered BrowserBackHandler does the
        // back handling later. Otherwise a new handler does it at once.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            new BrowserBackHandler(this).p();
        }
    }
}
