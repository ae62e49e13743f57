/*
 * Supports a planogram report form. The `getProjection` override sets a cancelled result, creates
 * the form parser and image organizer, and starts location tracking when GPS tagging is enabled.
 * Each location update stores the latitude and longitude and requests an address, and both are
 * exposed through getters. Images arrive from the picker sheet (request 1) or the camera (request
 * 2). `pickImageFlag` lets only selections that follow such a request be added to the organizer
 * through `ImageAddTask`. `validateForm`, `confirmSubmit` and `submitReport` lead to a queued
 * `SubmitPlanogramReportJob` built from the organizer's paths.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.PlanogramImageViewerActivity;
import com.galvinia.soltenor.event.LimitHolder;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.event.VisibilityFlag;
import com.galvinia.soltenor.job.SubmitPlanogramReportJob;
import com.galvinia.soltenor.task.ImageAddTask;
import com.galvinia.soltenor.task.RemoveFromOrganizerTask;
import com.galvinia.soltenor.util.FormItemParser;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.geo.AddressReporter;
import com.galvinia.soltenor.util.geo.LocationReporter;
import com.galvinia.soltenor.util.media.ImageSelectionOrganizer;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlanogramFragment extends BaseFragment {
	
	private FormItemParser formParser;
	
	//Location tracking for new report
	private LocationReporter locationTracker;
	private AddressReporter addressResolver;
	/**
	 * Both coordinates stay -1 until the first `onLocationUpdated` call, and are also -1 whenever
	 * GPS tagging is off.
	 */
	private double latitude = -1;
	private double longitude = -1;
	/**
	 * Null until the first address result arrives.
	 */
	private String address;

	private ImageSelectionOrganizer imageOrganizer;
	/**
	 * Set when the picker or camera is opened, and cleared on cancel or when a selection is
	 * consumed; selection events arriving while it is false are ignored.
	 */
	private boolean pickImageFlag;

	@Override
	protected void getProjection() {

		// The result is cancelled by default; only `onSubmitResult` with a visible flag changes it
		// to OK.
		getActivity().setResult(Activity.RESULT_CANCELED);

		formParser = new FormItemParser(getActivity());
		
		imageOrganizer = new ImageSelectionOrganizer(getActivity());

		if(isGpsTaggingEnabled()) {
			startLocationTracking();
		}
	}
	
	protected FormItemParser getFormParser() {
		return formParser;
	}
	
	protected String getAddress() {
		return address;
	}

	protected double getLatitude() {
		return latitude;
	}

	protected double getLongitude() {
		return longitude;
	}
	
	protected ImageSelectionOrganizer getImageOrganizer() {
		return imageOrganizer;
	}

	private void startLocationTracking() {
		
		addressResolver = new AddressReporter(getActivity(), BasePlanogramFragment.this::onAddressResolved);
		
		locationTracker = new LocationReporter(SoltenorApp.getInstance(), BasePlanogramFragment.this::onLocationUpdated);
		
		// With both network and GPS providers off, no updates are started; the user is asked to
		// enable location, and the settings screen opens on dismissal.
		if (!locationTracker.isNetworkEnabled() && !locationTracker.isGpsEnabled()) {
			getHostActivity().getDialogHelper().showMessage(R.string.require_turn_on_location_service,
					(dialog, which) -> openLocationSettings(dialog, which)
			);
		} else {
			locationTracker.startLocationUpdates();
		}
		
	}

	private void onAddressResolved(AddressReporter.AddressResult result) {
		CommonLogger.logDebug("address available: " + result.address);
		address = result.address;
	}

	private void onLocationUpdated(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		// Every location update starts a new address lookup, so `address` follows the latest fix
		// once each lookup returns.
		addressResolver.requestAddress(latitude, longitude);
	}

	private void openLocationSettings(DialogInterface dialogInterface, int i) {
		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		// Finishes the form, so the report is reopened after location is enabled.
		getActivity().finish();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Both are null when GPS tagging was disabled, because tracking was never started.
		if(locationTracker != null) {
			locationTracker.destroy();
		}
		if(addressResolver != null) {
			addressResolver.destroy();
		}

		releaseOrganizer();

	}

	
	protected boolean validateForm() {
		// Needs at least one image, then the first invalid item decides the message: with 2 images
		// and 3 invalid fields, the first field's rule message is shown and false is returned.
		if(imageOrganizer.size() > 0) {

			List<FormItemParser.FormItem> invalids = getFormParser().getInvalidItems();
			if(invalids.size() > 0) {
				getHostActivity().getDialogHelper().showMessage(invalids.get(0).getRule().getMessage());
				return false;
			} else {
				return true;
			}

		} else {
			getHostActivity().getDialogHelper().showMessage(R.string.new_planogram_input_all_field);
			return false;
		}
	}
	
	protected void showLocationUnavailable() {
		getHostActivity().getDialogHelper().showMessage(R.string.new_planogram_report_address_location_na);
	}

	protected void openImageViewer(int position) {
		Intent intent = new Intent(getActivity(), PlanogramImageViewerActivity.class);
		intent.putExtra("EXTRA_IMAGE_URIS", getImageOrganizer().getDisplayPaths());
		intent.putExtra("EXTRA_START_POS", position);
		startActivity(intent);
	}

	protected void showImagePicker(boolean supportMultiImage) {
		pickImageFlag = true;
		ImageSourceSheetFragment f = ImageSourceSheetFragment.newInstance(!supportMultiImage, false);
		// Request code 1 routes the sheet's result to case 1 of `onActivityResult`.
		f.setTargetFragment(this, 1);
		f.show(getFragmentManager(), "");
	}

	protected void showDefaultImagePicker() {
		showImagePicker(false);
	}

	protected void openCamera() {
		pickImageFlag = true;

		Intent intent = new Intent(getActivity(), CameraCaptureActivity.class);
		intent.putExtra("EXTRA_FORCE_IMAGE_GPS_TRACKING", isGpsTaggingEnabled());
		intent.putExtra("EXTRA_DISABLE_IMAGE_EDIT", SharedManagerProvider.getSharedManager().isImageEditDisabled());
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		// Request code 2 routes the camera result to case 2 of `onActivityResult`.
		startActivityForResult(intent, 2);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 1:
				// Only a cancel clears the flag; an OK result leaves it set, so the selection
				// event that follows is still processed.
				if(resultCode == Activity.RESULT_CANCELED) {
					pickImageFlag = false;
				}
				break;
			case 2:
				if(resultCode == Activity.RESULT_CANCELED) {
					pickImageFlag = false;
				}
				break;
		}
	}

	private void processImagePath(String path) {
		ImageAddTask task = new ImageAddTask(getImageOrganizer(), path, ImageSelectionOrganizer.REMOVE_SOURCE.FILE_PATH, false,
				BasePlanogramFragment.this::onImageProcessed
		);
		task.execute();
	}

	private void onImageProcessed(String url, ImageSelectionOrganizer organizer) {
		// An empty URL means nothing was added, so the subclass hook is not called.
		if (!TextUtils.isEmpty(url)) {
			onNotFound();
		}
	}

	protected void startImageUpload(LimitHolder limit) {
		// Passes `limit.limit` to the task, then calls `bindSubmitButton` when it finishes.
		RemoveFromOrganizerTask task = new RemoveFromOrganizerTask(getImageOrganizer(), limit.limit,
				this::bindSubmitButton);
		task.execute();
	}

	protected void onSubmitResult(VisibilityFlag flag) {
		if (flag.visible) {
			getActivity().setResult(Activity.RESULT_OK);
			showSubmitSuccess(true);
		} else {
			getHostActivity().getDialogHelper().showConnectionError();
		}
	}

	protected void onImagesSelected(TopicDraft event) {
		if (!pickImageFlag) {
			return;
		}
		pickImageFlag = false;

		// A list of items takes precedence over the single URL; list entries are converted to
		// content URIs, while the URL is used as given.
		if(event.items != null) {
			for(String path : event.items) {
				processImagePath(ImageSelectionOrganizer.toContentUri(path));
			}
		} else if (!TextUtils.isEmpty(event.url)) {
			processImagePath(event.url);
		}
	}


	protected void onSingleImageSelected(TopicRecord event) {
		if (!pickImageFlag) {
			return;
		}
		pickImageFlag = false;

		processImagePath(event.key);

	}

	protected abstract void onNotFound();

	protected abstract void bindSubmitButton();

	protected boolean isGpsTaggingEnabled() {
		return true;
	}

	protected void releaseOrganizer() {
		if (imageOrganizer != null) {
			imageOrganizer.reset();
		}
	}

	protected void showSubmitSuccess(boolean finishCurrentPage) {
		getHostActivity().getDialogHelper().showMessage(R.string.new_planogram_report_submit_success,
				(dialog, which) -> onSuccessDismissed(finishCurrentPage, dialog, which)
		);
	}

	private void onSuccessDismissed(boolean finishCurrentPage, DialogInterface dialog, int which) {
		if (finishCurrentPage) {
			getActivity().finish();
		}
	}

	protected void showSubmitFailure(boolean finishCurrentPage) {
		getHostActivity().getDialogHelper().showMessage(R.string.new_planogram_report_submit_fail,
				(dialog, which) -> onFailureDismissed(finishCurrentPage, dialog, which)
		);
	}

	private void onFailureDismissed(boolean finishCurrentPage, DialogInterface dialog, int which) {
		if (finishCurrentPage) {
			getActivity().finish();
		}
	}

	protected void confirmSubmit(String customGroupJson) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.new_planogram_report_confirm_submit)
				.setPositiveButton(R.string.ok, (dialog, which) -> submitReport(customGroupJson, dialog, which))
				.setNegativeButton(R.string.cancel, null)
				.setCancelable(false);
		builder.create().show();
	}

	private void submitReport(String customGroupJson, DialogInterface dialog, int which) {
		getHostActivity().getDialogHelper().showLoading();

		// The organizer's paths are copied into an array because the job constructor takes a
		// `String[]`.
		ArrayList<String> paths = getImageOrganizer().getPaths();

		//Populate photo array
		String[] photoPaths = new String[paths.size()];
		for (int i = 0; i < paths.size(); i++) {
			photoPaths[i] = paths.get(i);
		}

		// The job is queued and this method returns; the loading dialog shown above is not hidden
		// here.
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
				new SubmitPlanogramReportJob(photoPaths, customGroupJson)
		);
	}


}
