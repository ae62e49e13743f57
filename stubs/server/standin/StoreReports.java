// Stand-in for the company REST server (stubs/server): the legacy store reports (StoreReportEndpoints)
// and the planogram reports (PlanogramEndpoints) the users filed.
package standin;

import com.galvinia.soltenor.api.model.PlanogramReport;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StoreReports {

    /** The legacy report options: stores, categories, priorities and status numbers. */
    public final StoreReportOptionsResponse options = new StoreReportOptionsResponse();
    /** Legacy reports by report id, in the order filed. */
    public final Map<String, StoreReportListResponse> reports = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** Planogram reports, in the order submitted. */
    public final List<PlanogramReport> planograms = new CopyOnWriteArrayList<>();
}
