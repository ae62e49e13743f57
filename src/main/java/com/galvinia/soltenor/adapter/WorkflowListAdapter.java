/*
 * ListView adapter showing workflow forms, with each row bound by WorkflowListViewHolder from its
 * record, position and total count. setItems copies the RealmResults into a plain list. That list
 * changes only when setItems is called again, not when the results update.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.WorkflowListViewHolder;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class WorkflowListAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before setItems is called.
     */
    private List<RealmWorkflowForm> items = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkflowListViewHolder viewHolder = (WorkflowListViewHolder) BaseViewHolder.create(WorkflowListViewHolder.class, parent, convertView);
        // Throws for a position outside the list, since getItemAt reads it directly.
        RealmWorkflowForm record = getItemAt(position);
        viewHolder.setData(record, position, getCount())
                .bindView();
        return viewHolder.getItemView();
    }

    public RealmWorkflowForm getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Clearing first means the new results fully replace the old rows instead of being appended to
     * them.
     */
    public void setItems(RealmResults<RealmWorkflowForm> projects) {
        this.items.clear();
        this.items.addAll(projects);
        notifyDataSetChanged();
    }
}
