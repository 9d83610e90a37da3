package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import coders.hub.android.master.activity.WebviewActivity;

/**
 * The web page viewer's client: the progress view goes once a page has finished loading.
 */
public final class ActivityWebViewClient extends WebViewClient {
    public final WebviewActivity activity;
    public final int kind;

    public ActivityWebViewClient(WebviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hidden after every finished load, including pages reached by a link or by back.
        activity.progressView.setVisibility(View.GONE);
    }
}
