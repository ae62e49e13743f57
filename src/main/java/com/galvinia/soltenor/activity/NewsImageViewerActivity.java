/*
 * Shows a swipeable gallery of news images from URLs in the intent, with a one-based position
 * counter in the toolbar title. A cursor loader runs alongside it and queries the module table for
 * an attachment_save row. When that row exists, a download button appears that opens a save dialog
 * for the image on the current page. The page listener and showAppVersion both index imageUrls by
 * pager position, so the list has to stay aligned with the adapter's.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.SaveAttachmentDialogFragment;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class NewsImageViewerActivity extends SecureBaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private ViewPager viewPager;
	private ImageViewerPagerAdapter adapter;
	private ArrayList<String> imageUrls;
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_news_image_viewer);
		getToolBarHandler().showLeftImage();
		getToolBarHandler().getLeftImageView().setOnClickListener(this);
		getToolBarHandler().setBackgroundColor(0);
		getToolBarHandler().setBackgroundResource(R.drawable.transparent_pixel);
		getToolBarHandler().applyDarkTheme();

		// Copies the extra into a new list, and a missing EXTRA_IMAGE_URLS makes the ArrayList
		// constructor throw NullPointerException.
		imageUrls = new ArrayList<String>(getIntent().getStringArrayListExtra("EXTRA_IMAGE_URLS"));

		// Captions are optional: when present they are copied, and when absent null goes to the
		// adapter as is.
		ArrayList<String> imageCaptions = getIntent().getStringArrayListExtra("EXTRA_IMAGE_CAPTIONS");
		if (imageCaptions != null) {
			imageCaptions = new ArrayList<String>(imageCaptions);
		}
		adapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUrls, false, imageCaptions);
		// Zoom and blur are switched on together, and only when the watermark hook reports feature
		// 0.
		if (((WatermarkHook) HookRegistry.createHook("WATERMARK")).isFeatureEnabled(0)) {
			adapter.setZoomEnabled(true);
			startBlur();
		}

		viewPager = (ViewPager) findViewById(R.id.image_viewer_pager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageSelected(int position) {
				getToolBarHandler().setTitle(getString(R.string.image_viewer_count, position + 1, imageUrls.size()));
			}
		});
		viewPager.setAdapter(adapter);
		// Sets the title for the first page directly, and the listener takes over on later page
		// changes.
		getToolBarHandler().setTitle(getString(R.string.image_viewer_count, 1, imageUrls.size()));

		// Loader id 1 is built in onCreateLoader and its result is handled in handleLoadFinished.
		getSupportLoaderManager().restartLoader(1, null, this);
	}
	
	/**
	 * The right image only receives this listener once updateSaveButton has shown it.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
			case R.id.toolbar_left_imageview:
				finish();
				break;
				
			case R.id.toolbar_right_imageview:
				showAppVersion();
				break;
		}
	}
	
	/**
	 * Saves the image on the current page. It strips the secure prefix from the URL, looks up a
	 * display name, and falls back to the URL's hashCode as text when no name is found.
	 */
	private void showAppVersion() {
		String url = imageUrls.get(viewPager.getCurrentItem());
		url = ApiHelper.stripSecureUrlPrefix(url);
		String name = FileMediaUtils.getContentDisplayName(this, url);
		SaveAttachmentDialogFragment.newInstance(url, TextUtils.isEmpty(name) ? "" + url.hashCode() : name, 1, true).show(getSupportFragmentManager(), "save");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * Only loader id 1 is known, and any other id returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
			case 1:
				return disableAutofill();

		}

		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		handleLoadFinished(loader, cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	/**
	 * Builds a loader for module rows whose id is attachment_save and returns only that column;
	 * the 2000 ms throttle limits how often content changes redeliver results.
	 */
	private Loader<Cursor> disableAutofill() {
		String[] projection = { SoltenorContent.Module.Columns.MODULE_ID.getName()};
		String selection = SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?";
		String[] selectionArgs = { "attachment_save" };

		CursorLoader loader = new CursorLoader(this, SoltenorContent.Module.moduleUri, projection, selection, selectionArgs, null);
		loader.setUpdateThrottle(2000);
		return loader;
	}

	/**
	 * The load result for id 1 decides whether the save button shows.
	 */
	public void handleLoadFinished(Loader<Cursor> loader, Cursor data) {
		final int id = loader.getId();
		switch (id) {
			case 1:
				updateSaveButton(data);
				break;
		}
	}

	// Shows the download button only when the attachment save module exists
	private void updateSaveButton(Cursor cursor) {
		// Returns early when the toolbar has no right image view to show or hide.
		if (getToolBarHandler().getRightImageView() == null) {
			return;
		}
		boolean enabled = false;
		// Any exception from the cursor, such as a null cursor, is logged and leaves the button
		// hidden.
		try {
			if (cursor.getCount() > 0) {
				enabled = true;
			} else {
				enabled = false;
			}
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		if (enabled) {
			getToolBarHandler().setRightImage(R.drawable.toolbar_download, true);
			// The listener is set again each time the button is shown.
			getToolBarHandler().getRightImageView().setOnClickListener(this);
		} else {
			getToolBarHandler().hideRightImage();
		}
	}

}
