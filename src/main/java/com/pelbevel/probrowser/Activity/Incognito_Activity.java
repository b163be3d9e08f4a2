/*
 * Runs private browsing on a TabSwitcher whose TabHolder decorator gives every tab a WebView as
 * its state. onCreateState builds that WebView hidden, so the tab starts on its home layout.
 * onShowTab moves the WebView into the recycled tab view and wires each button to a listener. For
 * the selected tab only, it then copies that view's widgets into the activity's public fields and
 * the static webView. onClearState detaches and destroys the WebView when the switcher drops a
 * tab's state. onCreate calls Prefrancemanager.init, sets up the interstitial, installs the
 * decorator and adds the first tab.
 */
package com.pelbevel.probrowser.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.listeners.FacebookLinkListener;
import app.browser.listeners.GoogleLinkListener;
import app.browser.listeners.IncognitoAdClosedListener;
import app.browser.listeners.IncognitoChromeClient;
import app.browser.listeners.IncognitoDownloadListener;
import app.browser.listeners.IncognitoFindNextListener;
import app.browser.listeners.IncognitoFindPreviousListener;
import app.browser.listeners.IncognitoForwardClickListener;
import app.browser.listeners.IncognitoHomeClickListener;
import app.browser.listeners.IncognitoPageStartListener;
import app.browser.listeners.IncognitoReloadListener;
import app.browser.listeners.IncognitoSearchClearListener;
import app.browser.listeners.IncognitoSearchListener;
import app.browser.listeners.IncognitoTabMenuClickListener;
import app.browser.listeners.IncognitoTabTitleListener;
import app.browser.listeners.IncognitoUrlClickListener;
import app.browser.listeners.TwitterLinkClickListener;
import app.browser.listeners.YoutubeLinkListener;
import app.browser.pages.PageTarget;

import d.c.b.c.a.f_2;
import d.c.b.c.a.m;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Private browsing: tabs of their own WebViews. Nothing loaded here is written to history.
 */
public class Incognito_Activity extends AppCompatActivity {

    // The WebView of the tab that is shown.
    public static WebView webView;

    /**
     * The switcher that owns all incognito tabs; createAnimation reads its width.
     */
    public TabSwitcher tabSwitcher;
    public m interstitialAd;
    // What to open once the interstitial closes: 1 bookmarks, 2 history.
    public int pendingScreen;
    public boolean pageStarted;
    public boolean homeOpened;
    /**
     * These views belong to the selected tab and are reassigned each time onShowTab decorates it,
     * so they always point into the tab view that is current, not into one fixed layout.
     */
    public ProgressBar progressBar;
    public View progressContainer;
    public View homeLayout;
    public View toolbarLayout;
    public View findLayout;
    public TextView findText;
    public TextView urlText;

    /**
     * Inflates the tab layout; each tab keeps its own WebView as its state.
     */
    public class TabHolder extends StatefulTabSwitcherDecorator<WebView> {

        /**
         * The enclosing activity, used as the WebView context and as the target of the fields that
         * onShowTab fills.
         */
        public final Incognito_Activity activity = Incognito_Activity.this;

