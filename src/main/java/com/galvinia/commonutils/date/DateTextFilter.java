/*
 * Returns each pattern unchanged from normalize; DateFormats passes its patterns through here.
 */
package com.galvinia.commonutils.date;

public class DateTextFilter {
    private static final String[] timePatterns = new String[] { "hh:mm aa", "hh:mmaa", "aahh:mm", "h:mmaa", "aah:mm" };

    public String normalize(String date) {
        return date;
    }
}
