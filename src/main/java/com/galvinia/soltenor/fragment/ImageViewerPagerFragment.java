/*
 * Shows a list of image URIs in a swipeable ViewPager and keeps the toolbar title set to the
 * current position out of the total. newInstance packs the URIs, title, watermark override flag
 * and start index into the fragment arguments, and getProjection reads them back. getProjection
 * then builds the adapter, may switch on zoom and blur through the watermark hook, and wires a
 * page listener that refreshes the title. The left toolbar button finishes the host activity.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class ImageViewerPagerFragment extends BaseFragment {

    private ViewPager pager;
    private ImageViewerPagerAdapter pagerAdapter;
    private ArrayList<String> imageUris = new ArrayList<>();

    /**
     * The argument keys must match the ones getProjection reads back; the title goes in under
     * EXTRA_TITLE, but getProjection does not read it.
     */
    public static ImageViewerPagerFragment newInstance(ArrayList<String> uris, String title, boolean forceDisableWatermark, int initPos) {
        ImageViewerPagerFragment fragment = new ImageViewerPagerFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("EXTRA_IMAGE_URIS", uris);
        arguments.putString("EXTRA_TITLE", title);
        arguments.putBoolean("EXTRA_FORCE_DISABLE_WATERMARK", forceDisableWatermark);
        arguments.putInt("EXTRA_INIT_POS", initPos);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_new_corporate_material_image_viewer, null);
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        int initPos = getArguments().getInt("EXTRA_INIT_POS");
        // Must be assigned before showPageCount, which reads its size; if the arguments lack the
        // list, size() throws a NullPointerException.
        imageUris = getArguments().getStringArrayList("EXTRA_IMAGE_URIS");
        showPageCount(initPos);

        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        boolean disableWatermark = getArguments().getBoolean("EXTRA_FORCE_DISABLE_WATERMARK");

        pagerAdapter = new ImageViewerPagerAdapter(getChildFragmentManager(), imageUris, true);

        // Zoom and blur apply only when the caller did not force the watermark off and the hook
        // reports feature 7 enabled; the hook is created either way.
        if (!disableWatermark && hook.isFeatureEnabled(7)) {
            pagerAdapter.setZoomEnabled(true);
            getHostActivity().startBlur();
        }

        pager = (ViewPager) getView().findViewById(R.id.corporate_material_image_viewer_pager);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, and showPageCount adds one for display.
                showPageCount(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set after the listener, and setCurrentItem comes after the adapter so
        // there are pages to move to. Moving off item 0 fires onPageSelected and sets the title
        // again.
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(initPos);
    }

    private void showPageCount(int currentPage) {
        getHostActivity().getToolBarHandler().setTitle(
                getString(R.string.image_viewer_count, currentPage + 1, this.imageUris.size()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }
}
