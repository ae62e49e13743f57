/*
 * Shows one user's schedules as a month calendar, colouring each day by its time slot.
 * getProjection points the calendar at the month from the arguments and starts the contact and
 * schedule loaders. The schedule cursor fills selectedScheduleIds and storeIds, queues detail jobs
 * for new ids and restarts the entry and slot loaders, whose cursors are converted into maps by
 * background tasks. dayEntryMap (keyed by yyyy-MM-dd) and slotInfoMap (keyed by time-slot id) are
 * read by the day formatter and the date description, and each refill ends with
 * invalidateDecorators. Paging to another month rewrites yearMonth and restarts the schedule
 * loader, which repeats the whole chain.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SchedulerWeekViewActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.FlagLabel;
import com.galvinia.soltenor.fragment.cache.DayEntry;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;
import com.galvinia.soltenor.job.GetScheduleDetailJob;
import com.galvinia.soltenor.projection.SchedulerQuery;
import com.galvinia.soltenor.scheduler.loader.EntryMapLoader;
import com.galvinia.soltenor.scheduler.loader.TimeSlotLoader;
import com.galvinia.soltenor.util.SchedulerDateUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SchedulerMonthViewFragment extends BaseSoltenorFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Argument keys; the scheduler id is also passed on as an extra of the same name when opening
     * the week view.
     */
    private static final String EXTRA_SCHEDULER_ID = "EXTRA_SCHEDULER_ID";
    private static final String EXTRA_START_YEAR_MONTH = "EXTRA_START_YEAR_MONTH";

    /**
     * Loader ids that onCreateLoader and onCursorLoaded switch on; restarting an id replaces that
     * id's earlier load.
     */
    private static final int CONTACT_LOADER_ID = 0;
    private static final int SCHEDULE_LOADER_ID = 1;
    private static final int ENTRY_LOADER_ID = 2;
    private static final int SLOT_LOADER_ID = 3;

    /**
     * Filled by the generated binder and nulled on unbind, so they must stay non-private and are
     * null outside the view's lifetime.
     */
    ImageView mAvatarImageView;
    TextView mNameTextView;
    TextView mDescTextView;
    MaterialCalendarView mMaterialCalendarView;
    TextView mDateDescTextView;

    /**
     * Updated in place by handleScheduleIds; read when building the entry loader's selection and
     * when queuing detail jobs.
     */
    private HashSet<String> selectedScheduleIds = new HashSet<>();
    /**
     * Store ids of the month's schedules; the slot loader's selection is built from them.
     */
    private HashSet<String> storeIds = new HashSet<>();
    private int todayBackgroundColor;
    private int todayTextColor;
    /**
     * Expected as yyyy-MM: year in characters 0 to 3 and a two-digit month in characters 5 and 6.
     */
    private String yearMonth; // EXTRA_START_YEAR_MONTH
    /**
     * Only grows, so each schedule id gets at most one detail job per fragment instance, even when
     * the user pages back to a month.
     */
    private Set<String> fetchedScheduleIds = new HashSet<>();
    /**
     * Keyed by time-slot id. A LinkedHashMap keeps the order entries were put in, and that order
     * reaches the info dialog's text through joinEntries.
     */
    private Map<String, TimeSlotData> slotInfoMap = new LinkedHashMap<>();
    private Map<String, DayEntry> dayEntryMap = new HashMap<>();
    /**
     * The running conversion tasks are kept so a newer cursor can cancel the one still working on
     * the older cursor.
     */
    private EntryMapLoader slotInfoTask;
    private TimeSlotLoader dayEntryTask;

    public SchedulerMonthViewFragment() {
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        onCursorLoaded(loader, data);
    }

    @Override
    public void onLoaderReset(Loader arg0) {
    }

    /**
     * yearMonth must be in yyyy-MM form, since onNotFound parses it by fixed character positions.
     */
    public static SchedulerMonthViewFragment newInstance(String schedulerId, String yearMonth) {
        Bundle args = new Bundle();
        args.putString(EXTRA_SCHEDULER_ID, schedulerId);
        args.putString(EXTRA_START_YEAR_MONTH, yearMonth); // yyyy-MM

        SchedulerMonthViewFragment fragment = new SchedulerMonthViewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduler_month_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the bound calendar view in onNotFound, so it must run after onCreateView. yearMonth
     * and the colours are set before the loaders start because the schedule loader's query and the
     * decorator read them.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle("");
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().setRightButton(R.drawable.scheduler_toolbar_list, true);

        Bundle args = getArguments();
        yearMonth = args.getString(EXTRA_START_YEAR_MONTH);

        todayBackgroundColor = androidx.core.app.ActivityCompat.getColor(getContext(), R.color.scheduler_month_view_calendar_today_highlight_bg);
        todayTextColor = androidx.core.app.ActivityCompat.getColor(getContext(), R.color.scheduler_month_view_calendar_today_highlight_text);

        onNotFound();

        // restartLoader rather than initLoader, so each call discards any cached result and
        // queries again.
        getLoaderManager().restartLoader(CONTACT_LOADER_ID, null, this);
        getLoaderManager().restartLoader(SCHEDULE_LOADER_ID, null, this);
    }

    private void onNotFound() {

        Calendar today = Calendar.getInstance();
        // Both numbers are parsed before set is called, so a null or malformed yearMonth throws
        // first, is only logged, and the calendar stays on the current date. Calendar months are
        // zero-based, so month text 07 becomes 6; the day is set to the first.
        try {
            today.set(Integer.parseInt(yearMonth.substring(0, 4)),
                    Integer.parseInt(yearMonth.substring(5, 7)) - 1, 1);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        mMaterialCalendarView.setCurrentDate(today);
        mMaterialCalendarView.setOnMonthChangedListener(createMonthChangedListener());
        mMaterialCalendarView.setOnDateChangedListener(createDateSelectedListener());

        // Tile sizes depend on the calendar's measured size, which exists only after layout. The
        // listener removes itself, so sizing and adding the decorator happen once.
        mMaterialCalendarView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mMaterialCalendarView == null) {
                            return;
                        }
                        // Before API 16 the removal method had the older name
                        // removeGlobalOnLayoutListener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mMaterialCalendarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mMaterialCalendarView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        int width = mMaterialCalendarView.getWidth();
                        // Integer division: a 1080 px wide calendar gives 154 px tiles, leaving 2
                        // px unused; an 800 px height gives 100 px tiles.
                        int cellWidth = width / 7;
                        mMaterialCalendarView.setTileWidth(cellWidth);

                        int height = mMaterialCalendarView.getHeight();
                        int cellHeight = height / 8;
                        mMaterialCalendarView.setTileHeight(cellHeight);
                        // Added only after the tiles are sized, and only once because the listener
                        // has already removed itself.
                        mMaterialCalendarView.addDecorator(createDecorator());
                    }
                });
    }

    private OnDateSelectedListener createDateSelectedListener() {
        return new OnDateSelectedListener() {
            @Override
            public void onDateSelected(final MaterialCalendarView materialCalendarView,
                          final CalendarDay calendarDay,
                          final boolean selected) {
                // Invalidating decorators redraws the tiles so the selection change is reflected;
                // the description is empty when the day has no entry or its slot is unknown.
                mDateDescTextView.setText(getDateDescription(calendarDay));
                materialCalendarView.invalidateDecorators();
            }
        };
    }

    private OnMonthChangedListener createMonthChangedListener() {
        return new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(final MaterialCalendarView materialCalendarView, final CalendarDay calendarDay) {
                // The code adds 1 to the month, so index 0 becomes "01"; Locale.US keeps the
                // digits ASCII to match the stored date text the LIKE pattern is compared with.
                yearMonth = calendarDay.getYear() + "-" + String.format(Locale.US,
                        "%02d",
                        calendarDay.getMonth() + 1);
                // Only the schedule loader is restarted here; its result then restarts the entry
                // and slot loaders for the new month.
                getLoaderManager().restartLoader(SCHEDULE_LOADER_ID, null,
                        SchedulerMonthViewFragment.this);
            }
        };
    }

    private DayViewDecorator createDecorator() {
        return new DayViewDecorator() {
            @Override
            public void decorate(final DayViewFacade dayViewFacade) {
                applyDayDecorator(dayViewFacade);
            }

            @Override
            public boolean shouldDecorate(final CalendarDay day) {
                // The decorator carries today's colours, so it applies to today only; per-day
                // differences come from buildDayLabel, which the day formatter calls.
                return CalendarDay.today().equals(day);
            }
        };
    }

    /**
     * Besides colouring today's tile, this installs the day formatter. That happens on the first
     * decorate call for today and again on each later one. The formatter reads the two maps when
     * labels are drawn, so a redraw after the maps change shows the new data.
     */
    private void applyDayDecorator(final DayViewFacade dayViewFacade) {
        dayViewFacade.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(todayBackgroundColor));
        dayViewFacade.addSpan(new android.text.style.ForegroundColorSpan(todayTextColor));
        dayViewFacade.addSpan(new android.text.style.RelativeSizeSpan(0.9f));
        mMaterialCalendarView.setDayFormatter(new DayFormatter() {
            @Override
            public String format(final CalendarDay calendarDay) {
                // The library's formatter gets only the day and returns plain text, so the range,
                // the default label and today are worked out here, and the label's spans are lost.
                final boolean inRange = calendarDay.isInRange(mMaterialCalendarView.getMinimumDate(), mMaterialCalendarView.getMaximumDate());
                // The default formatter supplies the plain day number that becomes the first line.
                final String label = DayFormatter.DEFAULT.format(calendarDay);
                final boolean isToday = CalendarDay.today().equals(calendarDay);
                return buildDayLabel(inRange, label, calendarDay, isToday).toString();
            }
        });
    }

    /**
     * Days outside the calendar's min/max range get just the day number. In range, a second line
     * is added: "/" when there is no entry for the day, nothing when the entry's slot is unknown,
     * or the slot's short label in the slot's colour. With label "15" and a two-character short
     * label, the text is five characters and the spans cover positions 2 to 5, so the day number
     * keeps its size.
     */
    private CharSequence buildDayLabel(final boolean inRange, final String label,
                                       final CalendarDay calendarDay, final boolean isToday) {
        if (inRange) {
            DayEntry dayEntry = getDayEntry(calendarDay);
            int colorRes;
            final String twoLineLabel;
            if (dayEntry == null) {
                colorRes = R.color.scheduler_month_view_calendar_date_normal;
                twoLineLabel = label + "\n/";
            } else {
                TimeSlotData slotInfo = getSlotInfo(dayEntry.getTimeSlotId());
                if (slotInfo == null) {
                    colorRes = R.color.scheduler_month_view_calendar_date_normal;
                    twoLineLabel = label + "\n";
                } else {
                    colorRes = slotInfo.getColorRes();
                    twoLineLabel = label + "\n" + slotInfo.getShortLabel();
                }
            }
            int color = androidx.core.app.ActivityCompat.getColor(getContext(), colorRes);
            SpannableString ss = new SpannableString(twoLineLabel);
            ss.setSpan(new RelativeSizeSpan(0.8f), label.length(), twoLineLabel.length(), 0);
            // Today's second line is not recoloured so it takes the text colour the decorator
            // applies to today's tile.
            if (!isToday) {
                ss.setSpan(new ForegroundColorSpan(color), label.length(),
                        twoLineLabel.length(), 0);
            }
            return ss;
        } else {
            return label;
        }
    }

    /**
     * Builds "yyyy-MM-dd : description" for the selected day, or an empty string when the day has
     * no entry or its slot id is not in slotInfoMap.
     */
    private String getDateDescription(final CalendarDay calendarDay) {
        DayEntry dayEntry = getDayEntry(calendarDay);
        if (dayEntry != null) {
            TimeSlotData slotInfo = slotInfoMap.get(dayEntry.getTimeSlotId());
            if (slotInfo != null) {
                String dateString = calendarDay.getYear() + "-" +
                        String.format(Locale.getDefault(), "%02d", calendarDay.getMonth() + 1) + "-" +
                        String.format(Locale.getDefault(), "%02d", calendarDay.getDay());
                return dateString + " : " + slotInfo.getDescription();
            }
        }
        return "";
    }

    private TimeSlotData getSlotInfo(final String slotId) {
        TimeSlotData slotInfo = slotInfoMap.get(slotId);
        return slotInfo;
    }

    /**
     * Builds the lookup key with a one-based, zero-padded month and day; for month index 2 and day
     * 5 the key ends in "-03-05". A lookup only succeeds if EntryMapLoader keys its map in this
     * same form.
     */
    private DayEntry getDayEntry(final CalendarDay calendarDay) {
        String dateString = calendarDay.getYear() + "-" +
                String.format(Locale.US, "%02d", calendarDay.getMonth() + 1) + "-" +
                String.format(Locale.US, "%02d", calendarDay.getDay());
        DayEntry dayEntry = dayEntryMap.get(dateString);
        return dayEntry;
    }

    /**
     * Unbinding nulls the view fields, so any loader or task result that arrives later is dropped
     * by isViewReady.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The left toolbar button closes the activity; the right one switches to the week view.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;

            case R.id.toolbar_right_imageview:
                openWeekView();
                break;

            default:
        }
    }

    /**
     * Only the scheduler id is handed over, not the month being viewed. Finishing this activity
     * means back from the week view does not return here.
     */
    private void openWeekView() {
        Intent intent = new Intent(getContext(), SchedulerWeekViewActivity.class);
        intent.putExtra(EXTRA_SCHEDULER_ID, getArguments().getString(EXTRA_SCHEDULER_ID));
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Unknown ids get no loader.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case CONTACT_LOADER_ID:
                return createContactLoader();
            case SCHEDULE_LOADER_ID:
                return createSchedulerLoader();
            case ENTRY_LOADER_ID:
                return createEntryLoader();
            case SLOT_LOADER_ID:
                return createSlotLoader();
            default:
                return null;
        }
    }

    /**
     * The entry cursor goes to loadSlotInfo, which fills dayEntryMap, and the slot cursor goes to
     * loadDayEntries, which fills slotInfoMap.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case CONTACT_LOADER_ID:
                showContactInfo(cursor);
                break;
            case SCHEDULE_LOADER_ID:
                handleScheduleIds(cursor);
                break;
            case ENTRY_LOADER_ID:
                loadSlotInfo(cursor);
                break;
            case SLOT_LOADER_ID:
                loadDayEntries(cursor);
                break;
        }
    }

    /**
     * Selects the time slots of the stores collected by handleScheduleIds, sorted by start time;
     * storeIds is read when the loader is created, so it must be filled before this loader is
     * restarted.
     */
    private CursorLoader createSlotLoader() {
        String slotTimestampsSelection = SqlUtils.inCollectionLiteral(storeIds,
                SoltenorContent.SchedulerTimeSlot.Columns.STORE_ID.getName(), true);
        return new CursorLoader(getContext(),
                SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri,
                SchedulerQuery.getTimeSlotColumns(), slotTimestampsSelection, null,
                SoltenorContent.SchedulerTimeSlot.Columns.START_TIME.getName());
    }

    /**
     * Limits entries to the active account's user id and to the schedule ids collected for this
     * month, ordered by date.
     */
    private CursorLoader createEntryLoader() {
        String selection = SqlUtils.inCollectionLiteral(selectedScheduleIds,
                SoltenorContent.SchedulerEntry.Columns.SCHEDULE_ID.getName(), true);
        selection = SoltenorContent.SchedulerEntry.Columns.USER_ID.getName()
                + " = ? AND " + selection;
        return new CursorLoader(getContext(),
                SoltenorContent.SchedulerEntry.schedulerEntryUri,
                SchedulerQuery.getEntryColumns(), selection,
                new String[]{SessionManager.getInstance().getActiveAccountId()},
                SoltenorContent.SchedulerEntry.Columns.DATE.getName()); // order by
    }

    /**
     * Loads the contact row whose id equals the active account id, which is the user shown in the
     * header.
     */
    private CursorLoader createContactLoader() {
        return new CursorLoader(getContext(), SoltenorContent.Contacts.CONTACTS_URI,
                SchedulerQuery.getContactColumns(), SoltenorContent.Contacts.Columns.ID.getName()
                + " = ?",
                new String[]{SessionManager.getInstance().getActiveAccountId()}, null);
    }

    /**
     * With yyyy-MM date text, a schedule matches if its start or end date falls in the month (LIKE
     * "yyyy-MM%"), or if it starts before and ends after the month. For the spanning case, a start
     * in an earlier month sorts below "yyyy-MM" and an end in a later month sorts above it.
     */
    private CursorLoader createSchedulerLoader() {
        // this determines which scheduler(s) are placed in calendar
        String selection = SoltenorContent.Scheduler.Columns.START_DATE.getName() + " LIKE ? OR "
                + SoltenorContent.Scheduler.Columns.END_DATE.getName() + " LIKE ? OR ("
                + SoltenorContent.Scheduler.Columns.START_DATE.getName() + " < ? AND "
                + SoltenorContent.Scheduler.Columns.END_DATE.getName() + " > ?)";
        String pattern = yearMonth + "%";
        return new CursorLoader(getContext(), SoltenorContent.Scheduler.schedulerUri,
                SchedulerQuery.getSchedulerListColumns(), selection,
                new String[]{pattern, pattern, yearMonth, yearMonth}, null);
    }

    /**
     * Only FlagLabel events are passed on; any other event type is ignored.
     */
    @Override
    protected io.reactivex.disposables.Disposable createSubscription(final io.reactivex.Observable<Object> publisher) {
        return publisher.subscribe(new Consumer<Object>() {
            @Override
            public void accept(final Object event) throws Exception {
                if (event instanceof FlagLabel) {
                    onScheduleEvent((FlagLabel) event);
                }
            }
        });
    }

    public void onScheduleEvent(FlagLabel event) {

    }

    /**
     * Uses only the first row. Name and description are set directly; the avatar id is turned into
     * a URL and loaded by Picasso, center-cropped to a fixed size with a placeholder. Any
     * exception is only logged.
     */
    private void showContactInfo(final Cursor cursor) {
        if (!isViewReady()) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                mNameTextView.setText(cursor.getString(SchedulerQuery.CONTACT_PROJ_COL.NAME
                        .ordinal()));
                mDescTextView.setText(cursor.getString(SchedulerQuery.CONTACT_PROJ_COL.DESCRIPTION
                        .ordinal()));
                String imgId = cursor.getString(SchedulerQuery.CONTACT_PROJ_COL.AVATAR_ID
                        .ordinal());
                String imgUrl = ApiHelper.buildUrl(imgId, true);
                Picasso picasso = Picasso.with(getContext());
                picasso.load(imgUrl)
                        .centerCrop()
                        .resizeDimen(R.dimen.scheduler_month_view_avatar_img_size,
                                R.dimen.scheduler_month_view_avatar_img_size)
                        .placeholder(R.drawable.contacts_placeholder)
                        .into(mAvatarImageView);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Ids are gathered into new sets first, so a failure partway through the cursor leaves the
     * previous ids in place. An empty cursor empties both sets, and the entry and slot loaders
     * still restart with empty collections.
     */
    private void handleScheduleIds(final Cursor cursor) {
        if (!isViewReady()) {
            return;
        }
        try {
            Set<String> newSelectedScheduleIds = new HashSet<>();
            Set<String> storeIdSet = new HashSet<>();
            if (cursor.moveToFirst()) {
                do {
                    newSelectedScheduleIds
                            .add(cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.SCHEDULE_ID
                                    .ordinal()));
                    storeIdSet.add(cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.STORE_ID
                            .ordinal()));
                } while (cursor.moveToNext());
            }
            selectedScheduleIds.clear();
            selectedScheduleIds.addAll(newSelectedScheduleIds);
            storeIds.clear();
            storeIds.addAll(storeIdSet);

            // Detail jobs are queued before the loaders restart; only ids not seen before by this
            // fragment get a job.
            fetchScheduleDetails();

            // Both loaders build their selections from the sets just replaced, so they must be
            // restarted after the sets are updated.
            getLoaderManager().restartLoader(ENTRY_LOADER_ID, null,
                    SchedulerMonthViewFragment.this);
            getLoaderManager().restartLoader(SLOT_LOADER_ID, null,
                    SchedulerMonthViewFragment.this);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void fetchScheduleDetails() {
        for (String scheduleId : selectedScheduleIds) {
            if (!fetchedScheduleIds.contains(scheduleId)) {
                // The id is marked before its job is queued and never unmarked, so it is not
                // queued again.
                fetchedScheduleIds.add(scheduleId);
                SoltenorApp.getInstance().getOrCreateJobManager()
                        .addJobInBackground(new GetScheduleDetailJob(scheduleId));
            }
        }
    }

    /**
     * Converts the entry cursor into a date-keyed map on a separate task. Any conversion still
     * running for an earlier cursor is cancelled first, and the result refills dayEntryMap.
     */
    private void loadSlotInfo(Cursor cursor) {
        if (!isViewReady()) {
            return;
        }
        if (slotInfoTask != null) {
            slotInfoTask.cancel(true);
        }
        slotInfoTask = new EntryMapLoader(cursor, new EntryMapLoader.Callback() {
            @Override
            public void onEntriesLoaded(Map<String, DayEntry> map) {
                onSlotInfoLoaded(map);
            }
        });
        slotInfoTask.execute(new Void[0]);
    }

    /**
     * The result may arrive after the view is destroyed, hence the readiness check; the map's
     * contents are replaced in place before the calendar is redrawn.
     */
    private void onSlotInfoLoaded(Map<String, DayEntry> map) {
        if (!isViewReady()) {
            return;
        }
        dayEntryMap.clear();
        dayEntryMap.putAll(map);
        mMaterialCalendarView.invalidateDecorators();
    }

    /**
     * Converts the slot cursor into a slot-id-keyed map on a separate task, cancelling any earlier
     * conversion; the result refills slotInfoMap.
     */
    private void loadDayEntries(Cursor cursor) {
        if (!isViewReady()) {
            return;
        }
        if (dayEntryTask != null) {
            dayEntryTask.cancel(true);
        }
        dayEntryTask = new TimeSlotLoader(cursor, new TimeSlotLoader.Callback() {
            @Override
            public void onSlotsLoaded(Map<String, TimeSlotData> map) {
                onDayEntriesLoaded(map);
            }
        });
        dayEntryTask.execute(new Void[0]);
    }

    /**
     * The parameter shadows the field of the same name. Despite that name it holds slot data, and
     * this method writes only slotInfoMap.
     */
    private void onDayEntriesLoaded(Map<String, TimeSlotData> dayEntryMap) {
        if (!isViewReady()) {
            return;
        }
        slotInfoMap.clear();
        slotInfoMap.putAll(dayEntryMap);
        mMaterialCalendarView.invalidateDecorators();
    }

    /**
     * The context is null once the fragment is detached, and the calendar field is null after
     * unbind.
     */
    private boolean isViewReady() {
        return getContext() != null && mMaterialCalendarView != null;
    }

    /**
     * Reached from the info icon's click bound in the generated binder; the message joins all the
     * time slots currently in slotInfoMap.
     */
    void showTimeSlotInfoDialog() {
        String msg = SchedulerDateUtils.joinEntries(slotInfoMap);
        getHostActivity().getDialogHelper().showMessageDialog(msg, getString(R.string.scheduler_time_slot_remarks));
    }

}
