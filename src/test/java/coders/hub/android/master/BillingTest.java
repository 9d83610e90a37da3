/*
 * Checks the billing path behind the Remove Ads item. Under Robolectric the billing client is
 * unavailable, so asking to buy product "1" only logs a failure. The processor's purchase callback
 * is also fed purchases that the test signs with a fresh RSA key. Ads are removed only after
 * licenseKey holds that key's public half and a purchase of product "1" carries a signature over
 * its own JSON.
 */
package coders.hub.android.master;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import coders.hub.android.master.activity.MainActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.BillingProcessor;

/** The purchase of product "1" removes the ads; nothing else does. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * The check is true if any line under the BillingProcessor tag starts with the given prefix.
     */
    private static boolean logged(String start) {
        return ShadowLog.getLogsForTag("BillingProcessor").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    private static boolean adsRemoved(MainActivity main) {
        // This reads the flag that the ad screens check; it defaults to false, so an unset flag
        // means the ads still show.
        return main.getSharedPreferences("MySp", Context.MODE_PRIVATE).getBoolean("remove_ads", false);
    }

    @Test
    public void billingIsUnavailableHereAndTheRemoveAdsItemFindsNoProductToBuy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the billing setup callback run; here it reports the billing service as
        // unavailable.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Billing unavailable"));
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_remove_ads));
        // The Remove Ads item asks to buy product "1", but with no billing the product details
        // cannot be fetched, so nothing is bought.
        assertTrue(logged("launchBillingFlow. Failed to get details for sku: 1"));
        assertFalse(adsRemoved(main));
    }

    @Test
    public void onlyAPurchaseOfOneSignedWithThePlayKeyRemovesTheAds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BillingProcessor processor = main.billingManager.getProcessor();
        // A fresh 2048-bit RSA key pair lets the test sign purchase JSON the way the store signs
        // it.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // Both purchases use purchaseState 0, and only the productId tells them apart, so the
        // product check is tested separately from the signature check.
        String other = "{\"orderId\":\"GPA.2\",\"productId\":\"2\",\"purchaseState\":0,\"purchaseToken\":\"t2\",\"acknowledged\":true}";
        String one = "{\"orderId\":\"GPA.1\",\"productId\":\"1\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":false}";
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // The signature is valid for this key, but licenseKey does not hold the key yet, so
        // verification fails.
        processor.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(one, sign(keys, one))));
        assertFalse("the placeholder key verifies nothing", adsRemoved(main));

        // getEncoded gives the X.509 form of the public key, and Base64 without line breaks is the
        // text form the processor decodes.
        processor.licenseKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // The JSON of product "1" comes with a signature over other JSON, so the signature does
        // not verify.
        processor.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(one, sign(keys, other))));
        // This signature is genuine, but the product is "2", so the ads stay.
        processor.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(other, sign(keys, other))));
        assertFalse(adsRemoved(main));
        assertTrue(logged("Purchase signature does not verify"));

        // Only this case passes both checks: the signature is over its own JSON and the product is
        // "1".
        processor.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(one, sign(keys, one))));
        assertTrue(adsRemoved(main));
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        // SHA1withRSA over the UTF-8 bytes, encoded in Base64 without wrapping, is a form the
        // processor accepts, as the last step above shows.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }
}
