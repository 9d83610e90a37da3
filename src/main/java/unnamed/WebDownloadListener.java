package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.WebviewActivity;

/**
 * A download link in a web page is handed to an app that can open it.
 */
public final class WebDownloadListener implements DownloadListener {
    public final WebviewActivity activity;

    public WebDownloadListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the url is used; the MIME type, length and disposition are dropped, so apps are
        // chosen by the URI alone.
        MainActivity.startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
