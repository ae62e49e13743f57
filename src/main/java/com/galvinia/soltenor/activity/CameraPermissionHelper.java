/*
 * Asks for the camera permission for the ID camera screen and sends the result back to it.
 * setupCamera runs when the permission is held or granted, and a refusal goes to one of two
 * activity callbacks depending on the rationale check. Code 4 links the request to its result, and
 * results with other codes are ignored.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    static void requestCameraPermission(AaCommIdCameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.setupCamera();
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 4);
        }
    }

    static void onCameraPermissionResult(AaCommIdCameraActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 4) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.setupCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }
}
