/*
 * Checks the storage write and camera permissions before the pop-up web activity forwards a
 * chooser result. If both are held, forwardChooserResult runs at once with the two intents. If
 * not, the intents are stored with the activity in a static request and the dialog is raised with
 * code 5. When the activity passes the result to onPopUpWebPermissionResult, the stored call runs
 * only if all permissions were granted.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PopUpWebPermissionHelper {

    private static final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Holds at most one request. A new request made before the result arrives overwrites it, and
     * the field is cleared once any code-5 result is handled.
     */
    private static GrantableRequest pendingRequest;

    static void requestPopUpWebPermission(AaCommPopUpWebActivity target, Intent input, Intent data) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.forwardChooserResult(input, data);
        } else {
            pendingRequest = new PopUpWebPermissionRequest(target, input, data);
            ActivityCompat.requestPermissions(target, permissions, 5);
        }
    }

    static void onPopUpWebPermissionResult(AaCommPopUpWebActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 5) {
            // The null check covers a code-5 result that arrives with nothing stored, for example
            // one that follows an already handled result.
            if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                pendingRequest.grant();
            }
            pendingRequest = null;
        }
    }

    private static final class PopUpWebPermissionRequest implements GrantableRequest {
        private final WeakReference<AaCommPopUpWebActivity> weakTarget;
        private final Intent input;
        private final Intent data;

        private PopUpWebPermissionRequest(AaCommPopUpWebActivity target, Intent input, Intent data) {
            this.weakTarget = new WeakReference<>(target);
            this.input = input;
            this.data = data;
        }

        @Override
        public void grant() {
            AaCommPopUpWebActivity target = weakTarget.get();
            if (target == null) return;

            target.forwardChooserResult(input, data);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            AaCommPopUpWebActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, permissions, 5);
        }
    }
}
