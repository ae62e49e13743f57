/*
 * Puts the two calendar actions of the event content screen behind the calendar read and write
 * permissions. If the permissions are already held, the action runs at once. Otherwise a
 * GrantableRequest holding the activity and its argument is parked in a static field, and the
 * system dialog is raised with code 1 for events or 2 for linked posts. The activity must forward
 * its permission result to onRequestPermissionsResult. That method replays the parked action on a
 * grant, reports a denial, and clears the field.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CalendarPermissionHelper {

    private static final String[] eventPermissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
    private static final String[] itemPermissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    /**
     * Only one request per code is kept. A second request made before the result arrives
     * overwrites the first, so only the later action runs.
     */
    private static GrantableRequest pendingEventRequest;
    private static GrantableRequest pendingItemRequest;

    static void requestEventPermission(AaCommEventContentActivity target, AaCommRealmEvent event) {
        if (PermissionUtils.hasSelfPermissions(target, eventPermissions)) {
            target.addEventToCalendar(event);
        } else {
            pendingEventRequest = new CalendarEventRequest(target, event);
            ActivityCompat.requestPermissions(target, eventPermissions, 1);
        }
    }

    static void requestItemPermission(AaCommEventContentActivity target, AaCommRealmPostLinkageTarget item) {
        if (PermissionUtils.hasSelfPermissions(target, itemPermissions)) {
            target.addPostToCalendar(item);
        } else {
            pendingItemRequest = new CalendarItemRequest(target, item);
            ActivityCompat.requestPermissions(target, itemPermissions, 2);
        }
    }

    /**
     * The activity hands each permission result here: a grant runs the pending action of its
     * code, a refusal tells the activity; either way the pending request is dropped.
     */
    static void onRequestPermissionsResult(AaCommEventContentActivity target, int requestCode, int[] grantResults) {
        // Maps the code back to its parked request; any code other than 1 or 2 yields null.
        GrantableRequest request = requestCode == 1 ? pendingEventRequest : requestCode == 2 ? pendingItemRequest : null;
        // This also returns when the code matches but nothing is parked, so a result that arrives
        // after the field was cleared is ignored.
        if (request == null) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            request.grant();
        } else {
            request.cancel();
        }
        // Reaching here means the code is 1 or 2, so the else branch only ever clears the post
        // request.
        if (requestCode == 1) {
            pendingEventRequest = null;
        } else {
            pendingItemRequest = null;
        }
    }

    private static final class CalendarEventRequest implements GrantableRequest {
        /**
         * Held weakly so that a parked request does not keep a finished activity alive. Each
         * callback returns silently once the activity has been collected.
         */
        private final WeakReference<AaCommEventContentActivity> weakTarget;
        private final AaCommRealmEvent event;

        private CalendarEventRequest(AaCommEventContentActivity target, AaCommRealmEvent event) {
            this.weakTarget = new WeakReference<>(target);
            this.event = event;
        }

        @Override
        public void grant() {
            AaCommEventContentActivity target = weakTarget.get();
            if (target == null) return;

            target.addEventToCalendar(event);
        }

        @Override
        public void cancel() {
            AaCommEventContentActivity target = weakTarget.get();
            if (target == null) return;

            target.onCalendarPermissionDenied();
        }

        /**
         * Raises the same dialog again with code 1, so its result lands in the same branch as the
         * first request.
         */
        @Override
        public void proceed() {
            AaCommEventContentActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, eventPermissions, 1);
        }
    }

    private static final class CalendarItemRequest implements GrantableRequest {
        private final WeakReference<AaCommEventContentActivity> weakTarget;
        private final AaCommRealmPostLinkageTarget item;

        private CalendarItemRequest(AaCommEventContentActivity target, AaCommRealmPostLinkageTarget item) {
            this.weakTarget = new WeakReference<>(target);
            this.item = item;
        }

        @Override
        public void grant() {
            AaCommEventContentActivity target = weakTarget.get();
            if (target == null) return;

            target.addPostToCalendar(item);
        }

        @Override
        public void cancel() {
            AaCommEventContentActivity target = weakTarget.get();
            if (target == null) return;

            target.onCalendarPermissionDenied();
        }

        @Override
        public void proceed() {
            AaCommEventContentActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, itemPermissions, 2);
        }
    }
}
