/*
 * Fills a list of LocationItem events from a cursor by handing the cursor to an EventListLoader,
 * with this adapter as the loader's result listener. Each loadEvents call cancels the previous
 * loader, and onEventsLoaded replaces the whole list and refreshes the view.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.LocationItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.EventListViewHolder;
import com.galvinia.soltenor.eventlist.EventListLoader;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends BaseAdapter implements EventListLoader.ResultListener {

    private EventListLoader queryTask;

    private List<LocationItem> eventItems = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getEventAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an event's id can change between loads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventListViewHolder vh = (EventListViewHolder) BaseViewHolder.create(EventListViewHolder.class, parent, convertView);
        vh.setData(getEventAt(position), position, getCount()).bindView();
        return vh.getItemView();
    }

    public LocationItem getEventAt(int i) {
        return eventItems.get(i);
    }

    @Override
    public int getCount() {
        return eventItems.size();
    }

    public void cancelQuery() {
        if (queryTask != null) {
            queryTask.cancel(true);
        }
    }

    public void loadEvents(Cursor cursor) {
        // Asks the previous loader to stop before a new one takes its place.
        cancelQuery();
        queryTask = new EventListLoader(cursor, this);
        queryTask.execute();
    }

    @Override
    public void onEventsLoaded(List<LocationItem> events) {
        // The list is replaced rather than appended to, so each load shows exactly the events it
        // returned.
        eventItems.clear();
        eventItems.addAll(events);

        notifyDataSetChanged();
    }
}
