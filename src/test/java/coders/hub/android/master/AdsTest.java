/*
 * Builds each ad-showing screen under Robolectric, where each interstitial finds no ad. Each
 * screen must write exactly one line under the fallback log tag, and the page viewer also builds a
 * banner that stays hidden. A second test sets the remove_ads preference first and then expects no
 * fallback lines and null ad fields. A third test puts in an interstitial that records showAd and
 * checks that the load callback shows it.
 */
package coders.hub.android.master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.activity.JavaToKotlinActivity;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.InterstitialListener;

/** Every screen loads an interstitial, and falls back to StartApp, unless "remove_ads" is set. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * These are the screens whose ad behaviour both of the first two tests loop over.
     */
    private static final Class<?>[] screens = {File_Editor.class, RunKotlinActivity.class, TutorialsActivity.class,
            WebviewActivity.class, JavaToKotlinActivity.class};

    private static Activity start(Class<?> screen) {
        // Every screen gets the same intent with a file_name extra, so a screen that reads a page
        // name has one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("file_name", "quiz.html");
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        // Idling the main looper runs what setup posted, so the ad callbacks have run before the
        // log count is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static long fallbacks() {
        // The fallback writes one line under this tag, so the count rises by exactly one per
        // screen that falls back.
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    @Test
    public void eachScreenFallsBackToStartAppWhenItsInterstitialFindsNoAd() {
        for (Class<?> screen : screens) {
            long before = fallbacks();
            start(screen);
            // The screen's simple name labels the assertion, so a failure shows which screen
            // missed its fallback.
            assertEquals(screen.getSimpleName(), before + 1, fallbacks());
        }
        WebviewActivity page = (WebviewActivity) start(WebviewActivity.class);
        assertNotNull(page.bannerAd);
        // The banner object exists, but its view is GONE, so it takes no room on the page.
        assertEquals(View.GONE, page.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void noAdIsBuiltWhenTheAdsAreRemoved() {
        // commit writes the preference before any screen starts, and each screen then reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySp", Context.MODE_PRIVATE).edit().putBoolean("remove_ads", true).commit();
        for (Class<?> screen : screens) {
            start(screen);
        }
        // No screen fell back, because none of them tried to load an ad.
        assertEquals(0, fallbacks());
        assertNull(((File_Editor) start(File_Editor.class)).interstitialAd);
        assertNull(((RunKotlinActivity) start(RunKotlinActivity.class)).interstitialAd);
        assertNull(((TutorialsActivity) start(TutorialsActivity.class)).interstitialAd);
        WebviewActivity page = (WebviewActivity) start(WebviewActivity.class);
        assertNull(page.interstitialAd);
        assertNull(page.bannerAd);
    }

    @Test
    public void aLoadedInterstitialIsShown() {
        TutorialsActivity tutorials = (TutorialsActivity) start(TutorialsActivity.class);
        boolean[] shown = {false};
        // This anonymous subclass overrides showAd so that the call only sets a flag and never
        // reaches the ad SDK.
        tutorials.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", tutorials) {
            @Override
            public void showAd() {
                shown[0] = true;
            }
        };
        // onAdLoaded is called directly with a null ad, and the listener shows the activity's
        // current interstitialAd, which is the one set just above.
        new InterstitialListener(tutorials, 20).onAdLoaded(null);
        assertTrue(shown[0]);
    }
}
