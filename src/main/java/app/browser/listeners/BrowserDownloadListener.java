/*
 * Hands each download the WebView starts to the system DownloadManager. It builds a request for
 * the URL, keeps a notification visible after completion, saves under the user's download folder
 * with a file name guessed from the URL, Content-Disposition and MIME type, and enqueues the
 * request. A stored path such as /storage/emulated/0/Download/ is cut to Download/ before use,
 * while a path without that prefix is passed unchanged.
 */
package app.browser.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class BrowserDownloadListener implements DownloadListener {

    public final Browser_Activity.TabHolder holder;

    public BrowserDownloadListener(Browser_Activity.TabHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // the public-dir API expects a path relative to external storage
        request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/") ? Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", "") : Prefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
        // The system service is fetched through the tab holder's activity because the listener
        // itself holds no Context.
        DownloadManager manager = (DownloadManager) holder.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
