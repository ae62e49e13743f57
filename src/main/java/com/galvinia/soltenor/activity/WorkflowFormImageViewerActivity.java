/*
 * Shows workflow form images full screen in a swipeable pager. It reads the image items from the
 * intent and builds parallel lists of URLs and captions, plus a map from URL to watermark display
 * time. These go to ImageViewerPagerAdapter, and the toolbar title tracks the current page as a
 * counter. If the intent has no items, only the toolbar is set up and no pager is created.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowFormImageViewerActivity extends SecureBaseActivity {

    private List<WorkflowFormSubmitValue.WorkflowFormImageItem> imageItems = new ArrayList<>();
    private ViewPager viewPager;
    private ImageViewerPagerAdapter pagerAdapter;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_workflow_form_image_viewer);
        getToolBarHandler().setLeftImageVisibility(0);
        getToolBarHandler().applyBackIcon();
        getToolBarHandler().getLeftImageView().setOnClickListener(this);
        getToolBarHandler().applyTransparentStyle();
        getToolBarHandler().setTitleColor(0xFFFFFFFF);
        getToolBarHandler().applyDarkBackground();

        // This replaces the empty default list, so imageItems becomes null when the extra is
        // absent. The early return below keeps updatePageIndicator from reading a null list.
        imageItems = (List<WorkflowFormSubmitValue.WorkflowFormImageItem>) getIntent().getSerializableExtra("EXTRA_IMAGE_ITEMS");
        if (imageItems == null) {
            return;
        }

        updatePageIndicator(0);

        WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        List<String> imageUrls = new ArrayList<>(imageItems.size());
        List<String> captions = new ArrayList<>(imageItems.size());
        Map<String, Long> watermarkDisplayTimeMap = new HashMap<>();
        for (WorkflowFormSubmitValue.WorkflowFormImageItem item : imageItems) {
            imageUrls.add(item.getImageUrl());
            captions.add(item.getCaption());
            long watermarkDisplayTime = 0;
            if (item.getImageUrl().startsWith("content://") || item.getImageUrl().startsWith("file://")) {
                watermarkDisplayTime = item.getWatermarkDisplayTime();
            }
            watermarkDisplayTimeMap.put(item.getImageUrl(), watermarkDisplayTime);
        }
        int pushupType = getIntent().getBooleanExtra("EXTRA_IS_VIEW_FORM_MODE", false) ? 0 : 5;
        pagerAdapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUrls, false, captions, pushupType, watermarkDisplayTimeMap);
        if (watermarkHook.isFeatureEnabled(19)) {
            pagerAdapter.setZoomEnabled(true);
            startBlur();
        }

        viewPager = (ViewPager) findViewById(R.id.workflow_form_image_viewer_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updatePageIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(pagerAdapter);

        // Set after setAdapter so the pager has pages to move to. With the default of 0, no page
        // change fires, and the title set earlier by updatePageIndicator(0) already matches.
        int startPos = getIntent().getIntExtra("EXTRA_START_POS", 0);
        viewPager.setCurrentItem(startPos);
    }

    private void updatePageIndicator(int i) {
        // Converts the zero-based page to one-based, so page 0 of 3 images reads as 1 of 3.
        getToolBarHandler().setTitle(getString(R.string.image_viewer_count, i + 1, imageItems.size()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.toolbar_left_imageview) {
            finish();
        }
    }
}
