package com.galvinia.commonutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap scaled down by the given factor; the small copy is the base for a
 * blurred background.
 */
public class ViewBlurUtils {

	public static Bitmap blurView(View view, float scale) {
		int width = Math.max(1, Math.round(view.getWidth() * scale));
		int height = Math.max(1, Math.round(view.getHeight() * scale));
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(scale, scale);
		view.draw(canvas);
		return bitmap;
	}
}
