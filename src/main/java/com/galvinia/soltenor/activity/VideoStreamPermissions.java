/*
 * Applies the same runtime-permission pattern to VideoStreamRedirectActivity, with one group of
 * audio recording plus camera. requireCameraAudioPermissions starts the stream directly when both
 * are held and otherwise requests them. The activity passes the system's answer to
 * onRequestPermissionsResult, which starts the stream on a full grant or calls one of two denial
 * callbacks.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VideoStreamPermissions {

    private static final String[] cameraAudioPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    static void requireCameraAudioPermissions(VideoStreamRedirectActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraAudioPermissions)) {
            target.startVideoStream();
        } else {
            // 20 must match the case label in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, cameraAudioPermissions, 20);
        }
    }

    static void onRequestPermissionsResult(VideoStreamRedirectActivity target,
                                           int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case 20:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVideoStream();
                } else {
                    // An absent rationale after a denial means further prompts are blocked, so the
                    // never-ask-again callback is chosen.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraAudioPermissions)) {
                        target.onCameraAudioNeverAskAgain();
                    } else {
                        target.onCameraAudioPermissionDenied();
                    }
                }
                break;
        }
    }
}
