/*
 * Fixed flags: isEnabled always returns true, isDisabled always returns false.
 */
package com.galvinia.soltenor.util.config;

public class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDisabled() {
        return false;
    }

}
