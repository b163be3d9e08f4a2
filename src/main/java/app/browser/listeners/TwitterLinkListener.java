package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class TwitterLinkListener implements View.OnClickListener {
    public TwitterLinkListener(Browser_Activity.TabHolder holder) {
    }

    @Override
    public void onClick(View view) {
        // Always loads this fixed URL into Browser_Activity's shared static WebView.
        Browser_Activity.webView.loadUrl("https://twitter.com/?hl=en");
    }
}
