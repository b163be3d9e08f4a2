/*
 * Makes a view click behave like the system Back key on the download activity by calling its
 * onBackPressed.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Download_Activity;

public class DownloadBackListener implements View.OnClickListener
{
	final private Download_Activity downloadActivity;
	
	public DownloadBackListener(final Download_Activity downloadActivity)
	{
		this.downloadActivity = downloadActivity;
	}
	
	@Override
	public void onClick(View view)
	{
		downloadActivity.onBackPressed();
	}
}
