/*
 * Closes in-page find: hides the find bar, shows the toolbar again, empties the search field and
 * passes an empty query to the shared static webView's find.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class FindClearClickListener implements View.OnClickListener {

    public final Browser_Activity.TabHolder holder;

    public FindClearClickListener(Browser_Activity.TabHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.findLayout.setVisibility(View.GONE);
        holder.activity.toolbarLayout.setVisibility(View.VISIBLE);
        holder.activity.findText.setText("");
        Browser_Activity.webView.findAllAsync("");
    }
}
