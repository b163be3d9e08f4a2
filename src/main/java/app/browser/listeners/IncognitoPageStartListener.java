/*
 * Marks the start of each incognito page load and fills the address bar. It sets the activity's
 * pageStarted flag, which IncognitoChromeClient later clears when an icon arrives. It then writes
 * the URL or the title into urlText, depending on the address bar mode preference.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class IncognitoPageStartListener extends WebViewClient
{
	final private Incognito_Activity.TabHolder incognitoHolder;
	
	public IncognitoPageStartListener(final Incognito_Activity.TabHolder incognitoHolder)
	{
		super();
		this.incognitoHolder = incognitoHolder;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		incognitoHolder.activity.pageStarted = true;

		// Both "Domain (default)" and "URL" show the full URL. A mode matching none of the three
		// strings leaves urlText unchanged.
		switch (Prefrancemanager.getAddressBarMode())
		{
			case "Domain (default)":
			{
				// The text comes from webView.getUrl(), not from the url argument of this
				// callback.
				incognitoHolder.activity.urlText.setText(Incognito_Activity.webView.getUrl());
				break;
			}
				
			case "URL":
			{
				incognitoHolder.activity.urlText.setText(Incognito_Activity.webView.getUrl());
				break;
			}
				
			case "Title":
			{
				incognitoHolder.activity.urlText.setText(Incognito_Activity.webView.getTitle());
				break;
			}
		}
	}
}
