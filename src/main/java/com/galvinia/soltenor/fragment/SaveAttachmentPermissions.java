/*
 * Checks the external-storage write permission for SaveAttachmentDialogFragment and handles the
 * answer to request code 18. It starts the attachment flow when the permission is held or granted.
 * Otherwise it shows the never-ask-again dialog or the permission-required message.
 */
package com.galvinia.soltenor.fragment;

import permissions.dispatcher.PermissionUtils;

final class SaveAttachmentPermissions {
    private static final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void checkStoragePermission(SaveAttachmentDialogFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions)) {
            // The permission is already held, so the save flow starts with no prompt.
            target.startAttachmentFlow();
        } else {
            target.requestPermissions(storagePermissions, 18);
        }
    }

    static void onStoragePermissionResult(SaveAttachmentDialogFragment target, int requestCode,
                    int[] grantResults) {

        // Only this helper's own request code is handled.
        if (requestCode != 18) {
            return;
        }
        // Passes only when every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.startAttachmentFlow();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        storagePermissions)) {
            target.showNeverAskAgainDialog();
        } else {
            // This path shows a message and closes the dialog.
            target.showPermissionRequired();
        }
    }

}
