/*
 * Handles a view click with one back or dismiss action chosen by the kind fixed at construction,
 * casting the stored target to the class that action needs. Kinds 2 and 5 send a back press
 * through the activity's back-pressed dispatcher, kind 4 dismisses a bottom sheet dialog, kind 6
 * works on a web view screen, and any other kind does nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import coders.hub.android.master.activity.LinksActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;

import com.rey.material.app.BottomSheetDialog;

public final class ClickDispatcher
implements View.OnClickListener {
    /**
     * Picks the branch in onClick; target must be an instance of the class that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                // go back inside the web view while it has history, otherwise leave the screen
                WebviewActivity activity = (WebviewActivity)target;
                WebView webView = activity.webView;
                if (webView != null && webView.canGoBack()) {
                    WebView current = activity.webView;
                    if (current != null) {
                        current.goBack();
                        return;
                    }
                } else {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            case 5: {
                TutorialsActivity activity = (TutorialsActivity)target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                ((BottomSheetDialog)target).dismiss();
                return;
            }
            case 2: {
                LinksActivity activity = (LinksActivity)target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
