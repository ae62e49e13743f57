/*
 * Shows a swipeable full-screen gallery of job dispatch report images that the launching intent
 * passes in, with the toolbar title showing the current position out of the total.
 * initContentViews reads the serialized item list and splits it into parallel URI and caption
 * lists plus a URI-to-display-time map, then hands all of them to the pager adapter. A page-change
 * listener keeps the title counter in step through updateCounter, and the toolbar's left image
 * closes the screen.
 */
package com.galvinia.soltenor.activity;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDispatchReportImageViewerActivity extends SecureBaseActivity {

	private ViewPager viewPager;
	private ImageViewerPagerAdapter adapter;
	/**
	 * Replaced in initContentViews by the list from the intent; updateCounter takes the total
	 * count from its size.
	 */
	private List<JobDispatchImageItem> items = new ArrayList<>();
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_job_dispatch_report_image_viewer);
		getToolBarHandler().setBackgroundColor(0);
		getToolBarHandler().showLeftImage();
		getToolBarHandler().getLeftImageView().setOnClickListener(this);
		getToolBarHandler().applyDarkTheme();
		getToolBarHandler().setTitleColor(Color.WHITE);
		getToolBarHandler().hideRightImage();
		
		// The unchecked cast expects a List of JobDispatchImageItem under this key, and a missing
		// extra yields null.
		items = (List<JobDispatchImageItem>) getIntent().getSerializableExtra("EXTRA_IMAGE_ITEMS");
		// With no items, setup stops here, so the pager gets neither an adapter nor a listener and
		// only the styled toolbar shows.
		if (items == null) {
			return;
		} else {
			// Sets an initial title of 1 of N, and the listener below overwrites it on every later
			// page change, including the jump to the start position.
			updateCounter(0);
		}


		WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");

		// Both lists are filled in item order, so index i in each refers to the same image.
		List<String> imageUris = new ArrayList<>(items.size());
		List<String> imageCaptions = new ArrayList<>(items.size());
		Map<String, Long> images = new HashMap<>();
		for (JobDispatchImageItem item : items) {
			imageUris.add(item.imageUri);
			imageCaptions.add(item.caption);
			// Only local images keep their watermark display time
			long displayTime;
			if (item.imageUri.startsWith("content://") || item.imageUri.startsWith("file://")) {
				displayTime = item.watermarkDisplayTime;
			} else {
				displayTime = 0;
			}
			images.put(item.imageUri, displayTime);
		}

		// Report-card launches pass 0 and all others pass 2, so an absent extra gives 2.
		int watermarkSource = getIntent().getBooleanExtra("EXTRA_IS_REPORT_CARD", false)
				? 0 : 2;

		adapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUris, false, imageCaptions, watermarkSource, images);
		// Zoom and blur are switched on together, and only when the watermark hook reports feature
		// 15.
		if (hook.isFeatureEnabled(15)) {
			adapter.setZoomEnabled(true);
			startBlur();
		}

		viewPager = (ViewPager) findViewById(R.id.job_dispatch_report_image_viewer_pager);
		// The listener is added before setAdapter and setCurrentItem so that the start-position
		// jump also updates the title.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageSelected(int position) {
				updateCounter(position);
			}
		});
		viewPager.setAdapter(adapter);
		
		// The start position defaults to the first page and is used as given, with no clamping
		// here.
		int startPos = getIntent().getIntExtra("EXTRA_START_POS", 0);
		viewPager.setCurrentItem(startPos);
	}
	
	/**
	 * The title is one-based, so page index 2 of 5 items formats as 3 and 5.
	 */
	private void updateCounter(int currentPos) {
		getToolBarHandler().setTitle(getString(R.string.image_viewer_count, currentPos + 1, items.size()));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.toolbar_left_imageview) {
			finish();
		}
	}

}
