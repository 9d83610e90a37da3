/*
 * Reacts to the loading of one screen's interstitial ad. A successful load shows that screen's own
 * ad object right away, and a failed load shows a StartApp ad on the same activity instead. The
 * remaining callbacks are empty.
 */
package unnamed;

import android.app.Activity;

import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * The interstitial listener of each screen; kind names the screen (7 File_Editor, 16
 * RunKotlinActivity, 20 TutorialsActivity, 25 WebviewActivity). The ad is shown as soon as it
 * loads, and a StartApp ad is shown instead when it fails to load.
 */
public final class InterstitialListener implements MaxAdListener {
    public final Activity activity;
    public final int kind;

    public InterstitialListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Reads the ad field from the screen at call time, and kind decides which activity type the
     * screen is cast to.
     */
    public final MaxInterstitialAd interstitialAd() {
        switch (kind) {
            case 7:
                return ((File_Editor) activity).interstitialAd;
            case 16:
                return ((RunKotlinActivity) activity).interstitialAd;
            case 20:
                return ((TutorialsActivity) activity).interstitialAd;
            default:
                // Any kind other than 7, 16 or 20 is taken to be WebviewActivity, so another
                // screen type here fails the cast with ClassCastException.
                return ((WebviewActivity) activity).interstitialAd;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        interstitialAd().showAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The fallback needs only the activity, not the failed ad object.
        StartAppAd.showAd(activity);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
