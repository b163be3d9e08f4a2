/*
 * On click, loads a fixed HTTPS home page into the incognito activity's static WebView; the holder
 * argument is not stored.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class FacebookLinkListener implements View.OnClickListener
{
	public FacebookLinkListener(final Incognito_Activity.TabHolder incognitoHolder)
	{
		
	}
	
	@Override
	public void onClick(View view)
	{
		Incognito_Activity.webView.loadUrl("https://www.facebook.com/");
	}
}
