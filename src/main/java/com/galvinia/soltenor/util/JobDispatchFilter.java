/*
 * Holds optional criteria for listing job dispatch reports and turns them into a SQL WHERE clause
 * over the jobDispatchReport alias. Callers chain the setters, each of which returns this, and
 * then call buildSelection. Each criterion that is set adds one condition, and the conditions are
 * joined with AND in a fixed order: report date range, dispatch date range, accept status, store,
 * type, then content keyword. Unset criteria add nothing, so a filter with nothing set and status
 * 987654 yields an empty string.
 */
package com.galvinia.soltenor.util;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.io.Serializable;

public class JobDispatchFilter implements Serializable{
    /**
     * Each column name is prefixed with jobDispatchReport, so the query that uses this selection
     * must call its table or alias jobDispatchReport.
     */
    private static final String createDateColumn            = "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName();
    private static final String jobDispatchDateColumn       = "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.JOB_DISPATCH_DATE.getName();
    private static final String jobAcceptStatusColumn       = "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName();
    private static final String storeIdColumn               = "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.STORE_ID.getName();
    private static final String typeIdColumn                = "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName();
    private static final String searchContentColumn         = "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.SEARCH_CONTENT.getName();

    /**
     * Bounds are nullable Longs so that null can mean no bound; buildSelection treats both ends of
     * each range as inclusive.
     */
    private Long             mJobDispatchDateFrom;
    private Long             mJobDispatchDateTo;
    private Long             mReportDateFrom;
    private Long             mReportDateTo;
    private String           mStoreId;
    private String           mTypeId;
    private String           mContentSearchKeyword;
    /**
     * A primitive int starts at 0, so unless a caller sets 987654, buildSelection always adds an
     * accept status clause, even when no status was ever set.
     */
    private int              mServerStatus;

    public String getContentSearchKeyword() {
        return mContentSearchKeyword;
    }

    public JobDispatchFilter setContentSearchKeyword(String contentSearchKeyword) {
        this.mContentSearchKeyword = contentSearchKeyword;

        return this;
    }

    public Long getReportDateFrom() {
        return mReportDateFrom;
    }

    public JobDispatchFilter setReportDateFrom(Long reportDateFrom) {
        this.mReportDateFrom = reportDateFrom;

        return this;
    }

    public Long getReportDateTo() {
        return mReportDateTo;
    }

    public JobDispatchFilter setReportDateTo(Long reportDateTo) {
        this.mReportDateTo = reportDateTo;

        return this;
    }

    public Long getJobDispatchDateFrom() {
        return mJobDispatchDateFrom;
    }

    public JobDispatchFilter setJobDispatchDateFrom(Long jobDispatchDateFrom) {
        this.mJobDispatchDateFrom = jobDispatchDateFrom;

        return this;
    }

    public Long getJobDispatchDateTo() {
        return mJobDispatchDateTo;
    }

    public JobDispatchFilter setJobDispatchDateTo(Long jobDispatchDateTo) {
        this.mJobDispatchDateTo = jobDispatchDateTo;

        return this;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public JobDispatchFilter setStoreId(String storeId) {
        this.mStoreId = storeId;

        return this;
    }

    public int getServerStatus() {
        return mServerStatus;
    }

    public JobDispatchFilter setServerStatus(int serverStatus) {
        this.mServerStatus = serverStatus;

        return this;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public JobDispatchFilter setTypeId(String typeId) {
        this.mTypeId = typeId;

        return this;
    }

    /**
     * Adds conditions one at a time and puts AND in front only when the builder already holds
     * text, so whichever condition comes first has no leading AND. For example, with only
     * mReportDateTo set and status 2, the result is the create date column <= the converted bound
     * AND the accept status column = 2. Date bounds pass through DateTimeUtils.toSeconds and are
     * written as plain numbers, while string values are quoted with sqlEscapeString.
     */
    public String buildSelection() {
        StringBuilder builder = new StringBuilder();

        if (mReportDateFrom != null) {
            builder.append(createDateColumn);
            builder.append(" >= ");
            builder.append(DateTimeUtils.toSeconds(mReportDateFrom));
        }

        if (mReportDateTo != null) {
            builder.append((builder.length() > 0) ? " AND " : "" );
            builder.append(createDateColumn);
            builder.append(" <= ");
            builder.append(DateTimeUtils.toSeconds(mReportDateTo));
        }

        if (mJobDispatchDateFrom != null) {
            builder.append((builder.length() > 0) ? " AND " : "" );
            builder.append(jobDispatchDateColumn);
            builder.append(" >= ");
            builder.append(DateTimeUtils.toSeconds(mJobDispatchDateFrom));
        }

        if (mJobDispatchDateTo != null) {
            builder.append((builder.length() > 0) ? " AND " : "" );
            builder.append(jobDispatchDateColumn);
            builder.append(" <= ");
            builder.append(DateTimeUtils.toSeconds(mJobDispatchDateTo));
        }

        // 987654 means no filtering by status
        if (mServerStatus != 987654) {
            builder.append((builder.length() > 0) ? " AND " : "" );
            builder.append(jobAcceptStatusColumn);
            builder.append(" = ");
            builder.append(mServerStatus);
        }

        // TextUtils.isEmpty treats null and empty the same way, so an empty store or type id means
        // no filter; sqlEscapeString wraps the value in single quotes and doubles any quote inside
        // it.
        if (!TextUtils.isEmpty(mStoreId)) {
            builder.append((builder.length() > 0) ? " AND " : "" );
            builder.append(storeIdColumn);
            builder.append(" = ");
            builder.append(DatabaseUtils.sqlEscapeString(mStoreId));
        }

        if (!TextUtils.isEmpty(mTypeId)) {
            builder.append((builder.length() > 0) ? " AND " : "" );
            builder.append(typeIdColumn);
            builder.append(" = ");
            builder.append(DatabaseUtils.sqlEscapeString(mTypeId));
        }

        if (!TextUtils.isEmpty(mContentSearchKeyword)) {
            // The keyword is lowercased and wrapped in % wildcards before quoting, so it matches
            // anywhere in the search content; for the keyword Pump the clause ends in like
            // '%pump%'.
            String searchPattern = DatabaseUtils.sqlEscapeString("%" + mContentSearchKeyword.toLowerCase() + "%");
            builder.append((builder.length() > 0) ? " AND " : "");
            builder.append(searchContentColumn);
            builder.append(" like ");
            builder.append(searchPattern);
        }

        return builder.toString();
    }
}
