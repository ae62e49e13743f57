/*
 * Stores clipper data as a single app preference string under a fixed key, and passes both the
 * written value and the value read back through nullToEmpty.
 */
package com.galvinia.soltenor.util;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.ui.clipper.ClipStorage;
import com.galvinia.soltenor.SoltenorApp;

public class ClipperPreferenceStore extends ClipStorage {
    @Override
    public void write(String clipData) {
        SoltenorApp.getInstance().getAppPref().putString("CLIPPER_PREF_KEY", CompressUtils.nullToEmpty(clipData));
    }

    @Override
    public String read() {
        return CompressUtils.nullToEmpty(SoltenorApp.getInstance().getAppPref().getString("CLIPPER_PREF_KEY"));
    }
}
