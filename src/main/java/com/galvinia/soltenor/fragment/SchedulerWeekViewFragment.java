/*
 * Shows one schedule as a week grid, with a contacts list down the side and two horizontal lists
 * (a days header and a time-slot grid) that scroll together. getProjection puts the argument id
 * into scheduleIds, builds the adapters and starts loader 0 (schedule rows) and loader 2 (entry
 * contacts). Loader 0's cursor goes through a SchedulerRangeLoader task to onDateListReady, which
 * records the week and store ids, then starts loader 1 (time slots) and, only once, loader 3
 * (month titles for the spinner). Picking a month sets monthFilter and starts loader 4. Its
 * schedule ids replace scheduleIds, and loaders 0 and 2 then run again. Every loader result passes
 * through dispatchLoadFinished, and each handler returns early once the view is detached.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SchedulerMonthViewActivity;
import com.galvinia.soltenor.adapter.SchedulerWeekContactsAdapter;
import com.galvinia.soltenor.adapter.SchedulerWeekDayAdapter;
import com.galvinia.soltenor.adapter.SchedulerWeekViewTimeSlotAdapter;
import com.galvinia.soltenor.adapter.viewholder.SchedulerWeekViewTimeSlotViewHolder;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;
import com.galvinia.soltenor.scheduler.loader.ContactsLoader;
import com.galvinia.soltenor.scheduler.loader.ScheduleMonthLoader;
import com.galvinia.soltenor.scheduler.loader.SchedulerRangeLoader;
import com.galvinia.soltenor.scheduler.loader.TimeSlotLoader;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.GetScheduleDetailJob;
import com.galvinia.soltenor.projection.SchedulerQuery;
import com.galvinia.soltenor.util.SchedulerDateUtils;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SchedulerWeekViewFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Package-visible so the binder can assign these fields; they are null again after
     * ButterKnife.unbind.
     */
    ListView mContactsListView;
    RecyclerView mDaysRecyclerView;
    RecyclerView mTimeSlotRecyclerView;
    Spinner mMonthSpinner;

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment; it
     * only delays dismissing the loading dialog.
     */
    private Handler handler = new Handler();
    /**
     * Each holds the latest task started from a loader result; the time slot, date list and
     * contacts tasks are cancelled before a new one replaces them.
     */
    private TimeSlotLoader timeSlotMapTask;
    private ScheduleMonthLoader monthTitlesTask;
    private SchedulerRangeLoader dateListTask;
    private ContactsLoader contactItemsTask;

    private SchedulerWeekContactsAdapter contactsAdapter;
    private SchedulerWeekViewTimeSlotAdapter timeSlotAdapter;
    private SchedulerWeekDayAdapter daysAdapter;

    /**
     * firstDate is set from the first week ever reported and is kept afterwards, while currentDate
     * and selectedWeekTitle change with every date list.
     */
    private String firstDate;
    private String currentDate;
    private String selectedWeekTitle;
    private String monthFilter;
    /**
     * Filled by the time slot task in the order it delivers, and read only to build the info
     * dialog text.
     */
    private Map<String, TimeSlotData> timeSlotMap = new LinkedHashMap<>();
    /**
     * A TreeMap, so keys stay sorted and the spinner position i matches the i-th key in both
     * setupMonthSpinner and onMonthSelected.
     */
    private Map<String, String> monthMap = new TreeMap<>();
    /**
     * storeIds filters loader 1; scheduleIds filters loaders 0 and 2, starting with the argument
     * id and later replaced by the selected month's ids.
     */
    private ArrayList<String> storeIds = new ArrayList<>();
    private ArrayList<String> scheduleIds = new ArrayList<>();

    /**
     * The list the user last touched; the scroll listeners use it to decide which list leads.
     */
    private View touchedView;

    /**
     * Passed to the time slot adapter, so scrolling a list inside the grid drags the contacts list
     * to the same row and offset.
     */
    private AbsListView.OnScrollListener contactsScrollListener = new AbsListView.OnScrollListener() {

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Skips lists with no rows, the period after unbind, and events from the contacts list
            // itself, which would otherwise reposition itself.
            if (view.getChildCount() == 0 || mContactsListView == null || mContactsListView == view) return;

            // Keep the contacts list aligned with the list being scrolled
            boolean isSync = mContactsListView.getFirstVisiblePosition() == firstVisibleItem &&
                    mContactsListView.getChildAt(0) != null && mContactsListView.getChildAt(0).getTop() == view.getChildAt(0).getTop();

            // Repositions only when out of step: if the other list shows item 3 with its top at
            // -20 and the contacts list already matches, nothing is called; otherwise
            // setSelectionFromTop(3, -20) is applied.
            if (!isSync)
                mContactsListView.setSelectionFromTop(firstVisibleItem, view.getChildAt(0).getTop());
        }
    };

    /**
     * The id is stored under "EXTRA_SCHEDULER_ID", which getProjection and openMonthView read
     * back.
     */
    public static SchedulerWeekViewFragment newInstance(String scheduleId) {

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_SCHEDULER_ID", scheduleId);
        SchedulerWeekViewFragment fragment = new SchedulerWeekViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadFinished(loader, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the four view fields and the info click through
        // SchedulerWeekViewFragment$$ViewBinder.
        View v = inflater.inflate(R.layout.fragment_scheduler_week_view, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        // Clears the toolbar title, shows the back button and sets the calendar image, which
        // onClick handles as the month view button.
        getHostActivity().getToolBarHandler().setTitle("");
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().setRightImage(R.drawable.scheduler_toolbar_calendar, true);

        // The id must be in scheduleIds before loaders 0 and 2 are restarted, because both build
        // their selection from this list.
        scheduleIds.add(getArguments().getString("EXTRA_SCHEDULER_ID"));
        // Builds the adapters now, because the loader callbacks that follow write into them
        // without null checks.
        onNotFound();

        // Queues a background detail fetch for this schedule alongside the local queries.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new GetScheduleDetailJob(getArguments().getString("EXTRA_SCHEDULER_ID")));

        getLoaderManager().restartLoader(0, null, this);
        getLoaderManager().restartLoader(2, null, this);
    }

    /**
     * Builds the three adapters and links scrolling: the days header and the time-slot grid both
     * lay out horizontally and mirror each other through touchedView, while the contacts list and
     * the grid's inner lists follow each other through two listeners.
     */
    private void onNotFound() {
        contactsAdapter = new SchedulerWeekContactsAdapter();
        mContactsListView.setAdapter(contactsAdapter);
        // Scrolling the contacts list is forwarded to the time slot view holders, which is the
        // reverse direction of contactsScrollListener.
        mContactsListView.setOnScrollListener(createContactsScrollListener());

        daysAdapter = new SchedulerWeekDayAdapter();
        LinearLayoutManager daysManager = new LinearLayoutManager(getContext());
        daysManager.setOrientation(RecyclerView.HORIZONTAL);

        mDaysRecyclerView.setHasFixedSize(true);
        mDaysRecyclerView.setLayoutManager(daysManager);
        mDaysRecyclerView.setAdapter(daysAdapter);
        mDaysRecyclerView.setOnTouchListener(createDaysTouchListener());
        mDaysRecyclerView.addOnScrollListener(createDaysScrollListener());

        timeSlotAdapter = new SchedulerWeekViewTimeSlotAdapter(contactsScrollListener);
        LinearLayoutManager timeSlotManager = new LinearLayoutManager(getContext());
        timeSlotManager.setOrientation(RecyclerView.HORIZONTAL);

        mTimeSlotRecyclerView.setHasFixedSize(false);
        mTimeSlotRecyclerView.setLayoutManager(timeSlotManager);
        mTimeSlotRecyclerView.setAdapter(timeSlotAdapter);
        mTimeSlotRecyclerView.setOnTouchListener(createDaysTouchListener());
        mTimeSlotRecyclerView.addOnScrollListener(createTimeSlotScrollListener());
    }

    private AbsListView.OnScrollListener createContactsScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                SchedulerWeekViewTimeSlotViewHolder.syncScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        };
    }

    // Remembers which view the user touched so that only its scrolling is mirrored
    private View.OnTouchListener createDaysTouchListener() {
        // Returns false so the touch still reaches the list's own scrolling; only the last touched
        // view is recorded.
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedView = v;
                return false;
            }
        };
    }

    private RecyclerView.OnScrollListener createDaysScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mirrors dx and dy only when this list leads; the scrollBy call fires the other
                // list's onScrolled, but touchedView is not that list, so the movement does not
                // bounce back.
                if (touchedView == recyclerView)
                    mTimeSlotRecyclerView.scrollBy(dx, dy);
            }
        };
    }

    private RecyclerView.OnScrollListener createTimeSlotScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same rule in the other direction: the grid moves the days header only when the
                // grid was touched last.
                if (touchedView == recyclerView)
                    mDaysRecyclerView.scrollBy(dx, dy);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The null check covers a view destroyed before onNotFound created the adapter.
        if (timeSlotAdapter != null) timeSlotAdapter.clearViewHolderCache();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The right toolbar image opens the month view and the left one closes the activity.
        switch (v.getId()) {

            case R.id.toolbar_right_imageview:
                openMonthView();
                break;

            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
        }
    }

    private void openMonthView() {
        // firstDate is empty until the first date list arrives, so the button does nothing before
        // then.
        if (TextUtils.isEmpty(firstDate)) return;
        Intent monthViewIntent = new Intent(getContext(), SchedulerMonthViewActivity.class);
        monthViewIntent.putExtra("EXTRA_SCHEDULER_ID", getArguments().getString("EXTRA_SCHEDULER_ID"));
        // Takes the first seven characters of the first week as the start year-month, so firstDate
        // must be at least that long; "YYYY-MM-DD" becomes "YYYY-MM".
        monthViewIntent.putExtra("EXTRA_START_YEAR_MONTH", firstDate.substring(0, 7));
        startActivity(monthViewIntent);
        // Finishes this screen so the month view replaces it instead of stacking on top.
        getActivity().finish();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader ids: 0 loads schedule rows for scheduleIds, 1 loads time slots for storeIds, 2
        // loads contacts for scheduleIds, 3 loads all schedules for month titles and 4 loads the
        // schedules matching monthFilter; any other id gets null.
        switch (id) {

            case 0:
                return createScheduleIdLoader();

            case 1:
                return createTimeSlotLoader();

            case 2:
                return createContactsLoader();

            case 3:
                return createSortedSchedulerLoader();

            case 4:
                return createDateRangeLoader();
        }

        return null;
    }

    public void dispatchLoadFinished(Loader<Cursor> loader, Cursor data) {

        // The ids match onCreateLoader; note that id 4 feeds onScheduleIdsLoaded, not
        // loadDateList.
        switch (loader.getId()) {

            case 0:
                loadDateList(data);
                break;

            case 1:
                loadTimeSlots(data);
                break;

            case 2:
                loadContacts(data);
                break;

            case 3:
                loadMonthTitles(data);
                break;

            case 4:
                onScheduleIdsLoaded(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Matches schedules whose start or end date begins with monthFilter, so a schedule reaching
     * into the month from either side is included, as is one spanning the whole month. monthFilter
     * is set in onMonthSelected before id 4 is requested.
     */
    private CursorLoader createDateRangeLoader() {

        // Both ? placeholders receive monthFilter, and the comparison is textual: a full date in
        // an earlier month sorts below the bare year-month, while any date in that month or later
        // sorts above it.
        String selection = SoltenorContent.Scheduler.Columns.START_DATE.getName() + " LIKE '" + monthFilter + "%' OR " +
                SoltenorContent.Scheduler.Columns.END_DATE.getName() + " LIKE '" + monthFilter + "%' OR (" +
                SoltenorContent.Scheduler.Columns.START_DATE.getName() + " < ? AND " +
                SoltenorContent.Scheduler.Columns.END_DATE.getName() + " > ?)";

        return new CursorLoader(getContext(),
                SoltenorContent.Scheduler.schedulerUri,
                SchedulerQuery.getSchedulerListColumns(),
                selection,
                new String[]{monthFilter, monthFilter},
                null);
    }

    /**
     * All schedules ordered by start date, unfiltered, used only to build the month titles.
     */
    private CursorLoader createSortedSchedulerLoader() {

        return new CursorLoader(getContext(),
                SoltenorContent.Scheduler.schedulerUri,
                SchedulerQuery.getScheduleMonthColumns(),
                null,
                null,
                SoltenorContent.Scheduler.Columns.START_DATE.getName());
    }

    private CursorLoader createContactsLoader() {

        // Selects the entry contacts of the current scheduleIds; the id sort after the
        // case-insensitive name sort orders contacts that share a name.
        String selection = SqlUtils.inCollectionLiteral(scheduleIds, SoltenorContent.SchedulerEntry.Columns.SCHEDULE_ID.getName(), true);
        String nameSort = new SqlUtils.OrderClause("contacts." + SoltenorContent.Contacts.Columns.NAME.getName()).withNoCase(true).toClause();
        String idSort = new SqlUtils.OrderClause("contacts." + SoltenorContent.Contacts.Columns.ID.getName()).toClause();

        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.schedulerEntryContactsUri,
                SchedulerQuery.getEntryContactsColumns(),
                selection,
                null,
                nameSort + "," + idSort);
    }

    private CursorLoader createTimeSlotLoader() {

        // onDateListReady starts this loader only when storeIds is non-empty.
        String selection = SqlUtils.inCollectionLiteral(storeIds, SoltenorContent.SchedulerTimeSlot.Columns.STORE_ID.getName(), true);

        return new CursorLoader(getContext(),
                SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri,
                SchedulerQuery.getTimeSlotColumns(),
                selection,
                null,
                SoltenorContent.SchedulerTimeSlot.Columns.START_TIME.getName());
    }

    private CursorLoader createScheduleIdLoader() {

        // Rows for the current scheduleIds, ordered by start date, with the same columns as the
        // month query in createDateRangeLoader.
        String selection = SqlUtils.inCollectionLiteral(scheduleIds,
                SoltenorContent.Scheduler.Columns.SCHEDULE_ID.getName(), true);

        return new CursorLoader(getContext(),
                SoltenorContent.Scheduler.schedulerUri,
                SchedulerQuery.getSchedulerListColumns(),
                selection,
                null,
                SoltenorContent.Scheduler.Columns.START_DATE.getName());
    }

    private void loadDateList(Cursor data) {

        if (!isViewAttached()) return;

        // Cancels a task still working on an older cursor so its result cannot overwrite the newer
        // one.
        if (dateListTask != null) dateListTask.cancel(true);

        // monthFilter is null until a month is picked, so the first pass runs without a month.
        dateListTask = new SchedulerRangeLoader(data, monthFilter,
                this::onDateListReady);

        dateListTask.execute();
    }

    private void onDateListReady(String firstWeek, String firstWeekTitle, List<String> storeIds) {

        if (!isViewAttached()) return;

        // Only the first week ever loaded becomes firstDate, so the month view opens from it even
        // after another month is picked.
        if (TextUtils.isEmpty(SchedulerWeekViewFragment.this.firstDate))
            SchedulerWeekViewFragment.this.firstDate = firstWeek;

        currentDate = firstWeek;
        selectedWeekTitle = firstWeekTitle;

        SchedulerWeekViewFragment.this.storeIds.clear();
        SchedulerWeekViewFragment.this.storeIds.addAll(storeIds);

        // Not started when storeIds is empty, since the time slot selection is built from this
        // list.
        if (!SchedulerWeekViewFragment.this.storeIds.isEmpty())
            getLoaderManager().restartLoader(1, null, this);

        // Month titles load once: after loadMonthTitles sets the spinner adapter and destroys
        // loader 3, this check fails on later passes.
        if (getLoaderManager().getLoader(3) == null
                && mMonthSpinner.getAdapter() == null)
            getLoaderManager().restartLoader(3, null, this);

        // The days header and the grid range are set together from the same week, so their columns
        // line up.
        if (!TextUtils.isEmpty(currentDate) && !TextUtils.isEmpty(selectedWeekTitle)){
            daysAdapter.loadDays(currentDate, selectedWeekTitle);
            timeSlotAdapter.setTimeRange(currentDate, selectedWeekTitle);
        }

        // CursorLoader re-delivers when content changes, so destroying it stops repeat deliveries;
        // onScheduleIdsLoaded restarts it when needed.
        getLoaderManager().destroyLoader(0);
    }

    private void loadTimeSlots(Cursor data) {

        if (!isViewAttached()) return;

        if (timeSlotMapTask != null) timeSlotMapTask.cancel(true);

        // The callback keeps its own copy of the slots for the info dialog and hands the same map
        // to the grid adapter.
        timeSlotMapTask = new TimeSlotLoader(data, slotsMap -> {

            timeSlotMap.clear();
            timeSlotMap.putAll(slotsMap);
            timeSlotAdapter.setSlotMap(slotsMap);
        });

        timeSlotMapTask.execute();
    }

    private void loadContacts(Cursor data) {

        if (!isViewAttached()) return;

        if (contactItemsTask != null) contactItemsTask.cancel(true);

        // Both adapters receive the same flattened list, so contact rows and grid rows share
        // positions; the keyed cache goes only to the grid.
        contactItemsTask = new ContactsLoader(data, (keyedCache, flattenedList) -> {
            contactsAdapter.setItems(flattenedList);
            timeSlotAdapter.setData(keyedCache, flattenedList);
        });

        contactItemsTask.execute();
    }

    void showTimeSlotInfoDialog() {
        // timeSlotMap is empty until loader 1 finishes, so the message is built from whatever
        // slots have arrived.
        getHostActivity().getDialogHelper().showMessageDialog(SchedulerDateUtils.joinEntries(timeSlotMap), getString(R.string.scheduler_time_slot_remarks));
    }

    private boolean isViewAttached() {
        // getContext is null once detached and getView is null after onDestroyView, so either
        // means there is nothing to update.
        return getContext() != null && getView() != null;
    }

    private void loadMonthTitles(Cursor data) {

        if (!isViewAttached()) return;

        // The callback checks attachment again because it runs later; destroying loader 3 there is
        // what onDateListReady's one-time check relies on.
        monthTitlesTask = new ScheduleMonthLoader(data, monthTitles -> {
            if (!isViewAttached()) return;
            monthMap.clear();
            monthMap.putAll(monthTitles);
            setupMonthSpinner(monthMap);
            getLoaderManager().destroyLoader(3);
        });

        monthTitlesTask.execute();
    }

    private void setupMonthSpinner(Map<String, String> monthTitles) {

        // The labels come from the values in TreeMap key order, so label i belongs to the i-th
        // sorted key.
        String[] months = monthTitles.values().toArray(new String[monthTitles.values().size()]);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.view_scheduler_week_view_spinner_item, months);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMonthSpinner.setAdapter(spinnerAdapter);
        // Sets the selection while no listener is attached yet.
        selectCurrentMonth();

        // The listener is attached later so the initial selection does not trigger a reload
        mMonthSpinner.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The view may have been unbound during the 300 ms delay.
                if (mMonthSpinner == null) return;

                mMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        onMonthSelected(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }, 300);
    }

    private void selectCurrentMonth() {

        // Returns without changing the selection if the months or the current week are missing.
        if (monthMap.isEmpty() || TextUtils.isEmpty(currentDate)) return;

        String currentMonth = SchedulerDateUtils.toYearMonth(currentDate);
        List<String> monthCodes = new ArrayList<>(monthMap.keySet());

        // A month not among the keys gives -1, and the spinner keeps its default first position.
        int index = monthCodes.indexOf(currentMonth);
        if (index != -1) mMonthSpinner.setSelection(index);
    }

    private void onMonthSelected(int position) {

        // Rebuilds the sorted key list and takes the key at the spinner position, then runs loader
        // 4 with it.
        monthFilter = new ArrayList<>(monthMap.keySet()).get(position);
        getLoaderManager().restartLoader(4, null, this);
    }

    private void onScheduleIdsLoaded(Cursor data) {

        // Replaces the schedule set with the month's ids; an exception anywhere in the block is
        // logged and the remaining steps are skipped.
        if (!isViewAttached()) return;

        try {
            scheduleIds.clear();
            // An empty cursor leaves scheduleIds empty, and loaders 0 and 2 then run with an empty
            // collection.
            if (data.moveToFirst()) {
                do {
                    scheduleIds.add(data.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.SCHEDULE_ID.ordinal()));
                } while (data.moveToNext());
            }

            for (String scheduleId : scheduleIds)
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new GetScheduleDetailJob(scheduleId));

            // Clears all three adapters so the old month's rows are gone before the new results
            // arrive.
            timeSlotAdapter.reset();
            contactsAdapter.clearItems();
            daysAdapter.clearItems();

            getHostActivity().getDialogHelper().showLoadingDialog();
            // The loading dialog closes after a fixed 2000 ms, whether or not loading has
            // finished; the check covers a view destroyed in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!isViewAttached()) return;

                    getHostActivity().getDialogHelper().dismissLoadingDialog();
                }
            }, 2000);
            // restartLoader is used instead of initLoader so the queries are rebuilt from the new
            // scheduleIds.
            getLoaderManager().restartLoader(0, null, SchedulerWeekViewFragment.this);
            getLoaderManager().restartLoader(2, null, SchedulerWeekViewFragment.this);
            // Loader 4 is destroyed so a content change does not repeat this reset; the next month
            // pick restarts it.
            getLoaderManager().destroyLoader(4);
        }catch (Exception e){
            CommonLogger.logException(e);
        }
    }
}
