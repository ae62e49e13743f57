/*
 * Shows one image, from the URL in the intent, in an image-viewer fragment. The toolbar is given
 * the viewer style, and its left button closes the activity.
 */
package com.galvinia.soltenor.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ImageViewerFragment;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

public class GeneralImageViewerActivity extends SecureBaseActivity {
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);
        // Clearing the window background removes a layer that would otherwise be drawn under the
        // fragment.
        getWindow().setBackgroundDrawable(null);

		getToolBarHandler().showLeftButton();
		getToolBarHandler().getLeftImageView().setOnClickListener(this);
		getToolBarHandler().applyViewerStyle();
		// startBlur runs only when the watermark hook reports feature 17 as enabled.
		if(((WatermarkHook)HookRegistry.createHook("WATERMARK")).isFeatureEnabled(17)) startBlur();

        ImageViewerFragment ivf = ImageViewerFragment.newInstance(getIntent().getStringExtra("EXTRA_IMAGE_URL"), true, Color.BLACK);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, ivf);
        ft.commit();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.toolbar_left_imageview) finish();
	}
}
