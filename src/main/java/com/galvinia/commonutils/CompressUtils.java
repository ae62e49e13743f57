package com.galvinia.commonutils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * String helpers: deflate compression of long id lists passed in intents and bundles, null-safe
 * text and comma joining.
 */
public class CompressUtils {

	/**
	 * Deflates the UTF-8 bytes of a string. A null string gives null.
	 */
	public static byte[] compress(String text) {
		if (text == null) {
			return null;
		}
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
		deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		while (!deflater.finished()) {
			out.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.end();
		return out.toByteArray();
	}

	/**
	 * Inflates bytes made by {@link #compress(String)} back into the string. Null or unreadable
	 * bytes give null.
	 */
	public static String decompress(byte[] data) {
		if (data == null) {
			return null;
		}
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try {
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buffer, 0, count);
			}
		} catch (DataFormatException e) {
			CommonLogger.logException(e);
			return null;
		} finally {
			inflater.end();
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Gives "" for null, else the string itself.
	 */
	public static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}

	/**
	 * Joins the items with commas, without spaces: ["a", "b"] gives "a,b". Null gives "".
	 */
	public static String joinCommas(List<String> items) {
		if (items == null) {
			return "";
		}
		return joinCommas(items.toArray(new String[0]));
	}

	/**
	 * Joins the parts with commas, without spaces; null parts are left out. A single part gives
	 * itself, a null part "".
	 */
	public static String joinCommas(String... parts) {
		StringBuilder builder = new StringBuilder();
		if (parts != null) {
			for (String part : parts) {
				if (part == null) {
					continue;
				}
				if (builder.length() > 0) {
					builder.append(',');
				}
				builder.append(part);
			}
		}
		return builder.toString();
	}
}
