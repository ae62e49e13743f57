/*
 * Decides whether the watermark is on from the JSON stored for the "watermark_app" module row, and
 * exposes two static flag tables keyed by integer. isWatermarkEnabled queries the content provider
 * and parses the JSON on every call. It returns true only when a user is logged in and the parsed
 * mode equals 1. isModeEnabled and isFeatureEnabled are plain lookups in the static tables, and
 * getSessionKey returns the active username.
 */
package com.galvinia.soltenor.hook;

import android.content.ContentResolver;
import android.database.Cursor;
import android.util.SparseBooleanArray;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

public class WatermarkHook extends BaseHook {

    /**
     * All five entries are false, and absent keys also read as false, so as filled here
     * isModeEnabled returns false for every argument.
     */
    private static SparseBooleanArray modeFlags = new SparseBooleanArray();

    static {
        modeFlags.put(1, false);
        modeFlags.put(2, false);
        modeFlags.put(3, false);
        modeFlags.put(4, false);
        modeFlags.put(5, false);
    }

    /**
     * Keys run from -2 to 22; any key outside these reads as false through SparseBooleanArray.get.
     */
    private static SparseBooleanArray featureFlags = new SparseBooleanArray();

    static {
        featureFlags.put(-2, true);
        featureFlags.put(-1, false);

        featureFlags.put(0, true);
        featureFlags.put(1, true);
        featureFlags.put(2, true);
        featureFlags.put(3, true);
        featureFlags.put(4, true);

        featureFlags.put(5, true);
        featureFlags.put(6, true);
        featureFlags.put(7, true);
        featureFlags.put(8, true);
        featureFlags.put(9, true);

        featureFlags.put(10, true);
        featureFlags.put(11, false);
        featureFlags.put(12, false);

        featureFlags.put(13, false);
        featureFlags.put(14, false);
        featureFlags.put(15, true);

        featureFlags.put(16, false);
        featureFlags.put(17, true);

        featureFlags.put(18, true);
        featureFlags.put(19, true);
        featureFlags.put(20, true);
        featureFlags.put(21, true);
        featureFlags.put(22, true);
    }

    /**
     * Returns the shared map itself, so a subclass that edits it changes what isFeatureEnabled
     * reports for all instances.
     */
    protected static SparseBooleanArray getFeatureFlags() {
        return WatermarkHook.featureFlags;
    }

    public boolean isWatermarkEnabled() {
        boolean b = false;

        final WatermarkResponse response = fetchWatermarkResponse();
        // The response is null when no user is logged in, no module row exists or the JSON fails
        // to parse, and each of these gives false.
        if (response != null && response.mode == 1) {
            b = true;
        }
        return b;
    }

    private WatermarkResponse fetchWatermarkResponse() {
        final String moduleId = "watermark_app";
        // Returns before querying, so a logged-out session never reads module data.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return null;
        }

        WatermarkResponse response = null;
        final ContentResolver cr = SoltenorApp.getInstance().getContentResolver();
        final Cursor c = cr.query(SoltenorContent.Module.moduleUri, new String[]{SoltenorContent.Module.Columns.ADDITIONAL_DATA_JSON.getName()}, SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?", new String[]{moduleId},
                null);
        if (c != null) {
            if (c.moveToFirst()) {
                String json = c.getString(0);
                final ObjectMapper objectMapper = JsonMapperUtils.createMapper();
                try {
                    // A parse failure is logged and leaves the response null.
                    response = objectMapper.readValue(json, WatermarkResponse.class);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
            // Closed whether or not parsing succeeded, because the exception is caught above.
            c.close();
        }

        return response;
    }

    public boolean isModeEnabled(int target) {
        return modeFlags.get(target);
    }

    public boolean isFeatureEnabled(int feature) {
        return featureFlags.get(feature);
    }

    public String getSessionKey() {
        // The active username serves as the session key.
        return SessionManager.getInstance().getActiveUsername();
    }
}
