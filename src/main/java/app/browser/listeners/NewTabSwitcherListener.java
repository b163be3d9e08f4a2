/*
 * Handles the switcher's own add-tab button: createTab receives the current count, and the tab is
 * added with 0 as the second argument and, unlike the other add-tab paths, no Animation.
 */
package app.browser.listeners;

import com.pelbevel.probrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class NewTabSwitcherListener implements AddTabButtonListener {

    public final Browser_Activity activity;

    @Override
    public void onAddTab(TabSwitcher tabSwitcher) {
        int newIndex = tabSwitcher.getCount();
        Tab tab = activity.createTab(newIndex);
        tabSwitcher.addTab(tab, 0);
    }

    public NewTabSwitcherListener(Browser_Activity activity) {
        this.activity = activity;
    }
}
