/*
 * Handles the incognito forward button, which first undoes a switch to the home screen before
 * moving forward in history. homeOpened, set by IncognitoHomeClickListener, marks that home was
 * shown over a page; in that state a tap clears the flag and, unless the WebView is already
 * showing, hides the home layout, shows the WebView and refreshes the address bar. Without the
 * flag, and only when forward history exists, a visible home layout gets the same reveal,
 * otherwise goForward is called.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.TextView;

import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class IncognitoForwardClickListener implements View.OnClickListener {

    public final Incognito_Activity.TabHolder holder;

    public IncognitoForwardClickListener(Incognito_Activity.TabHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Cleared first, so one tap is spent returning to the page and the next tap moves forward.
        if(holder.activity.homeOpened){
            holder.activity.homeOpened = false;
            if(holder.activity.homeLayout.getVisibility() == View.VISIBLE ) {
                holder.activity.homeLayout.setVisibility(View.GONE);
                Incognito_Activity.webView.setVisibility(View.VISIBLE);
                // "Domain (default)" falls through to "URL", so both show the full URL; any other
                // mode leaves the address text as it was.
                switch (Prefrancemanager.getAddressBarMode()) {
                    case "Domain (default)":
                    case "URL":
                        holder.activity.urlText.setText(Incognito_Activity.webView.getUrl());
                        break;
                    case "Title":
                        holder.activity.urlText.setText(Incognito_Activity.webView.getTitle());
                        break;
                }
            }
            else if (Incognito_Activity.webView.getVisibility() == View.VISIBLE)
                return;
            else {
                // Reached when both home and the WebView are hidden, as the Blank home mode leaves
                // them; the WebView is shown again.
                holder.activity.homeLayout.setVisibility(View.GONE);
                Incognito_Activity.webView.setVisibility(View.VISIBLE);
                switch (Prefrancemanager.getAddressBarMode()) {
                    case "Domain (default)":
                    case "URL":
                        holder.activity.urlText.setText(Incognito_Activity.webView.getUrl());
                        break;
                    case "Title":
                        holder.activity.urlText.setText(Incognito_Activity.webView.getTitle());
                        break;
                }
            }
        }
        else if(Incognito_Activity.webView.canGoForward() ) {
            // With forward history available, a visible home layout is dismissed instead of
            // navigating, so the page beneath is shown first.
            if(holder.activity.homeLayout.getVisibility() == View.VISIBLE ) {
                holder.activity.homeLayout.setVisibility(View.GONE);
                Incognito_Activity.webView.setVisibility(View.VISIBLE);
                switch (Prefrancemanager.getAddressBarMode()) {
                    case "Domain (default)":
                    case "URL":
                        holder.activity.urlText.setText(Incognito_Activity.webView.getUrl());
                        break;
                    case "Title":
                        holder.activity.urlText.setText(Incognito_Activity.webView.getTitle());
                        break;
                }
            }
            else
                Incognito_Activity.webView.goForward();
        }
    }

}
