/*
 * Picasso transformation that stamps a timestamp onto an upload image. A zero timestamp, which the
 * no-argument constructor leaves, returns the bitmap unchanged. Otherwise the registry's watermark
 * hook decides per position whether WatermarkUtils adds the timestamp watermark.
 */
package com.galvinia.soltenor.ui.transform;

import android.graphics.Bitmap;

import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.squareup.picasso.Transformation;

public class UploadWatermarkTransformation implements Transformation {

    private int position = 0;
    private long timestamp;

    public UploadWatermarkTransformation() {
    }

    public UploadWatermarkTransformation(int position, long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        if (timestamp == 0) return bitmap;

        // The cast requires the registry to return a WatermarkHook for this key.
        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        if (!hook.isModeEnabled(position)) {
            return bitmap;
        }

        return WatermarkUtils.addTimestampWatermark(bitmap, timestamp);
    }

    @Override
    public String key() {
        // Key varies with position and timestamp, so Picasso caches each result separately.
        return "uploadImageWatermark:" + position + ":" + timestamp;
    }
}
