/*
 * Checks fine and coarse location permission for ShareLocationFragment and handles the answer to
 * request code 19. It calls the fragment's onNotFound when both are held or granted. Otherwise it
 * shows the never-ask message or the denied message.
 */
package com.galvinia.soltenor.fragment;

import permissions.dispatcher.PermissionUtils;

final class ShareLocationPermissions {
    private static final String[] locationPermissions = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    static void checkLocationPermission(ShareLocationFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), locationPermissions)) {
            // Both location permissions are already held, so the target continues without a
            // prompt.
            target.onNotFound();
        } else {
            target.requestPermissions(locationPermissions, 19);
        }
    }

    static void onLocationPermissionResult(ShareLocationFragment target, int requestCode,
                    int[] grantResults) {

        // Results for other request codes are ignored.
        if (requestCode != 19) {
            return;
        }
        // Passes only when both location permissions were granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onNotFound();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        locationPermissions)) {
            target.showPermissionNeverAsk();
        } else {
            target.showPermissionDenied();
        }
    }
}
