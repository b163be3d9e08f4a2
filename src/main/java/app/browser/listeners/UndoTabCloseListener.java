package app.browser.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pelbevel.probrowser.Activity.Browser_Activity;

/**
 * Snackbar action handler that takes back the given tabs.
 */
public class UndoTabCloseListener implements View.OnClickListener
{
	final private Browser_Activity browserActivity;
	final private Snackbar	snackbar;
	final private f.a.a.a.u[] tabs;
	final private int position;
	
	public UndoTabCloseListener(final Browser_Activity browserActivity, final Snackbar snackbar,
								final f.a.a.a.u[] tabs, final int position)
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
		snackbar.i(null, null);
		// Two cases. When F() holds, all tabs go back with their saved position. Otherwise only a
		// single tab is re-added, and several tabs are dropped.
		if (browserActivity.tabSwitcher.F())
		{
			browserActivity.tabSwitcher.u(new f.a.a.a.x(browserActivity.tabSwitcher, tabs, position));
		}
		else if (tabs.length == 1)
		{
			// A lone tab uses getInsertIndex(), not the saved position.
			browserActivity.tabSwitcher.p(tabs[0], 0, browserActivity.getInsertIndex());
		}
	}
}
