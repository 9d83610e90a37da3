package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.WebviewActivity;

/**
 * Back on each screen; kind 0 (MainActivity) closes the open start drawer first, kind 2
 * (WebviewActivity) goes back in the page history first, and otherwise the screen is left.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        // Enabled from the start, so it takes every back press on the screen.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // The casts follow kind: kind 0 must come with a MainActivity and kind 2 with a
        // WebviewActivity.
        if (kind == 0 && ((MainActivity) activity).drawerLayout.isDrawerOpen(GravityCompat.START)) {
            ((MainActivity) activity).drawerLayout.closeDrawer(GravityCompat.START);
        } else if (kind == 2 && ((WebviewActivity) activity).webView.canGoBack()) {
            ((WebviewActivity) activity).webView.goBack();
        } else {
            activity.finish();
        }
    }
}
