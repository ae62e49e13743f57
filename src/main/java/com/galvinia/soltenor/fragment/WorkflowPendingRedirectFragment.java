/*
 * A waiting page that opens an existing workflow form once the form's data is available locally.
 * getProjection reads the form id, closes the page if the id is empty, and otherwise queues
 * GetWorkflowFormJob. When a TextCarrier with the same id arrives on the bus, the page looks up
 * the form in the user Realm and checks whether the preference data holds the form's type or team.
 * If it does, WorkflowFormActivity opens and this page finishes; if not, the page waits for
 * changes to the preference object. The Realm is opened in onCreateView and closed in
 * onDestroyView, so every lookup depends on the view existing.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.WorkflowFormActivity;
import com.galvinia.soltenor.event.TextCarrier;
import com.galvinia.soltenor.job.GetWorkflowFormJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowFormIntentInfo;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

/**
 * Waiting page, handling workflow form redirection.
 */

public class WorkflowPendingRedirectFragment extends BaseSoltenorFragment {

    /**
     * This is set from the arguments by onNotFound and compared against each TextCarrier's text.
     */
    private String formId;
    private Realm realm;
    /**
     * Kept in a field so its change listeners can be removed before the form opens.
     */
    private RealmWorkflowPref selectedForm;

    public static WorkflowPendingRedirectFragment newInstance(String formId) {
        Bundle b = new Bundle();
        b.putString("EXTRA_REDIRECT_FORM_ID", formId);
        WorkflowPendingRedirectFragment f = new WorkflowPendingRedirectFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
        View v = inflater.inflate(R.layout.fragment_workflow_pending_redirect, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * onNotFound runs first so formId is set before the empty check.
     */
    @Override
    protected void getProjection() {
        onNotFound();
        getHostActivity().getToolBarHandler().setTitle(R.string.workflow_form_view_form);
        getHostActivity().getToolBarHandler().showBackButton();
        if (TextUtils.isEmpty(formId)) {
            // close page
            getActivity().finish();
            return;
        }
        // The page learns that the job has finished only through a matching TextCarrier on the
        // bus.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetWorkflowFormJob(formId));
    }

    private void onNotFound() {
        formId = getArguments().getString("EXTRA_REDIRECT_FORM_ID");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After close, Realm-backed objects such as selectedForm can no longer be read.
        realm.close();
        ButterKnife.unbind(this);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> bus) {
        // The subscription is returned to the base class rather than kept in this fragment.
        return bus.subscribe(o -> handleEvent(o));
    }

    private void handleEvent(Object o) throws Exception {
        if (o instanceof TextCarrier) {
            onFormIdMatch((TextCarrier)o);
        }
    }

    private void onFormIdMatch(TextCarrier carrier) {
        // A null context means the fragment is detached, so late events are dropped.
        if (getContext() == null) {
            return;
        }
        // Events for other form ids are ignored.
        if (carrier.getText().equals(formId)) {
            redirectWhenReady();
        }
    }

    private void redirectWhenReady() {
        // If no stored form has this id, the page logs a warning and closes.
        RealmWorkflowForm record = realm.where(RealmWorkflowForm.class)
                .equalTo("formId", formId)
                .findFirst();
        if (record == null) {
            CommonLogger.logWarn("form not exist for redirect: " + formId);
            getActivity().finish();
            return;
        }
        // If getPrefVersion returns null, nothing more happens and the page waits for another
        // matching event.
        selectedForm = WorkflowRealmMapper.getPrefVersion(realm);
        boolean prepared = isFormPrepared(selectedForm, record.getTypeId(), record.getTeamId());
        // A listener is added only when the form is not ready. Each later change re-runs the
        // check, and a successful check opens the form itself, so onFormLoaded ignores the
        // returned value.
        if (!prepared && selectedForm != null) {
            // retry once the form data changes
            selectedForm.addChangeListener((RealmWorkflowPref book) -> onFormLoaded(record, book));
        }
    }

    private void onFormLoaded(final RealmWorkflowForm record, final RealmWorkflowPref book) {
        isFormPrepared(book, record.getTypeId(), record.getTeamId());
    }

    /**
     * The form is ready if either a section with the type id or a folder with the team id exists;
     * for example, a found type with a missing team still counts. On success this opens the form
     * as a side effect.
     */
    private boolean isFormPrepared(RealmWorkflowPref book, String typeId, String folderId) {
        if (book == null) {
            return false;
        }
        RealmWorkflowType section = book.getSections().where().equalTo("typeId", typeId).findFirst();
        RealmWorkflowTeam folder = book.getFolders().where().equalTo("teamId", folderId).findFirst();
        if (section == null && folder == null) {
            return false;
        }
        openFormAndFinish();
        return true;
    }

    private void openFormAndFinish() {
        if (getContext() == null) {
            return;
        }
        if (selectedForm != null) {
            // Removing the listeners stops later data changes from opening the form a second time.
            selectedForm.removeAllChangeListeners();
        }
        Intent i = new Intent(getContext(), WorkflowFormActivity.class);
        // setCreateNew(false) tells the form screen to open the existing form with this id.
        i.putExtra("EXTRA_FORM_INFO", new WorkflowFormIntentInfo().setCreateNew(false).setFormId(formId));
        startActivity(i);
        getActivity().finish();
    }

}
