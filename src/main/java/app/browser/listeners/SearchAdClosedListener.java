/*
 * Extends c_2 and overrides four of its methods, three of them with empty bodies. p() chooses the
 * next screen from the search activity's adState. It then builds a new f_2 request and passes it
 * to interstitialAd.b when interstitialAd exists and its a() returns false.
 */
package app.browser.listeners;

import android.content.Intent;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.SearchActivity;

public class SearchAdClosedListener extends d.c.b.c.a.c_2
{
	final private SearchActivity searchActivity;
	
	public SearchAdClosedListener(final SearchActivity searchActivity)
	{
		super();
		this.searchActivity = searchActivity;
	}
	
	@Override
	public void t(int errorCode)
	{
		
	}

	@Override
	public void C()
	{
		
	}

	@Override
	public void G()
	{
		
	}
	
	@Override
	public void p()
	{
		// With 0, Browser_Activity is started; with 1, the exit dialog is shown; any other value
		// does neither, and only the request step below runs.
		switch(searchActivity.adState)
		{
			case 0: 
			{
				// SearchActivity is not finished here, so it stays on the back stack under the
				// browser.
				Intent browser = new Intent(searchActivity, Browser_Activity.class);
				searchActivity.startActivity(browser);
				break;
			}
			case 1:
			{
				searchActivity.showExitDialog();
				break;
			}
		}
		
		// Request the next interstitial unless one is already loading
		if(searchActivity.interstitialAd != null && (!searchActivity.interstitialAd.a()))
		{
			d.c.b.c.a.f_2 interstitialAdRequest = new d.c.b.c.a.f_2(new d.c.b.c.a.f_2.a());
			searchActivity.interstitialAd.b(interstitialAdRequest);
		}
	}
}
