package unnamed;

import com.android.billingclient.api.Purchase;

import coders.hub.android.master.activity.MainActivity;

/**
 * Product "1" removes the ads: bought or restored, it sets "remove_ads" in the "MySp" preferences,
 * which every screen reads before it loads an ad.
 */
public final class BillingListener implements BillingProcessor.Listener {
    public final MainActivity activity;

    public BillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductPurchased(String productId, Purchase purchase) {
        // Purchase and restore take the same path, so a restore brings back the ad-free state.
        removeAds(productId);
    }

    @Override
    public final void onProductRestored(String productId, Purchase purchase) {
        removeAds(productId);
    }

    private void removeAds(String productId) {
        // Any other product id is ignored.
        if (productId.equals("1")) {
            // apply writes to disk in the background; readers in the same process see the value at
            // once.
            activity.sharedPreferences.edit().putBoolean("remove_ads", true).apply();
        }
    }
}
