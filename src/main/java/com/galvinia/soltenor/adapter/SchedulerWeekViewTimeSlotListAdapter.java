/*
 * ListView adapter with one row for each DepartmentItem. Every row receives the same lookup, user
 * list, date titles and slot map, plus its own position and the total row count, and then binds
 * itself. setData swaps all four references at once and refreshes the list.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.SchedulerWeekViewTimeSlotListViewHolder;
import com.galvinia.soltenor.fragment.cache.KeyedCache;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;

import java.util.List;
import java.util.Map;

public class SchedulerWeekViewTimeSlotListAdapter extends BaseAdapter {

    /**
     * Date labels shared by every row; they do not affect the row count.
     */
    private List<String> titles;
    private List<DepartmentItem> timeSlots;
    private KeyedCache weekData;
    private Map<String, TimeSlotData> slotMap;

    @Override
    public Object getItem(int position) {
        // Rows expose no item object; getItemId just returns the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView goes to BaseViewHolder.create together with the class to build.
        SchedulerWeekViewTimeSlotListViewHolder viewHolder = (SchedulerWeekViewTimeSlotListViewHolder)
                BaseViewHolder.create(SchedulerWeekViewTimeSlotListViewHolder.class, parent, convertView);
        viewHolder.setSlotLookup(weekData)
                .setUsers(timeSlots)
                .setDates(titles)
                .setSlotMap(slotMap)
                .setData(null, position, getCount())
                .bindView();
        return viewHolder.getItemView();
    }

    @Override
    public int getCount() {
        // Zero until setData supplies a non-null user list.
        return timeSlots == null ? 0 : timeSlots.size();
    }

    public void setData(KeyedCache slotLookup, List<DepartmentItem> users, List<String> dates, Map<String, TimeSlotData> slotMap) {
        this.weekData = slotLookup;
        this.timeSlots = users;
        this.titles = dates;
        this.slotMap = slotMap;
        notifyDataSetChanged();
    }

}
