/*
 * Shows a swipeable gallery of image URIs passed as arguments and keeps the toolbar title in step
 * with the visible page. Setup happens in getProjection, which replaces imageUris from the
 * arguments, builds the pager adapter and wires a page listener that updates the title. The back
 * button closes the host activity.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class CorporateMaterialImageViewerFragment extends BaseFragment {

	private ViewPager pagerView;
	/**
	 * Replaced by the argument list in getProjection; updatePageTitle reads its size, so it must
	 * be set before the first title update.
	 */
	private ArrayList<String> imageUris = new ArrayList<>();
	private ImageViewerPagerAdapter pagerAdapter;

	public static CorporateMaterialImageViewerFragment newInstance(ArrayList<String> imageUris, String title) {
		CorporateMaterialImageViewerFragment fragment = new CorporateMaterialImageViewerFragment();
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("EXTRA_IMAGE_URIS", imageUris);
		bundle.putString("EXTRA_TITLE", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return this.getActivity().getLayoutInflater().inflate(R.layout.fragment_corporate_material_image_viewer, null);
	}

	@Override
	protected void getProjection() {
		this.getHostActivity().getToolBarHandler().showBackButton();
		this.getHostActivity().getToolBarHandler().hideRightButton();

		imageUris = this.getArguments().getStringArrayList("EXTRA_IMAGE_URIS");
		// Sets the title for the first page up front, because onPageSelected fires only on later
		// page changes.
		updatePageTitle(0);

		WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
		pagerAdapter = new ImageViewerPagerAdapter(this.getChildFragmentManager(), imageUris, true);

		// When the watermark hook reports feature 7 enabled, pages become zoomable and the host
		// activity starts its blur.
		if (watermarkHook.isFeatureEnabled(7)) {
			pagerAdapter.setZoomEnabled(true);
			getHostActivity().startBlur();
		}

		pagerView = this.getView().findViewById(R.id.corporate_material_image_viewer_pager);
		pagerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updatePageTitle(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		pagerView.setAdapter(pagerAdapter);
	}

	private void updatePageTitle(int position) {
		// Pages are zero-based, so the count shows position + 1: on the first of 3 images the
		// string receives 1 and 3.
		getHostActivity().getToolBarHandler().setTitle(getString(R.string.image_viewer_count, position + 1, imageUris.size()));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.toolbar_left_imageview) {
			getActivity().finish();
		}
	}
}
