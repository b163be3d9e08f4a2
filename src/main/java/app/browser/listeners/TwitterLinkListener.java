package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class TwitterLinkListener implements View.OnClickListener {
    public final Browser_Activity.TabHolder holder;

    public TwitterLinkListener(Browser_Activity.TabHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Always loads this fixed URL into Browser_Activity's shared static WebView and shows it
        // in place of the home page the link sits on.
        Browser_Activity.webView.loadUrl("https://twitter.com/?hl=en");
        holder.activity.homeLayout.setVisibility(View.GONE);
        Browser_Activity.webView.setVisibility(View.VISIBLE);
    }
}
