/*
 * Copies server events into Realm and mirrors selected events and meetings into the device
 * calendar. Each calendar entry is marked by writing a "#aca_" plus hash marker into its
 * description, and that marker is used to look up and delete entries. syncCalendarEvents creates
 * or updates one stored event per response item. It re-adds the calendar entry of a changed event
 * only when an entry was already there. Stored events missing from the list are removed from both
 * the calendar and Realm. formatEventTime builds a date range string using the language from
 * AppLanguageManager.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommGetEventsResponse;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;
import java.util.TimeZone;

public class CalendarEventSync {

    /**
     * Writes into the first calendar id returned. The rate and weight fields hold the start and
     * end times set by syncCalendarEvents. Returns false only when no calendar exists, and true
     * both when the event is added and when it was already there.
     */
    public static boolean addEventToCalendar(Context context, AaCommRealmEvent event) {
        AaCommCalendarUtil calendarUtil = new AaCommCalendarUtil(context);
        int[] calIds = calendarUtil.getCalendarIds();
        if (calIds == null || calIds.length == 0) {
            CommonLogger.logDebug("no suitable calendar found to add aa comm event");
            return false;
        }
        String eventId = toCalendarEventId(event.getTitle());
        if (!calendarUtil.eventExists(eventId)) {
            calendarUtil.insertEvent(calIds[0], event.getDescription(), event.getIcon() + "\n\n" + eventId,
                    DateTimeUtils.toMillisDouble(event.getRate()),
                    DateTimeUtils.toMillisDouble(event.getWeight()),
                    TimeZone.getDefault());
            CommonLogger.logDebugParts("add aa comm event finished: ", eventId);
        } else {
            CommonLogger.logDebugParts("add aa comm event already exists, do nothing: ", eventId);
        }
        return true;
    }

    /**
     * Works like addEventToCalendar, but hashes the meeting's location for the marker and uses
     * altitude and speed as the start and end times.
     */
    public static boolean addMeetingToCalendar(Context context, AaCommRealmPostLinkageTarget meeting) {
        AaCommCalendarUtil calendarUtil = new AaCommCalendarUtil(context);
        int[] calIds = calendarUtil.getCalendarIds();
        if (calIds == null || calIds.length == 0) {
            CommonLogger.logDebug("no suitable calendar found to add aa comm event");
            return false;
        }
        String eventId = toCalendarEventId(meeting.getLocation());
        if (!calendarUtil.eventExists(eventId)) {
            calendarUtil.insertEvent(calIds[0], meeting.getTitle(), meeting.getAuthor() + "\n\n" + eventId,
                    DateTimeUtils.toMillisDouble(meeting.getAltitude()),
                    DateTimeUtils.toMillisDouble(meeting.getSpeed()),
                    TimeZone.getDefault());
            CommonLogger.logDebugParts("add aa comm event finished: ", eventId);
        } else {
            CommonLogger.logDebugParts("add aa comm event already exists, do nothing: ", eventId);
        }
        return true;
    }

    /**
     * Deletes every calendar entry whose description matches the marker, and reports whether at
     * least one was deleted.
     */
    public static boolean isEventInCalendar(Context context, String eventId1) {
        AaCommCalendarUtil calendarUtil = new AaCommCalendarUtil(context);
        int count = calendarUtil.deleteEventsByDescription(toCalendarEventId(eventId1));
        return count > 0;
    }

    /**
     * Uses String.hashCode, so "a" gives "#aca_97". A null id throws NullPointerException.
     */
    public static String toCalendarEventId(String eventId) {
        String eventIdSummary = "#aca_" + eventId.hashCode();
        return eventIdSummary;
    }

    /**
     * Produces "<start date>, HH:mm - HH:mm". When the end falls on another day, it becomes
     * "<start date>, HH:mm - <end date>, HH:mm". The Chinese pattern is used for either Chinese
     * index, and the English pattern for every other language.
     */
    public static String formatEventTime(double startTime, double endTime) {
        long startMillis = DateTimeUtils.toMillisDouble(startTime);
        long endMillis = DateTimeUtils.toMillisDouble(endTime);
        String sdf = AppLanguageManager.isChinese() ? "EEE, yyyy年M月d日"
                : "EEE, d MMM yyyy";
        String startDate = DateFormatUtil.formatDate(startMillis, sdf);
        String endDate = "";
        if (!DateTimeUtils.isSameDay(startMillis, endMillis)) {
            endDate = DateFormatUtil.formatDate(endMillis, sdf) + ", ";
        }
        String dateText = startDate + ", " + DateFormatUtil.formatDate(startMillis, "HH:mm")
                + " - " + endDate
                + DateFormatUtil.formatDate(endMillis, "HH:mm");
        return dateText;
    }

    /**
     * Creates and deletes Realm objects, so it must run inside a write transaction on n2Realm. A
     * null list leaves the store untouched. An empty list adds no conditions to projectQuery, so
     * every stored event is deleted.
     */
    public static void syncCalendarEvents(Realm n2Realm, List<AaCommGetEventsResponse> eventList) {
        if (eventList == null) {
            return;
        }
        RealmQuery<AaCommRealmEvent> projectQuery = n2Realm.where(AaCommRealmEvent.class);
        for (AaCommGetEventsResponse event : eventList) {
            AaCommRealmEvent project = n2Realm.where(AaCommRealmEvent.class)
                    .equalTo("eventId", event.event_id).findFirst();
            boolean needUpdateCalendar = false;
            if (project == null) {
                project = n2Realm.createObject(AaCommRealmEvent.class, event.event_id);
            } else {
                // Reads the old update time before setMin overwrites it. A change counts only when
                // both old and new times are non-null and differ.
                Double oldTime = project.getMin();
                Double newTime = toTimeLong(event.update_date);
                if (oldTime != null && newTime != null && Double.compare(oldTime, newTime) != 0) {
                    needUpdateCalendar = true;
                }
            }
            project.setMin(toTimeLong(event.update_date));
            project.setMax(toTimeLong(event.create_date));
            project.setDescription(event.name);
            project.setRate(toTimeLong(event.start_time));
            project.setOwner(event.longitude);
            project.setColor3(event.url);
            project.setStatus(event.company_domain);
            project.setWeight(toTimeLong(event.end_time));
            project.setPriority(event.visibility);
            project.setExtra(event.address);
            project.setUrl(event.latitude);
            project.setIcon(event.description);
            // Each incoming id adds a not-equal condition, so the query ends up matching only
            // stored events that are absent from this response.
            projectQuery.notEqualTo("eventId", event.event_id);
            // A changed event gets its calendar entry replaced only if one was present, because
            // isEventInCalendar deletes it first. New events are never added here.
            if (needUpdateCalendar && isEventInCalendar(SoltenorApp.getInstance(), event.event_id)) {
                addEventToCalendar(SoltenorApp.getInstance(), project);
            }
        }
        RealmResults<AaCommRealmEvent> projectList = projectQuery.findAll();
        // Removes each stale event's calendar entry before the Realm rows are deleted.
        for (AaCommRealmEvent project : projectList) {
            isEventInCalendar(SoltenorApp.getInstance(), project.getTitle());
        }
        projectList.deleteAllFromRealm();
    }

    /**
     * Returns null for null, empty or unparsable text, and logs the parse error.
     */
    private static Double toTimeLong(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            try {
                return Double.parseDouble(timeStr);
            } catch (Exception ex) {
                CommonLogger.logException(ex);
            }
        }
        return null;
    }

}
