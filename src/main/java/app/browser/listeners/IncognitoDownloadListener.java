/*
 * Hands incognito WebView downloads to the system DownloadManager with a notification that stays
 * after completion. The file goes to a public external-storage folder taken from the download path
 * preference. Its name is guessed from the URL, content disposition and MIME type.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class IncognitoDownloadListener implements DownloadListener
{
	final private Incognito_Activity.TabHolder incognitoHolder;
	
	public IncognitoDownloadListener(final Incognito_Activity.TabHolder incognitoHolder)
	{
		this.incognitoHolder = incognitoHolder;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
	{
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// Lets the media scanner index the finished file so it shows up in gallery and media apps.
		request.allowScanningByMediaScanner();
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// The public directory is taken relative to external storage
		String path = Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/") 
			? Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", "")
			: Prefrancemanager.getDownloadPath();
		// Example: a preference of "/storage/emulated/0/Download/" becomes "Download/", which is
		// taken relative to external storage. A path without that prefix is passed through
		// unchanged.
		request.setDestinationInExternalPublicDir(path, 
												  URLUtil.guessFileName(url, contentDisposition, mimeType));
		// The download id returned by enqueue is discarded, so this listener cannot query or
		// cancel the download later.
		DownloadManager manager = (DownloadManager)incognitoHolder.activity.getSystemService(Context.DOWNLOAD_SERVICE);
		manager.enqueue(request);
	}
}
