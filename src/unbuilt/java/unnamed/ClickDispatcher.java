/*
 * Routes one View click to one of several handlers chosen by kind, with target cast to the type
 * that handler expects, so a single listener class serves many click callbacks.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.activity.KotlinActivity;
import coders.hub.android.master.activity.LinksActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.rey.material.app.BottomSheetDialog;

public final class ClickDispatcher
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        Object target = this.target;
        // Kinds 8, 7, 3 and 1 have their own branches, and kind 0 leaves the switch and dismisses
        // the dialog. Every other kind, including 2, 4, 5, 6 and anything above 8, takes the
        // default branch. A target of the wrong type fails with ClassCastException.
        switch (n) {
            default: {
                com.applovin.impl.y1.b((com.applovin.impl.y1)target, view);
                return;
            }
            case 8: {
                com.applovin.impl.p1.a((com.applovin.impl.p1)target, view);
                return;
            }
            case 7: {
                com.applovin.impl.f1.f((com.applovin.impl.f1)target, view);
                return;
            }
            case 3: {
                MaxNativeAdView.b((MaxNativeAd)target, view);
                return;
            }
            case 1: {
                KotlinActivity activity = (KotlinActivity)target;
                String[] titles = KotlinActivity.titles;
                activity.getOnBackPressedDispatcher().c();
                return;
            }
            case 0: 
        }
        // Only kind 0 reaches this point, so for that kind the target must be the AlertDialog to
        // dismiss.
        AlertDialog dialog = (AlertDialog)target;
        int position = File_Editor.position;
        dialog.dismiss();
    }
}
