/*
 * Refreshes the stored list of workflow forms for the active account, keeping forms flagged as
 * local drafts. runWork returns early when a newer instance exists, requires a session token, and
 * fetches the list with listWorkflowForm. In one transaction, collectExistingForms drains the
 * items of every non-draft form into a map and deletes those forms. insertWorkflowForms then has
 * WorkflowRealmMapper.toFormRealm build each new form, passing the map entry looked up for that
 * form. NameToggle under this class name is dispatched with true after the save, and with false on
 * cancel.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GetWorkflowFormListJob extends BaseJob {

    private static final long serialVersionUID = 7035506757412738168L;
    /**
     * Its current value is the number of the most recently built list job. Other jobs that build
     * one, such as GetWorkflowFormOptionsJob, advance it too.
     */
    private static final AtomicInteger sJobCounter = new AtomicInteger(0);

    /**
     * This instance's number, checked in runWork to drop superseded jobs.
     */
    private int mJobCount = sJobCounter.incrementAndGet();

    public GetWorkflowFormListJob() {
        super(new Params(1000).requireNetwork().groupBy("GetWorkflowFormListJob"));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetWorkflowFormListJob onRun");

        // For example, if a second list job is queued before the first runs, the first sees 1 != 2
        // and returns with no event, leaving the refresh to the second.
        if (mJobCount != sJobCounter.get()) {
            CommonLogger.logInfo("Already have GetWorkflowFormListJob in queue, cancel this");
            return;
        }

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        List<WorkflowFormResponse> responseFormList = SoltenorApp.getInstance().getSoltenorApi().listWorkflowForm(accessToken, ApiHelper.getAppInstallId());

        storeFormList(responseFormList);

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetWorkflowFormListJob", true));
    }

    private void storeFormList(final List<WorkflowFormResponse> items) {
        Realm r = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
        // Collecting, deleting and inserting all happen inside this single transaction.
        r.executeTransaction(transactionRealm -> storeFormListInRealm(items, transactionRealm));
        r.close();
    }

    private void storeFormListInRealm(List responseFormList, Realm realm) {
        Map<String, RealmList<RealmWorkflowCustomFieldValue>> existingItemsByFormName = collectExistingForms(realm);
        insertWorkflowForms(realm, responseFormList, existingItemsByFormName);
    }

    private Map<String, RealmList<RealmWorkflowCustomFieldValue>> collectExistingForms(Realm realm) {
        CommonLogger.logInfo("remove old data for workflow form list");
        Map<String, RealmList<RealmWorkflowCustomFieldValue>> existingItemsByFormName = new HashMap<>();

        // Only rows with isLocalDraft false are replaced. Local drafts survive every refresh.
        RealmResults<RealmWorkflowForm> oldForms = realm.where(RealmWorkflowForm.class)
                .equalTo("isLocalDraft", false)
                .findAll();
        for (RealmWorkflowForm oldForm : oldForms) {
            // Keyed by getTitle(). If two old forms share a title, the later one in the results
            // overwrites the earlier map entry. Items are drained before the bulk delete below,
            // after which the forms cannot be read.
            existingItemsByFormName.put(oldForm.getTitle(), oldForm.drainItems());
        }

        // Runs before any insert, so the new forms are created after the old non-draft rows are
        // gone.
        oldForms.deleteAllFromRealm();
        return existingItemsByFormName;
    }

    private void insertWorkflowForms(Realm realm, List<WorkflowFormResponse> responseFormList, Map<String, RealmList<RealmWorkflowCustomFieldValue>> existingItemsByFormName) {
        CommonLogger.logInfo("insert new data for workflow form list");

        // When the list is null, the old non-draft forms are still deleted, nothing is inserted,
        // and the transaction commits.
        if (responseFormList == null) {
            return;
        }

        List<String> userGroupIds = WorkflowRealmMapper.getCurrentUserGroupIds();
        for (WorkflowFormResponse responseFormItem : responseFormList) {
            // The key used here is the response's form_id, while the map is keyed by old forms'
            // getTitle(). Old items are handed on only where those two values are equal; otherwise
            // the mapper receives null.
            RealmList<RealmWorkflowCustomFieldValue> currentItems = existingItemsByFormName.get(responseFormItem.form_id);
            WorkflowRealmMapper.toFormRealm(realm, responseFormItem, currentItems, userGroupIds);
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetWorkflowFormListJob", false));
    }
}
