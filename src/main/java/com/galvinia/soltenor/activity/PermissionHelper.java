/*
 * Starts screenshot detection on a SecureBaseActivity once write-external-storage permission is
 * held. checkOrRequestStoragePermission starts it at once or asks for the permission under request
 * code 7. onStoragePermissionResult starts it when a result with that code comes back with every
 * permission granted.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void checkOrRequestStoragePermission(SecureBaseActivity baseActivity) {
        if (PermissionUtils.hasSelfPermissions(baseActivity, storagePermissions)) {
            baseActivity.startScreenshotDetection();
        } else {
            ActivityCompat.requestPermissions(baseActivity, storagePermissions, 7);
        }
    }

    static void onStoragePermissionResult(SecureBaseActivity baseActivity, int requestCode, int[] grantResults) {
        if (requestCode == 7) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                baseActivity.startScreenshotDetection();
            }
        }
    }
}
