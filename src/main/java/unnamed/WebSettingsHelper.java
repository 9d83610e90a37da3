package unnamed;

import android.webkit.WebSettings;

/**
 * The page viewer's remaining settings: pages fit the screen's width.
 */
public final class WebSettingsHelper {

    public static void configure(WebSettings settings) {
        // Wide viewport takes the page's viewport width, and overview mode zooms out to fit it.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }
}
