/*
 * Writes tunnel messages and exceptions to the Android log at error level under the tag tunnel,
 * but only when Configuration.debugLogging is set.
 */
package com.galvinia.commonutils.ssltunnel;

import android.util.Log;

public class TunnelLog {
    public static void logMessage(String message) {
        if (Configuration.debugLogging) {
            Log.e("tunnel", message);
        }
    }

    public static void logException(String message, Throwable th) {
        if (Configuration.debugLogging) {
            Log.e("tunnel", message, th);
        }
    }
}
