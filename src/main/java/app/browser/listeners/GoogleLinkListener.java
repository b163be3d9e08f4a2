/*
 * On click, loads a fixed HTTPS home page into the incognito activity's static WebView; the holder
 * argument is not stored.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class GoogleLinkListener implements View.OnClickListener
{
	public GoogleLinkListener(final Incognito_Activity.TabHolder incognitoHolder)
	{
		
	}
	
	@Override
	public void onClick(View view)
	{
		Incognito_Activity.webView.loadUrl("https://www.google.com/");
	}
}
