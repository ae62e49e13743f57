/*
 * Encodes text with ZXing's BarcodeEncoder into a module matrix, then paints that matrix into an
 * ARGB bitmap using two colours the caller gives.
 */
package com.galvinia.soltenor.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Map;

/**
 * The library's encoder with the two colours the QR code screens give: the background and the
 * code's modules on it.
 */
public class ColorBarcodeEncoder extends BarcodeEncoder {

    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height,
                               Map<EncodeHintType, ?> hints, int backgroundColor, int codeColor) throws WriterException {
        BitMatrix matrix = encode(contents, format, width, height, hints);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major index: with a width of 200, x = 5 and y = 2 land at 405. Set modules
                // get codeColor and the rest get backgroundColor.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? codeColor : backgroundColor;
            }
        }
        // The bitmap takes the matrix's size, not the width and height that were passed in.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the matrix width, which matches how the array was filled.
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }
}
