// Stand-in for the company REST server (stubs/server): the legacy store reports (/store_report_legacy/*)
// and the planograms (/module/planogram{,/submit}) from the store's StoreReports data. The list gives
// every legacy report, /options the stores and categories; /submit files a report for a store (the
// user as creator, its attachments the uploaded file ids), /confirm marks a report done by the store.
// /module/planogram gives the planogram reports, /submit adds one (its meta data and attachments as
// sent) and answers with its id.
package standin;

import com.galvinia.soltenor.api.model.PlanogramAttachment;
import com.galvinia.soltenor.api.model.PlanogramReport;
import com.galvinia.soltenor.api.model.StoreReportConfirmDoneReponse;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StoreReportEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        StoreReports reports = server.store.storeReports;

        server.on("POST", "/store_report_legacy/options", call -> {
            server.store.session(call.field("access_token"));
            call.json(reports.options);
        });

        server.on("POST", "/store_report_legacy/list", call -> {
            server.store.session(call.field("access_token"));
            call.json(new ArrayList<>(reports.reports.values()));
        });

        server.on("POST", "/store_report_legacy/submit", call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            StoreReportListResponse report = new StoreReportListResponse();
            report.report_id = UUID.randomUUID().toString();
            report.store_id = call.required("store_id");
            report.detail = call.required("detail");
            report.attachments = call.field("attachments");
            report.created_by = account.userId;
            report.create_date = System.currentTimeMillis() / 1000.0;
            reports.reports.put(report.report_id, report);
            call.json(report);
        });

        server.on("POST", "/store_report_legacy/confirm", call -> {
            server.store.session(call.field("access_token"));
            StoreReportListResponse report = reports.reports.get(call.required("report_id"));
            if (report == null) throw new Call.Fail(404, Map.of("success", false, "error", "no such report"));
            report.store_confirmed = 1;
            StoreReportConfirmDoneReponse answer = new StoreReportConfirmDoneReponse();
            answer.isSuccess = true;
            call.json(answer);
        });

        server.on("POST", "/module/planogram", call -> {
            server.store.session(call.field("access_token"));
            call.json(reports.planograms);
        });

        server.on("POST", "/module/planogram/submit", call -> {
            Store.Account account = server.store.session(call.field("access_token")).account;
            PlanogramReport report = new PlanogramReport();
            report.report_id = UUID.randomUUID().toString();
            report.user_id = account.userId;
            report.company_domain = account.domain;
            report.submit_date = System.currentTimeMillis() / 1000.0;
            report.meta_data = call.required("meta_data");
            report.attachments = Call.JSON.readValue(call.required("attachments"), new TypeReference<List<PlanogramAttachment>>() {});
            for (PlanogramAttachment attachment : report.attachments) attachment.report_id = report.report_id;
            reports.planograms.add(report);
            call.text(report.report_id);
        });
    }
}
