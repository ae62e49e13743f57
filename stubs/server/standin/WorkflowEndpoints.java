// Stand-in for the company REST server (stubs/server): the workflow forms (/workflow/*) from the store's
// Workflows data. The options give the form types and teams; the list gives every form not deleted, /workflow
// one form (404 for an unknown one); /workflow/set files a new form (an empty form_id: a new id and form
// number, the user as creator) or changes a filed one's fields; set_observers and change_state set a form's
// observers and move it to a stage with its persons in charge (user ids and user groups).
package standin;

import com.galvinia.soltenor.api.model.WorkflowCreatorResponse;
import com.galvinia.soltenor.api.model.WorkflowCustomFieldValueResponse;
import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.api.model.WorkflowFormStagePicResponse;
import com.galvinia.soltenor.api.model.WorkflowOptionsResponse;
import com.galvinia.soltenor.api.model.WorkflowStageResponse;
import com.galvinia.soltenor.api.model.WorkflowTeamResponse;
import com.galvinia.soltenor.api.model.WorkflowTypeResponse;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WorkflowEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Workflows workflows = server.store.workflows;

        server.on("POST", "/workflow/options", call -> {
            server.store.session(call.field("access_token"));
            WorkflowOptionsResponse options = new WorkflowOptionsResponse();
            options.form_types = new ArrayList<>(workflows.types);
            options.teams = new ArrayList<>(workflows.teams);
            call.json(options);
        });

        server.on("POST", "/workflow/list", call -> {
            server.store.session(call.field("access_token"));
            call.json(workflows.forms.values().stream().filter(form -> form.is_deleted == 0).toList());
        });

        server.on("POST", "/workflow", call -> {
            server.store.session(call.field("access_token"));
            call.json(form(workflows, call.required("form_id")));
        });

        server.on("POST", "/workflow/set", call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            String formId = call.field("form_id");
            WorkflowFormResponse form;
            if (formId == null || formId.isEmpty()) {
                form = new WorkflowFormResponse();
                form.form_id = UUID.randomUUID().toString();
                form.form_no = String.format("F%04d", workflows.forms.size() + 1);
                form.company_domain = account.domain;
                form.created_by = account.userId;
                form.create_date = System.currentTimeMillis() / 1000.0;
                form.creator = new WorkflowCreatorResponse();
                form.creator.user_id = account.userId;
                form.creator.name = account.name;
                form.team_id = call.required("team_id");
                form.type_id = call.required("type_id");
                form.team = workflows.teams.stream().filter(team -> team.team_id.equals(form.team_id)).findFirst().orElse(null);
                form.type = type(workflows, form.type_id);
                form.custom_fields = new ArrayList<>();
                form.observer_ids = new ArrayList<>();
                workflows.forms.put(form.form_id, form);
            } else {
                form = form(workflows, formId);
            }
            String stageId = call.field("active_stage_id");
            // each value is filed under the type's stage that holds its field (the stage it moves to for a field no stage holds)
            WorkflowTypeResponse type = type(workflows, form.type_id);
            List<WorkflowStageResponse> stages = type == null || type.stages == null ? List.of() : type.stages;
            for (Map<String, String> given : Call.JSON.readValue(call.required("custom_fields"), new TypeReference<List<Map<String, String>>>() {})) {
                form.custom_fields.removeIf(value -> value.field_id.equals(given.get("field_id")));
                WorkflowCustomFieldValueResponse value = new WorkflowCustomFieldValueResponse();
                value.field_id = given.get("field_id");
                value.value = given.get("value");
                value.stage_id = stages.stream().filter(stage -> stage.custom_fields != null && stage.custom_fields.stream().anyMatch(field -> field.field_id.equals(value.field_id)))
                        .findFirst().map(stage -> stage.stage_id).orElse(stageId);
                form.custom_fields.add(value);
            }
            moveTo(form, stageId, call);
            call.json(form);
        });

        server.on("POST", "/workflow/set_observers", call -> {
            server.store.session(call.field("access_token"));
            WorkflowFormResponse form = form(workflows, call.required("form_id"));
            form.observer_ids = Call.JSON.readValue(call.required("observer_ids"), new TypeReference<List<String>>() {});
            form.update_date = System.currentTimeMillis() / 1000.0;
            call.json(form);
        });

        server.on("POST", "/workflow/change_state", call -> {
            server.store.session(call.field("access_token"));
            WorkflowFormResponse form = form(workflows, call.required("form_id"));
            moveTo(form, call.required("active_stage_id"), call);
            call.json(form);
        });
    }

    /** The workflow type with this id, or null. */
    private static WorkflowTypeResponse type(Workflows workflows, String typeId) {
        return workflows.types.stream().filter(type -> type.type_id.equals(typeId)).findFirst().orElse(null);
    }

    private static WorkflowFormResponse form(Workflows workflows, String formId) {
        WorkflowFormResponse form = workflows.forms.get(formId);
        if (form == null || form.is_deleted != 0) throw new Call.Fail(404, Map.of("success", false, "error", "no such form"));
        return form;
    }

    /** Puts the form at the stage, in the charge of the call's users and user groups. */
    private static void moveTo(WorkflowFormResponse form, String stageId, Call call) throws IOException {
        form.active_stage_id = stageId;
        form.update_date = System.currentTimeMillis() / 1000.0;
        form.form_stage_pic = new ArrayList<>();
        String users = call.field("pic_user_ids");
        for (String userId : users == null ? List.<String>of() : Call.JSON.readValue(users, new TypeReference<List<String>>() {})) {
            WorkflowFormStagePicResponse pic = new WorkflowFormStagePicResponse();
            pic.form_id = form.form_id;
            pic.stage_id = stageId;
            pic.user_id = userId;
            form.form_stage_pic.add(pic);
        }
        String groups = call.field("pic_target_groups");
        form.pic_target_groups = groups == null ? new ArrayList<>() : Call.JSON.readValue(groups, new TypeReference<List<String>>() {});
    }
}
