package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.activity.AaCommEventContentActivity;
import com.galvinia.soltenor.activity.SchedulerMonthViewActivity;
import com.galvinia.soltenor.activity.SchedulerWeekViewActivity;
import com.galvinia.soltenor.api.model.AaCommGetEventsResponse;
import com.galvinia.soltenor.api.model.DutyRosterResponse;
import com.galvinia.soltenor.api.model.EventItemResponse;
import com.galvinia.soltenor.api.model.SchedulerEntryItem;
import com.galvinia.soltenor.api.model.SchedulerStoreItem;
import com.galvinia.soltenor.api.model.SchedulerTimeSlotItem;
import com.galvinia.soltenor.api.model.SchedulesItem;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.SessionManager;
import com.haibin.calendarview.MonthView;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import devicecalendar.DeviceCalendarProvider;
import io.realm.Realm;
import standin.Calendars;
import standin.Store;

/** The calendar jobs: events, schedules (list, week and month), duty roster, the community calendar and an event's detail. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    /**
     * This is the server store's own calendars object, so events, schedules and rosters added
     * through it land in what the server holds.
     */
    private final Calendars calendars = program.server.store.calendars;
    /**
     * This is set only by signInToMessenger, so addSchedule, which reads me.userId, must run after
     * signing in.
     */
    private Store.Account me;

    /**
     * The explicit constructor exists only to declare throws Exception, which the field
     * initializer creating the ProgramRunner needs.
     */
    public CalendarJobsTest() throws Exception {
    }

    @After
    public void stop() {
        // This releases the runner and its server after every test, whether the test passed or
        // failed.
        program.stop();
    }

    /** A messenger user of the company, signed in, with these modules. */
    private void signInToMessenger(String... modules) {
        // The account is always user erin with display name Erin. The week view and duty roster
        // checks look for that display name.
        me = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");
        me.modules.addAll(List.of(modules));
        // A server-side session for device dev. The lines after it store the token and user id in
        // SessionManager as a completed login would.
        String token = program.server.store.newSession(me, "dev").token;
        SessionManager.getInstance().saveLoginCredentials(me.userId, "erin", "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
    }

    /** Runs the program on until the condition holds (the job queue's jobs wait their turn). */
    private void await(BooleanSupplier condition) throws Exception {
        // Polls up to 40 times, sleeping 250 ms and then draining the runner each time, which
        // gives about ten seconds in all.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            program.runUntilIdle();
        }
        // The failure message names the front activity and its visible texts, so a timeout shows
        // which screen the app was on.
        assertTrue(program.front() + " " + program.visibleTexts(), condition.getAsBoolean());
    }

    /** Taps the list row that shows this text. */
    private void tapRow(String shown) throws Exception {
        // The matched view is usually a text inside the row. The loop climbs parents until one is
        // clickable or sits directly in an AdapterView, so the tap lands where the list handles
        // it.
        View row = ProgramRunner.find(program.front().getWindow().getDecorView(), shown);
        while (!row.isClickable() && !(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        program.tap(row);
    }

    /**
     * Builds an event that starts one day from now (+86400 s) and ends 25 hours from now (+90000
     * s), so it always lies in the future. Times are epoch seconds as strings.
     */
    private static EventItemResponse event(String id, String name, String lat, String lng) {
        EventItemResponse event = new EventItemResponse();
        event.event_id = id;
        event.name = name;
        event.description = name + " for all staff";
        event.address = "Terminal 1";
        event.latitude = lat;
        event.longitude = lng;
        event.start_time = String.valueOf(System.currentTimeMillis() / 1000 + 86400);
        event.end_time = String.valueOf(System.currentTimeMillis() / 1000 + 90000);
        return event;
    }

    @Test
    public void eventsAreListedAndOneOpensInMaps() throws Exception {
        calendars.events.add(event("e-1", "Fire drill", "22.3081", "113.9364"));
        // Town hall only needs to be listed; only Fire drill is tapped below.
        calendars.events.add(event("e-2", "Town hall", "-1", "-1"));
        signInToMessenger("event_app");
        program.openDrawerEntry("EVENT");
        await(() -> program.visibleTexts().containsAll(List.of("Fire drill", "Town hall")));

        tapRow("Fire drill");

        // The tap hands the map off to another app, so the last intent sent outside the app is the
        // one to check.
        Intent map = program.otherAppIntents.get(program.otherAppIntents.size() - 1);
        // the map opens at the event's coordinates to all their digits
        assertEquals("https://maps.google.com/maps?q=22.3081,113.9364", map.getDataString());
    }

    /** The schedule's week: a Monday in mid-month, so its days share one month view. */
    private static final LocalDate MONDAY = LocalDate.of(2026, 3, 16);

    /**
     * The start time and the duration are both HH:mm:ss strings. The month view test below checks
     * the end time that follows from them.
     */
    private static SchedulerTimeSlotItem slot(String id, String abbreviation, String name, String start, String duration) {
        SchedulerTimeSlotItem slot = new SchedulerTimeSlotItem();
        slot.timeslot_id = id;
        slot.store_id = "st-1";
        slot.abbreviation = abbreviation;
        slot.name = name;
        slot.start_time = start;
        slot.duration = duration;
        return slot;
    }

    private static SchedulerEntryItem entry(String id, String userId, LocalDate date, String slotId) {
        SchedulerEntryItem entry = new SchedulerEntryItem();
        entry.entry_id = id;
        entry.user_id = userId;
        entry.schedule_id = "s-1";
        entry.timeslot_id = slotId;
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        entry.date = date.toString();
        entry.availability_state = 1;
        entry.approval_state = 1;
        return entry;
    }

    /** A week's schedule of the airport shop: a morning and an afternoon slot, the user on Tuesday morning and Thursday afternoon. */
    private void addSchedule() {
        // Both the schedule and its store use id st-1, and the slots and entries refer to that id
        // and to s-1.
        SchedulesItem schedule = new SchedulesItem();
        schedule.schedule_id = "s-1";
        schedule.name = "Shop rota";
        schedule.store_id = "st-1";
        schedule.start_date = MONDAY.toString();
        schedule.end_date = MONDAY.plusDays(6).toString();
        schedule.store = new SchedulerStoreItem();
        schedule.store.store_id = "st-1";
        schedule.store.name = "Airport shop";
        // The AM slot runs from 09:00 for 4 h and ends at 13:00. The PM slot runs from 13:00 for 5
        // h and ends at 18:00.
        schedule.store.schedule_timeslots = new ArrayList<>(List.of(slot("ts-am", "AM", "Morning", "09:00:00", "04:00:00"),
                slot("ts-pm", "PM", "Afternoon", "13:00:00", "05:00:00")));
        // The entries are set at Monday plus 1 (Tuesday, AM) and Monday plus 3 (Thursday, PM).
        schedule.entries = new ArrayList<>(List.of(entry("en-1", me.userId, MONDAY.plusDays(1), "ts-am"),
                entry("en-2", me.userId, MONDAY.plusDays(3), "ts-pm")));
        calendars.schedules.add(schedule);
    }

    @Test
    public void schedulesAreListed() throws Exception {
        signInToMessenger("store_schedule");
        addSchedule();
        program.openDrawerEntry("SCHEDULER");

        // The list labels a schedule by its start and end dates joined with " - ".
        await(() -> program.visibleTexts().contains(MONDAY + " - " + MONDAY.plusDays(6)));
    }

    /** The scheduler's list, its schedule tapped: the week view. */
    private void openWeekView() throws Exception {
        // This repeats schedulesAreListed's steps, then goes one screen further.
        signInToMessenger("store_schedule");
        addSchedule();
        program.openDrawerEntry("SCHEDULER");
        await(() -> program.visibleTexts().contains(MONDAY + " - " + MONDAY.plusDays(6)));
        tapRow(MONDAY + " - " + MONDAY.plusDays(6));
        // The message shows which activity is in front if the tap led somewhere else.
        assertTrue(String.valueOf(program.front()), program.front() instanceof SchedulerWeekViewActivity);
        // The week view rows are headed by the user's display name, so Erin appearing means the
        // rows are built.
        await(() -> program.visibleTexts().contains("Erin"));
    }

    /**
     * Reads a TextView by id on the front activity; the cast fails if the id names another kind of
     * view.
     */
    private String cell(int id) {
        return ((TextView) program.front().findViewById(id)).getText().toString();
    }

    @Test
    public void weekViewShowsTheUsersSlots() throws Exception {
        openWeekView();

        // The cells are read only after the day headers and both abbreviations are visible, so the
        // assertions do not race the view's loading.
        await(() -> program.visibleTexts().containsAll(List.of("Mon", "Fri", "AM", "PM")));
        assertEquals("AM", cell(R.id.scheduler_week_view_time_slot_user_row_textview_2)); // Tuesday
        assertEquals("PM", cell(R.id.scheduler_week_view_time_slot_user_row_textview_4)); // Thursday
    }

    @Test
    public void monthViewMarksTheUsersDays() throws Exception {
        openWeekView();
        await(() -> program.visibleTexts().contains("AM"));

        // The toolbar's right image switches from the week view to the month view.
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));

        assertTrue(String.valueOf(program.front()), program.front() instanceof SchedulerMonthViewActivity);
        LocalDate tuesday = MONDAY.plusDays(1);
        // A day cell's text is its day-of-month number, a line break, then the slot abbreviation;
        // Tuesday's cell therefore ends in AM.
        await(() -> program.visibleTexts().contains(tuesday.getDayOfMonth() + "\nAM"));

        tapRow(tuesday.getDayOfMonth() + "\nAM");

        // The end time is derived as start plus duration: 09:00:00 plus 04:00:00 gives 13:00:00.
        assertEquals(tuesday + " : AM - 09:00:00 - 13:00:00", cell(R.id.scheduler_month_view_date_desc_textview));
    }

    @Test
    public void monthViewMarksTheUsersDaysInAMonthTheScheduleSpans() throws Exception {
        signInToMessenger("store_schedule");
        addSchedule();
        // the rota runs from February into April; the user's days are in March
        calendars.schedules.get(0).start_date = "2026-02-23";
        calendars.schedules.get(0).end_date = "2026-04-05";
        program.openDrawerEntry("SCHEDULER");
        await(() -> program.visibleTexts().contains("2026-02-23 - 2026-04-05"));

        // This opens the month view directly at the month holding the user's entries, passing the
        // schedule id and the year-month as extras.
        program.start(new Intent(program.app, SchedulerMonthViewActivity.class)
                .putExtra("EXTRA_SCHEDULER_ID", "s-1").putExtra("EXTRA_START_YEAR_MONTH", "2026-03")).runUntilIdle();

        await(() -> program.visibleTexts().contains(MONDAY.plusDays(1).getDayOfMonth() + "\nAM"));
    }

    @Test
    public void dutyRosterShowsTheCompanysRoster() throws Exception {
        // A 600 by 400 PNG is encoded here and stored on the server as the roster's picture file.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        DutyRosterResponse roster = new DutyRosterResponse();
        roster.record_id = "r-1";
        // addFile returns the stored file's record, and its id is what the roster response carries
        // as its picture.
        roster.pic = program.server.store.addFile("roster.png", "image/png", png.toByteArray(), null).id;
        // Rosters are keyed by company domain, which is the same examplecorp the account is
        // created under.
        calendars.dutyRosters.put("examplecorp", roster);
        signInToMessenger("duty_roster_app");
        program.openDrawerEntry("DUTY_ROSTER");

        // the roster's picture, fitted into the screen's width (its pixels are not checked: the host's scaled bitmaps come out blank)
        ImageView shown = program.front().findViewById(R.id.duty_roster_imageview);
        await(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The picture keeps its 3:2 ratio when scaled, so the width must be 600 × height / 400,
        // within 1 pixel for rounding. For example, a height of 720 needs a width of 1080.
        assertEquals(600 * bitmap.getHeight() / 400, bitmap.getWidth(), 1);
        assertEquals(View.GONE, program.front().findViewById(R.id.duty_roster_circular_progress_bar).getVisibility());
        // The name cell shows the signed-in user's display name from signInToMessenger.
        assertEquals("Erin", cell(R.id.duty_name_textview));
    }

    /**
     * Reads the local time in the system default zone and returns it as epoch seconds in string
     * form, the format the event responses use.
     */
    private static String seconds(java.time.LocalDateTime time) {
        return String.valueOf(time.atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** A community event today from ten to noon: visibility 10 and above is the user's own (My Events), below a promotion. */
    private void communityEvent(String id, String name, int visibility) {
        AaCommGetEventsResponse event = new AaCommGetEventsResponse();
        event.event_id = id;
        event.name = name;
        event.description = "<p>" + name + " at the airport</p>";
        event.address = "Terminal 2";
        // The times are built from today's date, so the event always falls on the day the test
        // runs.
        event.start_time = seconds(LocalDate.now().atTime(10, 0));
        event.end_time = seconds(LocalDate.now().atTime(12, 0));
        event.visibility = visibility;
        event.update_date = seconds(LocalDate.now().atTime(8, 0));
        // The create date equals the update date, both 08:00 today, before the event starts.
        event.create_date = event.update_date;
        event.company_domain = "hkaacom";
        calendars.communityEvents.add(event);
    }

    /** The community app's calendar tab, today tapped in its month once the events are in. */
    private void openCommunityCalendarToday() throws Exception {
        // One event is at each side of the visibility split, so each lands in a different list on
        // the calendar.
        communityEvent("ce-1", "Staff party", 10);
        communityEvent("ce-2", "Lounge sale", 1);
        MainScreensJobsTest.startSignedIn(program, true, true);
        program.click(program.app.getString(R.string.aa_comm_main_tab_calendar_title));
        await(() -> {
            // Each poll opens its own realm and closes it through try-with-resources, and counts
            // the stored community events until both are in.
            try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
                return realm.where(AaCommRealmEvent.class).count() == 2;
            }
        });
        program.runFor(java.time.Duration.ofSeconds(1)); // the screen's realm hears of the commit
        // The month view is found by walking the front window's view tree.
        MonthView month = monthView(program.front().getWindow().getDecorView());
        LocalDate today = LocalDate.now();
        // This is the index of today in a Sunday-first grid. getValue gives Monday 1 through
        // Sunday 7, and % 7 moves Sunday to 0; adding the day of month minus one gives the cell.
        // For example, a month starting on a Wednesday with today the 16th gives 3 + 15 = 18,
        // which is row 2, column 4.
        int index = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1;
        // The grid needs the leading blank cells plus the month's days, divided by 7 and rounded
        // up. A 31-day month starting on a Wednesday needs ceil(34 / 7) = 5 rows.
        int rows = (int) Math.ceil((today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.lengthOfMonth()) / 7.0);
        // The tap lands at the centre of the cell. With index 18 and a width of 700, x = (4 + 0.5)
        // × 100 = 450.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / (float) rows; // the grid's whole weeks in its height
        // A down event followed by an up event at the same point makes a tap on the view.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        program.runUntilIdle();
    }

    /**
     * Depth-first search that returns the first MonthView in the subtree, or null if there is
     * none.
     */
    private static MonthView monthView(View view) {
        if (view instanceof MonthView) return (MonthView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MonthView found = monthView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in the subtree in depth-first order, including
     * subclasses such as buttons and edit fields.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void communityCalendarListsTheDaysEventsAndPromotions() throws Exception {
        openCommunityCalendarToday();

        // Each event name is looked up only inside its own list's layout, so an event shown in the
        // wrong list fails.
        assertTrue(texts(program.front().findViewById(R.id.aa_comm_calendar_event_items_layout)).contains("Staff party"));
        assertTrue(texts(program.front().findViewById(R.id.aa_comm_calendar_promotion_items_layout)).contains("Lounge sale"));
    }

    @Test
    public void eventIsAddedToTheDeviceCalendarAndNoted() throws Exception {
        openCommunityCalendarToday();
        // The calendar provider is installed before the detail screen opens; the query below reads
        // the inserted event back from it.
        DeviceCalendarProvider calendar = DeviceCalendarProvider.install("Amy's calendar");
        tapRow("Staff party");
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommEventContentActivity);
        Activity detail = program.front();
        await(() -> "Staff party".equals(cell(R.id.aa_comm_event_content_title_textview)));

        // Toolbar button 1 starts the add-to-calendar flow, which first asks for permissions.
        program.tap(((AaCommToolbar) detail.findViewById(R.id.aa_comm_event_content_toolbar)).findButtonById(1));
        // the system asks the user, who allows the calendar
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        shadowOf(program.app).grantPermissions(asked.requestedPermissions);
        // The activity receives the result for the two requested permissions, both granted, as the
        // system would deliver it.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        program.runUntilIdle();

        try (Cursor events = calendar.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART}, null, null, null)) {
            assertTrue(events.moveToFirst());
            assertEquals("Staff party", events.getString(0));
            // The calendar stores DTSTART in milliseconds, so the event's epoch seconds are
            // multiplied by 1000.
            assertEquals(Long.parseLong(calendars.communityEvents.get(0).start_time) * 1000, events.getLong(1));
        }
        // A confirmation naming the add-to-calendar action is shown; OK dismisses it.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(program.app.getString(R.string.aa_comm_event_add_to_calendar)));
        program.click(program.app.getString(R.string.aa_comm_ok));

        // a note of the user's own for the event, shown under it and there again when the note is opened next
        program.tap(((AaCommToolbar) detail.findViewById(R.id.aa_comm_event_content_toolbar)).findButtonById(2));
        // The text goes into the first EditText found in the note dialog.
        noteField().setText("Bring the badge");
        program.click(program.app.getString(R.string.aa_comm_ok));
        await(() -> "Bring the badge".equals(cell(R.id.aa_comm_event_content_notes_textview)));
        // The note dialog is reopened; its field must come back filled with the saved note.
        program.tap(((AaCommToolbar) detail.findViewById(R.id.aa_comm_event_content_toolbar)).findButtonById(2));
        assertEquals("Bring the badge", noteField().getText().toString());
    }

    /**
     * Reads from the dialog the runner reports as showing, and finds the edit field in its window.
     */
    private EditText noteField() {
        return editText(program.dialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first EditText in the subtree, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
