/*
 * getCategories builds the picker's pages as a fresh array on every call. The recent page is read
 * from KimojiStorage's saved list at that moment, and the people page is a copy of a fixed table
 * of eight emojis.
 */
package com.soltenor.kimoji.emoji;

import com.soltenor.kimoji.util.KimojiStorage;

import java.io.Serializable;

/**
 * A page of the emoji picker: the recently picked emojis, then the fixed sets.
 */
public class KimojiCategory implements Serializable {

    /**
     * Fixed so that serialized categories keep one version id while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These ids equal each page's position in the array from getCategories.
     */
    public static final int RECENT = 0;
    public static final int PEOPLE = 1;

    /**
     * Each entry pairs the text from a code point with a resource name. Character.toChars gives
     * two chars above 0xFFFF, such as 0x1F44D, and one char below it, such as 0x2764.
     */
    private static final Kimojicon[] PEOPLE_KIMOJICONS = {
            new Kimojicon(new String(Character.toChars(0x1F44D)), "emoji_u1f44d"),
            new Kimojicon(new String(Character.toChars(0x2764)), "emoji_u2764"),
            new Kimojicon(new String(Character.toChars(0x1F602)), "emoji_u1f602"),
            new Kimojicon(new String(Character.toChars(0x1F62E)), "emoji_u1f62e"),
            new Kimojicon(new String(Character.toChars(0x1F622)), "emoji_u1f622"),
            new Kimojicon(new String(Character.toChars(0x1F621)), "emoji_u1f621"),
            new Kimojicon(new String(Character.toChars(0x1F44F)), "emoji_u1f44f"),
            new Kimojicon(new String(Character.toChars(0x1F64F)), "emoji_u1f64f"),
    };

    private final int id;
    private final String title;
    private final Kimojicon[] kimojicons;

    private KimojiCategory(int id, String title, Kimojicon[] kimojicons) {
        this.id = id;
        this.title = title;
        this.kimojicons = kimojicons;
    }

    /**
     * The pages in order; the first holds the emojis picked before, newest first.
     */
    public static KimojiCategory[] getCategories() {
        // The people table is cloned on each call, so changing a returned page's array leaves the
        // shared table as it was.
        return new KimojiCategory[]{
                new KimojiCategory(RECENT, "Recent", KimojiStorage.getSavedKimojicons()),
                new KimojiCategory(PEOPLE, "People", PEOPLE_KIMOJICONS.clone()),
        };
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Kimojicon[] getKimojicons() {
        // Returns the array itself rather than a copy; for the people page that array is the clone
        // made in getCategories.
        return kimojicons;
    }
}
