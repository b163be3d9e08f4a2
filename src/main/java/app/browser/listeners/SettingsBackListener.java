/*
 * Routes the click to the settings activity's onBackPressed, so the on-screen back control behaves
 * like the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Setting_Activity;

public class SettingsBackListener implements View.OnClickListener
{
	private final Setting_Activity settingsActivity;
	
	public SettingsBackListener(final Setting_Activity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}
	
	@Override
	public void onClick(View view)
	{
		settingsActivity.onBackPressed();
	}
}
