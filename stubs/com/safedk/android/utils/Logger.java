// Stand-in for SafeDK's Logger (not served): the instrumentation log line goes to logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