        @Override
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.incognito_tab, parent, false);
        }

        @Override
        protected WebView onCreateState(Context context, TabSwitcher tabSwitcher, View view, Tab tab,
                                        int index, int viewType, Bundle savedInstanceState) {
            // Built with the activity rather than the context argument; none of the listeners
            // below are given a history store.
            WebView web = new WebView(activity);
            web.setWebViewClient(new IncognitoPageStartListener(this));
            web.setWebChromeClient(new IncognitoChromeClient(this));
            web.setDownloadListener(new IncognitoDownloadListener(this));
            // The preference is read only here, so changing it in settings affects only tabs
            // created afterwards, not tabs already open.
            web.getSettings().setJavaScriptEnabled(Prefrancemanager.preferences.getBoolean("enable_java", true));
            // A new tab opens on its home page.
            web.setVisibility(View.GONE);
            // The returned WebView is the state the switcher hands back to onShowTab and
            // onClearState for this tab.
            return web;
        }

        @Override
        protected void onShowTab(Context context, TabSwitcher tabSwitcher, View view, Tab tab, int index,
                                 int viewType, WebView state, Bundle savedInstanceState) {
            View home = view.findViewById(R.id.home_layout);
            TextView address = view.findViewById(R.id.url_text);
            ViewGroup container = view.findViewById(R.id.web_container);
            // A WebView can have only one parent, so it is detached from any old tab view before
            // being added; without this addView would throw IllegalStateException. When it already
            // sits in this container, home visibility and the address are left as they are.
            if (state.getParent() != container) {
                if (state.getParent() != null)
                    ((ViewGroup) state.getParent()).removeView(state);
                // The recycled view may still hold another tab's WebView, which is cleared before
                // this one is added.
                container.removeAllViews();
                container.addView(state, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Tab views are recycled between tabs: show this tab's page, or its home.
                home.setVisibility(state.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // getUrl is null for a WebView that has loaded nothing, so a fresh tab shows an
                // empty address.
                address.setText(state.getUrl());
            }
            ((TextView) view.findViewById(R.id.tab_count)).setText(String.valueOf(tabSwitcher.getCount()));

            // Listeners are rebuilt on every show and replace those left on the recycled view, so
            // buttons act for the tab now shown; most get the decorator, while tab_count and menu
            // also get the activity.
            view.findViewById(R.id.home_button).setOnClickListener(new IncognitoHomeClickListener(this));
            address.setOnClickListener(new IncognitoUrlClickListener(this));
            view.findViewById(R.id.home_search).setOnClickListener(new IncognitoSearchListener(this));
            view.findViewById(R.id.google_link).setOnClickListener(new GoogleLinkListener(this));
            view.findViewById(R.id.facebook_link).setOnClickListener(new FacebookLinkListener(this));
            view.findViewById(R.id.twitter_link).setOnClickListener(new TwitterLinkClickListener(this));
            view.findViewById(R.id.youtube_link).setOnClickListener(new YoutubeLinkListener(this));
            view.findViewById(R.id.tab_count).setOnClickListener(new IncognitoTabTitleListener(activity));
            view.findViewById(R.id.menu_button).setOnClickListener(
                    new IncognitoTabMenuClickListener(this, tabSwitcher, activity));
            view.findViewById(R.id.forward_button).setOnClickListener(new IncognitoForwardClickListener(this));
            view.findViewById(R.id.reload_button).setOnClickListener(new IncognitoReloadListener(this));
            view.findViewById(R.id.find_previous).setOnClickListener(new IncognitoFindPreviousListener(this));
            view.findViewById(R.id.find_next).setOnClickListener(new IncognitoFindNextListener(this));
            view.findViewById(R.id.find_clear).setOnClickListener(new IncognitoSearchClearListener(this));

            // Previews of other tabs are decorated too; only the selected tab becomes the shown one.
            if (tabSwitcher.getSelectedTab() != tab)
                return;
            // Only reached for the selected tab; previews of other tabs never overwrite these
            // fields.
            activity.homeLayout = home;
            activity.urlText = address;
            activity.toolbarLayout = view.findViewById(R.id.toolbar_layout);
            activity.findLayout = view.findViewById(R.id.find_layout);
            activity.findText = view.findViewById(R.id.find_text);
            activity.progressBar = view.findViewById(R.id.progress_bar);
            activity.progressContainer = view.findViewById(R.id.progress_container);
            // The static field points to the selected tab's WebView, and the next onShowTab for a
            // selected tab replaces it.
            webView = state;
        }

        @Override
        protected void onClearState(WebView state) {
            // Detached first, so a destroyed WebView is not left inside a tab view that may be
            // reused.
            if (state.getParent() != null)
                ((ViewGroup) state.getParent()).removeView(state);
            state.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incognito);
        Prefrancemanager.init(this);

        // The interstitial is set up once per activity, with the interstitial_id string and an
        // IncognitoAdClosedListener built with this activity.
        interstitialAd = new m(this);
        interstitialAd.d(getString(R.string.interstitial_id));
        interstitialAd.b(new f_2(new f_2.a()));
        interstitialAd.c(new IncognitoAdClosedListener(this));

        tabSwitcher = findViewById(R.id.tab_switcher);
        // The decorator is set before the first tab is added, so that tab's view and state come
        // from TabHolder.
        tabSwitcher.setDecorator(new TabHolder());
        tabSwitcher.addTab(createTab(0));
    }

    /**
     * The index is ignored, so every tab gets the same incognito title.
     */
    public Tab createTab(int index) {
        return new Tab(getString(R.string.incognito_tab_title));
    }

    // Reveals the new tab and selects it.
    public Animation createAnimation() {
        // The reveal starts at half the switcher's width, for example x = 540 on a 1080-pixel-wide
        // switcher; y is left at the builder's default.
        return new RevealAnimation.Builder().setX(tabSwitcher.getWidth() / 2f).create();
    }

    /**
     * The fragment is added on top of fragment_container and put on the back stack, so Back pops
     * it before leaving the activity.
     */
    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * A PageTarget goes through openFragment, so it is added and placed on the back stack like any
     * other fragment.
     */
    public void showPageTarget(PageTarget target) {
        openFragment(target);
    }
}
