/*
 * Builds a Jackson ObjectMapper that tolerates unknown JSON properties and invalid subtypes, and
 * turns objects into JSON strings. Output is logged at debug level, and failures return "".
 */
package com.galvinia.soltenor.util;

import com.galvinia.commonutils.CommonLogger;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonMapperUtils {

	/**
	 * Each call builds a new mapper. Unknown fields are ignored instead of failing
	 * deserialization.
	 */
	public static ObjectMapper createMapper() {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper
				.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
						false)
				.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE,
						false);
		return objectMapper;
	}

	/**
	 * Creates a new mapper on every call. Returns "" when serialization fails.
	 */
	public static String toJson(final Object obj) {
		String result = "";
		try {
			ObjectMapper objectMapper = createMapper();
			result = objectMapper.writeValueAsString(obj);

			CommonLogger.logDebug(result);
		} catch (Exception e) {
			CommonLogger.logException(e);
		}

		return result;
	}
	
	/**
	 * Same as toJson(Object), but uses the caller's mapper and its settings.
	 */
	public static String toJson(final Object obj, final ObjectMapper objectMapper) {
		String result = "";
		try {
			result = objectMapper.writeValueAsString(obj);

			CommonLogger.logDebug(result);
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		
		return result;
	}
}
