/*
 * Keeps the user groups read from a query cursor for a list view and tracks which ones the user
 * has picked. loadCursor rebuilds the row list from scratch. toggleSelection flips one group in or
 * out of a map keyed by group id. getView hands each row, the shared selection map and the single
 * or multiple mode to a view holder. The selection map is separate from the row list, so reloading
 * keeps earlier selections, even of groups no longer listed.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.WorkflowUsergroupSelectionViewHolder;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.UsergroupQueries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter to show user groups for selection in a workflow form; selections are kept by group id.
 */
public class UsergroupSelectionAdapter extends BaseAdapter {

    private final boolean multiSelect;
    private final List<Usergroup> usergroups = new ArrayList<>();
    /**
     * Keyed by group id, so two Usergroup objects with the same id count as one selection.
     */
    private final Map<String, Usergroup> selectedItems = new HashMap<>();

    public UsergroupSelectionAdapter(Context context, boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * The list is replaced by the cursor's rows; a null cursor clears it.
     */
    public void loadCursor(Cursor cursor) {
        // Cleared before reading, so an empty cursor also leaves the list empty.
        usergroups.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Usergroup usergroup = new Usergroup();
                usergroup.name = UsergroupQueries.WorkflowUsergroupQuery.readString0(cursor);
                usergroup.id = UsergroupQueries.WorkflowUsergroupQuery.readString1(cursor);
                // The avatar address is built from the third column through ApiHelper.buildUrl
                // rather than stored as read.
                usergroup.avatarUrl = ApiHelper.buildUrl(UsergroupQueries.WorkflowUsergroupQuery.readString2(cursor), true);
                usergroups.add(usergroup);
            } while (cursor.moveToNext());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the count after the change.
     */
    public int toggleSelection(Usergroup usergroup) {
        // remove returns null only when the id had no entry, and then the group is added;
        // otherwise the removal itself was the toggle. Toggling id g1 twice returns 1, then 0.
        if (selectedItems.remove(usergroup.id) == null) {
            selectedItems.put(usergroup.id, usergroup);
        }
        notifyDataSetChanged();
        return selectedItems.size();
    }

    /**
     * Returns the live map, not a copy, so changes made through it show on the next redraw.
     */
    public Map<String, Usergroup> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getCount() {
        return usergroups.size();
    }

    @Override
    public Object getItem(int position) {
        return usergroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkflowUsergroupSelectionViewHolder viewHolder = (WorkflowUsergroupSelectionViewHolder)
                BaseViewHolder.create(WorkflowUsergroupSelectionViewHolder.class, parent, convertView);
        viewHolder.setSelectionMode(multiSelect)
                .setSelectedItems(selectedItems)
                .setData(usergroups.get(position), position, getCount())
                .bindView();
        return viewHolder.getItemView();
    }

    public static class Usergroup {
        public String id;
        public String name;
        public String avatarUrl;
    }
}
