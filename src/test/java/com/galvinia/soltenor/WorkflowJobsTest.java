/*
 * Robolectric tests of the workflow form screens, run against an in-process server store. The
 * constructor seeds a logged-in user, a second account (Gus), a group tree and a three-stage
 * leave-request type. It also adds a team whose one role group gives role r-member to the
 * Operations group, and two forms the user filed at the first stage. Each test changes those
 * seeded objects if it needs to, opens the screens through openWorkflow, and drives them with taps
 * and clicks. It then reads the live Workflows collections to check what the app sent. Steps that
 * wait on a request or the broker go through await, which polls with sleeps, while plain screen
 * changes rely on the runner's tap and click.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.WorkflowFormActivity;
import com.galvinia.soltenor.activity.WorkflowFormImageViewerActivity;
import com.galvinia.soltenor.api.model.WorkflowCreatorResponse;
import com.galvinia.soltenor.api.model.WorkflowCustomFieldResponse;
import com.galvinia.soltenor.api.model.WorkflowCustomFieldValueResponse;
import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.api.model.WorkflowFormStagePicResponse;
import com.galvinia.soltenor.api.model.WorkflowRoleGroupResponse;
import com.galvinia.soltenor.api.model.WorkflowStagePicRoleResponse;
import com.galvinia.soltenor.api.model.WorkflowStageResponse;
import com.galvinia.soltenor.api.model.WorkflowTeamResponse;
import com.galvinia.soltenor.api.model.WorkflowTypeResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.github.gcacace.signaturepad.views.SignaturePad;

import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.Store;
import standin.Workflows;

/** The workflow form jobs, from the drawer's workflow entry on the messenger's main screen (native graphics: the signature pad draws). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkflowJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own runner, server store
     * and accounts.
     */
    private final ProgramRunner program = new ProgramRunner();
    /**
     * The store's live collections: tests change them before launch and read them after the app's
     * requests.
     */
    private final Workflows workflows = program.server.store.workflows;
    private final Store.Account me;
    private final Store.Account gus;

    public WorkflowJobsTest() throws Exception {
        // a broker user of this run alone: other runs may use the same broker at the same time
        String erin = "erin" + System.nanoTime();
        me = program.server.store.addAccount("examplecorp", erin, "pw", "Erin");
        // The account gets the team_workflow module before any session is made for it.
        me.modules.add("team_workflow");
        String token = program.server.store.newSession(me, "dev").token;
        // The broker is given the same token the store issued, under the same user name, so the
        // app's broker session matches its login session.
        program.server.broker.issue(erin, token);
        // The app's session state is set to this account, its token and a logged-in flag before
        // launch.
        SessionManager.getInstance().saveLoginCredentials(me.userId, erin, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        // A second account in the same company; it is not logged in, and the contact and assignee
        // pickers are expected to list it.
        gus = program.server.store.addAccount("examplecorp", "gus", "pw", "Gus");
        // the company's tree: its root (everyone's group, the contact pickers list its members), the Operations team's group
        String root = SharedManagerProvider.getSharedManager().getContactRootGroupId();
        // Both accounts are in the root group and in Operations, so either can hold the r-member
        // role the team grants.
        program.server.store.addUserGroup("examplecorp", root, "Example Corp", null, me, gus);
        program.server.store.addUserGroup("examplecorp", "ug-ops", "Operations", root, me, gus);
        // a leave request: filed by a team member (stage 1, a reason), approved by the team (stage 2)
        WorkflowTypeResponse type = new WorkflowTypeResponse();
        type.type_id = "t-leave";
        type.name = "Leave request";
        type.company_domain = "examplecorp";
        // The type names the team and the team names the type, so the two are linked from both
        // sides.
        type.enabled_team_ids = new ArrayList<>(List.of("team-ops"));
        type.stages = new ArrayList<>(List.of(stage("s-apply", 1, "Apply", field("f-reason", 2, "Reason")),
                stage("s-approve", 2, "Approve"), stage("s-close", 3, "Close")));
        workflows.types.add(type);
        WorkflowTeamResponse team = new WorkflowTeamResponse();
        team.team_id = "team-ops";
        team.name = "Ops team";
        team.team_code = "OPS";
        team.store_code = "HQ";
        team.company_domain = "examplecorp";
        team.user_group_id = "ug-ops";
        team.enabled_form_type_ids = new ArrayList<>(List.of("t-leave"));
        // Members of ug-ops get role r-member, and stage gives every stage r-member as its role in
        // charge, so both accounts can take any stage.
        WorkflowRoleGroupResponse members = new WorkflowRoleGroupResponse();
        members.role_group_id = "rg-ops";
        members.role_id = "r-member";
        members.team_id = "team-ops";
        members.user_group_id = "ug-ops";
        team.role_groups = new ArrayList<>(List.of(members));
        workflows.teams.add(team);
        // The two seeded numbers are F0001 and F0002, so a new form is expected as F0003.
        fileForm("form-1", "F0001", "Family visit");
        fileForm("form-2", "F0002", "Doctor visit");
    }

    /** A leave request the user filed earlier, at its first stage in the user's charge. */
    private void fileForm(String id, String number, String reason) {
        // The form is at s-apply with one stage holder, the user, and its reason stored against
        // f-reason at that stage.
        WorkflowFormResponse form = new WorkflowFormResponse();
        form.form_id = id;
        form.form_no = number;
        form.company_domain = "examplecorp";
        form.type_id = "t-leave";
        form.team_id = "team-ops";
        form.created_by = me.userId;
        form.create_date = System.currentTimeMillis() / 1000.0;
        form.creator = new WorkflowCreatorResponse();
        form.creator.user_id = me.userId;
        form.creator.name = me.name;
        form.active_stage_id = "s-apply";
        WorkflowFormStagePicResponse pic = new WorkflowFormStagePicResponse();
        pic.form_id = id;
        pic.stage_id = "s-apply";
        pic.user_id = me.userId;
        form.form_stage_pic = new ArrayList<>(List.of(pic));
        WorkflowCustomFieldValueResponse value = new WorkflowCustomFieldValueResponse();
        value.field_id = "f-reason";
        value.stage_id = "s-apply";
        value.value = reason;
        form.custom_fields = new ArrayList<>(List.of(value));
        // An empty, mutable list, so anObserverIsPicked can compare the result with exactly [Gus].
        form.observer_ids = new ArrayList<>();
        workflows.forms.put(id, form);
    }

    /**
     * Writes the stage's id into each field it is given, changing those field objects, and adds
     * them in the order passed.
     */
    private static WorkflowStageResponse stage(String id, int order, String name, WorkflowCustomFieldResponse... fields) {
        WorkflowStageResponse stage = new WorkflowStageResponse();
        stage.stage_id = id;
        stage.order = order;
        stage.name = name;
        stage.type_id = "t-leave";
        WorkflowStagePicRoleResponse role = new WorkflowStagePicRoleResponse();
        role.stage_id = id;
        role.role_id = "r-member";
        stage.stage_pic_roles = new ArrayList<>(List.of(role));
        stage.custom_fields = new ArrayList<>();
        for (WorkflowCustomFieldResponse field : fields) {
            field.stage_id = id;
            stage.custom_fields.add(field);
        }
        return stage;
    }

    private static WorkflowCustomFieldResponse field(String id, int fieldType, String name) {
        WorkflowCustomFieldResponse field = new WorkflowCustomFieldResponse();
        field.field_id = id;
        field.field_type = fieldType;
        field.name = name;
        field.type_id = "t-leave";
        // An empty JSON object as the field's settings.
        field.detail = "{}";
        return field;
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The program started (the broker session open: the roster brings the user's groups), then the drawer's workflow entry. */
    private void openWorkflow() throws Exception {
        program.launch();
        // At most ten idle runs while waiting for the start-up screen; if it never comes to the
        // front the loop just ends, and the drawer step fails instead.
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.openDrawerEntry("WORK_FLOW");
        program.click(program.app.getString(R.string.ok)); // the notice that Play services are missing
    }

    private boolean shows(String part) {
        // A substring match, unlike visibleTexts().contains, which needs a whole text to be equal.
        return program.visibleTexts().stream().anyMatch(text -> text.contains(part));
    }

    @Test
    public void formsAreListed() throws Exception {
        openWorkflow();
        assertTrue(program.visibleTexts().toString(), shows("Leave request") && shows("Ref:F0001") && shows("Ref:F0002"));
    }

    private void tap(int id) throws Exception {
        program.tap(program.front().findViewById(id));
    }

    @Test
    public void aNewFormIsFiledWithItsFields() throws Exception {
        openWorkflow();
        tap(R.id.toolbar_right_imageview);
        program.click("New form");
        program.click("OK");
        // the form's text field (its reason)
        ((EditText) program.front().findViewById(R.id.workflow_form_active_form).getFocusables(View.FOCUS_FORWARD).stream()
                .filter(view -> view instanceof EditText).findFirst().orElseThrow()).setText("Dentist");
        tap(R.id.toolbar_right_imageview);
        program.click("Submit");
        program.click("OK");
        WorkflowFormResponse filed = workflows.forms.values().stream().filter(form -> "F0003".equals(form.form_no)).findFirst().orElseThrow();
        assertEquals("Dentist", filed.custom_fields.get(0).value);
        // Submitting the first stage moves the form to s-approve, the stage with the next order.
        assertEquals("s-approve", filed.active_stage_id);
        program.click("OK");
        assertTrue(program.visibleTexts().toString(), shows("Ref:F0003"));
        // opened again, its first stage (now read-only) still shows the reason
        tapRow(R.id.workflow_list_listview, "Ref:F0003");
        // The toolbar menu lists stages by name; "Apply" opens the first stage again.
        tap(R.id.toolbar_right_imageview);
        program.click("Apply");
        assertTrue(program.visibleTexts().toString(), shows("Dentist"));
    }

    /** The row of the front screen's list that shows this text, tapped. */
    private void tapRow(int listId, String text) throws Exception {
        // Only the rows the ListView has laid out are searched, so a row scrolled out of view is
        // not found and an AssertionError listing the visible texts is thrown.
        android.widget.ListView list = program.front().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                program.tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + ": " + program.visibleTexts());
    }

    /**
     * Depth-first through the view tree, true at the first TextView whose text contains the part.
     */
    private static boolean has(android.view.View view, String part) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    /** Runs the program on until the condition holds (a job's request and the broker take their time). */
    private void await(java.util.function.BooleanSupplier condition) throws Exception {
        // Up to 40 rounds of 250 ms each, so about ten seconds, then the last check fails with the
        // visible texts as its message.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            program.runUntilIdle();
        }
        assertTrue(program.visibleTexts().toString(), condition.getAsBoolean());
    }

    @Test
    public void anObserverIsPicked() throws Exception {
        openWorkflow();
        tapRow(R.id.workflow_list_listview, "Ref:F0001");
        tap(R.id.toolbar_right_imageview);
        program.click("Observer");
        await(() -> program.visibleTexts().contains("Gus"));
        tapRow(R.id.workflow_contacts_selection_listview, "Gus");
        // The toolbar's right text confirms the picked contacts.
        tap(R.id.toolbar_right_textview);
        await(() -> shows("The observers have been added."));
        assertEquals(List.of(gus.userId), workflows.forms.get("form-1").observer_ids);
    }

    @Test
    public void aFormIsSentBackAStage() throws Exception {
        // the second form waits at the approval stage, in the user's charge
        WorkflowFormResponse form = workflows.forms.get("form-2");
        // Both the active stage and the user's stage holder entry move to s-approve, so the form
        // still waits on the user.
        form.active_stage_id = "s-approve";
        form.form_stage_pic.get(0).stage_id = "s-approve";
        openWorkflow();
        tapRow(R.id.workflow_list_listview, "Ref:F0002");
        tap(R.id.toolbar_right_imageview);
        program.click("Reject");
        program.click("OK");
        await(() -> shows("The form has been rejected."));
        // Rejecting sends the form back to the stage with the previous order.
        assertEquals("s-apply", form.active_stage_id);
    }

    @Test
    public void aTappedFormNotificationOpensTheForm() throws Exception {
        openWorkflow();
        program.pressHome();
        // The custom JSON's target_id names form-2, the form the tapped notification should open.
        program.pushArrives(Map.of("default", "Leave request F0002 waits for you", "custom",
                "{\"redirect_type\":7,\"target_id\":\"form-2\"}"));
        program.tapNotification();
        // "Doctor visit" is form-2's reason, so this shows that form's own data is on screen.
        await(() -> program.front() instanceof WorkflowFormActivity && shows("Doctor visit"));
    }

    @Test
    public void aFormsPhotoIsViewed() throws Exception {
        // the first form holds a photo in a photo field of its first stage
        WorkflowCustomFieldResponse photos = field("f-photo", 6, "Photos");
        photos.stage_id = "s-apply";
        photos.field_index = 1;
        photos.is_nullable = 1;
        workflows.types.get(0).stages.get(0).custom_fields.add(photos);
        String photo = program.server.store.addFile("note.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8}, me.userId).id;
        WorkflowCustomFieldValueResponse value = new WorkflowCustomFieldValueResponse();
        value.field_id = "f-photo";
        value.stage_id = "s-apply";
        // A photo field's value is a JSON array of objects that each carry an attachment_id naming
        // a stored file.
        value.value = "[{\"attachment_id\":\"" + photo + "\"}]";
        workflows.forms.get("form-1").custom_fields.add(value);
        openWorkflow();
        tapRow(R.id.workflow_list_listview, "Ref:F0001");
        tap(R.id.workflow_photo_attachment_file_item_imageview);
        assertTrue(String.valueOf(program.front()), program.front() instanceof WorkflowFormImageViewerActivity);
    }

    @Test
    public void theListIsNarrowedByAFilter() throws Exception {
        openWorkflow();
        tap(R.id.toolbar_right_imageview);
        program.click("Filter");
        ((EditText) program.front().findViewById(R.id.workflow_filter_content_edittext)).setText("Doctor");
        tap(R.id.workflow_filter_apply_button);
        // Wait until F0001 is gone, then F0002 must still be listed; "Doctor" is in form-2's
        // reason only.
        await(() -> !shows("Ref:F0001"));
        assertTrue(program.visibleTexts().toString(), shows("Ref:F0002"));
    }

    @Test
    public void aFormIsSignedAndSubmittedWithItsSignature() throws Exception {
        WorkflowCustomFieldResponse signature = field("f-sign", 15, "Signature");
        signature.stage_id = "s-apply";
        signature.field_index = 1;
        workflows.types.get(0).stages.get(0).custom_fields.add(signature);
        openWorkflow();
        tapRow(R.id.workflow_list_listview, "Ref:F0001");
        tap(R.id.workflow_signature_imageview);
        // a stroke across the pad (drawn into its bitmap: native graphics), cleared by "Clear image" and drawn again
        SignaturePad pad = program.front().findViewById(R.id.workflow_signature_signature_pad);
        // The stroke's points are fractions of the pad's size: from a quarter of the width to
        // three quarters, through a higher middle point.
        float w = pad.getWidth(), h = pad.getHeight();
        Runnable stroke = () -> {
            // Event times of 0, 20, 40 and 60 ms give the pad a moving stroke from down to up.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, w / 2, h / 4, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, w * 3 / 4, h / 2, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
        };
        stroke.run();
        program.click("Clear image");
        // The pad must be empty after "Clear image", and the second stroke gives the saved
        // signature something to upload.
        assertTrue(pad.isEmpty());
        stroke.run();
        tap(R.id.workflow_signature_save_btn);
        await(() -> program.front() instanceof WorkflowFormActivity);
        tap(R.id.toolbar_right_imageview);
        program.click("Submit");
        program.click("OK");
        await(() -> "s-approve".equals(workflows.forms.get("form-1").active_stage_id));
        String value = workflows.forms.get("form-1").custom_fields.stream().filter(v -> v.field_id.equals("f-sign")).findFirst().orElseThrow().value;
        // the field holds the signature uploaded to the server
        Store.StoredFile file = program.server.store.files.get(value.replaceAll(".*\"attachment_id\":\"([^\"]*)\".*", "$1"));
        assertTrue(value, file != null && file.contentType.startsWith("image/"));
    }

    @Test
    public void aFormIsSubmittedToTheUserGroupsPickedForASelfNominationStage() throws Exception {
        // the approval stage is taken by a member of the user groups the submitter picks
        workflows.types.get(0).stages.get(1).pic_method = "self_nomination";
        openWorkflow();
        tapRow(R.id.workflow_list_listview, "Ref:F0001");
        tap(R.id.toolbar_right_imageview);
        program.click("Submit");
        await(() -> shows("Operations"));
        tapRow(R.id.workflow_usergroup_selection_listview, "Operations");
        tap(R.id.toolbar_right_textview);
        program.click("OK");
        WorkflowFormResponse form = workflows.forms.get("form-1");
        await(() -> "s-approve".equals(form.active_stage_id));
        // The form records the picked group, ug-ops, as the target of the self-nomination stage.
        assertEquals(List.of("ug-ops"), form.pic_target_groups);
    }

    @Test
    public void aContactInTwoOfTheStagesGroupsIsListedOnceToAssign() throws Exception {
        // the approval stage is assigned to one member of the team's groups: Gus is in two of them
        workflows.types.get(0).stages.get(1).pic_method = "assignment";
        // Leads holds only Gus, so he is in both Operations and Leads.
        program.server.store.addUserGroup("examplecorp", "ug-leads", "Leads", SharedManagerProvider.getSharedManager().getContactRootGroupId(), gus);
        WorkflowRoleGroupResponse leads = new WorkflowRoleGroupResponse();
        leads.role_group_id = "rg-leads";
        leads.role_id = "r-member";
        leads.team_id = "team-ops";
        leads.user_group_id = "ug-leads";
        // A second role group with the same role, so Gus is reached through two groups at the
        // approval stage.
        workflows.teams.get(0).role_groups.add(leads);
        openWorkflow();
        tapRow(R.id.workflow_list_listview, "Ref:F0001");
        tap(R.id.toolbar_right_imageview);
        program.click("Submit");
        await(() -> shows("Gus"));
        // Counts only texts equal to "Gus", which must appear exactly once even though he is in
        // two groups.
        assertEquals(program.visibleTexts().toString(), 1, Collections.frequency(program.visibleTexts(), "Gus"));
        tapRow(R.id.workflow_contacts_selection_listview, "Gus");
        program.click("OK");
        WorkflowFormResponse form = workflows.forms.get("form-1");
        await(() -> "s-approve".equals(form.active_stage_id));
        // The form's first stage holder entry now names Gus, the picked assignee.
        assertEquals(gus.userId, form.form_stage_pic.get(0).user_id);
    }
}
