package com.galvinia.soltenor.ui.transform;

import android.graphics.Bitmap;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.ui.blur.BitmapBlur;
import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            BitmapBlur blur = new BitmapBlur(source);
            blur.applyBlur(20);
            // Recycled only after the result exists; Picasso expects the input recycled when a new
            // bitmap is returned. Any failure logs and returns the unblurred source.
            Bitmap result = blur.getResult();
            source.recycle();
            return result;
        } catch (Exception ex) {
            CommonLogger.logException(ex);
            return source;
        }
    }

    @Override
    public String key() {
        return "blur";
    }
}
