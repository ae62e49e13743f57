/*
 * Shows a filter screen for workflow submissions and returns the chosen filter to the calling
 * activity as its result. newInstance packs an earlier WorkflowFilter and an optional target type
 * id into the arguments. onCreateView opens a user Realm and binds the views. getProjection then
 * reads the arguments, fills the team and type spinners from detached Realm copies, optionally
 * locks the type, and restores the earlier filter into the widgets. Spinner positions are offset
 * by one from the team, type and stage lists because position 0 is an "All" entry, and each date
 * text view keeps its picked value in milliseconds in its tag.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowFilter;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WorkflowFilterFragment extends BaseSoltenorFragment {
    /**
     * Opened in onCreateView and closed in onDestroyView, so every query here must run while the
     * view exists.
     */
    private io.realm.Realm realm;

    /**
     * The filter from the arguments; null means there is nothing to restore, and applyFilter
     * returns early.
     */
    private WorkflowFilter filter;

    /**
     * When non-empty, this limits the type list to this type and hides the type row.
     */
    private String targetTypeId;

    /**
     * Both date views carry the picked day's local midnight in milliseconds as a Long tag, or no
     * tag when no date was chosen, and the pickers and the apply handler read that tag.
     */
    TextView mSubmissionDateFromTextView;

    TextView mSubmissionDateToTextView;

    Spinner mTeamSpinner;

    Spinner mTypeSpinner;

    ViewGroup mStageLayout;

    Spinner mStageSpinner;

    EditText mContentEditText;

    ViewGroup mTypeLayout;

    /**
     * Spinner position p maps to index p - 1 of these lists. Starting empty keeps the size and
     * isEmpty checks valid before anything is loaded.
     */
    private List<RealmWorkflowTeam> teams = Collections.emptyList();

    private List<RealmWorkflowType> formTypes = Collections.emptyList();

    private List<RealmWorkflowStage> stages = Collections.emptyList();

    public static WorkflowFilterFragment newInstance(WorkflowFilter f, String targetTypeId) {
        // Kept in arguments so the values survive the fragment being recreated; the filter goes in
        // through putSerializable.
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_WORKFLOW_FILTER", f);
        args.putString("EXTRA_TARGET_TYPE_ID", targetTypeId);
        WorkflowFilterFragment fragment = new WorkflowFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the close in onDestroyView; each new view opens its own Realm for the active
        // account.
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
        View v = inflater.inflate(R.layout.fragment_workflow_filter, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        // Order matters: the arguments must be read before loadFormTypes uses targetTypeId, and
        // both spinners must be filled before selectTargetType and applyFilter look up positions
        // in their lists.
        onNotFound();
        getHostActivity().getToolBarHandler().reset();
        getHostActivity().getToolBarHandler().setTitle(R.string.workflow_filter_title);
        loadTeams();
        loadFormTypes();
        selectTargetType();
        applyFilter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The toolbar's left image closes the screen without setting a result, so the caller gets
        // no filter back.
        if (v.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
        ButterKnife.unbind(this);
    }

    private void onNotFound() {
        // Either value may be null when the caller passed none to newInstance.
        targetTypeId = getArguments().getString("EXTRA_TARGET_TYPE_ID");
        filter = (WorkflowFilter) getArguments().getSerializable("EXTRA_WORKFLOW_FILTER");
    }

    private void selectTargetType() {
        // With no target type, the type row stays visible and the user picks the type freely.
        if (TextUtils.isEmpty(targetTypeId)) {
            return;
        }
        for (int i = 0; i < formTypes.size(); i++) {
            if (formTypes.get(i).getIcon().equals(targetTypeId)) {
                // Plus 1 for the "All" option at position 0
                mTypeSpinner.setSelection(i + 1);
                break;
            }
        }
        // loadFormTypes narrowed formTypes by targetTypeId, so a match is usually selected. Stages
        // are loaded directly because the type row is hidden and the user cannot change the type.
        if (mTypeSpinner.getSelectedItemPosition() > 0) {
            loadStages(formTypes.get(mTypeSpinner.getSelectedItemPosition() - 1));
        }
        // The row is hidden even when no type matched, and the type then stays at All.
        mTypeLayout.setVisibility(View.GONE);
    }

    private void applyFilter() {
        if (filter == null) {
            return;
        }
        // Zero means no bound. Otherwise the value is shown formatted and put in the tag, where
        // the pickers and onApplyButtonClick read it.
        long dateTo = filter.getSubmissionDateTo();
        if (dateTo != 0) {
            mSubmissionDateToTextView.setText(DateTimeUtils.formatDate(dateTo, DateFormats.formatIsoDateAlt2()));
            mSubmissionDateToTextView.setTag(dateTo);
        }
        long dateFrom = filter.getSubmissionDateFrom();
        if (dateFrom != 0) {
            mSubmissionDateFromTextView.setText(DateTimeUtils.formatDate(dateFrom, DateFormats.formatIsoDateAlt2()));
            mSubmissionDateFromTextView.setTag(dateFrom);
        }
        // Matching is by team reference; when nothing matches, the spinner keeps its current
        // position.
        if (!TextUtils.isEmpty(filter.getTeamId())) {
            for (int i = 0; i < teams.size(); i++) {
                if (teams.get(i).getReference().equals(filter.getTeamId())) {
                    // Plus 1 for the "All" option at position 0
                    mTeamSpinner.setSelection(i + 1);
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(filter.getTypeId())) {
            for (int i = 0; i < formTypes.size(); i++) {
                if (formTypes.get(i).getIcon().equals(filter.getTypeId())) {
                    // Plus 1 for the "All" option at position 0
                    mTypeSpinner.setSelection(i + 1);
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(filter.getStageId())) {
            // This is posted through the type spinner with a 300 ms delay, so it runs after this
            // method and after the type selection set above. restoreStageSelection reloads the
            // stages itself before looking for the saved stage.
            mTypeSpinner.postDelayed(this::restoreStageSelection, 300);
        }
        if (!TextUtils.isEmpty(filter.getContentSearchKeyword())) {
            mContentEditText.setText(filter.getContentSearchKeyword());
        }
    }

    private void restoreStageSelection() {
        // Only a type other than "All" has stages, and the "- 1" maps the spinner position back
        // to a formTypes index.
        if (mTypeSpinner.getSelectedItemPosition() == 0) {
            return;
        }
        loadStages(formTypes.get(mTypeSpinner.getSelectedItemPosition() - 1));
        // Stages are matched by getIcon against the saved stage id; when nothing matches, the
        // stage spinner stays at All.
        for (int j = 0; j < stages.size(); j++) {
            if (stages.get(j).getIcon().equals(filter.getStageId())) {
                // Plus 1 for the "All" option at position 0
                mStageSpinner.setSelection(j + 1);
                break;
            }
        }
    }

    void onSubmissionDateFromClick() {
        // The From picker cannot go past the chosen To date. With no To date it falls back to the
        // fixed upper bound below, and its lower bound is 0.
        Long rightNow = (Long) mSubmissionDateToTextView.getTag();
        if (rightNow == null) {
            rightNow = 4100630400000L;
        }
        showDatePicker(mSubmissionDateFromTextView, 0, rightNow);
    }

    void onSubmissionDateToClick() {
        // This mirrors the From handler: the To picker cannot go before the chosen From date, or
        // before 0 when there is none.
        Long min = (Long) mSubmissionDateFromTextView.getTag();
        if (min == null) {
            min = 0L;
        }
        showDatePicker(mSubmissionDateToTextView, min, 4100630400000L);
    }

    void onApplyButtonClick() {
        // For each spinner, position 0 (All) leaves the id null, and position p maps to list index
        // p - 1; the isEmpty check keeps an empty list from being indexed.
        String teamId = null;
        if (mTeamSpinner.getSelectedItemPosition() != 0 && !teams.isEmpty()) {
            teamId = teams.get(mTeamSpinner.getSelectedItemPosition() - 1).getReference();
        }
        String formTypeId = null;
        if (mTypeSpinner.getSelectedItemPosition() != 0 && !formTypes.isEmpty()) {
            formTypeId = formTypes.get(mTypeSpinner.getSelectedItemPosition() - 1).getIcon();
        }
        String stageId = null;
        if (mStageSpinner.getSelectedItemPosition() != 0 && !stages.isEmpty()) {
            stageId = stages.get(mStageSpinner.getSelectedItemPosition() - 1).getIcon();
        }
        // A stage chosen earlier is dropped when the stage row is hidden, which happens when
        // loadStages last ran with no type.
        if (mStageLayout.getVisibility() != View.VISIBLE) {
            stageId = null;
        }
        long dateFrom = 0L;
        Long dateFromAsLong = (Long) mSubmissionDateFromTextView.getTag();
        if (dateFromAsLong != null) {
            dateFrom = dateFromAsLong;
        }
        long dateTo = 0L;
        Long dateToAsLong = (Long) mSubmissionDateToTextView.getTag();
        if (dateToAsLong != null) {
            // Because going to the end of that day
            dateTo = dateToAsLong + (24 * 60 * 60 * 1000) - 1000;
        }
        WorkflowFilter f = new WorkflowFilter();
        // The keyword is trimmed, so an input of only spaces is sent as an empty string rather
        // than null.
        f.setSubmissionDateFrom(dateFrom)
                .setSubmissionDateTo(dateTo)
                .setTeamId(teamId)
                .setTypeId(formTypeId)
                .setStageId(stageId)
                .setContentSearchKeyword(mContentEditText.getText().toString().trim());
        Intent returnIntent = new Intent();
        returnIntent.putExtra("EXTRA_RETURN_WORKFLOW_FILTER", f);
        // The caller reads the filter back under the EXTRA_RETURN_WORKFLOW_FILTER key; finishing
        // right after setResult delivers it.
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private void loadTeams() {
        io.realm.RealmResults<RealmWorkflowTeam> query = WorkflowRealmMapper.getPrefVersion(realm)
                .getTeamOptions()
                .sort("lowercaseName");
        // copyFromRealm detaches the sorted teams from the Realm, so the list can still be indexed
        // after later queries. The spinner labels come from getCategory, placed after the All
        // entry at index 0.
        teams = realm.copyFromRealm(query);
        String[] mappings = new String[teams.size() + 1];
        mappings[0] = getString(R.string.workflow_filter_all);
        for (int i = 0; i < teams.size(); i++) {
            mappings[i + 1] = teams.get(i).getCategory();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mappings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTeamSpinner.setAdapter(adapter);
    }

    private void loadFormTypes() {
        io.realm.RealmResults<RealmWorkflowType> query;
        query = WorkflowRealmMapper.getPrefVersion(realm)
                .getFormTypeOptions()
                .sort("lowercaseName");
        // With no target type, only rows whose visibleInAppMenu is 0 are listed; with a target
        // type, only rows whose typeId equals it.
        if (TextUtils.isEmpty(targetTypeId)) {
            query = query.where()
                    .equalTo("visibleInAppMenu", Integer.valueOf(0))
                    .findAll();
        } else {
            query = query.where()
                    .equalTo("typeId", targetTypeId)
                    .findAll();
        }
        formTypes = realm.copyFromRealm(query);
        String[] mappings = new String[formTypes.size() + 1];
        mappings[0] = getString(R.string.workflow_filter_all);
        for (int i = 0; i < formTypes.size(); i++) {
            mappings[i + 1] = formTypes.get(i).getDescription();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mappings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTypeSpinner.setAdapter(adapter);
        mTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection reloads the stage spinner, including All at position 0, which
                // passes null and hides the stage row.
                loadStages(position == 0 ? null : formTypes.get(position - 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    private void loadStages(RealmWorkflowType formType) {
        mStageLayout.setVisibility(formType == null ? View.GONE : View.VISIBLE);
        // stages is reset before the early return, so a null type leaves no earlier list behind
        // for onApplyButtonClick.
        stages = Collections.emptyList();
        if (formType == null) {
            return;
        }
        stages = formType.getEntries();
        // The stages are sorted in place, so the spinner labels and the index lookups in
        // restoreStageSelection and onApplyButtonClick all use the same order.
        Collections.sort(stages, WorkflowFilterFragment::compareStages);
        String[] stageMappings = new String[stages.size() + 1];
        stageMappings[0] = getString(R.string.workflow_filter_all);
        for (int i = 0; i < stages.size(); i++) {
            stageMappings[i + 1] = stages.get(i).getTitle();
        }
        ArrayAdapter<String> stageAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, stageMappings);
        stageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStageSpinner.setAdapter(stageAdapter);
    }

    private static int compareStages(RealmWorkflowStage p1, RealmWorkflowStage p2) {
        // Ascending by sort order: a stage with order 2 comes before one with order 5, since 2 - 5
        // is negative.
        return p1.getSortOrder() - p2.getSortOrder();
    }

    private void showDatePicker(TextView textView, long minDateMillis, long maxDateMillis) {
        int year;
        int month;
        int day;
        // The dialog opens on today's date; the min and max bounds then limit which days can be
        // picked, and setPickedDate writes back the choice.
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog picker = new DatePickerDialog(
                getContext(),
                (view, y, m, d) -> setPickedDate(textView, view, y, m, d),
                year,
                month,
                day
        );
        picker.getDatePicker().setMaxDate(maxDateMillis);
        picker.getDatePicker().setMinDate(minDateMillis);
        picker.show();
    }

    private static void setPickedDate(TextView textView, DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
        // Setting the time to midnight in the default time zone means picking the same day always
        // gives the same tag value; pickedMonth is zero-based, as Calendar expects.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, pickedYear);
        cal.set(Calendar.MONTH, pickedMonth);
        cal.set(Calendar.DAY_OF_MONTH, pickedDay);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long pickedDateMillis = cal.getTimeInMillis();
        textView.setText(DateTimeUtils.formatDate(pickedDateMillis, DateFormats.formatIsoDateAlt2()));
        textView.setTag(pickedDateMillis);
    }
}
