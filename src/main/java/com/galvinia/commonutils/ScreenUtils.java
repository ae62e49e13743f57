package com.galvinia.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels. {@link #init(Context)} keeps the application context for the calls that
 * take no context; before it, the system's display metrics are used.
 */
public class ScreenUtils {

	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static int getScreenWidth() {
		return getMetrics(appContext).widthPixels;
	}

	public static int getScreenHeight() {
		return getMetrics(appContext).heightPixels;
	}

	public static int getScreenWidth(Context context) {
		return getMetrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return getMetrics(context).heightPixels;
	}

	/**
	 * The width of the activity's window, which is less than the screen's in split-screen mode.
	 */
	public static int getActivityWidth(Activity activity) {
		return getMetrics(activity).widthPixels;
	}

	/**
	 * The system's status bar height, or 0 where the system names none.
	 */
	public static int getStatusBarHeight(Context context) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
	}

	private static DisplayMetrics getMetrics(Context context) {
		if (context == null) {
			return Resources.getSystem().getDisplayMetrics();
		}
		return context.getResources().getDisplayMetrics();
	}
}
