// Stand-in for Fabric's Crashlytics kit (not served): a non-fatal exception is written to the
// device log instead of being sent to a crash-report server.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal exception", throwable);
    }
}
