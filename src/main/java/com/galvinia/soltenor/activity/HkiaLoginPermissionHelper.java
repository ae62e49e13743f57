/*
 * Checks the storage write and camera permissions before a file chooser result is handed to the
 * login activity. With both held, onFileChooserResult runs at once with the two intents. Otherwise
 * the intents are parked with the activity in a static request and the dialog is raised with code
 * 3. The activity forwards results to onLoginPermissionResult, which replays the parked call only
 * if every permission was granted.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HkiaLoginPermissionHelper {

    private static final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static GrantableRequest pendingRequest;

    static void requestLoginPermission(AaCommHkiaLoginActivity target, Intent input, Intent data) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onFileChooserResult(input, data);
        } else {
            pendingRequest = new HkiaLoginPermissionRequest(target, input, data);
            ActivityCompat.requestPermissions(target, permissions, 3);
        }
    }

    static void onLoginPermissionResult(AaCommHkiaLoginActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 3) {
            // A denial leads to nothing: the parked intents are dropped, and the empty cancel is
            // not called.
            if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                pendingRequest.grant();
            }
            pendingRequest = null;
        }
    }

    private static final class HkiaLoginPermissionRequest implements GrantableRequest {
        /**
         * A weak reference lets a finished activity be collected while the request waits; grant
         * then does nothing.
         */
        private final WeakReference<AaCommHkiaLoginActivity> weakTarget;
        private final Intent input;
        private final Intent data;

        private HkiaLoginPermissionRequest(AaCommHkiaLoginActivity target, Intent input, Intent data) {
            this.weakTarget = new WeakReference<>(target);
            this.input = input;
            this.data = data;
        }

        @Override
        public void grant() {
            AaCommHkiaLoginActivity target = weakTarget.get();
            if (target == null) return;

            target.onFileChooserResult(input, data);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            AaCommHkiaLoginActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, permissions, 3);
        }
    }
}
