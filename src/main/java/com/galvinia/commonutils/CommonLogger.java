package com.galvinia.commonutils;

import android.util.Log;

/**
 * Logger class
 */
public class CommonLogger {

	// your log tag name
	private static String TAG = "CommonUtils";

	//	enable log/debug message
	private static boolean enabled;

	/**
	 * The tag is shared static state, so changing it affects every later log call from every
	 * caller.
	 */
	public static void setTag(String tag) {
		TAG = tag;
	}

	/**
	 * Logging is off by default, so every log method does nothing until this is called with true.
	 */
	public static void setEnabled(boolean enabled) {
		CommonLogger.enabled = enabled;
	}

	/**
	 * Write LogError
	 *
	 * @param msg The massage you would write. Default tag name will be "CommonUtils"
	 */
	public static void logError(String msg) {
		if (enabled) {
			Log.e(TAG, msg);
		}
	}

	/**
	 * Write LogDebug
	 *
	 * @param msg The massage you would write. Default tag name will be "CommonUtils"
	 */
	public static void logDebug(String msg) {
		if (enabled) {
			Log.d(TAG, msg);
		}
	}

	/**
	 * Write LogDebug
	 *
	 * @param msgParts The massage you would write. Default tag name will be "CommonUtils"
	 */
	public static void logDebugParts(String... msgParts) {
		if (enabled) {
			Log.d(TAG, concat(msgParts));
		}
	}

	/**
	 * Write  LogWarning
	 *
	 * @param msg The massage you would write. Default tag name will be "CommonUtils"
	 */

	public static void logWarn(String msg) {
		if (enabled) {
			Log.w(TAG, msg);
		}
	}

	/**
	 * Write LogInfo
	 *
	 * @param msg The massage you would write. Default tag name will be "CommonUtils"
	 */
	public static void logInfo(String msg) {
		if (enabled) {
			Log.i(TAG, msg);
		}
	}

	/**
	 * Write LogInfo
	 *
	 * @param msgParts The massage you would write. Default tag name will be "CommonUtils"
	 */
	public static void logInfoParts(String... msgParts) {
		if (enabled) {
			Log.i(TAG, concat(msgParts));
		}
	}

	/**
	 * Write LogVerbose
	 *
	 * @param msg The massage you would write.
	 */
	public static void logVerbose(String msg) {
		if (enabled) {
			Log.v(TAG, msg);
		}
	}

	/**
	 * Write LogWarning
	 *
	 * @param exception The error stacktrace.
	 */
	public static void logException(Throwable exception) {
		if (enabled) {
			// Only the stack trace is logged, with no message, at warning level.
			Log.w(TAG, exception);
		}
	}

	/**
	 * Write LogWarning
	 *
	 * @param throwable The error stacktrace.
	 */
	public static void logThrowable(Throwable throwable) {
		if (enabled) {
			Log.w(TAG, throwable);
		}
	}

	/**
	 * The body is empty, so passing an exception here has no effect even when logging is enabled.
	 */
	public static void ignore(Exception exception) {

	}

	/**
	 * With no parts this returns an empty string, and a null part is appended as the text "null".
	 */
	private static String concat(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}

}
