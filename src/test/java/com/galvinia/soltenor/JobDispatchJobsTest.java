/*
 * Drives the whole app under Robolectric through a ProgramRunner, checking the store report, job
 * dispatch, legacy store report and planogram flows end to end. The constructor seeds the server's
 * data before each test: an account with two modules and a live session and broker token, a store,
 * two user groups, a repair type with four fields and two filed reports. It also marks the app as
 * logged in through SessionManager. Each test opens a drawer entry, taps and types as a user
 * would, then asserts either on the visible texts or on the server objects the app changed. The
 * await and tapRow helpers poll by sleeping and running the program until idle, since answers
 * arrive on other threads. The runner is stopped after every test.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.JobDispatchContactsSelectionActivity;
import com.galvinia.soltenor.activity.JobDispatchDetailReportActivity;
import com.galvinia.soltenor.activity.JobDispatchFilterActivity;
import com.galvinia.soltenor.activity.JobDispatchNewReportActivity;
import com.galvinia.soltenor.activity.NewPlanogramReportActivity;
import com.galvinia.soltenor.activity.PlanogramDetailActivity;
import com.galvinia.soltenor.activity.PlanogramImageViewerActivity;
import com.galvinia.soltenor.activity.StoreDetailReportActivity;
import com.galvinia.soltenor.activity.StoreFilterReportActivity;
import com.galvinia.soltenor.activity.StoreNewReportActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.JobDispatchReportImageViewerActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.ZingCodeScanActivity;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.api.model.PlanogramAttachment;
import com.galvinia.soltenor.api.model.PlanogramReport;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.fragment.JobDispatchJobFragment;
import com.galvinia.soltenor.fragment.JobDispatchReportFragment;
import com.galvinia.soltenor.fragment.NewsFragment;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.JobDispatches;
import standin.Store;

/** The store report jobs, from the drawer's store report entries on the messenger's main screen. */
@RunWith(RobolectricTestRunner.class)
public class JobDispatchJobsTest {

    /**
     * JUnit 4 builds a fresh instance for each test method, so every test gets its own runner,
     * server and seeded data.
     */
    private final ProgramRunner program = new ProgramRunner();
    /**
     * Tests edit these server-side lists and maps directly to seed data, and read them back
     * afterwards to see what the app sent.
     */
    private final JobDispatches dispatches = program.server.store.jobDispatches;
    /**
     * The logged-in account: creator of every seeded report and the worker of every job made by
     * assignToMe.
     */
    private final Store.Account me;
    /**
     * A second account in the same company and in both groups; it is the contact the tests pick
     * and the assigner of seeded jobs.
     */
    private final Store.Account worker;

