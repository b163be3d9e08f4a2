package app.browser.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pelbevel.probrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Snackbar action handler that takes back the given tabs.
 */
public class UndoTabCloseListener implements View.OnClickListener
{
	final private Browser_Activity browserActivity;
	final private Snackbar	snackbar;
	final private Tab[] tabs;
	final private int position;
	
	public UndoTabCloseListener(final Browser_Activity browserActivity, final Snackbar snackbar,
								final Tab[] tabs, final int position)
	{
		super();
		this.browserActivity = browserActivity;
		this.snackbar = snackbar;
		this.tabs = tabs;
		this.position = position;
	}
	
	@Override
	public void onClick(View view)
	{	
		snackbar.setAction(null, null);
		// Two cases. When isSwitcherShown() holds, all tabs go back with their saved position. Otherwise only a
		// single tab is re-added, and several tabs are dropped.
		if (browserActivity.tabSwitcher.isSwitcherShown())
		{
			browserActivity.tabSwitcher.addAllTabs(tabs, position);
		}
		else if (tabs.length == 1)
		{
			// A lone tab goes back at index 0, not at its saved position.
			browserActivity.tabSwitcher.addTab(tabs[0], 0, browserActivity.createHiddenAddTabAnimation());
		}
	}
}
