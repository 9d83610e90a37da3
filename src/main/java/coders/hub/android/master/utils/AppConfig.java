package coders.hub.android.master.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Settings shared by the screens: the network check before a request and the interstitial ad unit.
 */
public final class AppConfig {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means none at all; only a connected network counts, not one still
        // connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String getInterstitialAdUnitId() {
        return "YOUR_AD_UNIT_ID";
    }
}
