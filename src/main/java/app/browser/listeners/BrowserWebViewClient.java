/*
 * Per-tab WebView client that keeps the browser screen's toolbar in step with page loads and can
 * drop ad requests. A page start reloads bookmarks and sets the bookmark icon, a page finish
 * records history and sets the address bar, and each resource request may be answered with an
 * empty response.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.browser.adblock.AdBlocker;

public class BrowserWebViewClient extends WebViewClient {

    public final Browser_Activity.TabHolder host;
    /**
     * Remembers AdBlocker.isAd results by URL string; a concurrent map because
     * shouldInterceptRequest is called off the UI thread.
     */
    public Map<String, Boolean> adBlockCache = new ConcurrentHashMap<>();

    public BrowserWebViewClient(Browser_Activity.TabHolder host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.activity.pageStarted = true;
        // Rebuilt from the database on every page start, so bookmarks added or removed since the
        // last page count in the exact URL match below.
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.bookmarkDb.getBookmarks());
        boolean isBookmarked = false;
        for (int i = 0; i < host.activity.bookmarks.size(); i++) {
            if (host.activity.bookmarks.get(i).url.equals(url))
                isBookmarked = true;
        }
        if(isBookmarked)
            host.activity.bookmarkIcon.setImageResource(R.drawable.iv_bookmark);
        else
            host.activity.bookmarkIcon.setImageResource(R.drawable.iv_unbookmark);
        host.activity.urlText.setText(Browser_Activity.webView.getTitle());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.activity.historyDb.addHistory(view.getTitle(), url);
        // "Domain (default)" falls through to "URL", so both show the full URL; any other value
        // leaves the title set in onPageStarted.
        switch (Prefrancemanager.getAddressBarMode()) {
            case "Title":
                host.activity.urlText.setText(Browser_Activity.webView.getTitle());
                break;
            case "Domain (default)":
            case "URL":
                host.activity.urlText.setText(Browser_Activity.webView.getUrl());
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean ad;
        // The WebResourceRequest overload exists only from Lollipop, and the "adblock" preference
        // defaults to false, so blocking stays off until switched on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Prefrancemanager.preferences.getBoolean("adblock", false)) {
            if (!adBlockCache.containsKey(request.getUrl())) {
                ad = AdBlocker.isAd(request.getUrl().toString());
                adBlockCache.put(request.getUrl().toString(), ad);
            } else {
                ad = adBlockCache.get(request.getUrl());
            }
        } else {
            ad = false;
        }
        return ad ? AdBlocker.createEmptyResponse() :
                super.shouldInterceptRequest(view, request);
    }
}
