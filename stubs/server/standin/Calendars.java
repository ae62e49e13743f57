// Stand-in for the company REST server (stubs/server): its calendar data (CalendarEndpoints) — the
// messenger's events and schedules (with their stores, time slots and entries), each company's duty
// roster, and the community app's events.
package standin;

import com.galvinia.soltenor.api.model.AaCommGetEventsResponse;
import com.galvinia.soltenor.api.model.DutyRosterResponse;
import com.galvinia.soltenor.api.model.EventItemResponse;
import com.galvinia.soltenor.api.model.SchedulesItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Calendars {

    /** The messenger's events (/events), for every user. */
    public final List<EventItemResponse> events = new CopyOnWriteArrayList<>();
    /** Schedules with their store, the store's time slots and the users' entries (/schedules). */
    public final List<SchedulesItem> schedules = new CopyOnWriteArrayList<>();
    /** The duty roster of each company, by domain (/module/dutyroster). */
    public final Map<String, DutyRosterResponse> dutyRosters = new ConcurrentHashMap<>();
    /** The community app's events (its /events, asked with a start_time). */
    public final List<AaCommGetEventsResponse> communityEvents = new CopyOnWriteArrayList<>();
}
