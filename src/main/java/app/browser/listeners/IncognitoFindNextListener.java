/*
 * Moves to the next match of the current find-in-page search in the static
 * Incognito_Activity.webView; true searches forward.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoFindNextListener implements View.OnClickListener
{
	public IncognitoFindNextListener(final Incognito_Activity.TabHolder incognitoHolder)
	{
		
	}
	
	@Override
	public void onClick(View view)
	{
		Incognito_Activity.webView.findNext(true);
	}
}
