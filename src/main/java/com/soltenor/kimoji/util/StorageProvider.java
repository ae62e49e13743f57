package com.soltenor.kimoji.util;

import com.soltenor.kimoji.emoji.Kimojicon;

/**
 * Where the emoji picker keeps its lists (the recently picked emojis); the app gives one to
 * StorageRegistry.init.
 */
public abstract class StorageProvider {

    public abstract void saveKimojicons(String key, Kimojicon[] data);

    /**
     * The list saved under the key, or null when there is none.
     */
    public abstract Kimojicon[] loadKimojicons(String key);
}
