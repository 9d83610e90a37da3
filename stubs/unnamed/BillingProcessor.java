// Stand-in for the Play Billing helper library that this app was built with (not served): a small
// replacement on top of the real BillingClient. It looks up the products, restores what is owned,
// launches a purchase, and grants only purchases whose signature verifies against licenseKey (the
// app's Play public key); every other purchase is refused.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BillingConnector calls onConnected after setup, which fills the product details map that
 * purchase reads, so a purchase asked for before that query answers only logs a warning and does
 * nothing. Both restored and new purchases pass through grant, which skips purchases that are not
 * PURCHASED, acknowledges those not yet acknowledged, and tells listeners only about product ids
 * found in productIds.
 */
public class BillingProcessor implements PurchasesUpdatedListener {
    private static final String TAG = "BillingProcessor";

    /** Hears granted purchases: bought now, or owned from before. */
    public interface Listener {
        void onProductPurchased(String productId, Purchase purchase);

        void onProductRestored(String productId, Purchase purchase);
    }

    public final Context context;
    public final List<String> productIds;
    public String licenseKey;
    public BillingClient billingClient;
    public boolean started;
    public final List<Listener> listeners = new ArrayList<>();
    private final Map<String, ProductDetails> productDetails = new ConcurrentHashMap<>();

    public BillingProcessor(Context context, List<String> productIds) {
        this.context = context;
        this.productIds = productIds;
    }

    void onConnected(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Billing unavailable: " + billingResult.getDebugMessage());
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    for (ProductDetails product : details.getProductDetailsList()) {
                        productDetails.put(product.getProductId(), product);
                    }
                });
        restore();
    }

    private void restore() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (Purchase purchase : purchases) {
                            grant(purchase, true);
                        }
                    }
                });
    }

    void purchase(Activity activity, String productId) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            Log.w(TAG, "launchBillingFlow. Failed to get details for sku: " + productId);
            return;
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                grant(purchase, false);
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            restore();
        }
    }

    private void grant(Purchase purchase, boolean restored) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (!verify(purchase.getOriginalJson(), purchase.getSignature())) {
            Log.w(TAG, "Purchase signature does not verify; not granted: " + purchase.getOrderId());
            return;
        }
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(),
                    result -> Log.d(TAG, "Acknowledged: " + result.getResponseCode()));
        }
        for (String productId : purchase.getProducts()) {
            if (productIds.contains(productId)) {
                for (Listener listener : listeners) {
                    if (restored) {
                        listener.onProductRestored(productId, purchase);
                    } else {
                        listener.onProductPurchased(productId, purchase);
                    }
                }
            }
        }
    }

    private boolean verify(String signedData, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public void release() {
        billingClient.endConnection();
    }
}
