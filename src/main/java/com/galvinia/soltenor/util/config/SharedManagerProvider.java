/*
 * Lazily creates one shared AaAppConfig. The JVM initializes InstanceHolder on the first
 * getSharedManager call, so every caller, concurrent ones included, gets the same object without
 * locking.
 */
package com.galvinia.soltenor.util.config;

import com.galvinia.soltenor.util.AaAppConfig;

public class SharedManagerProvider {

    private static class InstanceHolder {
        static final AaAppConfig instance = new AaAppConfig();
    }

    public static AaAppConfig getSharedManager() {
        return InstanceHolder.instance;
    }
}
