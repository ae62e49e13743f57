/*
 * Asks for the storage write permission on behalf of the album picker and sends the outcome back
 * to it. If the permission is already held or is newly granted, applySecureWindow runs. A refusal
 * is split into two cases, and request code 6 links the request to its result.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AlbumPickerPermissionHelper {

    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestStoragePermission(AlbumPickerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.applySecureWindow();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 6);
        }
    }

    static void onStoragePermissionResult(AlbumPickerActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 6) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.applySecureWindow();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.onStorageNeverAskAgain();
            } else {
                target.showAppVersion();
            }
        }
    }
}
