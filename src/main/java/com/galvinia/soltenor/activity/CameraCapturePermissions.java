/*
 * Gates camera capture and location lookup in CameraCaptureActivity behind Android runtime
 * permissions. Each require method runs the target's action at once when every permission in its
 * group is already held. Otherwise it asks the system, tagging the request with a code for that
 * group. The activity must pass the system's answer to onRequestPermissionsResult. That method
 * matches the code and either runs the same action or reports a denial, which is either permanent
 * or ordinary.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraCapturePermissions {

    /**
     * Storage write and camera are requested as one group, so openCamera runs only when both are
     * granted.
     */
    private static final String[] cameraPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requireCameraPermissions(CameraCaptureActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            // 8 is the code matched in onRequestPermissionsResult; changing one without the other
            // leaves the answer unhandled.
            ActivityCompat.requestPermissions(target, cameraPermissions, 8);
        }
    }

    static void requireLocationPermissions(CameraCaptureActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
            target.requestLocation();
        } else {
            ActivityCompat.requestPermissions(target, locationPermissions, 9);
        }
    }

    static void onRequestPermissionsResult(CameraCaptureActivity target, int requestCode, int[] grantResults) {
        // Codes other than 8 and 9 match no case and are ignored.
        switch (requestCode) {
            case 8:
                // The whole group is judged together: one denied entry in grantResults counts as a
                // denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // All required permissions have been granted.
                    target.openCamera();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                        // No rationale after a denial is how Android reports that the user asked
                        // not to be prompted again, so a new request would show no dialog.
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraPermissionDenied();
                    }
                }
                break;
            case 9:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Location is requested only after both location permissions are granted.
                    target.requestLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationPermissionDenied();
                    }
                }

                break;
        }
    }
}
