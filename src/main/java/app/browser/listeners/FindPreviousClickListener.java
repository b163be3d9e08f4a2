package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class FindPreviousClickListener implements View.OnClickListener{

    public FindPreviousClickListener(Browser_Activity.TabHolder holder) {
    }

    @Override
    public void onClick(View v) {
        // Moves the shared static webView's highlight back to the previous match of its current
        // find query.
        Browser_Activity.webView.findNext(false);
    }
}
