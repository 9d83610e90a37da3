package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the browser.
 */
public final class UrlOpener {

    public static void open(Context context, String url) {
        // Uri.parse does no validation; the url is passed on as written.
        MainMenuClickListener.safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
