package com.galvinia.soltenor;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvinia.soltenor.activity.JobDispatchFilterActivity;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.JobDispatches;
import standin.Store;

/** Part 11's store report jobs, from the drawer's store report entries on the messenger's main screen. */
@RunWith(RobolectricTestRunner.class)
public class JobDispatchJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    private final JobDispatches dispatches = program.server.store.jobDispatches;
    private final Store.Account me;

    public JobDispatchJobsTest() throws Exception {
        me = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");
        me.modules.add("store_report_app");
        String token = program.server.store.newSession(me, "dev").token;
        SessionManager.getInstance().saveLoginCredentials(me.userId, "erin", "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        JobDispatchStore store = new JobDispatchStore();
        store.store_id = "st-1";
        store.name = "Harbour store";
        store.store_code = "HB01";
        store.company_domain = "examplecorp";
        dispatches.stores.add(store);
        // a repair report: what is broken (free text)
        JobDispatchType type = new JobDispatchType();
        type.type_id = "t-repair";
        type.name = "Repair";
        type.company_domain = "examplecorp";
        type.allow_job_dispatch = 1;
        type.list_format = "<strong>%%storeName%% - %%typeName%%</strong><br>%%fieldId?=f-what%%<br>Ref:%%refId%%";
        type.custom_fields = new ArrayList<>(List.of(field("f-what", 2, 1, "What is broken")));
        dispatches.types.add(type);
        fileReport("r-1", "R0001", "Door lock");
        fileReport("r-2", "R0002", "Freezer light");
    }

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
        report.create_date = System.currentTimeMillis() / 1000.0;
        report.is_dispatchable = 1;
        JobDispatchListCustomField value = new JobDispatchListCustomField();
        value.field_id = "f-what";
        value.value = what;
        report.custom_fields = new ArrayList<>(List.of(value));
        report.job_dispatch = new ArrayList<>();
        dispatches.reports.put(id, report);
        return report;
    }

    @After
    public void stop() {
        program.stop();
    }

    private boolean shows(String part) {
        return program.visibleTexts().stream().anyMatch(text -> text.contains(part));
    }

    @Test
    public void reportsAreListedAndFiltered() throws Exception {
        program.openDrawerEntry("STORE_REPORT_JOB_DISPATCH_REPORT");
        assertTrue(program.visibleTexts().toString(), shows("Door lock") && shows("Freezer light"));
        program.front().findViewById(R.id.toolbar_right_inner_imageview).performClick();
        program.runUntilIdle();
        assertTrue(program.front() instanceof JobDispatchFilterActivity);
        ((EditText) program.front().findViewById(R.id.job_dispatch_filter_content_edittext)).setText("freezer");
        program.click("Apply");
        assertTrue(program.visibleTexts().toString(), shows("Freezer light") && !shows("Door lock"));
    }
}
