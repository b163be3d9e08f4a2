/*
 * On click, adds or removes a bookmark for the page shown in the shared browser WebView. The
 * bookmark list is reloaded from bookmarkDb and searched for the current URL. If it is found, that
 * entry is deleted and the icon is set to unbookmarked. Otherwise a dialog opens, filled in with
 * the page title and URL. Done inserts a row into the Bookmark table, storing the favicon as
 * Base64 PNG text, and sets the bookmarked icon. Nothing happens when the WebView or its URL is
 * null.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;

import java.io.ByteArrayOutputStream;

public class BookmarkToggleListener implements View.OnClickListener
{
	final private Browser_Activity.TabHolder holder;
	
	public BookmarkToggleListener(final Browser_Activity.TabHolder holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view)
	{
		// The click is ignored unless privateIndicator is GONE, so while it is VISIBLE or
		// INVISIBLE bookmarks are neither read nor written.
		if (holder.activity.privateIndicator.getVisibility() == View.GONE)
		{
			// The list is rebuilt from the database on every click, so the test below sees rows
			// added or deleted since the last click.
			holder.activity.bookmarks.clear();
			holder.activity.bookmarks.addAll(holder.activity.bookmarkDb.getBookmarks());
			if (Browser_Activity.webView != null)
			{
				if (Browser_Activity.webView.getUrl() != null)
				{
					boolean flag = false;
					String title = null;
					// Linear scan with exact string equality, and the first match wins. A stored
					// URL that differs only by a trailing slash is not found, and the page is
					// offered as a new bookmark instead.
					for (int i = 0; i < holder.activity.bookmarks.size(); i++)
					{
						if (holder.activity.bookmarks.get(i).url.equals(Browser_Activity.webView.getUrl()))
						{
							flag = true;
							title = holder.activity.bookmarks.get(i).title;
							break;
						}
					}

					// An already bookmarked page is removed from the bookmarks
					if (flag)
					{
						// The matched entry's title, not its URL, is passed for deletion, and the
						// method returns before any dialog is built.
						holder.activity.bookmarkDb.deleteBookmark(title);
						holder.activity.bookmarkIcon.setImageDrawable(holder.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
						return;
					}
					holder.activity.bookmarkDialog = new Dialog(holder.activity, R.style.WideDialog);
					holder.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
					holder.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					final EditText titleInput = holder.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
					final EditText urlInput = holder.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
					TextView dialogTitle = holder.activity.bookmarkDialog.findViewById(R.id.dialog_title);
					dialogTitle.setText("Add Bookmark");
					titleInput.setText(Browser_Activity.webView.getTitle());
					urlInput.setText(Browser_Activity.webView.getUrl());
					Button cancel = holder.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
					Button done = holder.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
					cancel.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							holder.activity.bookmarkDialog.dismiss();
						}
					});
					done.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The title is checked before the URL, so when both fields are blank
							// only the "Enter Title..." toast appears and the dialog stays open.
							if (titleInput.getText().toString().trim().length() > 0)
							{
								if (urlInput.getText().toString().trim().length() > 0)
								{
									String titleStr = titleInput.getText().toString().trim();
									String urlStr = urlInput.getText().toString().trim();
									// Without a favicon the column receives the four-letter string
									// "null", not an SQL NULL.
									String bitStr = "null";
									if (Browser_Activity.webView.getFavicon() != null)
									{
										ByteArrayOutputStream bos = new ByteArrayOutputStream();
										Browser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, bos);
										byte[] bb = bos.toByteArray();
										// Flag 0 is Base64.DEFAULT, which inserts line breaks into
										// longer output.
										bitStr = Base64.encodeToString(bb, 0);
									}
									// The row holds the trimmed text the user edited, not the
									// WebView values. If the URL was changed, a later click on
									// this page will not find the bookmark.
									SQLiteDatabase db = holder.activity.bookmarkDb.getWritableDatabase();
									ContentValues cp = new ContentValues();
									cp.put("bookmark_name", titleStr);
									cp.put("bookmark_url", urlStr);
									cp.put("bookmark_image", bitStr);
									db.insert("Bookmark", null, cp);
									db.close();
									holder.activity.bookmarkDialog.dismiss();
									// The icon changes only after an insert; Cancel leaves it as
									// it was.
									holder.activity.bookmarkIcon.setImageDrawable(holder.activity.getResources().getDrawable(R.drawable.iv_bookmark));
								}
								else
								{
									Toast.makeText(holder.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(holder.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
							}
						}
					});

					holder.activity.bookmarkDialog.show();
				}
			}
		}
	}
}
