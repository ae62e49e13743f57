/*
 * Shows job dispatch items loaded from a cursor by a ReportListLoader, with this adapter as its
 * ReportCallback. loadJobs cancels any earlier loader before starting a new one, and onItemsLoaded
 * replaces the job list. Each row also gets the compact flag and the current dispatch types, so
 * changing either through setCompact or setJobTypes redraws every row.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.JobDispatchItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.JobDispatchListViewHolder;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.jobdispatch.ReportListLoader;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchListAdapter extends BaseAdapter implements ReportListLoader.ReportCallback  {

    private ReportListLoader queryTask;

    private List<JobDispatchItem> jobs = new ArrayList<>();
    /**
     * Passed to each view holder through setAllowDispatch.
     */
    private boolean compact;

    /**
     * The adapter's own list. setJobTypes copies into it, so later changes to the caller's list
     * don't reach the rows.
     */
    private List<JobDispatchType> jobTypes = new ArrayList<>();

    public JobDispatchListAdapter() {

    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    public JobDispatchItem getJobAt(int position) {
        return jobs.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getJobAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id doesn't stay with a job across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobDispatchListViewHolder vh = (JobDispatchListViewHolder) BaseViewHolder.create(JobDispatchListViewHolder.class, parent, convertView);
        JobDispatchItem item = getJobAt(position);
        vh.setAllowDispatch(compact)
                .setDispatchTypes(jobTypes)
                .setData(item, position, getCount())
                .bindView();
        return vh.getItemView();
    }

    public void cancelQuery() {
        if (queryTask != null) {
            queryTask.cancel(true);
        }
    }

    public void loadJobs(Cursor cursor) {
        // Asks the previous loader to stop before the new cursor is loaded.
        cancelQuery();
        queryTask = new ReportListLoader(cursor, this);
        queryTask.execute();
    }

    @Override
    public void onItemsLoaded(List<JobDispatchItem> items) {
        // A full replace, so each load shows exactly the items the loader returned.
        jobs.clear();
        jobs.addAll(items);
        notifyDataSetChanged();
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        notifyDataSetChanged();
    }

    public void setJobTypes(List<JobDispatchType> jobTypes) {
        this.jobTypes.clear();
        this.jobTypes.addAll(jobTypes);
        notifyDataSetChanged();
    }
}
