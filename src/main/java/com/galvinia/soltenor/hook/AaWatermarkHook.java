/*
 * Answers per-display-type feature checks from the parent's flag table, with one extra key forced
 * on.
 */
package com.galvinia.soltenor.hook;

import android.util.SparseBooleanArray;

public class AaWatermarkHook extends WatermarkHook {
    private static SparseBooleanArray watermarkFlags = getFeatureFlags();

    static {
        watermarkFlags.put(12345, true);
    }

    @Override
    public boolean isFeatureEnabled(int displayType) {
        // Keys absent from the table read as false.
        return watermarkFlags.get(displayType);
    }
}