    /**
     * Order matters here: the account and its session exist on the server before their credentials
     * and token go into SessionManager, so the app starts already logged in with a token the
     * server accepts.
     */
    public JobDispatchJobsTest() throws Exception {
        // a broker user of this run alone: other runs may use the same broker at the same time
        String erin = "erin" + System.nanoTime();
        me = program.server.store.addAccount("examplecorp", erin, "pw", "Erin");
        // openJobs waits for the Jobs tab, which its own comment ties to these modules having
        // loaded.
        me.modules.add("store_report_app");
        me.modules.add("store_job_dispatch_app");
        String token = program.server.store.newSession(me, "dev").token;
        // The broker gets the same user name and token as the server session, so both connections
        // belong to one login.
        program.server.broker.issue(erin, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, erin, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        // The store id st-1 is reused as the store's user group id, as every report's store_id and
        // as the legacy shop id.
        JobDispatchStore store = new JobDispatchStore();
        store.store_id = "st-1";
        store.name = "Harbour store";
        store.store_code = "HB01";
        store.company_domain = "examplecorp";
        dispatches.stores.add(store);
        worker = program.server.store.addAccount("examplecorp", "wu", "pw", "Wu");
        // the company's tree: everyone's group, the store's group under it
        String root = SharedManagerProvider.getSharedManager().getContactRootGroupId();
        // Both groups hold the user and Wu; the contact screens list the store group's members,
        // which arrive from the broker.
        program.server.store.addUserGroup("examplecorp", root, "Example Corp", null, me, worker);
        program.server.store.addUserGroup("examplecorp", "st-1", "Harbour store", root, me, worker);
        // a repair report: what is broken (free text)
        JobDispatchType type = new JobDispatchType();
        type.type_id = "t-repair";
        type.name = "Repair";
        type.company_domain = "examplecorp";
        type.allow_job_dispatch = 1;
        // With r-1 this renders as "Harbour store - Repair", "Door lock" and "Ref:R0001", each
        // <br> becoming a line break, which is the exact row text
        // aReportIsViewedAndDispatchedToAWorker taps.
        type.list_format = "<strong>%%storeName%% - %%typeName%%</strong><br>%%fieldId?=f-what%%<br>Ref:%%refId%%";
        // Four fields at indexes 1 to 4; f-what holds the free text the list shows and f-photos
        // the attachments read by the photo test.
        type.custom_fields = new ArrayList<>(List.of(field("f-what", 2, 1, "What is broken"),
                field("f-code", 11, 2, "Item code"), field("f-who", 5, 3, "Who saw it"), field("f-photos", 6, 4, "Photos")));
        // Index 3 of the list is f-photos, the last field added above.
        type.custom_fields.get(3).is_nullable = 1;
        dispatches.types.add(type);
        // Two reports already filed, so the report the new-report test files is expected to get
        // the next number, R0003.
        fileReport("r-1", "R0001", "Door lock");
        fileReport("r-2", "R0002", "Freezer light");
    }

    /**
     * Every field belongs to t-repair and starts with an empty JSON object as its detail; callers
     * that need options overwrite detail.
     */
    private JobDispatchType.TypeCustomField field(String id, int fieldType, int index, String name) {
        JobDispatchType.TypeCustomField field = new JobDispatchType.TypeCustomField();
        field.field_id = id;
        field.field_type = fieldType;
        field.field_index = index;
        field.name = name;
        field.type_id = "t-repair";
        field.detail = "{}";
        return field;
    }

    /** A repair report filed earlier at the store. */
    private JobDispatchList fileReport(String id, String number, String what) {
        // Must run after the constructor seeds a type and a store, because the report points at
        // the first of each.
        JobDispatchList report = new JobDispatchList();
        report.report_id = id;
        report.report_no = number;
        report.company_domain = "examplecorp";
        report.type_id = "t-repair";
        report.store_id = "st-1";
        report.type = dispatches.types.get(0);
        report.store = dispatches.stores.get(0);
        report.created_by = me.userId;
        report.creator_name = me.name;
        // Seconds since the epoch as a fractional double: 2500 ms becomes 2.5.
        report.create_date = System.currentTimeMillis() / 1000.0;
        report.is_dispatchable = 1;
        JobDispatchListCustomField value = new JobDispatchListCustomField();
        value.field_id = "f-what";
        value.value = what;
        // Only the free-text field gets a value; tests add more values to this list when they need
        // them.
        report.custom_fields = new ArrayList<>(List.of(value));
        // An empty mutable list, so assignToMe can append jobs and the app's replies have
        // somewhere to land.
        report.job_dispatch = new ArrayList<>();
        // Keyed by report id; filing a second report under the same id replaces the first.
        dispatches.reports.put(id, report);
        return report;
    }

    @After
    public void stop() {
        // Runs after every test, pass or fail, so no program outlives its test.
        program.stop();
    }

    /**
     * A substring match over every text the front screen shows, so "Wu" also matches any longer
     * text that contains it.
     */
    private boolean shows(String part) {
        return program.visibleTexts().stream().anyMatch(text -> text.contains(part));
    }

    @Test
    public void reportsAreListedAndFiltered() throws Exception {
        program.openDrawerEntry("STORE_REPORT_JOB_DISPATCH_REPORT");
        assertTrue(program.visibleTexts().toString(), shows("Door lock") && shows("Freezer light"));
        // The inner right toolbar icon opens the report filter.
        program.tap(program.front().findViewById(R.id.toolbar_right_inner_imageview));
        assertTrue(program.front() instanceof JobDispatchFilterActivity);
        ((EditText) program.front().findViewById(R.id.job_dispatch_filter_content_edittext)).setText("freezer");
        program.click("Apply");
        assertTrue(program.visibleTexts().toString(), shows("Freezer light") && !shows("Door lock"));
    }

    @Test
    public void aReportWithItsDateLeftUnsetIsListedAndFoundByItsText() throws Exception {
        JobDispatchType type = dispatches.types.get(0);
        // Added as the fifth field and marked nullable, so a report may carry it with no value.
        JobDispatchType.TypeCustomField seenOn = field("f-when", 7, 5, "Seen on");
        seenOn.is_nullable = 1;
        type.custom_fields.add(seenOn);
        // The list format now also prints this field, so listing and filtering must cope with its
        // missing value.
        type.list_format += "<br>%%fieldId?=f-when%%";
        JobDispatchListCustomField unset = new JobDispatchListCustomField();
        unset.field_id = "f-when"; // the date was left unset: no value
        // The value is added to the new report's own field list, alongside its "Boiler leak" text.
        fileReport("r-3", "R0003", "Boiler leak").custom_fields.add(unset);
        program.openDrawerEntry("STORE_REPORT_JOB_DISPATCH_REPORT");
        assertTrue(program.visibleTexts().toString(), shows("Boiler leak"));
        program.tap(program.front().findViewById(R.id.toolbar_right_inner_imageview));
        ((EditText) program.front().findViewById(R.id.job_dispatch_filter_content_edittext)).setText("boiler");
        program.click("Apply");
        assertTrue(program.visibleTexts().toString(), shows("Boiler leak") && !shows("Door lock"));
    }

    /** Runs the program on until the condition holds (answers come through the job queue, the server and the broker). */
    private void await(BooleanSupplier condition) throws Exception {
        // At most 40 rounds 250 ms apart, about ten seconds, ending early once the condition
        // holds.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            // The sleep gives the server and broker threads time to answer; running until idle
            // then handles what they posted to the app.
            program.runUntilIdle();
        }
        // Checked once more after the loop; on failure the message lists the texts on screen.
        assertTrue(program.visibleTexts().toString(), condition.getAsBoolean());
    }

