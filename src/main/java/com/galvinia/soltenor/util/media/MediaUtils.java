/*
 * Static helpers for images on Android: turning stored paths into loadable addresses, reading
 * image bytes, decoding them down to a size, rotating, scaling and compressing bitmaps, drawing
 * text into a bitmap, and reading and writing EXIF orientation and GPS tags. The methods keep no
 * mutable state and can be called in any order. Several build on each other: applyExifRotation
 * picks between the MediaStore orientation query and the EXIF reader plus degree mapping,
 * decodeScaledBitmap relies on calculateInSampleSize, and writeLocationExif formats coordinates
 * with toDmsString. Rotating methods recycle the bitmap they replace, while scaling methods leave
 * the source to the caller.
 */
package com.galvinia.soltenor.util.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.util.FileMediaUtils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MediaUtils {
    private static final String[] schemePrefixes = {
            "content://",
            "http://",
            "https://",
            "file://",
            "secure.url://",
    };

    /**
     * Null or empty input gives an empty string, a value with a known prefix comes back unchanged,
     * and anything else is handed to ApiHelper.buildUrl to be made into a full address.
     */
    public static String resolveUri(String uri) {
        if (uri == null || uri.isEmpty()) {
            return "";
        }
        if (hasKnownScheme(uri)) {
            return uri;
        }
        return ApiHelper.buildUrl(uri, true);
    }

    /**
     * The path must be non-null; resolveUri checks this before calling.
     */
    public static boolean hasKnownScheme(String path) {
        for (String prefix : schemePrefixes) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Content URIs take their angle from the MediaStore orientation column, which already holds
     * degrees. Any other value goes through FileMediaUtils.stripFileScheme, and its EXIF tag is
     * mapped to 0, 90, 180 or 270. At 0 degrees the same object is returned; otherwise the input
     * is recycled and must not be used again.
     */
    public static Bitmap applyExifRotation(Context context, String uri, Bitmap img) {
        int degree;

        if (uri.startsWith("content://")) {
            degree = queryImageOrientation(context, uri);
        } else {
            int exifRotation = MediaUtils.readExifOrientation(FileMediaUtils.stripFileScheme(uri));
            degree = exifOrientationToDegrees(exifRotation);
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // createBitmap sizes the output to the rotated bounds, so a 90 or 270 degree turn
            // swaps width and height; filtering is on for smooth edges.
            Bitmap rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            img.recycle();
            return rotated;
        }
        return img;
    }

    /**
     * 图片旋转
     *
     * @param img     原始位图
     * @param degrees 旋转角度
     * @param cx      旋转中心坐标x轴值
     * @param cy      旋转中心坐标y轴值
     * @return 返回旋转后的位图
     */
    public static Bitmap rotateBitmap(Bitmap img, float degrees, int cx, int cy) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees, cx, cy);
        Bitmap rotated = Bitmap.createBitmap(img, 0, 0,
                img.getWidth(), img.getHeight(), matrix,
                true);
        // Unlike scaleBitmap, the source is recycled here, so callers must keep only the returned
        // bitmap.
        img.recycle();
        return rotated;
    }

    public static Bitmap createTextBitmap(String text, float textSize, int textColor, int borderColor) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        // ascent() is negative above the baseline, so negating it gives the distance from the top
        // to the baseline, and adding descent gives the line height. For example, ascent -11.2 and
        // descent 2.9 give 11 and (int)(11 + 2.9 + 0.5) = 14. The text must measure at least one
        // pixel each way, since createBitmap rejects zero sizes.
        int width = (int) (textPaint.measureText(text) + 0.5f);
        int ascent = (int) (-textPaint.ascent() + 0.5f);
        int height = (int) (ascent + textPaint.descent() + 0.5f);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Placing the baseline at the ascent puts the top of the tallest glyphs on the bitmap's
        // top edge.
        canvas.drawText(text, 0, ascent, textPaint);

        // A border color of 0 (fully transparent) means no outline; otherwise a 1-pixel stroke is
        // drawn after the fill so it sits on top.
        if (borderColor != 0) {
            Paint strokePaint = new Paint();
            strokePaint.setTextSize(textSize);
            strokePaint.setColor(borderColor);
            strokePaint.setAntiAlias(true);
            strokePaint.setTextAlign(Paint.Align.LEFT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(1f);
            canvas.drawText(text, 0, ascent, strokePaint);
        }
        return bitmap;
    }

    /**
     * Uses quality 75; lossless formats such as PNG ignore the quality value.
     */
    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        return compressToBytes(bitmap, format, 75);
    }

    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(format, quality, outputStream);
            return outputStream.toByteArray();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    CommonLogger.logException(e);
                }
            }
        }
    }

    public static int queryImageOrientation(Context context, String contentUri) {
        String fileId = Uri.parse(contentUri).getLastPathSegment();
        if (TextUtils.isEmpty(fileId)) {
            return 0;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
                MediaStore.Images.Media._ID + " = ?",
                new String[]{fileId},
                null);
        int rotation = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                rotation = cursor.getInt(0);
            }
            cursor.close();
        }
        return rotation;
    }

    /**
     * Same lookup as queryImageOrientation, reading the capture time in milliseconds since the
     * epoch. A miss returns 0, which looks the same as a stored zero.
     */
    public static long queryDateTaken(Context context, String contentUri) {
        String fileId = Uri.parse(contentUri).getLastPathSegment();
        if (TextUtils.isEmpty(fileId)) {
            return 0;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATE_TAKEN},
                MediaStore.Images.Media._ID + " = ?",
                new String[]{fileId},
                null);
        long dateTime = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                dateTime = cursor.getLong(0);
            }
            cursor.close();
        }
        return dateTime;
    }

    /**
     * Strings starting with "content" or "file" are opened through the ContentResolver; anything
     * else is read as a plain file path. Any failure, including a null string or a missing file,
     * is logged and yields null, so callers must check the result.
     */
    public static byte[] readUriBytes(Context context, String uriStr) {
        byte[] imgByte = null;
        try {
            if (uriStr.startsWith("content") || uriStr.startsWith("file")) {
                try (InputStream fis = context.getContentResolver()
                        .openInputStream(Uri.parse(uriStr))) {
                    imgByte = IOUtils.toByteArray(fis);
                }
            } else {
                File imgFile = new File(uriStr);
                imgByte = FileUtils.readFileToByteArray(imgFile);
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return imgByte;
    }

    /**
     * 解码字节流
     *
     * @param imgByte   需要解析的字节流
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @return 返回解析好的bitmap
     */
    public static Bitmap decodeScaledBitmap(byte[] imgByte, int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length, opts);
        // Must be reset, or the second decode would again return no bitmap.
        opts.inJustDecodeBounds = false;
        if (opts.outWidth > maxWidth || opts.outHeight > maxHeight) {
            // The decoder rounds the sample size down to a power of two. For a 4000x3000 image
            // with limits 800x800 this gives max(3, 5) = 5, which is used as 4, so the decode is
            // 1000x750.
            opts.inSampleSize = calculateInSampleSize(opts, maxWidth, maxHeight);
        }
        Bitmap img = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length, opts);
        float scaleFactor;
        // The longer side is scaled to exactly its limit, up or down, and the other side is not
        // checked against its limit. Continuing the example, 800/1000 = 0.8 gives 800x600, and a
        // 400x300 image is enlarged to 800x600. Square images use the height branch.
        if (img.getWidth() > img.getHeight()) {
            scaleFactor = maxWidth / (float) img.getWidth();
        } else {
            scaleFactor = maxHeight / (float) img.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }

    /**
     * 计算合适的采样比例
     *
     * @param options 要计算的{@link android.graphics.BitmapFactory.Options}对象
     * @param reqWidth 请求宽度
     * @param reqHeight 请求高度
     * @return 返回计算好的采样比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        double ratioWidth;
        double ratioHeight;

        int rawHeight = options.outHeight;
        int rawWidth = options.outWidth;
        int inSampleSize = 1;
        // Returns 1 when the image already fits. A zero requested dimension means that side is
        // ignored; for example, 4000x3000 with 1000x0 gives floor(4000/1000) = 4. Otherwise the
        // larger of the two floored ratios is taken, so both sides end up within their limits.
        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            if (reqHeight == 0) {
                inSampleSize = (int) Math.floor((float) rawWidth / reqWidth);
            } else if (reqWidth == 0) {
                inSampleSize = (int) Math.floor((float) rawHeight / reqHeight);
            } else {
                ratioHeight = Math.floor((float) rawHeight / reqHeight);
                ratioWidth = Math.floor((float) rawWidth / reqWidth);
                inSampleSize = Math.max((int) ratioHeight, (int) ratioWidth);
            }
        }

        return inSampleSize;
    }

    /**
     * 不保持比例缩放
     *
     * @param src          原始位图对象
     * @param scaledWidth  指定缩放后的宽度
     * @param scaledHeight 指定缩放后的高度
     * @return 返回缩放后的位图
     */
    public static Bitmap scaleBitmap(Bitmap src, int scaledWidth, int scaledHeight) {
        int w = src.getWidth();
        int h = src.getHeight();

        // 计算比例
        float sx = ((float) scaledWidth / w);
        // Each axis is scaled on its own, so the aspect ratio may change: 200x100 to 100x100 gives
        // sx 0.5 and sy 1.0.
        float sy = ((float) scaledHeight / h);

        // 变换矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // With filtering off, pixels are sampled without smoothing. The source is not recycled.
        return Bitmap.createBitmap(src, 0, 0, w, h, matrix, false);
    }

    /**
     * Gives ORIENTATION_NORMAL when the tag is absent and 0 when reading fails; both map to 0
     * degrees.
     */
    public static int readExifOrientation(String path) {
        int orientation = 0;
        try {
            File picFile = new File(path);
            ExifInterface exifInterface = new ExifInterface(picFile.getAbsolutePath());
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return orientation;
    }

    public static String toDmsString(double coordinate) {
        // Expects a non-negative value, as writeLocationExif passes. For 12.5, the seconds format
        // gives degrees, minutes and seconds separated by colons, and the result is
        // "12/1,30/1,0/1", the EXIF rational form.
        String dms = Location.convert(coordinate, Location.FORMAT_SECONDS);
        String[] parts = dms.split(":");
        // Splitting on either '.' or ',' drops the fractional seconds, whichever decimal separator
        // the formatted text uses.
        String[] parts2 = parts[2].split("[.,]");
        String seconds = parts2.length == 0 ? parts[2] : parts2[0];
        return parts[0] + "/1," + parts[1] + "/1," + seconds + "/1";
    }

    /**
     * The EXIF values hold magnitudes, and the sign becomes the reference letter; exactly 0
     * becomes "S" or "W". Any error is logged and not thrown.
     */
    public static void writeLocationExif(String path, double latitude, double longitude) {
        try {
            CommonLogger.logDebug("saving location to image exif: " + latitude + " " + longitude);
            ExifInterface exifWriter = new ExifInterface(path);
            double latitudeUnsigned = Math.abs(latitude);
            double longitudeUnsigned = Math.abs(longitude);
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LATITUDE, MediaUtils.toDmsString(latitudeUnsigned));
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, MediaUtils.toDmsString(longitudeUnsigned));
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
            exifWriter.saveAttributes();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Values are written as given, so callers must supply EXIF rational strings, like
     * toDmsString's output, and reference letters.
     */
    public static void writeGpsExif(String imagePath, String latitude, String longitude, String latitudeRef, String longitudeRef) {
        try {
            ExifInterface exifWriter = new ExifInterface(imagePath);
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitude);
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitudeRef);
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitude);
            exifWriter.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitudeRef);
            exifWriter.saveAttributes();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Copies the four GPS tags and saves only the destination, which must have been opened on a
     * writable file; the source is left unchanged.
     */
    public static void copyGpsExif(ExifInterface src, ExifInterface destination) {
        try {
            destination.setAttribute(ExifInterface.TAG_GPS_LATITUDE, src.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            destination.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, src.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            destination.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, src.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            destination.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, src.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            destination.saveAttributes();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Only the three plain rotation codes map to an angle; every other value, including mirrored
     * orientations, gives 0.
     */
    public static int exifOrientationToDegrees(int orientation) {
        int rotationAngle = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }
        return rotationAngle;
    }
}
