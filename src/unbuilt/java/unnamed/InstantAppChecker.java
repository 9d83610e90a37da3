/*
 * Reports whether the app runs as an instant app. It caches the answer in static fields together
 * with the application context it was computed for. On Android O and later it asks the
 * PackageManager. Before that, it checks whether the instant apps runtime class can be loaded.
 */
package unnamed;

import android.content.Context;

public class InstantAppChecker {
    public static Context appContext;
    public static Boolean isInstant;

    /**
     * Synchronized on the class, so the two static fields are always read and updated together.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cached answer is reused only when both fields are set and the application context is
        // the same object.
        if (!(appContext == null || isInstant == null)) {
            if (appContext == applicationContext) {
                return isInstant.booleanValue();
            }
        }
        isInstant = null;
        if (VersionUtil.isAtLeastO()) {
            isInstant = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                // Loaded through the passed context's class loader. A missing class means the app
                // is not an instant app.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                isInstant = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                isInstant = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return isInstant.booleanValue();
    }
}
