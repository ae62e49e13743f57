/*
 * Keeps a process-wide StorageProvider and Context in static fields; init must run before
 * getProvider, which throws IllegalStateException until a provider is set.
 */
package com.soltenor.kimoji;

import android.content.Context;

import com.soltenor.kimoji.util.StorageProvider;

public class StorageRegistry {

    private static StorageProvider provider;
    private static Context appContext;

    public static void init(Context context, StorageProvider provider) {
        StorageRegistry.provider = provider;
        StorageRegistry.appContext = context;
    }

    public static StorageProvider getProvider() {
        if (provider == null) {
            throw new IllegalStateException("Storage Provider is not inited");
        }
        return provider;
    }

    /**
     * Unlike getProvider, returns null without complaint before init.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
