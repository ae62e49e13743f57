/*
 * Shows a month calendar that marks the days covered by stored events and promotions, and lists
 * the items falling on a selected day in two sections. initUi opens a Realm, configures the
 * toolbar and calendar, switches both filter buttons on, queues a background fetch job and
 * subscribes to two Realm queries whose change listeners rebuild the day markers. Day selection
 * runs narrower queries on the same results to fill the lists, and the two filter buttons toggle
 * both markers and list sections. Views are released in onDestroyView, while the listeners and
 * Realm stay until onDestroy.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.job.AaCommGetEventsJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.ui.AaCommCalendarListItem;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.CalendarEventSync;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.haibin.calendarview.CalendarView;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AaCommCalendarFragment extends BaseDisposableFragment implements AaCommCalendarListItem.OnAddListener, AaCommMainToolbar.ToolbarListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    /**
     * Opened in initUi and closed in onDestroy; both result sets below are tied to it.
     */
    private Realm realm;
    private RealmResults<AaCommRealmEvent> eventResults;
    private RealmResults<AaCommRealmPostSummary> promotionResults;

    /**
     * Package-visible so the generated view binder can assign them; all are null after
     * ButterKnife.unbind.
     */
    AaCommMainToolbar mToolbar;
    CalendarView mCalendarView;
    TextView mCalendarDateTextView;
    View mEventHeadingLayout;
    View mPromotionHeadingLayout;
    LinearLayout mEventItemsLayout;
    LinearLayout mPromotionItemsLayout;
    View mMyEventBtn;
    View mPromotionBtn;
    TextView mMyEventTextView;
    TextView mPromotionTextView;
    TextView mEmptyPromotionTextView;

    public static AaCommCalendarFragment newInstance() {
        Bundle args = new Bundle();
        AaCommCalendarFragment fragment = new AaCommCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_aa_comm_calendar, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initUi() {

        realm = AaCommRealmProvider.openAaCommRealm(requireContext());

        setupToolbar();
        setupCalendarView();

        // Both filters start on, so the markers and item lists initially include every event type
        // and all promotions.
        mMyEventBtn.setSelected(true);
        mPromotionBtn.setSelected(true);

        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetEventsJob());

        subscribeResults();
    }

    private void setupToolbar() {
        mToolbar.setTitle(R.string.aa_comm_calendar_title);
        mToolbar.setShowElevation(true);
        mToolbar.setListener(this);
    }

    private void setupCalendarView() {
        mCalendarView.scrollToCurrent();
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);

        // formatMonthTitle treats the month it receives as 1-based.
        mCalendarDateTextView.setText(formatMonthTitle(mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        mCalendarView.update();
    }

    private void subscribeResults() {

        // Events load asynchronously, so the result set is empty until the query finishes and the
        // listener then receives an INITIAL change set.
        eventResults = realm.where(AaCommRealmEvent.class)
                .sort("startTime")
                .findAllAsync();

        eventResults.addChangeListener((results, changeSet) -> {
            onEventsChanged(results, changeSet);
        });

        // Promotions are queried synchronously, keeping only rows with isShowInCalendar equal to
        // 1, ordered by calendarStart.
        promotionResults = realm.where(AaCommRealmPostSummary.class)
                .equalTo("isShowInCalendar", 1)
                .sort("calendarStart")
                .findAll();

        promotionResults.addChangeListener((results, changeSet) -> {
            onPromotionsChanged(results, changeSet);
        });
    }

    private void onEventsChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {

        // Listeners outlive the views: after onDestroyView the bound fields are null and the
        // fragment may be detached, so the callback does nothing.
        if (getContext() == null || mCalendarView == null) {
            return;
        }

        // Both listeners call the same full rebuild, since event and promotion markers share one
        // scheme set that is cleared on every rebuild.
        refreshEvents();

        // Only the first delivered result set triggers an explicit redraw of the calendar.
        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            mCalendarView.update();
        }
    }

    private void onPromotionsChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {

        if (getContext() == null || mCalendarView == null) {
            return;
        }

        refreshEvents();

        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            mCalendarView.update();
        }
    }

    private void refreshEvents() {

        // Leaves the markers untouched until both result sets have been assigned.
        if (eventResults == null || promotionResults == null) {
            return;
        }

        // Markers are rebuilt from scratch, so turning a filter off removes its markers on this
        // pass.
        mCalendarView.clearSchemeDate();

        // mark promotions
        if (mPromotionBtn.isSelected()) {
            // Start and end days are always marked. The loop fills the days between.
            for (AaCommRealmPostSummary promotion : promotionResults) {

                // A fresh Calendar per item because the loop below advances this one in place.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DateTimeUtils.toMillisDouble(promotion.getCalendarStart()));

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(DateTimeUtils.toMillisDouble(promotion.getCalendarEnd()));

                markDate(calendar, promotion.getTitle());
                markDate(endCalendar, promotion.getTitle());

                // Example: start Monday 10:00, end Wednesday 09:00. Both ends are marked first;
                // the loop steps to Tuesday 10:00, not past the end, and marks it, then Wednesday
                // 10:00 is past 09:00 and the loop stops. Stepping keeps the start's time of day.
                while (true) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    if (calendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                        break;
                    }
                    markDate(calendar, promotion.getTitle());
                }
            }
        }

        // mark events
        for (AaCommRealmEvent event : eventResults) {
            // && binds tighter than ||: types 10 and above follow the my-event filter and types
            // below 10 follow the promotion filter, so an event of type 3 is skipped while
            // promotions are off.
            if (event.getType() >= 10 && !mMyEventBtn.isSelected()
                    || event.getType() < 10 && !mPromotionBtn.isSelected()) {
                continue;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateTimeUtils.toMillisDouble(event.getStartTime()));

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(DateTimeUtils.toMillisDouble(event.getEndTime()));

            markDate(calendar, event.getTitle());
            markDate(endCalendar, event.getTitle());

            // Same day-by-day walk as for promotions; an end time before the start marks only the
            // two end days, because the first step is already past the end.
            while (true) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                if (calendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                    break;
                }
                markDate(calendar, event.getTitle());
            }
        }
    }

    private void markDate(Calendar calendar, String schemeName) {

        com.haibin.calendarview.Calendar cal = new com.haibin.calendarview.Calendar();
        cal.setScheme(schemeName);
        cal.setYear(calendar.get(Calendar.YEAR));
        // java.util.Calendar months run from 0 and the calendar view's from 1, so 0 becomes 1.
        cal.setMonth(calendar.get(Calendar.MONTH) + 1);
        cal.setDay(calendar.get(Calendar.DATE));

        mCalendarView.addSchemeDate(cal);
    }

    private String formatMonthTitle(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The 1-based month is used as a 0-based index, which lands on the following month, and
        // lenient day 0 rolls back to the last day of the month before it. Example: month 3 sets
        // index 3 (April) with day 0, giving the last day of March, so the title reads March.
        calendar.set(year, month, 0);

        return DateFormatUtil.formatDate(calendar.getTimeInMillis(), "MMM yyyy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the view fields; Realm listeners stay registered until onDestroy and rely on the
        // null checks in their callbacks.
        ButterKnife.unbind(this);
    }

    void onCalendarLeftBtnClick() {
        mCalendarView.scrollToPre();
    }

    void onCalendarRightBtnClick() {
        mCalendarView.scrollToNext();
    }

    void onMyEventBtnClick() {
        // The selected state is the filter flag that refreshEvents and onCalendarSelect read.
        mMyEventBtn.setSelected(!mMyEventBtn.isSelected());
        mEventItemsLayout.setVisibility(mMyEventBtn.isSelected() ? View.VISIBLE : View.GONE);
        // The label turns INVISIBLE rather than GONE, so it keeps its space while the list below
        // collapses.
        mMyEventTextView.setVisibility(!mMyEventBtn.isSelected() ? View.INVISIBLE : View.VISIBLE);

        // Markers are recomputed; the item lists keep their rows until the next day selection.
        refreshEvents();
    }

    void onPromotionBtnClick() {
        mPromotionBtn.setSelected(!mPromotionBtn.isSelected());
        mPromotionItemsLayout.setVisibility(mPromotionBtn.isSelected() ? View.VISIBLE : View.GONE);
        // The child count comes from the last day selection; the empty hint shows only when
        // promotions are on and that list has no rows.
        mEmptyPromotionTextView.setVisibility(mPromotionBtn.isSelected() && mPromotionItemsLayout.getChildCount() <= 0 ? View.VISIBLE : View.GONE);
        mPromotionTextView.setVisibility(!mPromotionBtn.isSelected() ? View.INVISIBLE : View.VISIBLE);

        refreshEvents();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (eventResults == null || promotionResults == null) {
            return;
        }

        mEventItemsLayout.removeAllViews();
        mPromotionItemsLayout.removeAllViews();

        // Local midnight at the start of the selected day; the view's 1-based month is turned back
        // into a 0-based one.
        Calendar calendarStart = Calendar.getInstance();

        calendarStart.set(Calendar.YEAR, calendar.getYear());
        calendarStart.set(Calendar.MONTH, calendar.getMonth() - 1);
        calendarStart.set(Calendar.DATE, calendar.getDay());

        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        long startTimeMillis = calendarStart.getTimeInMillis();

        List<AaCommCalendarListItem> tempPromotionList = new ArrayList<>();

        // Times are compared in seconds, so midnight is divided by 1000. An item matches if it
        // starts within the day, 0 to 86399 seconds after midnight, or started at or before
        // midnight and ends at or after it; an item running from noon the day before to 08:00
        // matches through the second group.
        for (AaCommRealmPostSummary promotion : promotionResults.where().between("calendarStart", startTimeMillis / 1000.0, (startTimeMillis / 1000.0) + 86399).or().beginGroup().lessThanOrEqualTo("calendarStart", startTimeMillis / 1000.0).greaterThanOrEqualTo("calendarEnd", startTimeMillis / 1000.0).endGroup().findAll()) {
            AaCommCalendarListItem calendarListItem = new AaCommCalendarListItem(requireContext());
            // copyFromRealm gives an unmanaged copy, so the row keeps its data independently of
            // this Realm.
            calendarListItem.bindPost(realm.copyFromRealm(promotion))
                    .setOnAddListener(this)
                    .setFragmentManager(getFragmentManager())
                    .setDividerVisible(true);

            tempPromotionList.add(calendarListItem);
        }

        for (AaCommRealmEvent event : eventResults.where().between("startTime", startTimeMillis / 1000.0, (startTimeMillis / 1000.0) + 86399).or().beginGroup().lessThanOrEqualTo("startTime", startTimeMillis / 1000.0).greaterThanOrEqualTo("endTime", startTimeMillis / 1000.0).endGroup().findAll()) {
            AaCommCalendarListItem calendarListItem = new AaCommCalendarListItem(requireContext());
            calendarListItem.bindEvent(realm.copyFromRealm(event))
                    .setOnAddListener(this)
                    .setFragmentManager(getFragmentManager())
                    .setDividerVisible(true);

            // Type 10 and above goes to the my-event section; lower types are listed among
            // promotions, matching the split in refreshEvents.
            if (event.getType() >= 10) {
                mEventItemsLayout.addView(calendarListItem);
            } else {
                tempPromotionList.add(calendarListItem);
            }
        }

        //sort promotion list
        Collections.sort(tempPromotionList, (l1, l2) -> compareStartTime(l1, l2));
        // Promotions and low-type events are merged and ordered by start time before any is added,
        // so the section is chronological whichever query produced an item.
        for (AaCommCalendarListItem item : tempPromotionList) {
            mPromotionItemsLayout.addView(item);
        }

        // The hint shows only when the promotion filter is on and no promotion or low-type event
        // falls on this day.
        mEmptyPromotionTextView.setVisibility(!mPromotionBtn.isSelected() || mPromotionItemsLayout.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private static int compareStartTime(AaCommCalendarListItem l1, AaCommCalendarListItem l2) {
        return (int) (l1.getItemStartTime() - l2.getItemStartTime());
    }

    @Override
    public void onMonthChange(int year, int month) {
        mCalendarDateTextView.setText(formatMonthTitle(year, month));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Listeners are removed before the close so no callback runs against a closed Realm.
        if (eventResults != null) {
            eventResults.removeAllChangeListeners();
        }

        if (promotionResults != null) {
            promotionResults.removeAllChangeListeners();
        }

        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onAdd(AaCommRealmEvent event) {
        // Permission handling is delegated; the dialog methods below are package-visible, so code
        // in this package can call back into the fragment.
        CalendarPermissionHelper.checkCalendarPermission(this, event);
    }

    void showAddToCalendarDialog(AaCommRealmEvent event) {
        // The confirmation dialog appears only when CalendarEventSync reports success; a false
        // return shows nothing.
        if (CalendarEventSync.addEventToCalendar(requireContext(), event)) {
            new AaCommDialogBuilder(requireContext())
                    .setTitle(getString(R.string.aa_comm_event_add_to_calendar))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
        }
    }

    void showPermissionRequiredDialog() {
        new AaCommDialogBuilder(requireContext())
                .setMessage(getString(R.string.permission_required))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    void showPermissionNeverDialog() {
        new AaCommDialogBuilder(requireContext())
                .setMessage(getString(R.string.permission_never_hint))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    @Override
    public void onMainToolbarBtnClick(int type) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards every permission result; matching the request code is left to the helper.
        CalendarPermissionHelper.onRequestCalendarPermissionResult(this, requestCode, grantResults);
    }
}