    /** Taps the row of this list whose texts hold this text, as a user would. */
    private void tapRow(int listId, String text) throws Exception {
        // Up to 20 passes 250 ms apart, about five seconds, for rows that arrive after the screen
        // opens.
        for (int attempt = 0; attempt < 20; attempt++) { // the list may still be loading
            ListView list = program.front().findViewById(listId);
            for (int i = 0; i < list.getCount(); i++) {
                // Scrolling to the row makes the list build a view for it; rows off screen have no
                // child view.
                list.setSelection(i); // scrolled to it
                program.runUntilIdle();
                // Child indexes count from the first visible row: with row 7 wanted and row 5
                // first visible, child 2 is taken. A row not laid out comes back null, and holds
                // returns false for it.
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                if (!holds(row, text)) continue;
                // The first row in list order that holds the text is tapped, so the text must
                // single out one row.
                program.tap(row);
                return;
            }
            Thread.sleep(250);
            program.runUntilIdle();
        }
        // Raised only when no pass found a matching row; it lists the texts on screen.
        throw new AssertionError("no row shows " + text + ": " + program.visibleTexts());
    }

    /** Whether a row of the job list, shown or scrolled away, holds this text. */
    private boolean listed(String text) {
        ListView list = program.front().findViewById(R.id.job_dispatch_job_listview);
        // Each row is built fresh from the adapter with no view to reuse, so rows scrolled away
        // are checked too and nothing is tapped.
        for (int i = 0; i < list.getCount(); i++) if (holds(list.getAdapter().getView(i, null, list), text)) return true;
        return false;
    }

    /**
     * Searches the view tree depth first. Only TextView text counts, and a null view matches
     * nothing.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The program started to its welcome screen (the broker session open), then this drawer entry of the messenger's main screen. */
    private void openConnected(String entry) throws Exception {
        program.launch();
        // Runs until idle at most ten times while waiting for the welcome screen; the drawer entry
        // is opened even if it never appears.
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.openDrawerEntry(entry);
    }

