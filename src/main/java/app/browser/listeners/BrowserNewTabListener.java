package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import f.a.a.a.c_2;

public class BrowserNewTabListener implements View.OnClickListener {

    public final Browser_Activity activity;

    @Override
    public void onClick(View v) {
        // Appends a tab at index count, built by newTab and added with the visible add-tab
        // animation.
        int newIndex = activity.tabSwitcher.getCount();
        c_2 listener = activity.createAddTabAnimation();
        TabSwitcher.e event = new TabSwitcher.e(activity.tabSwitcher,
                activity.newTab(newIndex), 0, listener);
        activity.tabSwitcher.u(event);
    }

    public BrowserNewTabListener(Browser_Activity activity) {
        this.activity = activity;
    }
}
