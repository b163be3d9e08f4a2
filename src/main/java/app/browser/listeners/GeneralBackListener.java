/*
 * Makes a view click act like the Back key on the general settings activity by calling its
 * onBackPressed.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.General_Activity;

public class GeneralBackListener implements View.OnClickListener
{
	final private General_Activity generalActivity;
	
	public GeneralBackListener(final General_Activity generalActivity)
	{
		this.generalActivity = generalActivity;
	}
	
	@Override
	public void onClick(View view)
	{
		generalActivity.onBackPressed();
	}
}