    @Test
    public void aReportIsFiledWithAScannedCodeAndChosenContacts() throws Exception {
        openConnected("STORE_REPORT_JOB_DISPATCH_REPORT");
        // The right toolbar icon starts a new report with a dialog asking for store and type.
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        program.click("OK"); // the store and type the new report dialog offers
        assertTrue(program.front() instanceof JobDispatchNewReportActivity);
        ((EditText) program.front().findViewById(R.id.job_dispatch_new_report_field_free_text_edittext)).setText("Shelf bracket");
        // The test expects this tap to open the code scanner.
        program.tap(program.front().findViewById(R.id.job_dispatch_new_report_field_photo_attachment_item_imageview));
        Activity scan = program.front();
        assertTrue(scan instanceof ZingCodeScanActivity);
        scan.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_RETURN_CODE_SCAN_RESULT", "4891234567890")); // the decoder read a code
        // Finishing the scanner hands its result back to the report screen; running until idle
        // then delivers it.
        scan.finish();
        program.runUntilIdle();
        program.tap(program.front().findViewById(R.id.job_dispatch_new_report_field_contact_textview));
        assertTrue(program.front() instanceof JobDispatchContactsSelectionActivity);
        await(() -> shows("Wu")); // the store's members come from the broker
        tapRow(R.id.job_dispatch_contacts_selection_listview, "Wu");
        // The button's label carries the number of contacts picked.
        program.click("Done (1)");
        assertTrue(program.visibleTexts().toString(), shows("4891234567890") && shows("Wu"));
        // The right toolbar icon, then Submit, then OK to confirm sends the report.
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        program.click("Submit");
        program.click("OK");
        // The report is looked up by its number, R0003, the one after the two seeded; orElseThrow
        // fails the test if none was filed.
        JobDispatchList filed = dispatches.reports.values().stream().filter(report -> report.report_no.equals("R0003")).findFirst().orElseThrow();
        assertTrue(filed.custom_fields.stream().anyMatch(field -> "Shelf bracket".equals(field.value)));
        assertTrue(filed.custom_fields.stream().anyMatch(field -> "4891234567890".equals(field.value)));
        // The contact field's value has to contain Wu's user id.
        assertTrue(filed.custom_fields.stream().anyMatch(field -> field.value != null && field.value.contains(worker.userId)));
        assertTrue(program.visibleTexts().toString(), shows("Shelf bracket"));
    }

    @Test
    public void aReportIsViewedAndDispatchedToAWorker() throws Exception {
        openConnected("STORE_REPORT_JOB_DISPATCH_REPORT");
        tapRow(R.id.job_dispatch_report_listview, "Harbour store - Repair\nDoor lock\nRef:R0001");
        assertTrue(program.front() instanceof JobDispatchDetailReportActivity);
        assertTrue(program.visibleTexts().toString(), shows("Door lock") && shows("What is broken"));
        // Assign opens the contact picker for the store's members.
        program.click("Assign");
        await(() -> shows("Wu")); // the store's members come from the broker
        tapRow(R.id.job_dispatch_contacts_selection_listview, "Wu");
        program.click("OK");
        // The report had no jobs, so the job the app made is the first in its list.
        JobDispatchList.JobDispatch job = dispatches.reports.get("r-1").job_dispatch.get(0);
        // A new job goes to Wu with accept status 0, pending.
        assertTrue(worker.userId.equals(job.worker_id) && job.accept_status == 0);
        // The detail screen then shows the job as Pending.
        await(() -> shows("Pending"));
    }

    /** A job of this report given to the user (0 pending, 1 accepted, 2 started). */
    private JobDispatchList.JobDispatch assignToMe(JobDispatchList report, String jobId, int status) {
        JobDispatchList.JobDispatch job = new JobDispatchList.JobDispatch();
        job.job_id = jobId;
        job.report_id = report.report_id;
        job.type_id = report.type_id;
        job.worker_id = me.userId;
        job.assigned_by = worker.userId;
        job.assigner_name = worker.name;
        job.accept_status = status;
        job.dispatch_date = System.currentTimeMillis() / 1000.0;
        job.custom_fields = new ArrayList<>();
        report.job_dispatch.add(job);
        return job;
    }

    /** Opens the job of this report from the job list and answers it with this button. */
    private void reply(String ref, String button) throws Exception {
        // Finds the job by its Ref text, opens it, presses the button and confirms with OK.
        tapRow(R.id.job_dispatch_job_listview, ref);
        assertTrue(program.front() instanceof JobDispatchDetailReportActivity);
        program.click(button);
        program.click("OK");
    }

