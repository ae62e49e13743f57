/*
 * Supplies a RecyclerView with one page for every group of up to five days between a start and an
 * end date. Every page gets the same lookup, user list, slot map and scroll listener, plus its own
 * position as the day offset. The date range, the slot map and the lookup with users are set by
 * separate setters, and each one refreshes the whole list. The item count stays zero until the
 * lookup, the users and the slot map are all non-null. reset clears the view-holder cache, the
 * date range and both collections.
 */
package com.galvinia.soltenor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.adapter.viewholder.SchedulerWeekViewTimeSlotViewHolder;
import com.galvinia.soltenor.fragment.cache.KeyedCache;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;
import com.galvinia.soltenor.util.SchedulerDateUtils;
import com.hkgcommunity.R;

import java.util.List;
import java.util.Map;

public class SchedulerWeekViewTimeSlotAdapter extends RecyclerView.Adapter<SchedulerWeekViewTimeSlotViewHolder> {
    private long startTime;
    private long endTime;
    /**
     * Day count from DateTimeUtils.daysBetween over the parsed range; it is zero whenever either
     * parsed end is zero. getItemCount divides it by five.
     */
    private int slotCount;
    private List<DepartmentItem> timeSlots;
    private KeyedCache weekData;
    /**
     * Map of TimeSlotData keyed by string, handed as-is to every bound holder.
     */
    private Map<String, TimeSlotData> slotMap;
    private AbsListView.OnScrollListener scrollListener;

    public SchedulerWeekViewTimeSlotAdapter(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public SchedulerWeekViewTimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSlotViewHolder(parent, viewType);
    }

    public SchedulerWeekViewTimeSlotViewHolder createSlotViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_scheduler_week_view_time_slot_item, parent, false);
        SchedulerWeekViewTimeSlotViewHolder slotViewHolder = new SchedulerWeekViewTimeSlotViewHolder(itemView);
        return slotViewHolder;
    }

    /**
     * Every page gets the same shared data and a fixed day count of 5, which matches the divisor
     * in getItemCount; only the day offset differs. An IndexOutOfBoundsException while binding is
     * logged instead of crashing the list, so that holder may stay partly bound.
     */
    public void bindSlotViewHolder(SchedulerWeekViewTimeSlotViewHolder holder, int position) {
        try {
            holder.setSlotLookup(weekData)
                    .setUsers(timeSlots)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setDayOffset(position)
                    .setDayCount(5)
                    .setSlotMap(slotMap)
                    .setScrollListener(scrollListener)
                    .bindContent();
        } catch (IndexOutOfBoundsException e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        if (weekData == null || timeSlots == null || slotMap == null) {
            return 0;
        }
        // Pages round up so the last partial week still appears. For example, slotCount 12 gives
        // 12 / 5.0 = 2.4, which rounds up to 3 pages, and slotCount 0 gives 0 pages.
        float totalWeek = slotCount / 5.0F;
        return (int) Math.ceil(totalWeek);
    }

    @Override
    public void onBindViewHolder(SchedulerWeekViewTimeSlotViewHolder holder, int position) {
        bindSlotViewHolder(holder, position);
    }

    public void setTimeRange(final String start, final String end) {
        long startLong = SchedulerDateUtils.parseDateToMillis(start);
        long endLong = SchedulerDateUtils.parseDateToMillis(end);
        // A zero from either parse resets all three fields together, so a half-valid range never
        // keeps one old end.
        if (startLong != 0 && endLong != 0) {
            slotCount = DateTimeUtils.daysBetween(startLong, endLong);
            startTime = startLong;
            endTime = endLong;
        } else {
            slotCount = 0;
            startTime = 0;
            endTime = 0;
        }
        notifyDataSetChanged();
    }

    public void setSlotMap(Map<String, TimeSlotData> slotMap) {
        this.slotMap = slotMap;
        notifyDataSetChanged();
    }

    public void setData(KeyedCache slotLookup, List<DepartmentItem> users) {
        timeSlots = users;
        weekData = slotLookup;
        notifyDataSetChanged();
    }

    /**
     * Calls reset on the view holder class rather than on one holder instance.
     */
    public void clearViewHolderCache() {
        SchedulerWeekViewTimeSlotViewHolder.reset();
    }

    /**
     * Needs setSlotMap and setData to have run with non-null values, because slotMap and timeSlots
     * are cleared in place. The adapter keeps the caller's references, so the caller's map and
     * list are emptied too. With weekData null afterwards, getItemCount returns 0.
     */
    public void reset() {
        clearViewHolderCache();
        slotCount = 0;
        startTime = 0;
        endTime = 0;
        slotMap.clear();
        timeSlots.clear();
        weekData = null;
        notifyDataSetChanged();
    }

}
