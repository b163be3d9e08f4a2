/*
 * Reloads the shared browser WebView on click; the holder argument is not stored.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class ReloadListener implements View.OnClickListener
{
	public ReloadListener(final Browser_Activity.TabHolder holder)
	{
		
	}
	
	@Override
	public void onClick(View view)
	{
		Browser_Activity.webView.reload();		
	}
}
