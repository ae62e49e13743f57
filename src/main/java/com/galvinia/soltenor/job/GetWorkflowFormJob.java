/*
 * Downloads one workflow form by id and rebuilds its Realm row for the active account. runWork
 * requires a session token and fetches the form. Inside one transaction, it finds the stored form
 * with the same formId, takes its items with drainItems, and deletes it.
 * WorkflowRealmMapper.toFormRealm then builds the new form from the response, those items and the
 * current user group ids. A TextCarrier event holding the form id follows the save, and
 * onCancelWork dispatches nothing.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.event.TextCarrier;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Fetches one workflow form and replaces its RealmWorkflowForm, handing the old form's items to the
 * mapper for the new one.
 */
public class GetWorkflowFormJob extends BaseJob {

    private static final long serialVersionUID = -8580129512472238485L;

    private String mFormId;

    public GetWorkflowFormJob(String formId) {
        // There is no instance counter here, so every queued instance fetches. The group name
        // makes them run one at a time.
        super(new Params(1000).requireNetwork().groupBy("GetWorkflowFormJob"));
        this.mFormId = formId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetWorkflowFormJob onRun");

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        WorkflowFormResponse responseFormItem = SoltenorApp.getInstance().getSoltenorApi().getWorkflowForm(mFormId, accessToken, ApiHelper.getAppInstallId());

        saveWorkflowForm(responseFormItem);

        // Carries only mFormId, not the response. Listeners read the saved form from the Realm.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new TextCarrier(mFormId));
    }

    private void saveWorkflowForm(final WorkflowFormResponse response) {
        final Realm realm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());

        // If replaceWorkflowForm throws, Realm cancels the transaction, so the previously stored
        // form is kept.
        realm.executeTransaction(transactionRealm -> replaceWorkflowForm(response, transactionRealm));

        realm.close();
    }

    private void replaceWorkflowForm(WorkflowFormResponse response, Realm realm) {
        RealmWorkflowForm existingForm = realm.where(RealmWorkflowForm.class).equalTo("formId", mFormId).findFirst();
        RealmList<RealmWorkflowCustomFieldValue> existingItems = null;

        if (existingForm != null) {
            // The items are taken before deleteFromRealm because a deleted Realm object can no
            // longer be read. On a first fetch, existingItems stays null.
            existingItems = existingForm.drainItems();
            existingForm.deleteFromRealm();
        }

        List<String> userGroupIds = WorkflowRealmMapper.getCurrentUserGroupIds();

        // Creates the new form in the same transaction. It receives the old items, or null, and
        // the group ids read just above.
        WorkflowRealmMapper.toFormRealm(realm, response, existingItems, userGroupIds);
    }

    @Override
    protected void onCancelWork() {
    }
}
