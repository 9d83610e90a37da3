// Stand-in for the StartApp SDK (ads, not served): the fallback ad shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        // Shows nothing, unlike StartApp, which displays an ad.
        Log.d("StartAppAd", "no ad to show");
    }
}
