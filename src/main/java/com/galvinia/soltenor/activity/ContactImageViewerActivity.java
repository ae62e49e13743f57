/*
 * Shows one contact image, taken from the launching intent, full screen in a single-page pager.
 * The only toolbar control is a close button on the right, and the left control is hidden. The
 * watermark hook decides whether zooming and the blur effect are switched on. Tapping the right
 * button finishes the screen.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class ContactImageViewerActivity extends SecureBaseActivity {

    private ViewPager viewPager;
    private ImageViewerPagerAdapter pagerAdapter;


    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_contact_image_viewer);

        getToolBarHandler().setRightImage(R.drawable.toolbar_close, true);
        getToolBarHandler().getRightImageView().setOnClickListener(this);
        getToolBarHandler().hideLeftImageView();
        getToolBarHandler().setToolbarVisibility(0);

        // The URI is logged and wrapped as given; a missing extra becomes a single null entry in
        // the list.
        String avatarUri = getIntent().getStringExtra("EXTRA_IMAGE_URI");
        CommonLogger.logInfo("open avatar image: " + avatarUri);
        // The pager adapter takes a list, so the single image is wrapped in a one-element list and
        // the pager shows exactly one page.
        ArrayList<String> imageUris = new ArrayList<>();
        imageUris.add(avatarUri);

        WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        pagerAdapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUris);
        // Unlike the chat image viewer, which checks feature 3, this screen checks feature 10
        // before enabling zoom and calling startBlur.
        if (watermarkHook.isFeatureEnabled(10)) {
            pagerAdapter.setZoomEnabled(true);
            startBlur();
        }

        viewPager = (ViewPager) findViewById(R.id.image_viewer_pager);
        // All three callbacks are empty: with only one page there is no title or position to
        // track.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Only the right toolbar button is handled here and it closes the screen; other views fall
     * through to the superclass handling.
     */
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.toolbar_right_imageview:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
