package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

/**
 * Loads one fixed social-site address into the incognito screen's shared static webView each time
 * its view is clicked.
 */
public class TwitterLinkClickListener implements View.OnClickListener {

    public TwitterLinkClickListener(Incognito_Activity.TabHolder holder) {

    }

    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://twitter.com/?hl=en");
    }
}
