/*
 * Extends c_2 and overrides four of its methods, three of them with empty bodies. p() moves from
 * the splash screen to SearchActivity and finishes the splash activity. It then builds a new f_2
 * request for interstitialAd.b when interstitialAd exists and its a() returns false.
 */
package app.browser.listeners;

import android.content.Intent;

import com.pelbevel.probrowser.Activity.SearchActivity;
import com.pelbevel.probrowser.Activity.Splash_Activity;

public class SplashToSearchCallback extends d.c.b.c.a.c_2
{
	final private Splash_Activity splashActivity;
	
	public SplashToSearchCallback(final Splash_Activity splashActivity)
	{
		super();
		this.splashActivity = splashActivity;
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
		Intent search = new Intent(splashActivity, SearchActivity.class);
		splashActivity.startActivity(search);
		// Finishing removes the splash screen from the back stack, so Back from the search screen
		// does not return to it. The code after finish still runs.
		splashActivity.finish();
		
		// Request the next interstitial unless one is already loading
		if (splashActivity.interstitialAd != null && (!splashActivity.interstitialAd.a()))
		{
			d.c.b.c.a.f_2 interstitialAdRequest = new d.c.b.c.a.f_2(new d.c.b.c.a.f_2.a());
			splashActivity.interstitialAd.b(interstitialAdRequest);
		}
	}
}
