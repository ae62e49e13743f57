/*
 * Supplies a list view with filtered store reports. reload hands a Cursor to a background
 * ReportLoadTask, which turns each row into a ReportItem, fills shop code and store name from
 * lookup maps keyed by store id, drops rows that fail the active filters, and formats the target
 * date. When the task completes, it swaps the adapter's list in one step, notifies the view and
 * passes the visible count to the IntCallback. The adapter keeps the last cursor so that
 * setLookupMaps and setFilters can re-run the load, and each new load cancels the running one.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.callback.IntCallback;
import com.galvinia.soltenor.fragment.StoreReportListFragment;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;

import static com.galvinia.commonutils.StringUtils.nullToEmpty;

public class StoreReportAdapter extends BaseAdapter{

    /**
     * Used in getView for row text resources and in the load task for the target date format.
     */
    private final Context context;
    /**
     * Receives the item count after each load that completes without error; may be null.
     */
    private final IntCallback listener;

    /**
     * Cursor fields stay as read; shopCode and storeName come from the lookup maps and are never
     * null; targetDate is "" when absent or not positive.
     */
    public static class ReportItem {
        public String refNo;
        public String storeId;
        public String storeName;
        public String shopCode;
        public String detail;
        public String targetDate;
        public String completeStatus;
        public String contractor;
        public String priority;
        public String statusNo;
        public String categoryId;
        public String followUp;
        public String storeConfirmed;
    }

    /**
     * Stored as the row view's tag so recycled rows skip the view lookups.
     */
    static class ViewHolder {
        @Bind(R.id.store_report_item_ref_no_textview) TextView refNoTextView;
        @Bind(R.id.store_report_item_shop_code_textview) TextView shopCodeTextView;
        @Bind(R.id.store_report_item_detail_textview) TextView detailTextView;
        @Bind(R.id.store_report_item_target_textview) TextView targetTextView;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Most recently started load, kept so cancelLoad can stop it.
     */
    private ReportLoadTask loadTask;
    /**
     * A non-null value lets filter and lookup-map changes rerun the load on the same data.
     */
    private Cursor cursor;
    /**
     * Displayed list; replaced only in publishResults, after a whole load finishes.
     */
    private ArrayList<ReportItem> reports = new ArrayList<>();
    /**
     * Both maps are keyed by store id and read by the load task for every row.
     */
    private HashMap<String, String> shopCodeMap = new HashMap<>();
    private HashMap<String, String> storeNameMap = new HashMap<>();

    /**
     * An empty filter is inactive; setFilters turns null into "" so isExcluded can test with
     * isEmpty.
     */
    private String completeStatusFilter = "";
    private String shopCodeFilter = "";
    private String storeFilter = "";
    private String contractorFilter = "";
    private String priorityFilter = "";
    private String statusNoFilter = "";
    private String categoryFilter = "";
    private String followUpFilter = "";
    private String storeConfirmedFilter = "";

    public StoreReportAdapter (Context context, IntCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a different report after a reload reorders or filters
        // the list.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getReport(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it and attach its holder; otherwise reuse
        // the holder stored in the tag.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.view_store_report_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        //set data
        ReportItem item = getReport(position);
        // Each format string gets the item's field as its argument; an empty targetDate still
        // yields the surrounding text.
        holder.refNoTextView.setText(context.getString(R.string.store_report_list_item_ref_no, item.refNo));
        holder.detailTextView.setText(context.getString(R.string.store_report_list_item_detail, item.detail));
        holder.targetTextView.setText(context.getString(R.string.store_report_list_item_target, item.targetDate));
        holder.shopCodeTextView.setText(context.getString(R.string.store_report_list_item_shop_code, item.shopCode));

        return convertView;
    }

    public ReportItem getReport(int position) {
        // Valid positions are 0 to getCount()-1; ArrayList.get throws outside that range.
        return reports.get(position);
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    public void cancelLoad() {
        if(loadTask!=null) {
            // AsyncTask does not call onPostExecute for a cancelled task, so a cancelled load
            // never replaces the list or calls the listener.
            loadTask.cancel(true);
        }
    }

    public void reload(Cursor cursor) {
        this.cursor = cursor;
        cancelLoad();
        loadTask = new ReportLoadTask();
        loadTask.execute(cursor);
    }

    public void setLookupMaps(HashMap<String, String> shopCodeMap, HashMap<String, String> storeNameMap) {
        this.shopCodeMap.clear();
        this.shopCodeMap.putAll(shopCodeMap);
        this.storeNameMap.clear();
        this.storeNameMap.putAll(storeNameMap);

        // Shop code and store name are resolved only while loading, so new maps need a fresh pass
        // over the cursor.
        if (this.cursor!=null) reload(this.cursor);
    }

    public void setFilters(String completeStatus, String shopCode, String store, String contractor, String priority, String statusNo, String category, String followUp, String storeConfirmed) {
        this.completeStatusFilter = nullToEmpty(completeStatus);
        this.shopCodeFilter = nullToEmpty(shopCode);
        this.storeFilter = nullToEmpty(store);
        this.contractorFilter = nullToEmpty(contractor);
        this.priorityFilter = nullToEmpty(priority);
        this.statusNoFilter = nullToEmpty(statusNo);
        this.categoryFilter = nullToEmpty(category);
        this.followUpFilter = nullToEmpty(followUp);
        this.storeConfirmedFilter = nullToEmpty(storeConfirmed);

        // Filtering happens only during loading, so new filters take effect through a reload.
        if (this.cursor!=null) reload(this.cursor);
    }

    public String getCompleteStatusFilter() {
        return completeStatusFilter;
    }

    public String getStoreFilter() {
        return storeFilter;
    }

    public String getContractorFilter() {
        return contractorFilter;
    }

    public String getPriorityFilter() {
        return priorityFilter;
    }

    public String getStatusNoFilter() {
        return statusNoFilter;
    }

    public String getCategoryFilter() {
        return categoryFilter;
    }

    public String getShopCodeFilter() {
        return shopCodeFilter;
    }

    public String getFollowUpFilter() {
        return followUpFilter;
    }

    public String getStoreConfirmedFilter() {
        return storeConfirmedFilter;
    }

    private class ReportLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Task-local list, so a partly loaded or failed result never reaches the visible list.
         */
        private ArrayList<ReportItem> reports = new ArrayList<>();

        private boolean hasError;

        @Override
        protected Void doInBackground(Cursor... params) {
            return queryReports(params);
        }

        /**
         * Returns true when any active filter fails. Contractor and follow-up use a
         * case-insensitive substring match; the rest need an exact match. match becomes true once
         * any active filter passes.
         */
        private boolean isExcluded(ReportItem item) {
            boolean match = false;
            if(!TextUtils.isEmpty(completeStatusFilter)) {
                if (!item.completeStatus.equals(completeStatusFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }
            if(!TextUtils.isEmpty(shopCodeFilter)) {
                if (!item.shopCode.equals(shopCodeFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(storeFilter)) {
                if (!item.storeName.equals(storeFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(contractorFilter)) {
                if (!item.contractor.toLowerCase().contains(contractorFilter.toLowerCase())) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(priorityFilter)) {
                if (!item.priority.equals(priorityFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(categoryFilter)) {
                if (!item.categoryId.equals(categoryFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(statusNoFilter)) {
                if (!item.statusNo.equals(statusNoFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(followUpFilter)) {
                if (!item.followUp.toLowerCase().contains(followUpFilter.toLowerCase())) {
                    return true;
                } else {
                    match = true;
                }
            }

            if(!TextUtils.isEmpty(storeConfirmedFilter)) {
                if (!item.storeConfirmed.equals(storeConfirmedFilter)) {
                    return true;
                } else {
                    match = true;
                }
            }

            // Example: with all filters empty, an item with statusNo "6" is hidden; with
            // completeStatusFilter "0" and an item whose completeStatus is "0", the same item is
            // kept.
            if (!match && item.statusNo.equals("6")) {
                //with no filter set, hide items with status 6 and store-confirmed items
                return true;
            }
            return !match && item.storeConfirmed.equals("1");
        }

        protected Void queryReports(Cursor... cursors) {
            // Only the first cursor passed to execute is read.
            Cursor cursor = cursors[0];
            if (cursor!=null) {
                try {
                    // An empty cursor leaves the task list empty, so publishing clears the adapter
                    // and reports a count of 0.
                    if (cursor.getCount()>0) {
                        cursor.moveToFirst();
                        // continue in a do-while jumps to the loop condition, so excluded rows
                        // still check for cancellation and advance the cursor.
                        do {
                            ReportItem item = new ReportItem();
                            item.refNo = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.REPORT_ID.ordinal());
                            item.detail = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.DETAIL.ordinal());
                            item.storeId = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.STORE_ID.ordinal());
                            // A store id missing from either map gives "", which then fails any
                            // non-empty shop code or store filter.
                            item.shopCode = nullToEmpty(shopCodeMap.get(item.storeId));
                            item.storeName = nullToEmpty(storeNameMap.get(item.storeId));
                            item.completeStatus = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.COMPLETE_STATUS.ordinal());
                            item.contractor = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.CONTRACTOR.ordinal());
                            item.priority = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.PRIORITY.ordinal());
                            item.statusNo = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.STATUS_NO.ordinal());
                            item.categoryId = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.CATEGORY_ID.ordinal());
                            item.followUp = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.FOLLOW_UP.ordinal());
                            item.storeConfirmed = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.STORE_CONFIRMED.ordinal());
                            if(isExcluded(item)) continue; //check for exclusion

                            // The date is parsed only after the exclusion check, so dropped rows
                            // skip the parsing.
                            String targetDateString = cursor.getString(StoreReportListFragment.StoreReportQuery.PROJ_COL.TARGET_DATE.ordinal());
                            item.targetDate = "";
                            if (!TextUtils.isEmpty(targetDateString)) {
                                // A value that is not a number throws NumberFormatException, which
                                // the catch below turns into a failed load.
                                double doneDate = Double.parseDouble(targetDateString);
                                if (doneDate > 1.0) {
                                    // The cast applies before the multiply, so "90.7" becomes 90
                                    // seconds and then 90000 ms. Values of 1.0 or less keep
                                    // targetDate "".
                                    item.targetDate = DateTimeUtils.formatDate((long)doneDate * 1000, context.getString(R.string.store_report_list_item_target_date_format));
                                }
                            }

                            this.reports.add(item);
                        } while (!this.isCancelled() && cursor.moveToNext());
                        return null;
                    }
                } catch (Exception e) {
                    CommonLogger.logException(e);
                    this.hasError = true;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            publishResults(v);
        }

        protected void publishResults(Void v) {
            super.onPostExecute(v);
            // A failed load changes nothing: the adapter keeps its old list and the listener is
            // not called.
            if (hasError) return;
            StoreReportAdapter.this.reports.clear();
            // Clearing and refilling the same list object keeps the adapter's list reference
            // stable while swapping in the new contents.
            StoreReportAdapter.this.reports.addAll(reports);
            notifyDataSetChanged();
            if(StoreReportAdapter.this.listener!=null) {
                // The count is of items that passed the filters, not of cursor rows.
                StoreReportAdapter.this.listener.accept(reports.size());
            }
        }

    }

}
