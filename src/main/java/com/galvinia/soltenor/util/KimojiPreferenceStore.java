/*
 * Stores and restores arrays of Kimojicon as JSON strings in the app preferences under the
 * caller's key.
 */
package com.galvinia.soltenor.util;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.soltenor.kimoji.emoji.Kimojicon;
import com.soltenor.kimoji.util.StorageProvider;

import java.io.IOException;

public class KimojiPreferenceStore extends StorageProvider {

    @Override
    public void saveKimojicons(String key, Kimojicon[] data) {
        SoltenorApp.getInstance().getAppPref().putString(key, JsonMapperUtils.toJson(data));
    }

    @Override
    public Kimojicon[] loadKimojicons(String key) {
        try {
            String json = SoltenorApp.getInstance().getAppPref().getString(key);
            // A missing or empty string, or unreadable JSON, returns null rather than an empty
            // array.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JsonMapperUtils.createMapper().readValue(json, Kimojicon[].class);
        } catch (IOException e) {
            CommonLogger.logException(e);
            return null;
        }
    }
}
