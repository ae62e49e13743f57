/*
 * Lazily creates a single Intent on the first getOrCreateIntent call and reuses it; getIntent
 * returns null until then.
 */
package com.galvinia.commonutils;

import android.content.Intent;

/**
 * Holds a lazily created intent
 */
public abstract class IntentHolder {

    private Intent intent;

    protected Intent getOrCreateIntent() {

        if (intent == null) {
            intent = new Intent();
        }
        return intent;

    }

    public Intent getIntent() {
        return intent;
    }

}
