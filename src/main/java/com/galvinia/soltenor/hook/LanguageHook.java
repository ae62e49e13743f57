/*
 * Shares one static table that marks language keys 0, 1 and 2 as supported; every caller gets the
 * same mutable instance.
 */
package com.galvinia.soltenor.hook;

import android.util.SparseBooleanArray;

public class LanguageHook extends BaseHook {

    private final static SparseBooleanArray supportedLanguages;
    static {
        supportedLanguages = new SparseBooleanArray();
        supportedLanguages.put(0, true);
        supportedLanguages.put(2, true);
        supportedLanguages.put(1, true);
    }

    public SparseBooleanArray getSupportedLanguages() {
        return supportedLanguages;
    }
}
