/*
 * ListView-style adapter supplying team options, each row bound by
 * WorkflowTeamOptionSpinnerViewHolder from its team, position and total count. setOptions copies
 * the given list into the adapter's own list and refreshes it.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.WorkflowTeamOptionSpinnerViewHolder;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;

import java.util.ArrayList;
import java.util.List;

public class WorkflowTeamOptionAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before setOptions is called.
     */
    private List<RealmWorkflowTeam> options = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a team when the options change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's getDropDownView calls getView by default, so this one holder renders both
        // the closed view and the dropdown rows.
        WorkflowTeamOptionSpinnerViewHolder viewHolder = (WorkflowTeamOptionSpinnerViewHolder) BaseViewHolder.create(WorkflowTeamOptionSpinnerViewHolder.class, parent, convertView);
        RealmWorkflowTeam item = getItemAt(position);
        viewHolder.setData(item, position, getCount())
                .bindView();
        return viewHolder.getItemView();
    }

    public RealmWorkflowTeam getItemAt(int position) {
        return options.get(position);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    /**
     * Copies the teams, so later changes to teamOptions do not reach the adapter until setOptions
     * is called again.
     */
    public void setOptions(List<RealmWorkflowTeam> teamOptions) {
        options.clear();
        options.addAll(teamOptions);
        notifyDataSetChanged();
    }
}
