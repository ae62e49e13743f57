/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. Both
 * public checks go through getActiveNetworkInfo, which yields null when the service or an active
 * network is absent, and null is treated as not connected and not Wi-Fi.
 */
package com.galvinia.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helper class for checking the network
 */
public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {

		NetworkInfo activeNetwork = getActiveNetworkInfo(context);
		// A network that is still connecting counts as available, so true can come before traffic
		// can flow.
		boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

		if (isConnected) {
			CommonLogger.logInfo("Network " + activeNetwork.getTypeName() + " connected");
			return true;
		} else {
			CommonLogger.logInfo("No network connectivity");
			return false;
		}
	}

	public static boolean isWifiConnected(Context context) {

		NetworkInfo activeNetwork = getActiveNetworkInfo(context);
		if (activeNetwork != null) {
			return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
		}

		return false;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}

		return cm.getActiveNetworkInfo();
	}
}
