package app.browser.listeners;

import com.pelbevel.probrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import f.a.a.a.b_2;
import f.a.a.a.e0;
import f.a.a.a.u;

public class NewTabSwitcherListener implements b_2 {

    public final Browser_Activity activity;

    @Override
    public void a(TabSwitcher tabSwitcher) {
        // The tab is appended at index count: with two tabs open, the new one gets index 2.
        int newIndex = tabSwitcher.getCount();
        u tab = Browser_Activity.createTab(activity, newIndex);
        tabSwitcher.u(new e0(tabSwitcher, tab, 0));
    }

    public NewTabSwitcherListener(Browser_Activity activity) {
        this.activity = activity;
    }
}
