/*
 * Registers a ContentObserver on the external images collection between start() and stop(), and
 * answers every change notification by querying the newest image by date added. That row goes to
 * the listener only if its path contains "screenshot" in any letter case, it was added at most
 * MAX_AGE_SECONDS ago, and its path differs from the last one reported.
 */
package com.galvinia.commonutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for new images while started, and tells its listener the path of each
 * new image whose path names a screenshot.
 */
public class ScreenshotDetector {

	public interface Listener {
		void onScreenshotTaken(String path);
	}

	/** Images added longer ago than this when the media store reports them are not new. */
	private static final long MAX_AGE_SECONDS = 10;

	private final ContentResolver contentResolver;
	/**
	 * Handing the observer this handler makes onChange, and so the query and the listener call,
	 * run on the main looper.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ContentObserver observer;
	private Listener listener;
	private boolean started;
	/**
	 * The path last reported; a notification for the same newest row is dropped, so one image
	 * reaches the listener once in a row.
	 */
	private String lastPath;

	public static ScreenshotDetector create(Context context) {
		return new ScreenshotDetector(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	private ScreenshotDetector(Context context) {
		contentResolver = context.getContentResolver();
		observer = new ContentObserver(handler) {
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				checkLatestImage();
			}
		};
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void start() {
		if (!started) {
			// The started flag stops repeated start() calls from registering the observer twice;
			// true also delivers changes to single image URIs under the collection.
			contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
			started = true;
		}
	}

	public void stop() {
		if (started) {
			contentResolver.unregisterContentObserver(observer);
			started = false;
		}
	}

	private void checkLatestImage() {
		String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
		try (Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}
			String path = cursor.getString(0);
			long dateAdded = cursor.getLong(1);
			// DATE_ADDED is in seconds, hence the division: an image added at 1000 passes at now
			// 1010 (difference 10) but not at 1011.
			long now = System.currentTimeMillis() / 1000;
			if (path == null || path.equals(lastPath) || now - dateAdded > MAX_AGE_SECONDS
					|| !path.toLowerCase(Locale.ROOT).contains("screenshot")) {
				return;
			}
			lastPath = path;
			if (listener != null) {
				listener.onScreenshotTaken(path);
			}
		} catch (Exception e) {
			// Any query or listener exception is logged and dropped, so it does not reach the main
			// looper.
			CommonLogger.logException(e);
		}
	}
}
