package com.galvinia.commonutils;

/**
 * Short names for {@link CommonLogger}: plain messages and caught exceptions.
 */
public class Logger {

	public static void log(String msg) {
		CommonLogger.logInfo(msg);
	}

	public static void logException(Throwable throwable) {
		CommonLogger.logThrowable(throwable);
	}
}
