// Stand-in for CameraView's picture (see CameraView): the JPEG a shot gave and its rotation; toBitmap
// decodes it off the main thread and answers on it, as the library does.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

public class PictureResult {

    private final byte[] data;
    private final int rotation;

    PictureResult(byte[] data, int rotation) {
        this.data = data;
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    /** The bitmap turned upright by the rotation; null when the data is no picture. */
    public void toBitmap(BitmapCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null && rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            Bitmap result = bitmap;
            main.post(() -> callback.onBitmapReady(result));
        }, "PictureResult").start();
    }
}
