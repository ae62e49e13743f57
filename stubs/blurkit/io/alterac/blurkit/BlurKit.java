// Stand-in for BlurKit (io.alterac.blurkit, not served; the original blurs with RenderScript): a box blur in plain Java.
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BlurKit {

    private static BlurKit instance;

    public static void init(Context context) {
        if (instance == null) {
            instance = new BlurKit();
        }
    }

    public static BlurKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BlurKit not initialized: call BlurKit.init(context) first");
        }
        return instance;
    }

    /** Draws the view scaled down by downscaleFactor and blurs it with the given radius (in scaled pixels). */
    public Bitmap fastBlur(View view, int radius, float downscaleFactor) {
        int width = Math.max(1, (int) (view.getWidth() * downscaleFactor));
        int height = Math.max(1, (int) (view.getHeight() * downscaleFactor));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(downscaleFactor, downscaleFactor);
        view.draw(canvas);
        return blur(bitmap, radius);
    }

    /**
     * One horizontal and one vertical box pass, unlike BlurKit, which uses RenderScript's Gaussian
     * blur and accepts radii only up to 25; here any radius is taken, and near a line's ends fewer
     * pixels are averaged.
     */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pixels, tmp, w, h, radius, 1, w);
        boxPass(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // One running-sum box pass along lines of length len; step = distance between neighbours in a line,
    // lineStep = distance between lines.
    private static void boxPass(int[] src, int[] dst, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, rd = 0, g = 0, b = 0;
            int n = 0;
            for (int i = 0; i <= Math.min(r, len - 1); i++) {
                int c = src[base + i * step];
                a += c >>> 24; rd += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                n++;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (int) (a / n) << 24 | (int) (rd / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                int out = i - r;
                if (out >= 0) {
                    int c = src[base + out * step];
                    a -= c >>> 24; rd -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    n--;
                }
                int in = i + r + 1;
                if (in < len) {
                    int c = src[base + in * step];
                    a += c >>> 24; rd += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    n++;
                }
            }
        }
    }
}
