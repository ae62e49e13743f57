/*
 * Holds decode helpers shared by Picasso request handlers. createDecodeOptions asks for a
 * bounds-only first pass when the request has a target size. applySampleSize then turns the
 * measured bounds into inSampleSize and switches the options back to a full decode, so the second
 * decode yields pixels.
 */
package com.galvinia.soltenor.ui.picassoHandler;

import android.graphics.BitmapFactory;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public abstract class SampledRequestHandler extends RequestHandler {

    /**
     * Create bitmap options from request
     */
    static BitmapFactory.Options createDecodeOptions(Request data) {
        final boolean justBounds = data.hasSize();
        final boolean hasConfig = data.config != null;
        BitmapFactory.Options options = null;
        // Stays null when the request has neither a size nor a config, so decoding uses defaults.
        if (justBounds || hasConfig) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    static boolean needsBoundsOnly(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    static void applySampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        computeSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
    }

    static void computeSampleSize(int reqWidth, int reqHeight, int outWidth, int outHeight, BitmapFactory.Options options, Request request) {
        int sampleSize = 1;
        // An image no larger than the target keeps sample size 1.
        if (outHeight > reqHeight || outWidth > reqWidth) {

            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) outWidth / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) outHeight / (float) reqHeight);
            } else {
                final int heightSampleSize = (int) Math.floor((float) outHeight / (float) reqHeight);
                final int widthSampleSize = (int) Math.floor((float) outWidth / (float) reqWidth);
                // centerInside takes the larger ratio so the result fits inside the target;
                // otherwise the smaller ratio keeps both sides at least the target size. For
                // 4000x3000 into 1000x1000 the ratios are 4 and 3.
                sampleSize = request.centerInside ? Math.max(heightSampleSize, widthSampleSize) : Math.min(heightSampleSize, widthSampleSize);

            }
        }

        options.inSampleSize = sampleSize;
        // Cleared so the next decode with these options produces a bitmap, not only bounds.
        options.inJustDecodeBounds = false;
    }

}
