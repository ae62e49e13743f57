/*
 * Checks the audio-recording and phone-state permissions for PushToTalkFragment and handles the
 * answer to request code 17. It calls onNotFound when both are held, asks for them otherwise, and
 * on denial picks between the never-ask-again dialog and the denied message.
 */
package com.galvinia.soltenor.fragment;

import permissions.dispatcher.PermissionUtils;

final class PushToTalkPermissions {
    private static final String[] audioPermissions = {
            "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"
    };


    static void checkAudioPermission(PushToTalkFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), audioPermissions)) {
            // Both permissions are already held, so the target continues without a prompt.
            target.onNotFound();
        } else {
            target.requestPermissions(audioPermissions, 17);
        }
    }

    static void onAudioPermissionResult(PushToTalkFragment target, int requestCode, int[] grantResults) {

        // Results for other request codes belong to other flows and are ignored.
        if (requestCode != 17) {
            return;
        }
        // Passes only when every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onNotFound();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, audioPermissions)) {
            target.showNeverAskAgainDialog();
        } else {
            target.showPermissionDenied();
        }
    }

}
