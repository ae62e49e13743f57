/*
 * Scans a barcode with the journeyapps scanner and returns its contents to the calling activity.
 * getProjection sets up the toolbar and hands the camera permission check to
 * CameraPermissionHelper, which also receives the permission result; startCapture then creates the
 * capture manager. Once that exists, the fragment forwards resume, pause, destroy and state saving
 * to it. A scan result or its absence finishes the activity with RESULT_OK or RESULT_CANCELED.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galvinia.commonutils.PermissionSettings;
import com.google.zxing.integration.android.IntentResult;
import com.hkgcommunity.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;

public class ZingCodeScanFragment extends BaseSoltenorFragment {

  CompoundBarcodeView mCompoundBarcodeView;

  /**
   * Null until startCapture runs, which is why every lifecycle forward checks it first.
   */
  private ScanCaptureManager captureManager;

  public ZingCodeScanFragment() {
  }

  public static ZingCodeScanFragment newInstance() {
    ZingCodeScanFragment fragment = new ZingCodeScanFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // getLayoutId is overridable, so a subclass layout must still contain
    // zing_code_scan_barcodeview for binding to succeed.
    View view = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void getProjection() {
    getHostActivity().getToolBarHandler().showLeftButton();
    getHostActivity().getToolBarHandler().hideRightButton();
    CameraPermissionHelper.checkCameraPermission(this);
  }

  void finishWithPermissionError() {
    Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
    requireActivity().finish();
  }

  void showPermissionNeverAskDialog() {
    getHostActivity().getDialogHelper()
        .showConfirmDialog(R.string.permission_never_hint, this::openAppSettingsAndFinish);
  }

  /**
   * Matches the dialog click-listener signature so it can be passed as a method reference; the
   * activity finishes right after the settings screen is opened.
   */
  private void openAppSettingsAndFinish(DialogInterface dialog, int which) {
    PermissionSettings.openAppSettings(requireContext());
    requireActivity().finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded so CameraPermissionHelper can match the request code and act on the grant results.
    CameraPermissionHelper.onRequestCameraPermissionResult(this, requestCode, grantResults);
  }

  /**
   * Reads scanner options from the host activity's intent and restores state from
   * getSavedInstanceState before decoding starts. The scanner's own missing-permission dialog is
   * switched off; permission prompts here go through CameraPermissionHelper.
   */
  void startCapture() {
    mCompoundBarcodeView.setStatusText("");
    captureManager = new ScanCaptureManager(getActivity(), mCompoundBarcodeView,
        result -> handleScanResult(result));
    captureManager.setShowMissingCameraPermissionDialog(false);
    captureManager.initializeFromIntent(requireActivity().getIntent(), getSavedInstanceState());
    captureManager.decode();
    captureManager.setFinishOnResult(false);
  }


  protected int getLayoutId() {
    return R.layout.fragment_zing_code_scan;
  }

  protected final CompoundBarcodeView getBarcodeView() {
    return mCompoundBarcodeView;
  }

  /**
   * Returns null until startCapture has run.
   */
  protected final CaptureManager getCaptureManager() {
    return captureManager;
  }

  /**
   * A null result from the capture callback finishes with RESULT_CANCELED; otherwise the scanned
   * contents are returned.
   */
  private void handleScanResult(IntentResult result) {
    if (result != null) {
      returnScanResult(result);
    } else {
      returnCancelled();
    }
  }

  /**
   * Stores result.getContents() under EXTRA_RETURN_CODE_SCAN_RESULT; a subclass may override this
   * to change what is returned.
   */
  protected void returnScanResult(IntentResult result) {
    Intent data = new Intent();
    data.putExtra(EXTRA_RETURN_CODE_SCAN_RESULT, result.getContents());
    requireActivity().setResult(Activity.RESULT_OK, data);
    requireActivity().finish();
  }

  protected void returnCancelled() {
    requireActivity().setResult(Activity.RESULT_CANCELED);
    requireActivity().finish();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    if (captureManager != null) {
      captureManager.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (captureManager != null) {
      captureManager.onPause();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (captureManager != null) {
      captureManager.onDestroy();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (captureManager != null) {
      captureManager.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.toolbar_left_imageview:
        requireActivity().finish();
        break;
    }
  }

  /**
   * Usage:
   * <ul>
   *   <li>the scanned contents are returned in the activity result extra
   *       {@link #EXTRA_RETURN_CODE_SCAN_RESULT}</li>
   * </ul>
   */
  public static final String EXTRA_RETURN_CODE_SCAN_RESULT = "EXTRA_RETURN_CODE_SCAN_RESULT";
}
