/* Stand-in for the ad-safety SDK's logger: writes the message to the debug log. */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
