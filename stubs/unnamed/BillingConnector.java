// Stand-in for the Play Billing helper library that this app was built with (not served): the
// helper's front, which is also the connection listener handed to BillingClient.startConnection.
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingConnector implements BillingClientStateListener {
    public BillingProcessor processor;

    public BillingProcessor getProcessor() {
        return processor;
    }

    /** Starts the purchase flow of a product. */
    public void purchase(Activity activity, String productId) {
        processor.purchase(activity, productId);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        processor.onConnected(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
