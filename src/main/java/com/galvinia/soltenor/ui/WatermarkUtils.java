/*
 * Builds watermark bitmaps from settings JSON stored in the module row whose id is
 * "watermark_app", and offers sizing helpers for grids and images. createWatermarkBitmap and
 * applyWatermark both query that row, parse it into a WatermarkResponse and pass it to
 * applyWatermarkSettings. That method configures a WatermarkImageFactory with an optional
 * downloaded picture and tiled, rotated staff text. The text is a hook's session key, or a format
 * whose bracket placeholders are filled from the saved login response. A bitmap passed in is
 * recycled once the factory returns a different one.
 */
package com.galvinia.soltenor.ui;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.StringUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.LoginInfoParser;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.media.WatermarkImageFactory;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WatermarkUtils {

	/**
	 * @param nonGridWidthPx
	 * 		There is usually a header at the top and has its own padding, such as left and right 15. Other things above the grid may also deduct. So pass the width minus these nongrid pixels.
	 * @param gridCellSizePx
	 * 		width and height have the same size
	 * @param gridCellMarginPx
	 * 		margin on right and bottom
	 * @param gridEdgePx
	 * 		margin on left and top
	 * @return the resulting total grid height
	 */
	public static int computeGridSpacing(int nonGridWidthPx, int gridCellSizePx, int gridCellMarginPx, int gridEdgePx, int totalGridColumnCount) {
		// Fits columns after removing one margin, each column taking a cell plus its margin: width
		// 330, cell 100, margin 10 gives floor(320 / 110) = 2.
		int screenWidthColumns = (int) Math.floor((nonGridWidthPx - gridCellMarginPx) / (gridCellSizePx + gridCellMarginPx * 1.0f));
		// Divides totalGridColumnCount by the columns per row and rounds up, at least one row: 5
		// over 2 columns gives ceil(2.5) = 3.
		int createSampleGridRows = (int) Math.ceil(Math.max(1.0f, totalGridColumnCount / (screenWidthColumns * 1.0f)));
		// One edge gap above every row plus one below the last: edge 10, cell 100 and 3 rows give
		// 10*4 + 100*3 = 340.
		return gridEdgePx * (createSampleGridRows + 1) + gridCellSizePx * createSampleGridRows;
	}

	public static Drawable tintDrawable(Drawable drawable, int tintColor) {
		if (drawable == null) return null;
		// mutate() gives the drawable its own state, so the tint does not spread to other
		// drawables sharing that state.
		drawable = DrawableCompat.wrap(drawable.mutate());
		DrawableCompat.setTint(drawable, tintColor);
		// unwrap's result is ignored, so callers receive the wrapped drawable.
		DrawableCompat.unwrap(drawable);
		return drawable;
	}

	private static Cursor queryWatermarkSettings() {
		// Only the JSON column is selected; callers read column 0 of the first row and close the
		// cursor themselves.
		return SoltenorApp.getInstance().getContentResolver().query(SoltenorContent.Module.moduleUri, new String[]{SoltenorContent.Module.Columns.ADDITIONAL_DATA_JSON.getName()},
				SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
				new String[]{"watermark_app"},
				null);
	}

	public static Bitmap createScaledScreenBitmap(Activity activity, int maxResolutionPx, int statusBarHeight) {
		int screenWidth = ScreenUtils.getScreenWidth(activity);
		int screenHeight = ScreenUtils.getScreenHeight(activity) + statusBarHeight;
		int screenMinRes = screenWidth < screenHeight ? screenWidth : screenHeight;
		int exportQuality = maxResolutionPx;
		// Shrinks only, by the shorter side: a limit of 720 on 1080x1920 gives scale 0.667 and
		// 720x1280, while a screen at or under the limit keeps its size.
		float scale = exportQuality / (screenMinRes * 1.0f);
		if (screenMinRes > exportQuality) {
			screenWidth = (int) (screenWidth * scale + 0.5f);
			screenHeight = (int) (screenHeight * scale + 0.5f);
		}
		return createWatermarkBitmap(screenWidth, screenHeight);
	}

	public static Bitmap addTimestampWatermark(Bitmap source, long timestamp) {
		String timestampString = DateTimeUtils.formatDate(timestamp, DateFormats.formatFullDateTimeSeconds());
		// Text size follows image width, e.g. 40 px on a 1000 px wide image.
		int textSize = source.getWidth() / 25;
		Bitmap newImage = new WatermarkImageFactory(source)
				.setWatermarkPos(WatermarkImageFactory.WATERMARK_POS.BOTTOM_RIGHT)
				.setWatermarkResourceSampled(timestampString, textSize, Color.WHITE, Color.BLACK)
				.applyWatermark();

		// Callers must use only the returned bitmap, because the source is recycled whenever the
		// factory made a new one.
		if (newImage != source && !source.isRecycled()) {
			source.recycle();
		}
		return newImage;
	}

	public static Bitmap createWatermarkBitmap(int width, int height) {
		String jsonStr;
		Cursor cr = queryWatermarkSettings();
		// Yields null when the query fails, no row exists or anything below throws; the finally
		// block closes the cursor on every path past here.
		if (cr == null) return null;
		try {
			if (cr.getCount() > 0) {
				cr.moveToFirst();
				jsonStr = cr.getString(0);
				WatermarkResponse watermarkResponse = JsonMapperUtils.createMapper().readValue(jsonStr, WatermarkResponse.class);
				if (watermarkResponse == null) return null;
				return applyWatermarkSettings(watermarkResponse, new WatermarkImageFactory(width, height)).applyWatermark();
			}
		} catch (Exception ex) {
			CommonLogger.logException(ex);
		} finally {
			cr.close();
		}
		return null;
	}

	public static Bitmap applyWatermark(Bitmap photoBitmap) {
		String jsonStr;
		Cursor cr = queryWatermarkSettings();
		// Unlike createWatermarkBitmap, failures return the untouched photo instead of null.
		if (cr == null) return photoBitmap;
		try {
			if (cr.getCount() > 0) {
				cr.moveToFirst();
				jsonStr = cr.getString(0);
				WatermarkResponse watermarkResponse = JsonMapperUtils.createMapper().readValue(jsonStr, WatermarkResponse.class);
				if (watermarkResponse == null) return photoBitmap;
				Bitmap newImage = applyWatermarkSettings(watermarkResponse, new WatermarkImageFactory(photoBitmap)).applyWatermark();
				// Same rule as addTimestampWatermark: the input is recycled only when a new bitmap
				// replaced it.
				if (newImage != photoBitmap && !photoBitmap.isRecycled()) {
					photoBitmap.recycle();
				}
				return newImage;
			}
		} catch (Exception ex) {
			CommonLogger.logException(ex);
		} finally {
			cr.close();
		}
		return photoBitmap;
	}

	private static WatermarkImageFactory applyWatermarkSettings(WatermarkResponse watermarkResponse, WatermarkImageFactory factory) {
		if (watermarkResponse == null) return factory;

		// show pic
		if (watermarkResponse.show_pic == 1) {
			try {
				// Picasso's get() loads synchronously, so this path must run off the main thread.
				// centerInside fits the picture within 30% of each side while keeping its
				// proportions. A failed download is logged and the remaining settings still apply.
				factory.setWatermarkBitmap(Picasso.with(SoltenorApp.getInstance())
						.load(ApiHelper.buildUrl(watermarkResponse.pic, true))
						.resize((int) (factory.getWidth() * 0.3f), (int) (factory.getHeight() * 0.3f))
						.centerInside()
						.get());
			} catch (Exception ex) {
				CommonLogger.logException(ex);
			}
			// Values outside 0 to 4 leave the factory's position as it was.
			switch (watermarkResponse.pic_position) {
				case 0:
					factory.setWatermarkPos(WatermarkImageFactory.WATERMARK_POS.TOP_LEFT);
					break;
				case 1:
					factory.setWatermarkPos(WatermarkImageFactory.WATERMARK_POS.TOP_RIGHT);
					break;
				case 2:
					factory.setWatermarkPos(WatermarkImageFactory.WATERMARK_POS.BOTTOM_LEFT);
					break;
				case 3:
					factory.setWatermarkPos(WatermarkImageFactory.WATERMARK_POS.BOTTOM_RIGHT);
					break;
				case 4:
					factory.setWatermarkPos(WatermarkImageFactory.WATERMARK_POS.CENTER);
					break;
			}
		}

		// show staff id
		if (watermarkResponse.show_staff_id == 1) {
			int color = Color.BLACK;
			if (!TextUtils.isEmpty(watermarkResponse.staff_id_color)) {
				// The color is stored without '#', so "FF0000" becomes "#FF0000"; a malformed
				// value throws here and is caught by the calling method.
				color = Color.parseColor("#" + watermarkResponse.staff_id_color);
			}
			int spacing = 0;
			try {
				// Decimals are truncated, so "12.7" gives 12; null becomes "", which fails
				// parsing, is logged and leaves 0.
				spacing = (int) Float.parseFloat(StringUtils.nullToEmpty(watermarkResponse.staff_id_spacing));
			} catch (NumberFormatException ex) {
				CommonLogger.logException(ex);
			}
			float degree = 0.0f;
			try {
				degree = Float.parseFloat(StringUtils.nullToEmpty(watermarkResponse.staff_id_degree));
			} catch (NumberFormatException ex) {
				CommonLogger.logException(ex);
			}
			WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
			String text;
			if (TextUtils.isEmpty(watermarkResponse.staff_id_format)) {
				// An empty format falls back to the hook's session key as the text.
				text = watermarkHook.getSessionKey();
			} else {
				text = expandPlaceholders(watermarkResponse.staff_id_format);
			}
			// Tiles the text in both directions with equal spacing, rotated by degree, at a fixed
			// size of 26.
			factory.setTileRepeat(WatermarkImageFactory.REPEAT_MODE.ALL, spacing, spacing)
					.setTileRotation(degree)
					.setWatermarkResource(text, 26, color);
		}
		return factory;
	}

	private static String expandPlaceholders(String watermarkFormat) {
		long timestamp;
		// If this saved JSON cannot be parsed, the catch below returns an empty string and no text
		// is drawn.
		String loginResponseString = SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_RESPONSE_JSON");
		try {
			LoginResponse loginResponse = JsonMapperUtils.createMapper().readValue(loginResponseString, LoginResponse.class);
			// One timestamp is taken so every [timestamp] placeholder shows the same time.
			timestamp = System.currentTimeMillis();
			// placeholders look like [field] or [field:maxLength]
			Pattern pattern = Pattern.compile("\\[(.*?)\\]");
			Matcher matcher = pattern.matcher(watermarkFormat);
			String placeholder;
			String part;
			Map<String, String> text = new LinkedHashMap<String, String>();
			String[] parts;
			while (matcher.find()) {
				placeholder = watermarkFormat.substring(matcher.start(), matcher.end());
				// Strips the brackets and splits on ':', so "[name:5]" gives field "name" and
				// limit "5".
				parts = placeholder.substring(1, placeholder.length() - 1).split(":");
				String field = parts[0];
				if (field.equals("timestamp")) {
					part = DateTimeUtils.formatDate(timestamp, DateFormats.formatIsoDateTimeSeconds());
				} else {
					part = LoginInfoParser.getUserFieldValue(loginResponse, field);
				}
				// Truncates to the limit: "[name:3]" with "Alexander" gives "Ale", and a larger
				// limit keeps the whole value. A non-numeric limit throws and yields ""; three
				// parts skip truncation.
				if (parts.length == 2) {
					int limit = Integer.parseInt(parts[1]);
					int actualLimit = Math.min(limit, part.length());
					part = part.substring(0, actualLimit);
				}
				// Keyed by the full placeholder text, so a repeated placeholder keeps one entry.
				text.put(placeholder, part);
			}
			for (Map.Entry<String, String> entry : text.entrySet()) {
				part = entry.getKey();
				String replacement = entry.getValue();
				// String.replace matches the brackets literally and replaces every occurrence.
				watermarkFormat = watermarkFormat.replace(part, replacement);
			}
			CommonLogger.logInfoParts("watermark text: ", watermarkFormat);
			return watermarkFormat;
		} catch (Exception ex) {
			CommonLogger.logException(ex);
		}
		return "";
	}

	/**
	 * Does nothing when either view or the image's drawable is missing; the drawable's intrinsic
	 * size drives adjustHeight.
	 */
	public static void adjustHeightToImage(ImageView imageView, View viewAboveBottom, int mainWindowWidth) {
		if (imageView != null && viewAboveBottom != null) {
			Drawable d = imageView.getDrawable();
			if (d != null) {
				adjustHeight(imageView, viewAboveBottom, mainWindowWidth, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			}
		}
	}

	public static void adjustHeight(ImageView imageView, View viewAboveBottom, int mainWindowWidth, int width, int height) {
		if (imageView != null && viewAboveBottom != null) {
			int adjustedToParentHeight = computeScaledHeight(width, height, mainWindowWidth);
			// Both views get the same height, and CENTER_CROP crops the image to fill it.
			if (adjustedToParentHeight > 0) {
				ViewGroup.LayoutParams layoutParams = viewAboveBottom.getLayoutParams();
				layoutParams.height = adjustedToParentHeight;
				viewAboveBottom.setLayoutParams(layoutParams);

				ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
				layoutParams2.height = adjustedToParentHeight;
				imageView.setLayoutParams(layoutParams2);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			}
			// Cleared even when no height was set, so a minimum height cannot hold the view above
			// the computed size.
			viewAboveBottom.setMinimumHeight(0);
		}
	}

	public static int computeScaledHeight(int imageOriginalWidth, int imageOriginalHeight, int mainWindowWidth) {
		float height = imageOriginalHeight;
		float width = imageOriginalWidth * 1.0f;
		float aspectRatio = height / width;
		float limitRatio;
		int adjustedToParentHeight;
		// very wide or very tall images are capped to a fixed share of the window width
		if (imageOriginalWidth > imageOriginalHeight) {
			limitRatio = 1f / 3f;
			adjustedToParentHeight = aspectRatio < limitRatio ? (int) (mainWindowWidth * limitRatio) : 0;
		} else {
			// Square or tall images taller than 1:1.2 are capped: 600x900 in a 1080 window gives
			// 900. Otherwise 0 falls through.
			limitRatio = 1f / 1.2f;
			adjustedToParentHeight = aspectRatio > limitRatio ? (int) (mainWindowWidth * limitRatio) : 0;
		}
		if (adjustedToParentHeight == 0) {
			// keep the image aspect ratio at the window width
			adjustedToParentHeight = (int) (height / (width / mainWindowWidth));
		}
		return adjustedToParentHeight;
	}

}
