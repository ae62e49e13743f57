/*
 * Formats a millisecond time with a pattern, using English when the app language index is 0 and
 * Traditional Chinese for every other index.
 */
package com.galvinia.soltenor.util;

import com.galvinia.commonutils.date.DateTimeUtils;

import java.util.Locale;

public class DateFormatUtil {

    public static String formatDate(long millis, String pattern) {
        Locale locale = AppLanguageManager.isEnglish() ? Locale.ENGLISH : Locale.TRADITIONAL_CHINESE;
        return DateTimeUtils.formatDate(millis, pattern, locale, null);
    }

}
