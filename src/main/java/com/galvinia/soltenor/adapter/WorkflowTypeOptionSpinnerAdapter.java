/*
 * Supplies RealmWorkflowType entries to a spinner-style AdapterView. Each row comes from
 * BaseViewHolder.create with WorkflowTypeOptionSpinnerViewHolder, the parent and the view handed
 * back for reuse; the holder gets the item, its position and the total count before bindView fills
 * it. setItems replaces the entries and asks the view to redraw.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.WorkflowTypeOptionSpinnerViewHolder;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over RealmWorkflowType items. Item ids are just positions, so they change whenever
 * setItems reorders the list.
 */
public class WorkflowTypeOptionSpinnerAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; setItems swaps its contents but keeps the same list object.
     */
    private List<RealmWorkflowType> items = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WorkflowTypeOptionSpinnerViewHolder holder = (WorkflowTypeOptionSpinnerViewHolder) BaseViewHolder.create(
                WorkflowTypeOptionSpinnerViewHolder.class,
                parent,
                view);
        // The total count travels with each item so the holder knows where this position sits in
        // the list.
        holder.setData(getItemAt(position), position, getCount()).bindView();
        return holder.getItemView();
    }

    public RealmWorkflowType getItemAt(int position) {
        // Positions must be from 0 to getCount() - 1; the list does the index check.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(List<RealmWorkflowType> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
