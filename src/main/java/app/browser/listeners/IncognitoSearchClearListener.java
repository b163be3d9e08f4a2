/*
 * Leaves find mode in the incognito activity. It hides the find bar, shows the toolbar again,
 * empties the find text, and runs findAllAsync with the empty string in place of the previous
 * query.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoSearchClearListener implements View.OnClickListener
{
	final private Incognito_Activity.TabHolder incognitoHolder;
	
	public IncognitoSearchClearListener(final Incognito_Activity.TabHolder incognitoHolder)
	{
		this.incognitoHolder = incognitoHolder;
	}
	
	@Override
	public void onClick(View view)
	{
		incognitoHolder.activity.findLayout.setVisibility(View.GONE);
		incognitoHolder.activity.toolbarLayout.setVisibility(View.VISIBLE);
		incognitoHolder.activity.findText.setText("");
		Incognito_Activity.webView.findAllAsync("");
	}
}
