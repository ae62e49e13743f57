/*
 * Picasso transformation that applies the app watermark through WatermarkUtils when the watermark
 * hook enables the stored mode; the cache key includes the mode, so each mode is cached
 * separately.
 */
package com.galvinia.soltenor.ui.transform;

import android.graphics.Bitmap;

import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.squareup.picasso.Transformation;

public class WatermarkTransformation implements Transformation {

    private int mode = -2;

    public WatermarkTransformation() {
    }

    public WatermarkTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");

        boolean showWatermark = hook.isFeatureEnabled(this.mode);
        // Mode -2, the no-argument default, forces the watermark even though the hook is still
        // consulted.
        if (this.mode == -2) {
            showWatermark = true;
        }
        if (showWatermark) {
            bitmap = WatermarkUtils.applyWatermark(bitmap);
        }
        return bitmap;
    }

    @Override
    public String key() {
        return "watermark:" + mode;
    }
}
