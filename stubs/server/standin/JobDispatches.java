// Stand-in for the company REST server (stubs/server): its store report types and stores (the report
// options) and the reports the users filed with their dispatched jobs (JobDispatchEndpoints).
package standin;

import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JobDispatches {

    /** Report types with their fields. */
    public final List<JobDispatchType> types = new CopyOnWriteArrayList<>();
    /** Stores a report may be filed for. */
    public final List<JobDispatchStore> stores = new CopyOnWriteArrayList<>();
    /** Filed reports by report id, in the order filed; each holds its jobs (job_dispatch). */
    public final Map<String, JobDispatchList> reports = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
}
