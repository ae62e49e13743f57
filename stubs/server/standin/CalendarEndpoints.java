// Stand-in for the company REST server (stubs/server): events, schedules and duty rosters from the
// store's Calendars. /events answers both apps: the community app's request carries a start_time
// and gets the community events, the messenger's gets its own. /schedules gives the list, or the
// one schedule a schedule_id names. /module/dutyroster gives the user's company roster, or an
// empty body where it has none.
package standin;

import com.galvinia.soltenor.api.model.DutyRosterResponse;
import com.galvinia.soltenor.api.model.SchedulesItem;

import java.util.Map;

class CalendarEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        Calendars calendars = store.calendars;
        server.on("POST", "/events", call -> {
            store.session(call.field("access_token"));
            call.json(call.field("start_time") != null ? calendars.communityEvents : calendars.events);
        });
        server.on("POST", "/schedules", call -> {
            store.session(call.field("access_token"));
            String id = call.field("schedule_id");
            if (id == null) {
                call.json(calendars.schedules);
                return;
            }
            for (SchedulesItem schedule : calendars.schedules) {
                if (schedule.schedule_id.equals(id)) {
                    call.json(schedule);
                    return;
                }
            }
            throw new Call.Fail(404, Map.of("success", false, "error", "no schedule " + id));
        });
        server.on("POST", "/module/dutyroster", call -> {
            DutyRosterResponse roster = calendars.dutyRosters.get(store.session(call.field("access_token")).account.domain);
            if (roster == null) {
                call.text("");
            } else {
                call.json(roster);
            }
        });
    }
}
