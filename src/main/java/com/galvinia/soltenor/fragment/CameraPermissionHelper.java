/*
 * Starts the scanner fragment's camera capture once camera permission is held, and otherwise
 * requests it with code 21. The fragment forwards its result here, and the result either starts
 * capture, shows a never-ask dialog, or finishes with a permission error.
 */
package com.galvinia.soltenor.fragment;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    private static final String[] CAMERA_PERMISSIONS = new String[] {"android.permission.CAMERA"};

    static void checkCameraPermission(ZingCodeScanFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.startCapture();
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, 21);
        }
    }

    static void onRequestCameraPermissionResult(ZingCodeScanFragment fragment, int requestCode, int[] grantResults) {
        // Results with any other code are ignored, so this must match the code used in
        // checkCameraPermission.
        if (requestCode == 21) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startCapture();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {
                fragment.showPermissionNeverAskDialog();
            } else {
                fragment.finishWithPermissionError();
            }
        }
    }
}
