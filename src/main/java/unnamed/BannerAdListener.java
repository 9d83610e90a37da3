/*
 * Listens to the banner ad view of the web page screen. Only a failed load has an effect: it hides
 * the banner's container. Every other callback is empty, and none of them touch the stored
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import coders.hub.android.master.activity.WebviewActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * The web page banner's listener: the banner's container is hidden when no banner loads.
 */
public final class BannerAdListener implements MaxAdViewAdListener {
    public final FrameLayout container;
    public final WebviewActivity activity;

    public BannerAdListener(FrameLayout container, WebviewActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // GONE rather than INVISIBLE, so the empty container takes no layout space and the page
        // uses it.
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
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

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }
}
