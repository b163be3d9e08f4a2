package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;


import de.mrapp.android.tabswitcher.Animation;

public class BrowserNewTabListener implements View.OnClickListener {

    public final Browser_Activity activity;

    @Override
    public void onClick(View v) {
        // Appends a tab at index count, built by createTab and added with the visible add-tab
        // animation.
        int newIndex = activity.tabSwitcher.getCount();
        Animation listener = activity.createAddTabAnimation();
        activity.tabSwitcher.addTab(activity.createTab(newIndex), 0, listener);
    }

    public BrowserNewTabListener(Browser_Activity activity) {
        this.activity = activity;
    }
}
