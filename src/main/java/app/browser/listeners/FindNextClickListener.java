package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class FindNextClickListener implements View.OnClickListener{

    public FindNextClickListener(Browser_Activity.TabHolder holder) {
    }

    @Override
    public void onClick(View v) {
        // Moves the shared static webView's highlight forward to the next match of its current
        // find query.
        Browser_Activity.webView.findNext(true);
    }
}