    /** The page the messenger's main screen shows. */
    private Object page() {
        // Throws ClassCastException when a screen other than the main one is in front.
        return ((MainScreenActivity) program.front()).getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_frame);
    }

    /** The store reports from the drawer, then their switch bar's Jobs tab: the jobs given to the user. */
    private void openJobs() throws Exception {
        program.openDrawerEntry("STORE_REPORT_JOB_DISPATCH_REPORT");
        await(() -> shows("Jobs")); // the bar shows once the account's modules are in
        program.click("Jobs");
        // The page is given as the message so a failure shows which fragment is up.
        assertTrue(String.valueOf(page()), page() instanceof JobDispatchJobFragment);
    }

    @Test
    public void assignedJobsAreAcceptedDeclinedStartedFollowedUpAndFinished() throws Exception {
        // Statuses expected below: j-1 goes 0, 1 on Accept, 2 on Start with a start time, then 10
        // on Followup; j-2 goes from 0 to -1 on Reject.
        JobDispatchList.JobDispatch first = assignToMe(dispatches.reports.get("r-1"), "j-1", 0);
        JobDispatchList.JobDispatch second = assignToMe(dispatches.reports.get("r-2"), "j-2", 0);
        // j-3 sits on a third report filed in this test and starts at 2, started, so End can end
        // it at status 9 with an end time.
        JobDispatchList.JobDispatch third = assignToMe(fileReport("r-3", "R0003", "Till drawer"), "j-3", 2);
        openJobs();
        reply("Ref:R0001", "Accept");
        assertTrue(first.accept_status == 1);
        reply("Ref:R0001", "Start");
        assertTrue(first.accept_status == 2 && first.start_time > 0);
        reply("Ref:R0001", "Followup");
        assertTrue(first.accept_status == 10);
        reply("Ref:R0002", "Reject");
        assertTrue(second.accept_status == -1);
        reply("Ref:R0003", "End");
        assertTrue(third.accept_status == 9 && third.end_time > 0);
        // listed checks scrolled-away rows too, since the list may not show both statuses at once.
        await(() -> listed("Rejected") && listed("Finished")); // the list may be scrolled either way
        // the bar's Reports tab goes back to the reports; back from them, the main screen's first page
        program.tap(program.front().findViewById(R.id.store_report_job_dispatch_switch_bar_report_btn));
        assertTrue(page() instanceof JobDispatchReportFragment);
        program.front().onBackPressed();
        program.runUntilIdle();
        assertTrue(page() instanceof NewsFragment);
    }

    @Test
    public void assignedJobsAreFiltered() throws Exception {
        assignToMe(dispatches.reports.get("r-1"), "j-1", 0);
        assignToMe(dispatches.reports.get("r-2"), "j-2", 0);
        openJobs();
        await(() -> shows("Ref:R0001") && shows("Ref:R0002"));
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        assertTrue(program.front() instanceof JobDispatchFilterActivity);
        ((EditText) program.front().findViewById(R.id.job_dispatch_filter_content_edittext)).setText("freezer");
        program.click("Apply");
        assertTrue(program.visibleTexts().toString(), shows("Ref:R0002") && !shows("Ref:R0001"));
    }

    /** A push about this arrives with the app in the background, and the user taps its notification. */
    private void notificationTapped(String text, String custom) throws Exception {
        // Home first, so the push arrives while the app is in the background.
        program.pressHome();
        // "default" holds the shown text and "custom" a JSON object naming the redirect type and
        // its targets.
        program.pushArrives(Map.of("default", text, "custom", custom));
        // Tapping the notification brings the app back to the screen it points at.
        program.tapNotification();
    }

    @Test
    public void notificationsOfAJobAndOfAReportOpenTheirDetail() throws Exception {
        assignToMe(dispatches.reports.get("r-1"), "j-1", 0);
        openJobs();
        // a job assigned to the user (redirect type 5): the report, as its assigned item
        notificationTapped("A job for you: R0001", "{\"redirect_type\":5,\"report_id\":\"r-1\",\"target_type\":\"t-repair\",\"target_id\":\"j-1\"}");
        await(() -> program.front() instanceof JobDispatchDetailReportActivity && shows("Door lock"));
        // Set only when the detail was opened as a job given to the user.
        assertTrue(program.front().getIntent().getBooleanExtra("EXTRA_IS_ASSIGNED_ITEM", false));
        // a report (redirect type 6)
        notificationTapped("Report R0002 was filed", "{\"redirect_type\":6,\"target_type\":\"t-repair\",\"target_id\":\"r-2\"}");
        await(() -> program.front() instanceof JobDispatchDetailReportActivity && shows("Freezer light"));
    }

    @Test
    public void aReportsPhotosAreViewed() throws Exception {
        // Each file is a single byte; only its id is used, as an attachment id.
        String front = program.server.store.addFile("front.jpg", "image/jpeg", new byte[]{1}, me.userId).id;
        String back = program.server.store.addFile("back.jpg", "image/jpeg", new byte[]{1}, me.userId).id;
        JobDispatchListCustomField photos = new JobDispatchListCustomField();
        photos.field_id = "f-photos";
        // A JSON array of two attachments, each with a caption.
        photos.value = "[{\"attachment_id\":\"" + front + "\",\"caption\":\"Lock front\"},{\"attachment_id\":\"" + back + "\",\"caption\":\"Lock back\"}]";
        dispatches.reports.get("r-1").custom_fields.add(photos);
        program.openDrawerEntry("STORE_REPORT_JOB_DISPATCH_REPORT");
        tapRow(R.id.job_dispatch_report_listview, "Door lock");
        await(() -> shows("Photos"));
        ViewGroup grid = program.front().findViewById(R.id.job_dispatch_report_card_photo_attachment_gridlayout);
        // Child 1 of the grid is the second photo, "Lock back".
        program.tap(grid.getChildAt(1).findViewById(R.id.job_dispatch_report_card_photo_attachment_item_imageview));
        assertTrue(program.front() instanceof JobDispatchReportImageViewerActivity);
        // The viewer shows the position as index over count, so the second of two reads "2 / 2".
        assertTrue(program.visibleTexts().toString(), shows("2 / 2") && shows("Lock back"));
    }

    @Test
    public void aReportsMultipleChoiceFieldShowsItsChosenOption() throws Exception {
        JobDispatchType.TypeCustomField size = field("f-size", 1, 5, "Size");
        // The options list in the field's detail; the report stores the chosen option's text.
        size.detail = "{\"options\":[\"Small\",\"Large\"]}";
        dispatches.types.get(0).custom_fields.add(size);
        JobDispatchListCustomField chosen = new JobDispatchListCustomField();
        chosen.field_id = "f-size";
        chosen.value = "Large";
        dispatches.reports.get("r-1").custom_fields.add(chosen);
        program.openDrawerEntry("STORE_REPORT_JOB_DISPATCH_REPORT");
        tapRow(R.id.job_dispatch_report_listview, "Door lock");
        await(() -> shows("Size") && shows("Small") && shows("Large"));
        ViewGroup options = program.front().findViewById(R.id.job_dispatch_report_card_multiple_choice_root_layout);
        // Exactly one row per option in the detail.
        assertTrue(options.getChildCount() == 2);
        for (int i = 0; i < 2; i++) { // only the chosen option is marked
            View option = options.getChildAt(i);
            String text = ((TextView) option.findViewById(R.id.job_dispatch_report_card_multiple_choice_item_textview)).getText().toString();
            // Each option's radio is selected exactly when its text is "Large".
            assertTrue(text, option.findViewById(R.id.job_dispatch_report_card_multiple_choice_item_radio_imageview).isSelected() == text.equals("Large"));
        }
    }

    /** The shop the legacy store reports know, with a report filed there earlier. */
    private StoreReportListResponse legacyReport(String id, String detail, int completeStatus) {
        // The shop is added only on the first call, so reports from later calls share it.
        if (program.server.store.storeReports.options.stores.isEmpty()) {
            StoreReportOptionsResponse.Store shop = new StoreReportOptionsResponse.Store();
            shop.store_id = "st-1";
            shop.store_code = "HB01";
            shop.location = "Harbour store";
            program.server.store.storeReports.options.stores.add(shop);
        }
        StoreReportListResponse report = new StoreReportListResponse();
        report.report_id = id;
        report.store_id = "st-1";
        report.detail = detail;
        // An empty JSON array: the report has no photos.
        report.attachments = "[]";
        report.created_by = me.userId;
        report.create_date = System.currentTimeMillis() / 1000.0;
        // The filter test files one report with 1 and one with 0 and expects "Incomplete" to keep
        // the one with 0.
        report.complete_status = completeStatus;
        program.server.store.storeReports.reports.put(id, report);
        return report;
    }

    @Test
    public void aLegacyStoreReportIsListedViewedAndConfirmedDone() throws Exception {
        StoreReportListResponse report = legacyReport("lr-1", "Broken floor tile", 1);
        program.openDrawerEntry("STORE_REPORT_LEGACY");
        tapRow(R.id.store_report_listview, "Broken floor tile");
        assertTrue(program.front() instanceof StoreDetailReportActivity);
        // Done asks for confirmation; OK sends it and the server's copy of the report gets
        // store_confirmed set to 1.
        program.tap(program.front().findViewById(R.id.store_detail_report_done_btn));
        program.click("OK");
        await(() -> report.store_confirmed == 1);
    }

    @Test
    public void leavingALegacyStoreReportBeforeItsShopIsReadCloses() throws Exception {
        legacyReport("lr-1", "Broken floor tile", 1);
        program.openDrawerEntry("STORE_REPORT_LEGACY");
        // the report's shop and category are read on a background thread that is slow this time
        PausedExecutorService slow = new PausedExecutorService();
        // AsyncTask work now queues on this executor and runs only when runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(slow);
        tapRow(R.id.store_report_listview, "Broken floor tile");
        assertTrue(program.front() instanceof StoreDetailReportActivity);

        // The screen is closed while its background read is still queued.
        program.front().finish(); // the user goes back
        program.runUntilIdle();
        // The queued read finishes only now, after the screen is gone.
        slow.runAll();
        program.runUntilIdle();

        // The finished read must not keep or reopen the detail; the main screen is in front.
        assertTrue(program.front() instanceof MainScreenActivity);
    }

    @Test
    public void legacyStoreReportsAreFiltered() throws Exception {
        legacyReport("lr-1", "Broken floor tile", 1);
        legacyReport("lr-2", "Flickering sign", 0);
        program.openDrawerEntry("STORE_REPORT_LEGACY");
        await(() -> shows("Broken floor tile") && shows("Flickering sign"));
        // Tapping the title opens the filter screen.
        program.tap(program.front().findViewById(R.id.toolbar_title_layout)); // the title's filter icon
        assertTrue(program.front() instanceof StoreFilterReportActivity);
        Spinner completeStatus = program.front().findViewById(R.id.store_filter_report_complete_status_spinner);
        // Waits until the complete status spinner has its three entries loaded.
        await(() -> completeStatus.getCount() == 3);
        completeStatus.setSelection(1); // Incomplete
        program.tap(program.front().findViewById(R.id.store_filter_report_apply_btn));
        await(() -> shows("Flickering sign") && !shows("Broken floor tile"));
    }

    /** The device's camera app takes a small photo when asked. */
    private void cameraTakesAPhoto() {
        // A 40 by 30 bitmap compressed to JPEG at quality 90; the camera hands back these bytes
        // when asked.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        program.cameraTakes(jpeg.toByteArray());
    }

    @Test
    public void aLegacyStoreReportIsFiledWithAPhoto() throws Exception {
        StoreReportOptionsResponse.Store shop = new StoreReportOptionsResponse.Store();
        shop.store_id = "st-1";
        shop.store_code = "HB01";
        shop.location = "Harbour store";
        // Only the shop is needed here; no earlier reports are seeded.
        program.server.store.storeReports.options.stores.add(shop);
        // the device's camera app takes a photo when asked; the user allows the camera and the storage
        cameraTakesAPhoto();
        // Granted before the screens ask, so no permission prompt stops the flow.
        org.robolectric.Shadows.shadowOf(program.app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        program.openDrawerEntry("STORE_REPORT_LEGACY");
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        assertTrue(program.front() instanceof StoreNewReportActivity);
        ((EditText) program.front().findViewById(R.id.store_new_report_report_detail_edittext)).setText("Leaking tap");
        ((Spinner) program.front().findViewById(R.id.store_new_report_shop_code_spinner)).setSelection(1); // HB01
        ((Spinner) program.front().findViewById(R.id.store_new_report_location_spinner)).setSelection(1); // Harbour store
        GridView photos = program.front().findViewById(R.id.store_new_report_image_gridview);
        // Cell 0 of the empty grid is the add-photo cell; it opens a sheet of image sources.
        program.tap(photos.getChildAt(0)); // the add-photo cell
        program.click(program.app.getString(R.string.image_source_sheet_camera));
        assertTrue(program.front() instanceof CameraCaptureActivity);
        // The right toolbar text takes the shot and returns to the report screen.
        program.tap(program.front().findViewById(R.id.toolbar_right_textview)); // the shot
        assertTrue(program.front() instanceof StoreNewReportActivity);
        // The same toolbar text on the report screen submits it.
        program.tap(program.front().findViewById(R.id.toolbar_right_textview));
        await(() -> !program.server.store.storeReports.reports.isEmpty());
        StoreReportListResponse filed = program.server.store.storeReports.reports.values().iterator().next();
        // More than four characters means more than the empty "[]" seeded reports carry, so the
        // photo was attached.
        assertTrue(filed.detail.equals("Leaking tap") && "st-1".equals(filed.store_id) && filed.attachments.length() > 4);
    }

    @Test
    public void aPlanogramIsListedAndViewedWithItsPhoto() throws Exception {
        PlanogramReport report = new PlanogramReport();
        report.report_id = "pg-1";
        report.user_id = me.userId;
        report.company_domain = "examplecorp";
        report.submit_date = System.currentTimeMillis() / 1000.0;
        // The detail screen is expected to show the client code, pos and comment from this JSON.
        report.meta_data = "{\"country\":\"China\",\"client_code\":\"Client 8147\",\"pos\":\"Aisle 3\",\"comment\":\"Top shelf full\",\"address\":\"1 Harbour Road\",\"lat\":\"22.3\",\"lng\":\"114.2\"}";
        PlanogramAttachment photo = new PlanogramAttachment();
        photo.report_id = "pg-1";
        photo.attachment = program.server.store.addFile("shelf.jpg", "image/jpeg", new byte[]{1}, me.userId).id;
        // Both the attachment and the pic refer to the same stored file.
        photo.pic = photo.attachment;
        report.attachments = new ArrayList<>(List.of(photo));
        program.server.store.storeReports.planograms.add(report);
        program.openDrawerEntry("PLANOGRAM");
        // The list names reports by their position, so the only report reads "Report 1".
        await(() -> shows("Report 1"));
        ListView list = program.front().findViewById(R.id.planogram_listview);
        program.tap(list.getChildAt(0).findViewById(R.id.planogram_report_frame_layout));
        assertTrue(program.front() instanceof PlanogramDetailActivity);
        await(() -> shows("Client 8147") && shows("Aisle 3") && shows("Top shelf full"));
        GridView photos = program.front().findViewById(R.id.planogram_detail_image_gridview);
        // The photo cell appears once the attachment has loaded.
        await(() -> photos.getChildCount() == 1);
        program.tap(photos.getChildAt(0));
        assertTrue(program.front() instanceof PlanogramImageViewerActivity);
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aPlanogramIsFiledWithAPhotoAndWhereItWasTaken() throws Exception {
        shadowOf(program.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device's GPS has a fix, and its geocoder knows the street there
        LocationManager locations = (LocationManager) program.app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is turned on and given a fix with 10 m accuracy on the app's location
        // manager.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.308);
        here.setLongitude(113.918);
        here.setAccuracy(10);
        shadowOf(locations).simulateLocation(here);
        Address street = new Address(java.util.Locale.ENGLISH);
        street.setAddressLine(0, "1 Sky Plaza Road");
        street.setLatitude(22.3081);
        street.setLongitude(113.9181);
        // The shadowed geocoder answers with this address for the fix, so the report can carry the
        // street.
        DeviceGeocoder.knows(street);
        cameraTakesAPhoto();
        program.openDrawerEntry("PLANOGRAM");
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        assertTrue(program.front() instanceof NewPlanogramReportActivity);
        GridView photos = program.front().findViewById(R.id.new_planogram_image_gridview);
        program.tap(photos.getChildAt(0)); // the add-photo cell
        assertTrue(program.front() instanceof CameraCaptureActivity);
        // the camera screen waits for a fix of its own (Robolectric keeps a location manager for each context)
        shadowOf((LocationManager) program.front().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        program.runUntilIdle();
        program.tap(program.front().findViewById(R.id.toolbar_right_textview)); // the shot
        assertTrue(program.front() instanceof NewPlanogramReportActivity);
        // After one shot the grid holds two items.
        await(() -> photos.getCount() == 2);
        ((EditText) program.front().findViewById(R.id.new_planogram_report_comment_edittext)).setText("Top shelf full");
        // The right toolbar text submits the planogram; OK confirms.
        program.tap(program.front().findViewById(R.id.toolbar_right_textview));
        program.click("OK");
        await(() -> !program.server.store.storeReports.planograms.isEmpty());
        PlanogramReport filed = program.server.store.storeReports.planograms.get(0);
        // The address line from the geocoder and the typed comment both end up in the report's
        // meta data.
        assertTrue(filed.meta_data, filed.meta_data.contains("1 Sky Plaza Road") && filed.meta_data.contains("Top shelf full"));
        // Exactly one photo, uploaded so that its pic is a file the server holds.
        assertTrue(filed.attachments.size() == 1 && program.server.store.files.containsKey(filed.attachments.get(0).pic));
    }
}
