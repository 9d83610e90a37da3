/*
 * Runnable that acts on a WebView according to kind: kind 0 passes it to a static helper, and any
 * other kind destroys it.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewRunnable(WebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                com.applovin.impl.adview.a.d(webView);
                return;
            default:
                // Must run on the WebView's UI thread, and the view cannot be used after destroy.
                webView.destroy();
                return;
        }
    }
}
