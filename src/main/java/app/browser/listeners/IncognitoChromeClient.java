/*
 * Reports incognito WebView events to the activity held by the tab holder. Progress updates drive
 * the progress bar and its container, and the page title becomes the activity title. An arriving
 * icon clears the pageStarted flag that IncognitoPageStartListener sets, so the flag marks the
 * span from page start until the first icon.
 */
package app.browser.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoChromeClient extends WebChromeClient
{
	final private Incognito_Activity.TabHolder incognitoHolder;
	
	public IncognitoChromeClient(final Incognito_Activity.TabHolder incognitoHolder)
	{
		super();
		this.incognitoHolder = incognitoHolder;
	}
	
	@Override
	public void onReceivedIcon(WebView view, Bitmap icon)
	{
		super.onReceivedIcon(view, icon);

		// Resets the flag set in IncognitoPageStartListener.onPageStarted. Icons received while it
		// is already false change nothing.
		if (incognitoHolder.activity.pageStarted)
		{
			incognitoHolder.activity.pageStarted = false;
		}		
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);

		// Shown again on every callback, so a new load that starts after the bar was hidden makes
		// it reappear.
		incognitoHolder.activity.progressContainer.setVisibility(View.VISIBLE);
		incognitoHolder.activity.progressBar.setVisibility(View.VISIBLE);
		incognitoHolder.activity.progressBar.setProgress(newProgress);

		// Only at 100 are the bar and its container hidden and the page shown in place of home.
		if (newProgress == 100)
		{
			incognitoHolder.activity.progressBar.setVisibility(View.GONE);
			incognitoHolder.activity.progressContainer.setVisibility(View.GONE);
			incognitoHolder.activity.homeLayout.setVisibility(View.GONE);
			Incognito_Activity.webView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		super.onReceivedTitle(view, title);
		// The page title goes to the activity title, not to urlText.
		incognitoHolder.activity.setTitle(title);
	}
}
