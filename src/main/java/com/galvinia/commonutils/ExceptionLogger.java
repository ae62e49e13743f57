package com.galvinia.commonutils;

/**
 * Logs caught exceptions through {@link CommonLogger}.
 */
public class ExceptionLogger {

	public static void logException(Throwable throwable) {
		CommonLogger.logThrowable(throwable);
	}
}
