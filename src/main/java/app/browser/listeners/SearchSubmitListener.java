/*
 * Submit handler of the find-in-page dialog. The input is trimmed; empty input shows a toast and
 * keeps the dialog open. Otherwise the search runs on the shared browser WebView, the toolbar is
 * swapped for the find bar showing the query, and the dialog closes.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelbevel.probrowser.Activity.Browser_Activity;

public class SearchSubmitListener implements View.OnClickListener
{
	final private Browser_Activity browserActivity;
	final private EditText searchInput;
	final private Dialog dialog;
	
	public SearchSubmitListener(final Browser_Activity browserActivity,
								final EditText searchInput, final Dialog dialog)
	{
		this.browserActivity = browserActivity;
		this.searchInput = searchInput;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view)
	{
		String find = searchInput.getText().toString().trim();
		// Trimming first means input made only of spaces counts as empty.
		if (TextUtils.isEmpty(find))
		{
			Toast.makeText(browserActivity, "Enter search keyword!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// findNext runs before findAllAsync starts the new search, so it acts on the previous
			// search, if there was one. Results for the new query arrive asynchronously.
			Browser_Activity.webView.findNext(true);
			Browser_Activity.webView.findAllAsync(find);
			browserActivity.findLayout.setVisibility(View.VISIBLE);
			browserActivity.toolbarLayout.setVisibility(View.GONE);
			browserActivity.findText.setText(find);
			dialog.dismiss();
		}
	}
}
