package com.galvinia.commonutils;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

	/**
	 * Gives "" for null, else the string itself.
	 */
	public static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}
}
