/*
 * Handles the tab switcher toolbar's menu: it adds a tab, removes the selected one or removes all
 * of them, returning true for these three ids and false for any other so that item stays unhandled
 * here.
 */
package app.browser.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;

import de.mrapp.android.tabswitcher.Tab;

public class BrowserToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final Browser_Activity activity;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add_tab_menu_item:
                // The current count, for example 2 with two tabs, is passed to createTab; addTab
                // receives 0 as its second argument in both branches.
                int newIndex = activity.tabSwitcher.getCount();
                Tab tab = activity.createTab(newIndex);

                // isSwitcherShown() picks the animation: createAddTabAnimation when true,
                // createHiddenAddTabAnimation otherwise. Either way the tab is inserted at index
                // count.
                if (activity.tabSwitcher.isSwitcherShown()) {
                    activity.tabSwitcher.addTab(tab, 0, activity.createAddTabAnimation());
                } else {
                    activity.tabSwitcher.addTab(tab, 0, activity.createHiddenAddTabAnimation());
                }

                return true;
            case R.id.remove_tab_menu_item:
                Tab selectedTab = activity.tabSwitcher.getSelectedTab();

                // A null selection is skipped, so the item does nothing rather than passing null
                // to removeTab.
                if (selectedTab != null) {
                    activity.tabSwitcher.removeTab(selectedTab);
                }

                return true;
            case R.id.clear_tabs_menu_item:
                activity.tabSwitcher.clear();
                return true;
            default:
                return false;
        }
    }

    public BrowserToolbarMenuListener(Browser_Activity activity) {
        this.activity = activity;
    }

}
