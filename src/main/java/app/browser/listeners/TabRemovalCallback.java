package app.browser.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.pelbevel.probrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Runs when the snackbar closes for any reason except its action button, such as a swipe, a
 * timeout or being replaced.
 */
public class TabRemovalCallback extends BaseTransientBottomBar.BaseCallback<Snackbar>
{
	final private Browser_Activity browserActivity;
	final private Tab[] tabs;
	
	public TabRemovalCallback(final Browser_Activity browserActivity, final Tab[] tabs)
	{
		super();
		this.browserActivity = browserActivity;
		this.tabs = tabs;
	}
	
	@Override
	public void onDismissed(Snackbar transientBottomBar, int event)
	{
		// Only when the snackbar was dismissed without its action being used
		if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
		{
			// Each tab goes to tabSwitcher.clearSavedState and then to tabStorage.clearState, in
			// array order. An empty array does nothing.
			for (Tab tab : tabs)
			{
				browserActivity.tabSwitcher.clearSavedState(tab);
				browserActivity.tabStorage.clearState(tab);
			}
		}
	}
}
