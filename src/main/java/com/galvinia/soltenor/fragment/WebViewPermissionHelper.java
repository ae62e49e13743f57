/*
 * Handles camera permissions for an internal web view through two requests. A camera-only request
 * reloads the page, and a camera-plus-storage request opens a file chooser with camera and gallery
 * intents. The file chooser path parks both intents in the static pendingRequest before asking
 * under code 15. onRequestPermissionsResult, which the fragment must forward, grants the parked
 * request and then clears it.
 */
package com.galvinia.soltenor.fragment;

import android.Manifest;
import android.content.Intent;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class WebViewPermissionHelper {

    private static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private static GrantableRequest pendingRequest;

    static void requestCameraPermission(GeneralInternalWebViewFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.reloadPage();
        } else {
            // No pending state is needed here because a grant under code 14 just reloads the page.
            fragment.requestPermissions(CAMERA_PERMISSIONS, 14);
        }
    }

    static void requestCameraStorage(GeneralInternalWebViewFragment fragment, Intent cameraIntent, Intent galleryIntent) {
        // Both storage and camera must be held; if either is missing, both are requested together.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_STORAGE_PERMISSIONS)) {
            fragment.startFileChooser(cameraIntent, galleryIntent);
            return;
        }
        pendingRequest = new WebViewPermissionRequest(fragment, cameraIntent, galleryIntent);
        fragment.requestPermissions(CAMERA_STORAGE_PERMISSIONS, 15);
    }

    static void onRequestPermissionsResult(GeneralInternalWebViewFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 15: // camera and storage for the file chooser
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) pendingRequest.grant();
                }
                pendingRequest = null;
                break;

            case 14: // camera only
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.reloadPage();
                } else {
                    // No rationale after a denial means asking again is blocked, so the fragment
                    // shows its rationale; any other denial gets a toast.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {
                        fragment.showPermissionRationale();
                    } else {
                        fragment.showPermissionRequiredToast();
                    }
                }
                break;
        }
    }

    private static final class WebViewPermissionRequest implements GrantableRequest {
        private final WeakReference<GeneralInternalWebViewFragment> fragmentRef;
        /**
         * intent is the camera intent and fallbackIntent the gallery intent, in the order
         * requestCameraStorage passes them.
         */
        private final Intent intent, fallbackIntent;

        private WebViewPermissionRequest(GeneralInternalWebViewFragment fragment, Intent intent, Intent fallbackIntent) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.intent = intent;
            this.fallbackIntent = fallbackIntent;
        }

        @Override
        public void proceed() {
            GeneralInternalWebViewFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.requestPermissions(CAMERA_STORAGE_PERMISSIONS, 15);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            GeneralInternalWebViewFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.startFileChooser(intent, fallbackIntent);
        }
    }
}
