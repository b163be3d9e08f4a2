/*
 * Opens the activity's page screen for the current browser address. The shared WebView's URL, or
 * an empty string when it has none, is wrapped in a PageTarget with 0 as its second argument and
 * passed to openPage.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

import app.browser.pages.PageTarget;

public class BrowserUrlClickListener implements View.OnClickListener
{
	final private Browser_Activity.TabHolder holder;
	
	public BrowserUrlClickListener(final Browser_Activity.TabHolder holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view)
	{
		PageTarget pageTarget;

		// A WebView that has loaded nothing reports a null URL; the empty string keeps null out of
		// PageTarget.
		if (Browser_Activity.webView.getUrl() != null)
		{
			pageTarget = new PageTarget(Browser_Activity.webView.getUrl(), 0, holder.activity);		
		}
		else
		{
			pageTarget = new PageTarget("", 0, holder.activity);
		}

		holder.activity.openPage(pageTarget);		
	}
}
