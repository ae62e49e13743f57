// Stand-in for the company REST server (stubs/server): the store reports and their job dispatch
// (/store_report/*) from the store's JobDispatches data. The options give the types and stores, the
// list every report not deleted, /type the types; /submit files a report (a new id and number, the
// user as creator). /job_dispatch/set gives a report a new job for a worker (pending); the job list
// gives the caller's jobs, and accept, decline, start, follow_up and finish set a job's status
// (1, -1, 2, 10, 9) with the fields sent.
package standin;

import com.galvinia.soltenor.api.model.JobDispatchAssignJobResponse;
import com.galvinia.soltenor.api.model.JobDispatchAssignedList;
import com.galvinia.soltenor.api.model.JobDispatchJobReplyResponse;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.api.model.JobDispatchListContact;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchOptionsResponse;
import com.galvinia.soltenor.api.model.JobDispatchSubmitResponse;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class JobDispatchEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        JobDispatches dispatches = server.store.jobDispatches;

        server.on("POST", "/store_report/options", call -> {
            server.store.session(call.field("access_token"));
            JobDispatchOptionsResponse options = new JobDispatchOptionsResponse();
            options.types = new ArrayList<>(dispatches.types);
            options.stores = new ArrayList<>(dispatches.stores);
            call.json(options);
        });

        server.on("POST", "/store_report/type", call -> {
            server.store.session(call.field("access_token"));
            call.json(dispatches.types);
        });

        server.on("POST", "/store_report/list", call -> {
            server.store.session(call.field("access_token"));
            call.json(dispatches.reports.values().stream().filter(report -> report.is_deleted == 0).toList());
        });

        server.on("POST", "/store_report/submit", call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            JobDispatchList report = new JobDispatchList();
            report.report_id = UUID.randomUUID().toString();
            report.report_no = String.format("R%04d", dispatches.reports.size() + 1);
            report.company_domain = account.domain;
            report.created_by = account.userId;
            report.creator_name = account.name;
            report.creator = contact(account);
            report.create_date = System.currentTimeMillis() / 1000.0;
            report.type_id = call.required("type_id");
            report.store_id = call.required("store_id");
            report.type = dispatches.types.stream().filter(type -> type.type_id.equals(report.type_id)).findFirst().orElse(null);
            report.store = dispatches.stores.stream().filter(store -> store.store_id.equals(report.store_id)).findFirst().orElse(null);
            report.is_dispatchable = 1;
            report.custom_fields = fields(call.required("custom_fields"));
            report.job_dispatch = new ArrayList<>();
            dispatches.reports.put(report.report_id, report);
            JobDispatchSubmitResponse answer = new JobDispatchSubmitResponse();
            answer.report_id = report.report_id;
            answer.report_no = report.report_no;
            answer.type_id = report.type_id;
            answer.store_id = report.store_id;
            answer.created_by = report.created_by;
            answer.create_date = report.create_date;
            call.json(answer);
        });

        server.on("POST", "/store_report/job_dispatch/set", call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            JobDispatchList report = report(dispatches, call.required("report_id"));
            JobDispatchList.JobDispatch job = new JobDispatchList.JobDispatch();
            job.job_id = UUID.randomUUID().toString();
            job.report_id = report.report_id;
            job.type_id = report.type_id;
            job.worker_id = call.required("worker_id");
            job.assigned_by = account.userId;
            job.assigner_name = account.name;
            job.dispatch_date = System.currentTimeMillis() / 1000.0;
            job.custom_fields = new ArrayList<>();
            report.job_dispatch.add(job);
            JobDispatchAssignJobResponse answer = new JobDispatchAssignJobResponse();
            answer.accept_status = job.accept_status;
            answer.dispatch_date = job.dispatch_date;
            call.json(answer);
        });

        server.on("POST", "/store_report/job_dispatch/list", call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            List<JobDispatchAssignedList> jobs = new ArrayList<>();
            for (JobDispatchList report : new ArrayList<>(dispatches.reports.values())) {
                for (JobDispatchList.JobDispatch job : report.job_dispatch) {
                    if (account.userId.equals(job.worker_id)) jobs.add(assigned(server.store, report, job));
                }
            }
            call.json(jobs);
        });

        Map<String, Integer> replies = Map.of("accept", 1, "decline", -1, "start", 2, "follow_up", 10, "finish", 9);
        replies.forEach((reply, status) -> server.on("POST", "/store_report/job_dispatch/" + reply, call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            String jobId = call.required("job_id");
            for (JobDispatchList report : new ArrayList<>(dispatches.reports.values())) {
                for (JobDispatchList.JobDispatch job : report.job_dispatch) {
                    if (!job.job_id.equals(jobId)) continue;
                    if (!account.userId.equals(job.worker_id)) throw new Call.Fail(403, Map.of("success", false, "error", "not your job"));
                    job.accept_status = status;
                    double now = System.currentTimeMillis() / 1000.0;
                    if (status == 2) job.start_time = now;
                    if (status == 9) job.end_time = now;
                    if (call.field("custom_fields") != null) {
                        for (JobDispatchListCustomField field : fields(call.field("custom_fields"))) {
                            job.custom_fields.removeIf(value -> value.field_id.equals(field.field_id));
                            job.custom_fields.add(field);
                        }
                    }
                    JobDispatchJobReplyResponse answer = new JobDispatchJobReplyResponse();
                    answer.accept_status = job.accept_status;
                    answer.start_time = job.start_time;
                    answer.end_time = job.end_time;
                    answer.dispatch_date = job.dispatch_date;
                    answer.worker_id = job.worker_id;
                    answer.report_id = job.report_id;
                    call.json(answer);
                    return;
                }
            }
            throw new Call.Fail(404, Map.of("success", false, "error", "no such job"));
        }));
    }

    private static JobDispatchList report(JobDispatches dispatches, String reportId) {
        JobDispatchList report = dispatches.reports.get(reportId);
        if (report == null || report.is_deleted != 0) throw new Call.Fail(404, Map.of("success", false, "error", "no such report"));
        return report;
    }

    private static List<JobDispatchListCustomField> fields(String json) throws java.io.IOException {
        List<JobDispatchListCustomField> fields = new ArrayList<>();
        for (Map<String, Object> given : Call.JSON.readValue(json, new TypeReference<List<Map<String, Object>>>() {})) {
            JobDispatchListCustomField field = new JobDispatchListCustomField();
            field.field_id = String.valueOf(given.get("field_id"));
            Object value = given.get("value");
            field.value = value == null || value instanceof String ? (String) value : Call.JSON.writeValueAsString(value);
            fields.add(field);
        }
        return fields;
    }

    static JobDispatchListContact contact(Store.Account account) {
        JobDispatchListContact contact = new JobDispatchListContact();
        contact.user_id = account.userId;
        contact.user_name = account.userName;
        contact.name = account.name;
        contact.company_domain = account.domain;
        return contact;
    }

    private static JobDispatchAssignedList assigned(Store store, JobDispatchList report, JobDispatchList.JobDispatch job) {
        JobDispatchAssignedList item = new JobDispatchAssignedList();
        item.job_id = job.job_id;
        item.report_id = report.report_id;
        item.type_id = report.type_id;
        item.worker_id = job.worker_id;
        item.assigned_by = job.assigned_by;
        item.assigner_name = job.assigner_name;
        Store.Account assigner = store.accounts.values().stream().filter(account -> account.userId.equals(job.assigned_by)).findFirst().orElse(null);
        item.assigner = assigner == null ? null : contact(assigner);
        item.accept_status = job.accept_status;
        item.start_time = job.start_time;
        item.end_time = job.end_time;
        item.dispatch_date = job.dispatch_date;
        item.custom_fields = job.custom_fields;
        item.type = report.type;
        item.report = new JobDispatchAssignedList.Report();
        item.report.report_id = report.report_id;
        item.report.report_no = report.report_no;
        item.report.type_id = report.type_id;
        item.report.store_id = report.store_id;
        item.report.create_date = report.create_date;
        item.report.created_by = report.created_by;
        item.report.creator_name = report.creator_name;
        item.report.custom_fields = report.custom_fields;
        item.report.store = report.store;
        item.report.type = report.type;
        return item;
    }
}
