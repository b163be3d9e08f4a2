package app.browser.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

import f.a.a.a.u;
import f.a.a.a.y;

/**
 * Handles add, remove and clear for the tab switcher toolbar. Other ids return false so other
 * handlers can take them.
 */
public class BrowserToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final Browser_Activity activity;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add_tab_menu_item:
                int newIndex = activity.tabSwitcher.getCount();
                u tab = activity.newTab(newIndex);
                TabSwitcher.e event;

                // F() picks the animation: createAddTabAnimation when true,
                // createHiddenAddTabAnimation otherwise. Either way the tab is inserted at index
                // count.
                if (activity.tabSwitcher.F()) {
                    event = new TabSwitcher.e(activity.tabSwitcher,
                            tab, 0, activity.createAddTabAnimation());

                    activity.tabSwitcher.u(event);
                } else {
                    event = new TabSwitcher.e(activity.tabSwitcher,
                            tab, 0, activity.createHiddenAddTabAnimation());

                    activity.tabSwitcher.u(event);
                }

                return true;
            case R.id.remove_tab_menu_item:
                u selectedTab = activity.tabSwitcher.getSelectedTab();

                // With no selected tab, remove does nothing but still reports the item as handled.
                if (selectedTab != null) {
                    activity.tabSwitcher.u(new TabSwitcher.a(activity.tabSwitcher, selectedTab));
                }

                return true;
            case R.id.clear_tabs_menu_item:
                activity.tabSwitcher.u(new y(activity.tabSwitcher));
                return true;
            default:
                return false;
        }
    }

    public BrowserToolbarMenuListener(Browser_Activity activity) {
        this.activity = activity;
    }

}
