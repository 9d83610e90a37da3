/*
 * Wraps a deferred call on an ad view listener as a Runnable: run picks one of two static helpers
 * by action and passes the flag, listener and ad through unchanged.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdCallbackTask implements Runnable {

    public final MaxAdViewAdListener listener;
    public final MaxAd ad;
    public final boolean flag;
    public final int action;

    public AdCallbackTask(boolean flag, MaxAdViewAdListener listener, MaxAd ad, int action) {
        this.action = action;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Only action 0 selects C; every other value, negatives included, goes to L.
        switch (action) {
            case 0 -> com.applovin.impl.x2.C(flag, listener, ad);
            default -> com.applovin.impl.x2.L(flag, listener, ad);
        }
    }
}
