/*
 * Asks for fine and coarse location before a job dispatch report rebuilds its custom fields. When
 * both permissions are held, the fields are rebuilt at once. Otherwise the fields are parked in a
 * LocationPermissionRequest under the static pendingRequest and the fragment requests code 16. The
 * result, forwarded through onRequestPermissionsResult, either grants the parked request or
 * reports the denial.
 */
package com.galvinia.soltenor.fragment;

import android.Manifest;

import com.galvinia.soltenor.api.model.JobDispatchType;

import java.lang.ref.WeakReference;
import java.util.List;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class JobDispatchLocationHelper {

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static GrantableRequest pendingRequest;

    static void requestLocationThen(JobDispatchNewReportFragment fragment, List<JobDispatchType.TypeCustomField> customFields) {

        // hasSelfPermissions needs every listed permission, so holding only coarse location still
        // triggers the request.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.rebuildFields(customFields);
        } else {
            pendingRequest = new LocationPermissionRequest(fragment, customFields);
            fragment.requestPermissions(LOCATION_PERMISSIONS, 16);
        }
    }

    static void onRequestPermissionsResult(JobDispatchNewReportFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 16) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) pendingRequest.grant();
            } else {
                // No rationale after a denial means the user chose not to be asked again, which
                // goes to onPermissionNeverAsk; an ordinary denial goes to onNotFound.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
                    fragment.onPermissionNeverAsk();
                } else {
                    fragment.onNotFound();
                }
            }
            // Cleared after every code-16 result so the parked fields are used at most once.
            pendingRequest = null;
        }
    }

    private static final class LocationPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a pending request cannot keep a closed report screen alive; each callback
         * does nothing once the fragment is collected.
         */
        private final WeakReference<JobDispatchNewReportFragment> fragmentRef;
        private final List<JobDispatchType.TypeCustomField> customFields;

        private LocationPermissionRequest(JobDispatchNewReportFragment fragment, List<JobDispatchType.TypeCustomField> customFields) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.customFields = customFields;
        }

        @Override
        public void proceed() {
            JobDispatchNewReportFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.requestPermissions(LOCATION_PERMISSIONS, 16);
        }

        @Override
        public void cancel() {
            JobDispatchNewReportFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.onNotFound();
        }

        @Override
        public void grant() {
            JobDispatchNewReportFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.rebuildFields(customFields);
        }
    }
}
