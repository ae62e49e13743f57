/*
 * Shows a list of workflow forms from the user's Realm database and lets the user refresh it,
 * filter it, open a form, or start a new one. onCreateView opens the Realm and binds views.
 * getProjection then reads the arguments, sets up the toolbar, starts a background list job, and
 * runs onNotFound, which builds an asynchronous query whose change listener feeds showForms and
 * the adapter. A slide-down menu toggled from the toolbar offers the new-form and filter actions;
 * a new form goes through a team and type picker and a permission check before
 * WorkflowFormActivity opens. onActivityResult either refreshes or rebuilds the query, and the
 * Realm, the live results and the bound views live only between onCreateView and onDestroyView.
 */
package com.galvinia.soltenor.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.WorkflowFilterActivity;
import com.galvinia.soltenor.activity.WorkflowFormActivity;
import com.galvinia.soltenor.adapter.WorkflowListAdapter;
import com.galvinia.soltenor.adapter.WorkflowTeamOptionAdapter;
import com.galvinia.soltenor.adapter.WorkflowTypeOptionSpinnerAdapter;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetWorkflowFormListJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowFilter;
import com.galvinia.soltenor.util.WorkflowFormIntentInfo;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class WorkflowListFragment extends BaseSoltenorFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the view binder in onCreateView and set back to null by unbind in onDestroyView.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    ListView mListView;

    View mBlankPageLayout;

    ViewGroup mMenuLayout;

    View mDimView;

    /**
     * Opened in onCreateView and closed in onDestroyView; every query here runs against it, so
     * none may run outside that span.
     */
    private Realm realm;
    /**
     * Live query results; its change listener is removed before it is replaced or dropped, so an
     * old query never calls showForms.
     */
    private RealmResults<RealmWorkflowForm> workflowForms;
    private WorkflowListAdapter adapter;
    private String targetTypeName;
    /**
     * An empty type id means forms of every section whose visibleInAppMenu is 0 are listed.
     */
    private String targetTypeId;
    /**
     * Null until the filter screen returns one, and reset to null on each getProjection.
     */
    private WorkflowFilter filter;

    public WorkflowListFragment() {
        // An empty Bundle is installed up front so setPendingArgs and readArguments can call
        // getArguments() without a null check.
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
        View view = inflater.inflate(R.layout.fragment_workflow_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setPendingArgs(Bundle args) {
        super.setPendingArgs(args);
        if (args != null) {
            // Both keys are always written, so a key missing from args overwrites an earlier value
            // with null.
            getArguments().putString("EXTRA_TARGET_TYPE_NAME", args.getString("EXTRA_TARGET_TYPE_NAME"));
            getArguments().putString("EXTRA_TARGET_TYPE_ID", args.getString("EXTRA_TARGET_TYPE_ID"));
        }
    }

    @Override
    protected void getProjection() {
        // Arguments are read first because both the toolbar title and the query in onNotFound
        // depend on them.
        readArguments();
        if (TextUtils.isEmpty(targetTypeName)) {
            getHostActivity().getToolBarHandler().setTitle(R.string.content_workflow);
        } else {
            getHostActivity().getToolBarHandler().setTitle(targetTypeName);
        }
        getHostActivity().getToolBarHandler().setRightIcon(R.drawable.toolbar_menu, true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posted to run on a later main-thread pass; the view may be gone by then, which
        // showRefreshing checks.
        mSwipeRefreshLayout.post(this::showRefreshing);
        // A back press then closes an open menu; toggleMenu also disables back press while the
        // menu is open.
        getHostActivity().setBackPressListener(this::closeMenuIfOpen);

        adapter = new WorkflowListAdapter();
        mListView.setAdapter(adapter);

        // The filter is cleared before the query is built, so each projection starts unfiltered.
        filter = null;
        onNotFound();
    }

    private void showRefreshing() {
        // If the view was destroyed before this posted call runs, unbind has nulled the layout and
        // nothing happens.
        if (getContext() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    private void closeMenuIfOpen() {
        if (mMenuLayout != null && mMenuLayout.getVisibility() == View.VISIBLE) {
            toggleMenu();
        }
    }

    private void onNotFound() {
        // Listeners on the previous results are removed first; otherwise both the old and the new
        // query would keep calling showForms.
        if (workflowForms != null) {
            workflowForms.removeAllChangeListeners();
        }
        RealmQuery<RealmWorkflowForm> query = realm.where(RealmWorkflowForm.class);
        if (TextUtils.isEmpty(targetTypeId)) {
            // With no target type, the query is limited to ids collected from every section whose
            // visibleInAppMenu is 0; a null section leaves a null entry in the array.
            RealmResults<RealmWorkflowType> sections = WorkflowRealmMapper.getPrefVersion(realm).getSections().where()
                    .equalTo("visibleInAppMenu", 0)
                    .findAll();
            String[] typeIds = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                RealmWorkflowType section = sections.get(i);
                if (section != null) {
                    typeIds[i] = section.getIcon();
                }
            }
            query.in("typeId", typeIds);
        } else {
            query.equalTo("typeId", targetTypeId);
        }
        if (filter != null) {
            filter.applyToQuery(query);
        }
        // Every key sorts descending, so rows with true flags come first: local drafts, then
        // pending items, then isUserActiveStagePic, and within each group the newest createDate
        // leads.
        workflowForms = query.sort(new String[] {
                "isLocalDraft",
                "isPendingItem",
                "isUserActiveStagePic",
                "createDate"},
                new Sort[] {
                        Sort.DESCENDING,
                        Sort.DESCENDING,
                        Sort.DESCENDING,
                        Sort.DESCENDING})
                .findAllAsync();
        // findAllAsync returns before the rows load; showForms runs once they arrive and again on
        // each later change to matching forms.
        workflowForms.addChangeListener(this::showForms);
    }

    private void showForms(RealmResults forms) {
        // The async callback can land after the view is gone, so it is ignored without a context
        // or view.
        if (getContext() != null && getView() != null) {
            mBlankPageLayout.setVisibility(forms.isEmpty() ?
                    View.VISIBLE : View.GONE);
            adapter.setItems(forms);
        }
    }

    private void readArguments() {
        targetTypeName = getArguments().getString("EXTRA_TARGET_TYPE_NAME");
        targetTypeId = getArguments().getString("EXTRA_TARGET_TYPE_ID");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the Realm closes, so no callback touches a closed Realm
        // or unbound views.
        if (workflowForms != null) {
            workflowForms.removeAllChangeListeners();
            workflowForms = null;
        }
        realm.close();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Only queues the background job; the spinner is stopped later when onJobFinished sees the
        // job's name.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetWorkflowFormListJob());
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        // Events from the shared observable go to onEventReceived, which acts only on NameToggle
        // events.
        return observable.subscribe(this::onEventReceived);
    }

    private void onEventReceived(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobFinished((NameToggle) event);
        }
    }

    private void onJobFinished(NameToggle event) {
        if (getContext() != null && mSwipeRefreshLayout != null) {
            // Events for any other job name leave the spinner running.
            if ("GetWorkflowFormListJob".equals(event.name)) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getHostActivity().onClick(v);
                break;
            case R.id.toolbar_right_imageview:
                // The right toolbar icon, set in getProjection, opens or closes the menu.
                toggleMenu();
                break;
        }
    }

    private void toggleMenu() {
        // The menu's visibility is the toggle state: visible means open, so this branch slides it
        // up and fades the dim view out.
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            getHostActivity().setBackPressDisabled(false);
            // It slides up by its own height and becomes INVISIBLE only after the animation ends,
            // so it stays drawn while sliding out.
            mMenuLayout.animate()
                    .translationY(-mMenuLayout.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mMenuLayout.setVisibility(View.INVISIBLE);
                        }
                    });
            mDimView.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mDimView.setVisibility(View.INVISIBLE);
                        }
                    });
        } else {
            getHostActivity().setBackPressDisabled(true);
            mMenuLayout.setVisibility(View.VISIBLE);

            // Starting one full height above makes the slide-in begin hidden; with a height of 200
            // px it animates from -200 to 0.
            mMenuLayout.setTranslationY(-mMenuLayout.getHeight());
            // The listener is cleared because an animator keeps its last listener, and the closing
            // listener would otherwise hide the menu when this opening animation ends.
            mMenuLayout.animate()
                    .translationY(0)
                    .setListener(null);

            mDimView.setVisibility(View.VISIBLE);
            mDimView.setAlpha(0);
            // Clearing the listener for the same reason keeps the dim view visible after fading
            // in.
            mDimView.animate()
                    .alpha(1)
                    .setListener(null);
        }
    }

    /**
     * Without a target type, every folder is offered and the type spinner lists the chosen
     * folder's types. With one, the type spinner is hidden and only the folders named in that
     * type's team ids are offered.
     */
    private void showNewFormDialog() {
        View customView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_workflow_new_form_dialog, null);
        final Spinner teamSpinner = ButterKnife.findById(customView, R.id.workflow_new_form_team_spinner);
        final Spinner typeSpinner = ButterKnife.findById(customView, R.id.workflow_new_form_type_spinner);

        RealmWorkflowPref workflowPref = WorkflowRealmMapper.getPrefVersion(realm);
        List<RealmWorkflowTeam> folders;
        if (TextUtils.isEmpty(targetTypeId)) {
            // copyFromRealm detaches the folders from the Realm, so the spinner adapters hold
            // plain objects.
            folders = realm.copyFromRealm(workflowPref.getFolders().sort("lowercaseName"));
        } else {
            typeSpinner.setVisibility(View.GONE);
            RealmWorkflowType type = workflowPref.getSections().where()
                    .equalTo("typeId", targetTypeId)
                    .findFirst();
            if (type != null) {
                RealmList<String> folderIds = type.getTeamIds();
                folders = realm.copyFromRealm(workflowPref.getFolders().where()
                        .in("teamId", folderIds.toArray(new String[folderIds.size()]))
                        .sort("lowercaseName")
                        .findAll());
            } else {
                // An unknown target type leaves folders null, so setupSpinners installs no
                // adapters and the dialog shows empty spinners; confirming then does nothing
                // because openNewForm rejects a null folder.
                folders = null;
            }
        }

        // populate spinners
        setupSpinners(teamSpinner, typeSpinner, folders);
        if (folders != null && !folders.isEmpty()) {
            if (TextUtils.isEmpty(targetTypeId)) {
                // The first folder's types are loaded up front to match the team spinner's initial
                // selection.
                RealmWorkflowTeam folder = folders.get(0);
                if (folder != null) {
                    populateTypeSpinner(typeSpinner, folder);
                }
            }
            // One folder needs no choice, so its spinner is hidden.
            if (folders.size() == 1) {
                teamSpinner.setVisibility(View.GONE);
            }
        }

        // Both spinners are hidden only with a target type and exactly one folder, and then the
        // form opens without a dialog.
        if (teamSpinner.getVisibility() == View.GONE &&
                typeSpinner.getVisibility() == View.GONE) {
            // only 1 team with 1 type
            if (folders != null && !folders.isEmpty()) {
                openNewForm(folders.get(0),
                        workflowPref.getSections().where()
                                .equalTo("typeId", targetTypeId)
                                .findFirst(),
                        workflowPref);
            }

        } else {
            // The dialog is not cancelable, so it closes only through its OK or Cancel button.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.workflow_list_new_form)
                    .setView(customView)
                    .setPositiveButton(R.string.ok, (dialog, which) ->
                            onNewFormConfirmed(teamSpinner, typeSpinner, workflowPref, dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Nothing is wired when folders is null.
     */
    private void setupSpinners(Spinner teamSpinner, Spinner typeSpinner, List<RealmWorkflowTeam> folders) {
        if (folders == null) {
            return;
        }
        WorkflowTeamOptionAdapter teamSpinnerAdapter = new WorkflowTeamOptionAdapter();
        teamSpinnerAdapter.setOptions(folders);
        teamSpinner.setAdapter(teamSpinnerAdapter);
        teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes folders because the team adapter was given the same list in
                // the same order.
                populateTypeSpinner(typeSpinner, folders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    /**
     * Lists types whose typeId appears in the folder's type ids and whose visibleInAppMenu is 0,
     * sorted by lowercaseName and copied out of the Realm.
     */
    private void populateTypeSpinner(Spinner typeSpinner, RealmWorkflowTeam folder) {
        RealmList<String> typeIds = folder.getTypeIds();
        RealmResults<RealmWorkflowType> types = WorkflowRealmMapper.getPrefVersion(realm).getSections()
                .where().in("typeId", typeIds.toArray(new String[typeIds.size()]))
                .equalTo("visibleInAppMenu", 0)
                .sort("lowercaseName").findAll();
        List<RealmWorkflowType> newTypes = realm.copyFromRealm(types);
        WorkflowTypeOptionSpinnerAdapter spinnerAdapter = new WorkflowTypeOptionSpinnerAdapter();
        spinnerAdapter.setItems(newTypes);
        typeSpinner.setAdapter(spinnerAdapter);
    }

    private void onNewFormConfirmed(Spinner teamSpinner, Spinner typeSpinner, RealmWorkflowPref workflowPref, DialogInterface dialog, int which) {
        RealmWorkflowTeam folder = (RealmWorkflowTeam) teamSpinner.getSelectedItem();
        // With a target type, the hidden type spinner is ignored and the type is looked up again
        // by id.
        RealmWorkflowType type = TextUtils.isEmpty(targetTypeId) ?
                (RealmWorkflowType) typeSpinner.getSelectedItem() :
                workflowPref.getSections().where()
                        .equalTo("typeId", targetTypeId)
                        .findFirst();
        openNewForm(folder, type, workflowPref);
    }

    private void openNewForm(RealmWorkflowTeam folder, RealmWorkflowType type, RealmWorkflowPref workflowPref) {
        // Returns without feedback when folder or type is null, when no section matches, or when
        // that section has no pages.
        if (folder == null || type == null) {
            return;
        }

        // The section is matched by comparing its typeId with the type's getIcon value, the same
        // value later sent as the create type id.
        RealmWorkflowType typePage = workflowPref.getSections().where()
                .equalTo("typeId", type.getIcon())
                .findFirst();
        if (typePage == null) {
            return;
        }

        // The page with the lowest order is the first stage, and the user's right to start a form
        // is checked against it.
        RealmWorkflowStage firstPage = typePage.getPages().where()
                .sort("order")
                .findFirst();
        if (firstPage == null) {
            return;
        }

        boolean isContactInStagePic = WorkflowRealmMapper.isContactInStagePic(requireContext(),
                firstPage, folder, SessionManager.getInstance().getActiveAccountId());

        // Without permission, a message naming the section's description is shown and no form
        // opens.
        if (!isContactInStagePic) {
            new AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.workflow_list_no_permission_new_form, typePage.getDescription()))
                    .setPositiveButton(R.string.workflow_list_no_permission_new_form_confirm, null)
                    .show();
            return;
        }

        Intent intent = new Intent(getContext(), WorkflowFormActivity.class);
        intent.putExtra("EXTRA_FORM_INFO",
                new WorkflowFormIntentInfo()
                        .setCreateNew(true)
                        .setCreateTeamId(folder.getReference())
                        .setCreateTypeId(type.getIcon()));
        // Request code 0 marks a new form for onActivityResult.
        startActivityForResult(intent, 0);
    }

    void onNewFormClick() {
        // The menu is closed first because this action is reached from the open menu.
        toggleMenu();
        showNewFormDialog();
    }

    void onFilterClick() {
        toggleMenu();
        Intent intent = new Intent(getContext(), WorkflowFilterActivity.class);
        // The current filter, null before any has been returned, pre-fills the filter screen along
        // with the target type.
        intent.putExtra("EXTRA_WORKFLOW_FILTER", filter);
        intent.putExtra("EXTRA_TARGET_TYPE_ID", targetTypeId);
        startActivityForResult(intent, 2);
    }

    void onDimViewClick() {
        toggleMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0: new form, 1: existing form, 2: filter
        if ((requestCode == 0 || requestCode == 1) &&
                resultCode == Activity.RESULT_OK) {
            // A saved new or existing form starts the same refresh job as a swipe.
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();

        } else if (requestCode == 2 &&
                resultCode == Activity.RESULT_OK) {
            // A returned filter replaces the old one and only the local query is rebuilt; no job
            // runs.
            filter = (WorkflowFilter) data.getSerializableExtra("EXTRA_RETURN_WORKFLOW_FILTER");
            onNotFound();
        }
    }

    void onListItemClick(int position) {
        // The adapter item at this row is read back as a form; a null item is ignored.
        RealmWorkflowForm form = (RealmWorkflowForm) mListView.getItemAtPosition(position);
        if (form == null) {
            return;
        }

        Intent intent = new Intent(getContext(), WorkflowFormActivity.class);
        // The form's getTitle value is sent as the form id; request code 1 lets onActivityResult
        // refresh after the form screen returns.
        intent.putExtra("EXTRA_FORM_INFO",
                new WorkflowFormIntentInfo()
                        .setCreateNew(false)
                        .setFormId(form.getTitle()));
        startActivityForResult(intent, 1);
    }
}
