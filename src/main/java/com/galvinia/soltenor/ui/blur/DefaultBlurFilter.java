package com.galvinia.soltenor.ui.blur;

import android.graphics.Bitmap;

/**
 * The blur BitmapBlur applies: a box blur of the given radius, run twice across and down (close to
 * a Gaussian), on a copy of the picture.
 */
class DefaultBlurFilter implements BlurFilter {

  @Override
  public Bitmap apply(Bitmap srcBitmap, float radius) {
    int r = Math.max(1, Math.round(radius));
    int w = srcBitmap.getWidth();
    int h = srcBitmap.getHeight();
    int[] pixels = new int[w * h];
    srcBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    int[] buffer = new int[w * h];
    for (int pass = 0; pass < 2; pass++) {
      boxBlur(pixels, buffer, w, h, r, true);
      boxBlur(buffer, pixels, w, h, r, false);
    }
    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    result.setPixels(pixels, 0, w, 0, 0, w, h);
    return result;
  }

  /** Averages each pixel with its neighbours up to r away along one direction. */
  private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean across) {
    int lines = across ? h : w;
    int length = across ? w : h;
    for (int line = 0; line < lines; line++) {
      for (int i = 0; i < length; i++) {
        int a = 0, red = 0, green = 0, blue = 0, n = 0;
        for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
          int p = in[across ? line * w + k : k * w + line];
          a += p >>> 24;
          red += (p >> 16) & 0xff;
          green += (p >> 8) & 0xff;
          blue += p & 0xff;
          n++;
        }
        out[across ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
      }
    }
  }
}
