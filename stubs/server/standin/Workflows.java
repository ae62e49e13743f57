// Stand-in for the company REST server (stubs/server): its workflow form types and teams (the form
// options) and the forms the users filed (WorkflowEndpoints).
package standin;

import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.api.model.WorkflowTeamResponse;
import com.galvinia.soltenor.api.model.WorkflowTypeResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Workflows {

    /** Form types with their stages and fields. */
    public final List<WorkflowTypeResponse> types = new CopyOnWriteArrayList<>();
    /** Teams with their role groups (user groups) and the type ids they may file. */
    public final List<WorkflowTeamResponse> teams = new CopyOnWriteArrayList<>();
    /** Filed forms by form id, in the order filed. */
    public final Map<String, WorkflowFormResponse> forms = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
}
