package com.soltenor.kimoji.util;

import com.soltenor.kimoji.StorageRegistry;
import com.soltenor.kimoji.emoji.Kimojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis picked before, newest first, kept through the registered StorageProvider.
 */
public class KimojiStorage {

    private static final String KEY_SAVED = "KIMOJI_SAVED_KIMOJICONS";
    private static final int MAX_SAVED = 24;

    /**
     * Never null; empty when nothing was picked yet.
     */
    public static Kimojicon[] getSavedKimojicons() {
        Kimojicon[] saved = StorageRegistry.getProvider().loadKimojicons(KEY_SAVED);
        return saved == null ? new Kimojicon[0] : saved;
    }

    /**
     * Puts the emoji first; an earlier copy of it is dropped and the list keeps the newest 24.
     */
    public static void saveKimojicon(Kimojicon kimojicon) {
        List<Kimojicon> list = new ArrayList<>();
        list.add(kimojicon);
        for (Kimojicon saved : getSavedKimojicons()) {
            if (saved != null && list.size() < MAX_SAVED
                    && !(saved.code == null ? kimojicon.code == null : saved.code.equals(kimojicon.code))) {
                list.add(saved);
            }
        }
        StorageRegistry.getProvider().saveKimojicons(KEY_SAVED, list.toArray(new Kimojicon[0]));
    }
}
