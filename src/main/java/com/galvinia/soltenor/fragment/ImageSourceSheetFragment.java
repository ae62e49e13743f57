/*
 * Bottom sheet offering camera, album and, optionally, remove actions for picking an image. Each
 * newInstance overload fills one more default and delegates to the five-argument version, which
 * stores every option in the arguments. getItems and the launch methods read those options back.
 * Camera and album picks start their activities with startActivity, so no result returns to this
 * fragment.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvinia.soltenor.activity.AlbumPickerActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class ImageSourceSheetFragment extends BottomSheetDialogFragment {

	public interface OnImageRemoveListener {
		void onNotFound();
	}

	/**
	 * Same as newInstance(single, true): combined-image-only on, remove option hidden, watermark
	 * source 0 and multiple-edit popup mode off.
	 */
	public static ImageSourceSheetFragment animateSheet(boolean single) {
		return ImageSourceSheetFragment.newInstance(single, true);
	}

	public static ImageSourceSheetFragment newInstance(boolean single, boolean onlyKeepCombinedImg) {
		return ImageSourceSheetFragment.newInstance(single, onlyKeepCombinedImg, false);
	}

	public static ImageSourceSheetFragment newInstance(boolean single, boolean onlyKeepCombinedImg, boolean showRemoveOption) {
		return ImageSourceSheetFragment.newInstance(single, onlyKeepCombinedImg, showRemoveOption, 0);
	}

	public static ImageSourceSheetFragment newInstance(boolean single, boolean onlyKeepCombinedImg, boolean showRemoveOption, int uploadWatermarkSource) {
		return ImageSourceSheetFragment.newInstance(single, onlyKeepCombinedImg, showRemoveOption, uploadWatermarkSource, false);
	}

	public static ImageSourceSheetFragment newInstance(boolean single, boolean onlyKeepCombinedImg, boolean showRemoveOption, int uploadWatermarkSource, boolean multipleEditPopupMode) {
		ImageSourceSheetFragment fragment = new ImageSourceSheetFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("EXTRA_SINGLE_MODE", single);
		bundle.putBoolean("EXTRA_ONLY_KEEP_COMBINED_IMG", onlyKeepCombinedImg);
		bundle.putBoolean("EXTRA_SHOW_REMOVE_OPTION", showRemoveOption);
		bundle.putInt("EXTRA_UPLOAD_WATERMARK_SOURCE", uploadWatermarkSource);
		bundle.putBoolean("EXTRA_MULTIPLE_EDIT_POPUP_MODE", multipleEditPopupMode);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected List<BottomSheetItem> getItems() {
		List<BottomSheetItem> list = new ArrayList<>();

		BottomSheetItem item = new BottomSheetItem();
		item.textRes = R.string.image_source_sheet_camera;
		item.actionId = 0;
		list.add(item);

		item = new BottomSheetItem();
		item.textRes = R.string.image_source_sheet_file;
		item.actionId = 1;
		list.add(item);

		// The remove entry appears only when requested; it is shown in red with action id 2.
		if (this.getArguments().getBoolean("EXTRA_SHOW_REMOVE_OPTION")) {
			item = new BottomSheetItem();
			item.textRes = R.string.image_source_sheet_remove;
			item.actionId = 2;
			item.colorRes = R.color.bottom_sheet_text_red;
			list.add(item);
		}

		return list;
	}

	/**
	 * The parameter is the item's actionId, not its list position; with the remove option hidden,
	 * 0 and 1 are the only possible ids.
	 */
	@Override
	protected void onItemSelected(int position) {
		switch (position) {
			case 0: // camera
				this.openCamera();
				setResultCode(Activity.RESULT_OK);
				dismiss();
				break;

			case 1: // album
				this.openAlbumPicker();
				setResultCode(Activity.RESULT_OK);
				dismiss();
				break;

			case 2: // remove
				// Removal is delegated to the target fragment only if it implements
				// OnImageRemoveListener; otherwise the sheet just closes. Unlike the other
				// actions, this one sets no RESULT_OK.
				if (this.getTargetFragment() instanceof OnImageRemoveListener) {
					((OnImageRemoveListener) this.getTargetFragment()).onNotFound();
				}
				dismiss();
				break;


		}
	}

	private void openCamera() {
		Intent intent = new Intent(getActivity(), CameraCaptureActivity.class);
		// Defaults to true when the argument is missing, matching the animateSheet default.
		intent.putExtra("EXTRA_ONLY_KEEP_COMBINED_IMG", this.getArguments().getBoolean("EXTRA_ONLY_KEEP_COMBINED_IMG", true));
		// Image editing is switched off from the shared manager, not from this sheet's arguments.
		intent.putExtra("EXTRA_DISABLE_IMAGE_EDIT", SharedManagerProvider.getSharedManager().isImageEditDisabled());
		intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", this.getArguments().getInt("EXTRA_UPLOAD_WATERMARK_SOURCE", 0));
		// Opens the camera without the window transition animation.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
	}

	private void openAlbumPicker() {
		Intent intent = new Intent(getActivity(), AlbumPickerActivity.class);
		intent.putExtra("EXTRA_SINGLE_CHOICE_MODE", this.getArguments().getBoolean("EXTRA_SINGLE_MODE"));
		intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", this.getArguments().getInt("EXTRA_UPLOAD_WATERMARK_SOURCE", 0));
		intent.putExtra("EXTRA_MULTIPLE_EDIT_POPUP_MODE", this.getArguments().getBoolean("EXTRA_MULTIPLE_EDIT_POPUP_MODE", false));
		startActivity(intent);
	}
}
