/*
 * Opens the address entry fragment with an empty address in browser mode, through the activity's
 * openPage, which puts it on the back stack.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

import app.browser.pages.PageTarget;

public class BrowserSearchListener implements View.OnClickListener
{
	final private Browser_Activity.TabHolder holder;
	
	public BrowserSearchListener(final Browser_Activity.TabHolder holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view)
	{
		// Always opens an empty URL, whatever the current tab holds.
		PageTarget pageTarget = new PageTarget("", 0, holder.activity);
		holder.activity.openPage(pageTarget);
	}
}
