/*
 * Shows the add-to-calendar dialog on AaCommCalendarFragment only once calendar read and write
 * permissions are held. When they are missing, it stores a pending request that holds the event
 * and asks the fragment to request them with code 0. The fragment must forward its permission
 * result to onRequestCalendarPermissionResult, which grants the pending request or shows a
 * never-ask or permission-required dialog. The pending request lives in a single static slot, so a
 * newer check replaces an older one.
 */
package com.galvinia.soltenor.fragment;

import com.galvinia.soltenor.realm.model.AaCommRealmEvent;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CalendarPermissionHelper {

    private static final String[] CALENDAR_PERMISSIONS = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    /**
     * This slot is shared by all fragments and is cleared after every result with code 0.
     */
    private static GrantableRequest pendingRequest;

    static void checkCalendarPermission(AaCommCalendarFragment fragment, AaCommRealmEvent event) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALENDAR_PERMISSIONS)) {
            fragment.showAddToCalendarDialog(event);
        } else {
            pendingRequest = new CalendarPermissionRequest(fragment, event);
            fragment.requestPermissions(CALENDAR_PERMISSIONS, 0);
        }
    }

    /**
     * Only request code 0 is handled. verifyPermissions must report every entry granted. A denial
     * where no rationale should be shown is treated as "never ask again".
     */
    static void onRequestCalendarPermissionResult(AaCommCalendarFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CALENDAR_PERMISSIONS)) {
                fragment.showPermissionNeverDialog();
            } else {
                fragment.showPermissionRequiredDialog();
            }
            // The slot is cleared on every outcome, so an old event is never shown by a later
            // grant.
            pendingRequest = null;
        }
    }

    private static final class CalendarPermissionRequest implements GrantableRequest {
        /**
         * The weak reference lets the fragment be collected while the static slot still holds this
         * request; each callback returns quietly once the fragment is gone.
         */
        private final WeakReference<AaCommCalendarFragment> fragmentRef;
        private final AaCommRealmEvent event;

        private CalendarPermissionRequest(AaCommCalendarFragment fragment, AaCommRealmEvent event) {
            super();
            this.fragmentRef = new WeakReference<>(fragment);
            this.event = event;
        }

        @Override
        public void proceed() {
            AaCommCalendarFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // Re-requesting with the same code 0 routes the answer back through
            // onRequestCalendarPermissionResult.
            fragment.requestPermissions(CALENDAR_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            AaCommCalendarFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.showPermissionRequiredDialog();
        }

        @Override
        public void grant() {
            AaCommCalendarFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.showAddToCalendarDialog(event);
        }
    }
}
