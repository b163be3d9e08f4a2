package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class TabTitleListener implements View.OnClickListener
{
	final private Browser_Activity browserActivity;
	
	public TabTitleListener(final Browser_Activity browserActivity)
	{
		this.browserActivity = browserActivity;
	}
	
	@Override
	public void onClick(View view)
	{
		// With no tabs there is no selected tab to rename, so nothing happens.
		if (browserActivity.tabSwitcher.getCount() != 0)
		{
			if (browserActivity.privateIndicator.getVisibility() == View.VISIBLE)
			{
				// While privateIndicator is visible, the tab gets a fixed title instead of the
				// page title.
				browserActivity.tabSwitcher.getTab(browserActivity.tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
			}
			else if (!TextUtils.isEmpty(Browser_Activity.webView.getTitle()))
			{
				// A WebView that has loaded no page has no title (null or empty, both refused by the tab);
				// the tab then keeps its own.
				browserActivity.tabSwitcher.getTab(browserActivity.tabSwitcher.getSelectedTabIndex()).setTitle(Browser_Activity.webView.getTitle());
			}
			browserActivity.tabSwitcher.showSwitcher();
		}
	}
}
