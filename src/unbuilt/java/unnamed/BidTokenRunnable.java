/*
 * Runnable that hands a bid token string to an AppLovin bid token collection listener through one
 * of two static helpers, chosen by kind.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final String token;
    public final AppLovinBidTokenCollectionListener listener;
    public final int kind;

    /**
     * Arguments arrive in a different order from the fields: listener, then token, then kind.
     */
    public BidTokenRunnable(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String str, int i) {
        this.kind = i;
        this.listener = appLovinBidTokenCollectionListener;
        this.token = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.token;
        AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener = this.listener;
        // Only kind 0 takes the first helper. Every other value, negatives included, falls through
        // to the default helper.
        switch (i) {
            case 0:
                com.applovin.impl.x2.i(appLovinBidTokenCollectionListener, str);
                return;
            default:
                com.applovin.impl.x2.x(appLovinBidTokenCollectionListener, str);
                return;
        }
    }
}
