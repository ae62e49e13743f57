/*
 * Gates chat room features behind Android runtime permissions. Each request method runs the
 * feature at once when the permission is already held; otherwise it asks the fragment to request
 * the permission under a fixed code. onRequestPermissionsResult, which the fragment must forward,
 * maps that code back to the feature or to a denial message. Only the attachment path carries data
 * across the system dialog, so it parks a FragmentPermissionRequest in the static pendingRequest,
 * which each new attachment request replaces and each code-10 result clears.
 */
package com.galvinia.soltenor.fragment;

import android.Manifest;

import java.lang.ref.WeakReference;

import com.galvinia.soltenor.event.ForwardDialogEvent;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ChatroomPermissionHelper {

    private static final String[] ATTACHMENT_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] EXPORT_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] AUDIO_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Shared by every fragment using this helper and holds at most one attachment request, so a
     * second request made before the first result arrives overwrites it.
     */
    private static GrantableRequest pendingRequest;

    static void requestStorage(ChatroomFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), STORAGE_PERMISSIONS)) {
            fragment.showMediaPickerDialog();
        } else {
            // No pending request is stored for storage or audio because their follow-up actions
            // take no arguments, so the result handler calls them directly.
            fragment.requestPermissions(STORAGE_PERMISSIONS, 11);
        }
    }

    static void requestAudio(ChatroomFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), AUDIO_PERMISSIONS)) {
            fragment.startVoiceRecording();
        } else {
            fragment.requestPermissions(AUDIO_PERMISSIONS, 13);
        }
    }

    static void requestAttachmentPermission(ChatroomFragment fragment, ForwardDialogEvent pendingMaterial) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), ATTACHMENT_PERMISSIONS)) {
            fragment.onForwardDialogEventShow(pendingMaterial);
            return;
        }
        // The forward event must survive until the result callback, so it is captured in the
        // request before the system dialog opens.
        pendingRequest = new FragmentPermissionRequest(fragment, pendingMaterial);
        fragment.requestPermissions(ATTACHMENT_PERMISSIONS, 10);
    }

    static void onRequestPermissionsResult(ChatroomFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 10: // attachment
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) pendingRequest.grant();
                } else {
                    // After a denial, Android reports that no rationale is needed when the user
                    // chose not to be asked again; that case gets the dialog, and any other denial
                    // gets a toast.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, ATTACHMENT_PERMISSIONS)) {
                        fragment.showPermissionDeniedDialog();
                    } else {
                        fragment.showPermissionRequiredToast();
                    }
                }
                // Cleared on both grant and denial so a stale forward event cannot be replayed by
                // a later result.
                pendingRequest = null;
                break;

            case 11: // storage
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.showMediaPickerDialog();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
                        fragment.showPermissionDeniedDialog();
                    } else {
                        fragment.showPermissionRequiredToast();
                    }
                }
                break;

            case 12: // export
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openFileChooser();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, EXPORT_PERMISSIONS)) {
                        fragment.showPermissionDeniedDialog();
                    } else {
                        fragment.showPermissionRequiredToast();
                    }
                }
                break;

            case 13: // voice recording
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startVoiceRecording();
                } else {
                    // The voice path uses its own record-permission dialog and toast instead of
                    // the shared denial messages.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, AUDIO_PERMISSIONS)) {
                        fragment.showRecordPermissionDialog();
                    } else {
                        fragment.showRecordPermissionToast();
                    }
                }
                break;
        }
    }

    private static final class FragmentPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a pending request does not keep a destroyed fragment alive; every
         * callback becomes a no-op once the fragment is collected.
         */
        private final WeakReference<ChatroomFragment> fragmentRef;
        private final ForwardDialogEvent pendingMaterial;

        private FragmentPermissionRequest(ChatroomFragment fragment, ForwardDialogEvent pendingMaterial) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.pendingMaterial = pendingMaterial;
        }

        @Override
        public void proceed() {
            ChatroomFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // Re-issues the request under code 10 so its result lands in the same switch branch.
            fragment.requestPermissions(ATTACHMENT_PERMISSIONS, 10);
        }

        @Override
        public void cancel() {
            ChatroomFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.showPermissionRequiredToast();
        }

        @Override
        public void grant() {
            ChatroomFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.onForwardDialogEventShow(pendingMaterial);
        }
    }
}
