/*
 * Closes the dialog it was built with when clicked. The activity reference is stored, but the
 * click changes only the dialog, so find state is left as it was.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class FindCancelListener implements View.OnClickListener
{
	final private Dialog dialog;
	final private Browser_Activity browserActivity;
	
	public FindCancelListener(final Browser_Activity browserActivity, final Dialog dialog)
	{
		this.browserActivity = browserActivity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
