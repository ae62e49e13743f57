/*
 * Shows a filter form for a job dispatch list and returns the chosen filter to the calling
 * activity as an activity result. Arguments from newInstance pick the mode, an optional report
 * type and a previous filter. These are read when getProjection runs, which then sets the toolbar
 * and section visibility and starts an async load of store and template options. When the options
 * arrive, the spinners are filled, status visibility is set from the chosen template, and the
 * previous filter is written back into the form. Dates are kept as millisecond tags on their text
 * views. onApplyClick reads those tags and the spinner positions into a new JobDispatchFilter and
 * finishes the activity.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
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
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.jobdispatch.JobDispatchListLoader;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.JobDispatchFilter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JobDispatchFilterFragment extends BaseSoltenorFragment {

    // Offset from the start of a day to its last second
    private static final long DAY_END_OFFSET_MILLIS = 86399000L;

    // Upper bound for the date pickers when no other bound is set
    private static final long MAX_DATE_MILLIS = 4100630400000L;

    // Marks that no status is used in the filter
    private static final int STATUS_ALL = 987654;

    /**
     * 0 means report mode, which shows the report date range. Any other value shows the job
     * dispatch date range instead.
     */
    private int filterMode;
    /**
     * When empty, the template section is shown and the template spinner chooses the type.
     * Otherwise this id fixes the template used for status visibility.
     */
    private String reportType;

    View mReportDateLayout;

    View mJobDispatchDateLayout;

    View mStoreLayout;

    View mTemplateLayout;

    View mStatusLayout;

    TextView mReportDateFromTextView;

    TextView mReportDateToTextView;

    TextView mJobDispatchDateFromTextView;

    TextView mJobDispatchDateToTextView;

    Spinner mStatusSpinner;

    Spinner mStoreSpinner;

    Spinner mTemplateSpinner;

    EditText mContentEditText;

    /**
     * The filter passed in, used only to prefill the form; onApplyClick builds a new one.
     */
    private JobDispatchFilter filter;

    /**
     * Same order as the store spinner minus its leading empty entry, so spinner position p maps to
     * index p - 1. Refilled in place by onOptionsLoaded.
     */
    List<JobDispatchStore> storeList = new ArrayList<>();
    List<JobDispatchType> templateList = new ArrayList<>();

    /**
     * The previous filter may be null, in which case the form starts empty.
     */
    public static JobDispatchFilterFragment newInstance(int filterMode, String viewReportTypeId, JobDispatchFilter filter) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FILTER_MODE", filterMode);
        bundle.putString("EXTRA_VIEW_REPORT_TYPE_ID", viewReportTypeId);
        bundle.putSerializable("EXTRA_FILTER_OBJECT", filter);
        JobDispatchFilterFragment fragment = new JobDispatchFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_dispatch_filter, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Arguments must be read before the toolbar title and visibility are set, since both depend on
     * filterMode and reportType.
     */
    @Override
    protected void getProjection() {
        onNotFound();

        getHostActivity().getToolBarHandler().reset();
        getHostActivity().getToolBarHandler().setTitle(filterMode == 0
                ? R.string.job_dispatch_filter_title_report
                : R.string.job_dispatch_filter_title_job);

        updateVisibility();
    }

    private void onNotFound() {
        filterMode = getArguments().getInt("EXTRA_FILTER_MODE");
        reportType = getArguments().getString("EXTRA_VIEW_REPORT_TYPE_ID");
        filter = (JobDispatchFilter) getArguments().getSerializable("EXTRA_FILTER_OBJECT");
    }

    /**
     * Both sections stay bound and readable even when hidden; only their visibility changes.
     */
    private void updateVisibility() {
        mReportDateLayout.setVisibility(filterMode == 0 ? View.VISIBLE : View.GONE);
        mJobDispatchDateLayout.setVisibility(filterMode == 0 ? View.GONE : View.VISIBLE);
        mTemplateLayout.setVisibility(TextUtils.isEmpty(reportType) ? View.VISIBLE : View.GONE);

        initStatusSpinner();
        loadOptions();
    }

    /**
     * Runs after the options load, because spinner selections need the store and template lists to
     * find positions. The stored "to" dates are end-of-day values, so the offset is removed to get
     * back the midnight tag the picker sets. For example, a tag of T + 86,399,000 is restored as
     * T, and onApplyClick adds the offset again.
     */
    private void restoreFilterValues() {
        if (filter == null) {
            return;
        }
        Long reportDateFrom = filter.getReportDateFrom();
        if (reportDateFrom != null) {
            mReportDateFromTextView.setText(DateTimeUtils.formatDate(reportDateFrom, DateFormats.formatIsoDateAlt()));
            mReportDateFromTextView.setTag(reportDateFrom);
        }
        Long reportDateTo = filter.getReportDateTo();
        if (reportDateTo != null) {
            reportDateTo -= DAY_END_OFFSET_MILLIS;
            mReportDateToTextView.setText(DateTimeUtils.formatDate(reportDateTo, DateFormats.formatIsoDateAlt()));
            mReportDateToTextView.setTag(reportDateTo);
        }
        Long jobDispatchDateFrom = filter.getJobDispatchDateFrom();
        if (jobDispatchDateFrom != null) {
            mJobDispatchDateFromTextView.setText(DateTimeUtils.formatDate(jobDispatchDateFrom, DateFormats.formatIsoDateAlt()));
            mJobDispatchDateFromTextView.setTag(jobDispatchDateFrom);
        }
        Long jobDispatchDateTo = filter.getJobDispatchDateTo();
        if (jobDispatchDateTo != null) {
            jobDispatchDateTo -= DAY_END_OFFSET_MILLIS;
            mJobDispatchDateToTextView.setText(DateTimeUtils.formatDate(jobDispatchDateTo, DateFormats.formatIsoDateAlt()));
            mJobDispatchDateToTextView.setTag(jobDispatchDateTo);
        }
        // Spinner positions are shifted by one for the empty first entry
        String storeId = filter.getStoreId();
        // Store list index 2 becomes spinner position 3, past the empty entry. An id with no match
        // leaves the spinner where it is.
        if (storeList != null && !TextUtils.isEmpty(storeId)) {
            for (int index = 0; index < storeList.size(); index++) {
                if (storeId.equals(storeList.get(index).store_id)) {
                    mStoreSpinner.setSelection(index + 1);
                    break;
                }
            }
        }
        String typeId = filter.getTypeId();
        if (templateList != null && !TextUtils.isEmpty(typeId)) {
            for (int index = 0; index < templateList.size(); index++) {
                if (typeId.equals(templateList.get(index).type_id)) {
                    mTemplateSpinner.setSelection(index + 1);
                    break;
                }
            }
        }
        // Skips the spinner when the filter holds the no-status marker; otherwise the mapped
        // status index is shifted past the empty entry.
        int serverStatus = filter.getServerStatus();
        if (serverStatus != STATUS_ALL) {
            mStatusSpinner.setSelection(JobDispatchUtils.mapAcceptStatus(serverStatus) + 1);
        }
        mContentEditText.setText(filter.getContentSearchKeyword());
    }

    /**
     * Entry 0 is an empty string meaning no status. Entries 1..n follow the order of
     * JobDispatchUtils.getStatusTextIds, which onApplyClick relies on when it unmaps position - 1.
     */
    private void initStatusSpinner() {
        int[] ids = JobDispatchUtils.getStatusTextIds();
        String[] optionList = new String[ids.length + 1];
        optionList[0] = "";
        for (int index = 0; index < ids.length; index++) {
            optionList[index + 1] = getString(ids[index]);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, optionList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStatusSpinner.setAdapter(adapter);
    }

    /**
     * A null cursor returns early, so the store and template spinners stay empty and the previous
     * filter is not restored.
     */
    private void loadOptions() {
        final Cursor cursor = getContext().getContentResolver().query(
                SoltenorContent.JobDispatchReportOption.jobDispatchReportOptionUri,
                JobDispatchQuery.getOptionColumns(), null, null, null);
        if (cursor == null) {
            return;
        }
        // The cursor is handed to the loader and closed only in onOptionsLoaded.
        new JobDispatchListLoader(cursor, reportType, (storeList, templateList, storeListDisplayList, templateListDisplayList) ->
                onOptionsLoaded(cursor, storeList, templateList, storeListDisplayList, templateListDisplayList))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * If the fragment has lost its context by the time results arrive, the cursor is closed and
     * nothing else is touched.
     */
    private void onOptionsLoaded(Cursor cursor,
                                 List<JobDispatchStore> storeList, List<JobDispatchType> typeList,
                                 String[] storeListDisplayList, String[] typeListDisplayList) {
        if (getContext() == null) {
            cursor.close();
            return;
        }
        // Clears and refills the existing lists rather than replacing them, so the fields keep the
        // same list objects.
        this.storeList.clear();
        this.storeList.addAll(storeList);
        this.templateList.clear();
        this.templateList.addAll(typeList);
        cursor.close();

        // Prepends an empty entry so position 0 means no store; n display names give n + 1
        // entries.
        String[] optionList = new String[storeListDisplayList.length + 1];
        optionList[0] = "";
        System.arraycopy(storeListDisplayList, 0, optionList, 1, storeListDisplayList.length);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, optionList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStoreSpinner.setAdapter(adapter);

        optionList = new String[typeListDisplayList.length + 1];
        optionList[0] = "";
        System.arraycopy(typeListDisplayList, 0, optionList, 1, typeListDisplayList.length);
        adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, optionList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTemplateSpinner.setAdapter(adapter);
        // The listener recomputes status visibility on every template change, including a change
        // back to the empty entry.
        mTemplateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateStatusVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                updateStatusVisibility();
            }
        });
        updateStatusVisibility();

        // Called last, after all adapters are set, so the selections it makes land on filled
        // spinners and fire the template listener.
        restoreFilterValues();
    }

    /**
     * Template position 0 gives index -1, which falls back to reportType. If the resulting id is
     * empty, status is shown. Otherwise the first template with that id decides:
     * allow_job_dispatch == 0 hides the status section and resets it to the empty entry, so apply
     * sends no status. An id that matches no template leaves visibility unchanged.
     */
    private void updateStatusVisibility() {
        String templateTypeId = reportType;
        int index = mTemplateSpinner.getSelectedItemPosition() - 1;
        if (index != -1) {
            templateTypeId = templateList.get(index).type_id;
        }

        if (TextUtils.isEmpty(templateTypeId)) {
            mStatusLayout.setVisibility(View.VISIBLE);
        } else {
            // The status filter only applies to templates that allow job dispatch
            for (JobDispatchType type : templateList) {
                if (type.type_id.equals(templateTypeId)) {
                    if (type.allow_job_dispatch == 0) {
                        mStatusLayout.setVisibility(View.GONE);
                        mStatusSpinner.setSelection(0);
                    } else {
                        mStatusLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only the toolbar's left image is handled; it finishes the activity without setting a result.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {

            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
        }
    }

    /**
     * Unbinding after the base teardown clears the view fields set at bind time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The "from" picker can go no later than the chosen "to" day, or MAX_DATE_MILLIS when none is
     * set. The "to" handlers mirror this with the "from" day as minimum and 0 as the fallback.
     */
    void onReportDateFromClick() {
        Long maxDateTag = (Long) mReportDateToTextView.getTag();
        if (maxDateTag == null) {
            maxDateTag = MAX_DATE_MILLIS;
        }
        showDatePicker(mReportDateFromTextView, 0, maxDateTag);
    }

    void onReportDateToClick() {
        Long minDateTag = (Long) mReportDateFromTextView.getTag();
        if (minDateTag == null) {
            minDateTag = 0L;
        }
        showDatePicker(mReportDateToTextView, minDateTag, MAX_DATE_MILLIS);
    }

    void onJobDispatchDateFromClick() {
        Long maxDateTag = (Long) mJobDispatchDateToTextView.getTag();
        if (maxDateTag == null) {
            maxDateTag = MAX_DATE_MILLIS;
        }
        showDatePicker(mJobDispatchDateFromTextView, 0, maxDateTag);
    }

    void onJobDispatchDateToClick() {
        Long minDateTag = (Long) mJobDispatchDateFromTextView.getTag();
        if (minDateTag == null) {
            minDateTag = 0L;
        }
        showDatePicker(mJobDispatchDateToTextView, minDateTag, MAX_DATE_MILLIS);
    }

    /**
     * The dialog opens on today's date, and the chosen date is written into the given text view by
     * setDateText.
     */
    private void showDatePicker(final TextView textView, long minDate, long maxDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), (datePicker, y, m, d) -> setDateText(textView, datePicker, y, m, d), year, month, day);
        dialog.getDatePicker().setMaxDate(maxDate);
        dialog.getDatePicker().setMinDate(minDate);
        dialog.show();
    }

    /**
     * Builds the chosen date at local midnight from the current time with year, month, day, hour,
     * minute and second replaced. The result is stored as the view's tag, which the pickers and
     * onApplyClick read back as a Long.
     */
    private static void setDateText(TextView textView, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        long utcTimeExceptTime = selectedDate.getTimeInMillis();
        textView.setText(DateTimeUtils.formatDate(utcTimeExceptTime, DateFormats.formatIsoDateAlt()));
        textView.setTag(utcTimeExceptTime);
    }

    /**
     * The "to" dates are moved from midnight to the last second of that day, so a range ending on
     * day T covers T through T + 86,399,000 ms. Tags are read from both date sections whatever the
     * mode.
     */
    void onApplyClick() {
        Long reportDateFrom = (Long) mReportDateFromTextView.getTag();
        Long reportDateTo = (Long) mReportDateToTextView.getTag();
        if (reportDateTo != null) {
            reportDateTo += DAY_END_OFFSET_MILLIS;
        }
        Long jobDispatchDateFrom = (Long) mJobDispatchDateFromTextView.getTag();
        Long jobDispatchDateTo = (Long) mJobDispatchDateToTextView.getTag();
        if (jobDispatchDateTo != null) {
            jobDispatchDateTo += DAY_END_OFFSET_MILLIS;
        }
        // Position 0 gives -1 and keeps STATUS_ALL. Position p maps through unmapAcceptStatus(p -
        // 1), the inverse of the shift in restoreFilterValues.
        int position = mStatusSpinner.getSelectedItemPosition() - 1;
        int serverStatus = STATUS_ALL;
        if (position != -1) {
            serverStatus = JobDispatchUtils.unmapAcceptStatus(position);
        }
        // The empty entry yields a null store or type id, so that criterion is left out of the
        // filter.
        position = mStoreSpinner.getSelectedItemPosition() - 1;
        String storeId = null;
        if (position >= 0) {
            storeId = storeList.get(position).store_id;
        }
        position = mTemplateSpinner.getSelectedItemPosition() - 1;
        String typeId = null;
        if (position >= 0) {
            typeId = templateList.get(position).type_id;
        }
        // The keyword is trimmed, so whitespace alone becomes an empty string rather than null.
        String contentSearchKeyword = mContentEditText.getText().toString().trim();

        JobDispatchFilter filter = new JobDispatchFilter()
                .setReportDateFrom(reportDateFrom)
                .setReportDateTo(reportDateTo)
                .setJobDispatchDateFrom(jobDispatchDateFrom)
                .setJobDispatchDateTo(jobDispatchDateTo)
                .setServerStatus(serverStatus)
                .setStoreId(storeId)
                .setTypeId(typeId)
                .setContentSearchKeyword(contentSearchKeyword);
        // The caller reads the new filter from this extra when the result is RESULT_OK.
        Intent data = new Intent();
        data.putExtra("EXTRA_RETURN_FILTER_OBJECT", filter);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
