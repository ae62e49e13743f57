/*
 * Refreshes the workflow form types and teams kept under the account's RealmWorkflowPref, then
 * queues follow-up jobs. runWork returns early for superseded instances, requires a token, and
 * fetches the options. In one transaction it clears the pref's children, appends mapped types to
 * getSections and mapped teams to getFolders. While adding teams it gathers each team entry's
 * getMemo value. A ContentResolver query on the UserGroup table drops those already stored, and a
 * RequestUsergroupContactJob is queued for the rest. After the save it queues
 * GetWorkflowFormListJob and dispatches NameToggle with true.
 */
package com.galvinia.soltenor.job;

import android.database.Cursor;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.WorkflowOptionsResponse;
import com.galvinia.soltenor.api.model.WorkflowTeamResponse;
import com.galvinia.soltenor.api.model.WorkflowTypeResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetWorkflowFormOptionsJob extends BaseJob {

    private static final long serialVersionUID = -1233054845375288894L;
    /**
     * Incremented by each constructor call, so the newest options job holds its current value.
     */
    private static final AtomicInteger sJobCounter = new AtomicInteger(0);

    private int mJobCount = sJobCounter.incrementAndGet();

    public GetWorkflowFormOptionsJob() {
        super(new Params(1000).requireNetwork().groupBy("GetWorkflowFormOptionsJob"));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetWorkflowFormOptionsJob onRun");

        // Superseded instances return here without fetching or dispatching anything, and they
        // queue no list job.
        if (mJobCount != sJobCounter.get()) {
            CommonLogger.logInfo("Already have GetWorkflowFormOptionsJob in queue, cancel this");
            return;
        }
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        WorkflowOptionsResponse responseFormOptions = SoltenorApp.getInstance().getSoltenorApi().getWorkflowFormOptions(accessToken, ApiHelper.getAppInstallId());

        storeFormOptions(responseFormOptions);

        // Queued only after the options are saved. Building it also advances
        // GetWorkflowFormListJob's counter, so any older list job still waiting will return
        // without fetching.
        SoltenorApp.getInstance().getOrCreateJobManager().addJob(new GetWorkflowFormListJob());
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetWorkflowFormOptionsJob", true));
    }

    private void storeFormOptions(final WorkflowOptionsResponse responseFormOptions) {
        Realm r = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
        try {
            r.executeTransaction(transactionRealm -> storeFormOptionsInRealm(responseFormOptions, transactionRealm));
        } finally {
            r.close();
        }
    }

    private void storeFormOptionsInRealm(WorkflowOptionsResponse responseFormOptions, Realm realm) {
        // Clearing comes first, so the lists appended below hold only this response's data.
        clearOldFormOptions(realm);
        insertFormOptions(realm, responseFormOptions);
    }

    private void clearOldFormOptions(Realm realm) {
        CommonLogger.logInfo("remove old data for workflow form options");
        // Runs before the null check in insertFormOptions, so a null response still commits a pref
        // with its children cleared.
        WorkflowRealmMapper.getPrefVersion(realm).clearChildren();
    }

    private void insertFormOptions(Realm realm, WorkflowOptionsResponse responseFormOptions) {
        CommonLogger.logInfo("insert new data of workflow form options");

        if (responseFormOptions == null) {
            return;
        }

        // Read again after the clear. Types go to getSections and teams go to getFolders, each in
        // response order.
        RealmWorkflowPref pref = WorkflowRealmMapper.getPrefVersion(realm);
        insertFormTypes(realm, pref, responseFormOptions.form_types);
        insertFormTeams(realm, pref, responseFormOptions.teams);
    }

    private void insertFormTypes(Realm realm, RealmWorkflowPref pref, List<WorkflowTypeResponse> responseTypes) {
        if (responseTypes == null) {
            return;
        }

        for (WorkflowTypeResponse typeItem : responseTypes) {
            // Each mapped type is appended in the order the response lists it.
            pref.getSections().add(WorkflowRealmMapper.toTypeRealm(realm, typeItem));
        }
    }

    private void insertFormTeams(Realm realm, RealmWorkflowPref pref, List<WorkflowTeamResponse> responseTeams) {
        if (responseTeams == null) {
            return;
        }

        ArrayList<String> userGroupIdsToRequest = new ArrayList<>();

        for (WorkflowTeamResponse teamItem : responseTeams) {
            RealmWorkflowTeam team = WorkflowRealmMapper.toTeamRealm(realm, teamItem);
            pref.getFolders().add(team);

            // Collects ids while each team is added, so one lookup afterwards covers all teams.
            collectTeamUserGroupIds(userGroupIdsToRequest, team);
        }

        // Called once, after every team has been appended, and still inside the Realm transaction.
        requestMissingUserGroups(userGroupIdsToRequest);
    }

    private void collectTeamUserGroupIds(List<String> userGroupIdsToRequest, RealmWorkflowTeam team) {
        // A null team or a null entry list adds no ids.
        if (team == null || team.getEntries() == null) {
            return;
        }
        for (RealmWorkflowRoleGroup entry : team.getEntries()) {
            // Ids repeated across teams are kept here.
            userGroupIdsToRequest.add(entry.getMemo());
        }
    }

    // Requests contact data for user groups that are not yet stored locally
    private void requestMissingUserGroups(List<String> userGroupIdsToRequest) {
        // Starts as a copy of all collected ids. Ids found in the UserGroup table are removed from
        // it, and whatever is left gets requested.
        List<String> finalPendingCache = new ArrayList<>(userGroupIdsToRequest);
        SqlUtils.Selection2 userGroupIds = SqlUtils.inCollection(userGroupIdsToRequest, SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName(), true);
        // Only the USER_GROUP_ID column is read, restricted by the clause and arguments built from
        // the collected ids.
        Cursor c = SoltenorApp.getInstance().getContentResolver().query(SoltenorContent.UserGroup.contentUri, new String[]{SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName()}, userGroupIds.getClause(), userGroupIds.getArgs(), null);
        // When the query returns null, nothing is removed and every collected id is requested.
        if (c != null) {
            List<String> cache = new ArrayList<>(c.getCount());
            if (c.moveToFirst()) {
                do {
                    cache.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();
            // removeAll drops every occurrence of each stored id. For example, collected [a, b, a]
            // with a stored leaves [b].
            finalPendingCache.removeAll(cache);
        }

        // No job is queued when every id is already stored or no team had entries.
        if (!finalPendingCache.isEmpty()) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new RequestUsergroupContactJob(finalPendingCache));
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetWorkflowFormOptionsJob", false));
    }
}
