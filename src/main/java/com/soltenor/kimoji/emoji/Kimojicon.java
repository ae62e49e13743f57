package com.soltenor.kimoji.emoji;

import android.content.Context;

import com.soltenor.kimoji.StorageRegistry;

import java.io.Serializable;

/**
 * One emoji of the picker: its text (the code sent as a reaction) and the name of the drawable
 * that shows it.
 */
public class Kimojicon implements Serializable {

    private static final long serialVersionUID = 1L;

    public String code;
    public String imageResEntryName;

    public Kimojicon() {
    }

    public Kimojicon(String code, String imageResEntryName) {
        this.code = code;
        this.imageResEntryName = imageResEntryName;
    }

    public String getCode() {
        return code;
    }

    /**
     * The id of the drawable named imageResEntryName, or 0 when the app has none by that name.
     */
    public int getImageResId() {
        Context context = StorageRegistry.getAppContext();
        if (context == null || imageResEntryName == null) {
            return 0;
        }
        return context.getResources().getIdentifier(imageResEntryName, "drawable", context.getPackageName());
    }
}
