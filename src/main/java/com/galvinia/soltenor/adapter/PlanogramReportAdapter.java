/*
 * Lists submitted planogram reports read from a cursor, each with a preview picture, a numbered
 * title and a formatted submit date, and opens a detail screen when a row is tapped. loadReports
 * cancels the earlier task and starts one that walks the cursor off the main thread. That task
 * builds Report objects from projection columns plus the first attachment in the row's JSON, and
 * onPostExecute swaps them into the list. Each inflated row owns one click listener, kept as the
 * frame view's tag and re-pointed at the current position on every bind.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.PlanogramDetailActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.PlanogramAttachment;
import com.galvinia.soltenor.api.model.PlanogramReportStoreData;
import com.galvinia.soltenor.loaderQuery.PlanogramReportQuery;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlanogramReportAdapter extends BaseAdapter {

    private LoadReportsTask loadTask;
    private Cursor cursor;
    private ArrayList<Report> reports = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PlanogramReportAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_planogram_report_item, parent, false);
            holder.previewView = (ImageView)
                    convertView.findViewById(R.id.planogram_report_preview_imageview);
            holder.nameView = (TextView)
                    convertView.findViewById(R.id.planogram_report_name_textview);
            holder.dateView = (TextView)
                    convertView.findViewById(R.id.planogram_report_date_textview);
            holder.frameLayout = convertView.findViewById(R.id.planogram_report_frame_layout);
            holder.contentLayout = convertView.findViewById(R.id.planogram_report_content_layout);

            // One listener per inflated row, stored as a tag so a recycled row reuses it instead
            // of allocating a new one.
            ReportClickListener clickListener = new ReportClickListener();
            holder.frameLayout.setOnClickListener(clickListener);
            holder.frameLayout.setTag(clickListener);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Report report = getReport(position);
        // Titles count down from the top: with 5 reports, position 0 is numbered 5 and position 4
        // is numbered 1.
        holder.nameView.setText(context.getString(R.string.planogram_report,
                getCount()-position));
        holder.dateView.setText(report.date);

        ((ReportClickListener) holder.frameLayout.getTag()).setPosition(position);
        Picasso.with(context).load(report.previewUrl).centerCrop()
                .resizeDimen(R.dimen.planogram_item_preview_img_size, R.dimen.planogram_item_preview_img_size)
                .into(holder.previewView);

        return convertView;
    }

    public Object getItem(int position) {
        return this.getReport(position);
    }

    public Report getReport(int position) {
        return reports.get(position);
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        public ImageView previewView;
        public TextView nameView;
        public TextView dateView;
        public View frameLayout;
        public View contentLayout;
    }

    public static class Report {
        public String date;
        public String previewUrl;
        public String reportId;
    }

    public void cancelLoadTask() {
        // A cancelled task never reaches onPostExecute, so its reports are never applied.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadReports(Cursor cursor) {
        this.cursor = cursor;
        cancelLoadTask();
        loadTask = new LoadReportsTask();
        loadTask.execute(cursor);
    }

    private class LoadReportsTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Rows are gathered here and copied into the adapter only on the main thread.
         */
        private ArrayList<Report> reportItems = new ArrayList<Report>();

        @Override
        protected Void doInBackground(Cursor... params) {
            return parseReports(params);
        }

        @Override
        protected void onPostExecute(Void o) {
            applyReports(o);
        }

        protected Void parseReports(Cursor... params) {
            Cursor cursor = params[0];
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            try {
                // A null or empty cursor yields no rows, so applying the result clears the list.
                if (cursor != null && cursor.getCount() > 0) {
                    // Each row is processed at least once after moveToFirst; isCancelled is
                    // checked between rows so a superseded task stops early.
                    cursor.moveToFirst();
                    do {
                        Report reportItem = new Report();

                        String storeDataJson = cursor.getString(PlanogramReportQuery.PROJ_COL.ADDITIONAL_DATA_JSON.ordinal());
                        // A bad JSON payload only leaves previewUrl null; the row is still added
                        // with its id and date.
                        try {
                            PlanogramReportStoreData storeData = mapper.readValue(storeDataJson, PlanogramReportStoreData.class);
                            List<PlanogramAttachment> attachments = mapper.readValue(storeData.attachmentsJson, new TypeReference<List<PlanogramAttachment>>() {});
                            // Only the first attachment is used as the preview.
                            if (attachments.size() > 0) {
                                reportItem.previewUrl = ApiHelper.buildUrl(
                                        attachments.get(0).pic, true);
                            }
                        } catch (Exception ex) {
                            CommonLogger.logException(ex);
                        }
                        reportItem.reportId = cursor.getString(
                                PlanogramReportQuery.PROJ_COL.REPORT_ID.ordinal());
                        // SUBMIT_DATE holds seconds as a double; it is scaled to milliseconds and
                        // truncated, e.g. 1.5 becomes 1500 ms.
                        reportItem.date = DateTimeUtils.formatDate(
                                (long) (cursor.getDouble(
                                        PlanogramReportQuery.PROJ_COL.SUBMIT_DATE.ordinal()) * 1000.0),
                                DateFormats.formatDotDateTime24());
                        reportItems.add(reportItem);
                    } while (!isCancelled() && cursor.moveToNext());
                }
            } catch (Exception ex) {
                // A failure reading columns ends the walk, and the rows gathered so far are still
                // applied.
                CommonLogger.logException(ex);
            }
            return null;
        }

        protected void applyReports(Void o) {
            super.onPostExecute(o);
            // The old list is replaced wholesale on the main thread.
            reports.clear();
            reports.addAll(reportItems);
            notifyDataSetChanged();
        }
    }

    private class ReportClickListener implements View.OnClickListener {

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Uses the position set at the last bind of this row.
            Report report = getReport(position);
            Intent intent = new Intent(context, PlanogramDetailActivity.class);
            intent.putExtra("EXTRA_PLANOGRAM_REPORT_ID", report.reportId);
            context.startActivity(intent);
        }
    }
}
