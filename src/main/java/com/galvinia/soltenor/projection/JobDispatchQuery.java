/*
 * Supplies the fixed column lists for job dispatch report queries and related lookups, most of
 * them paired with an enum further down whose constants repeat the array's entries in the same
 * order. A constant's position therefore equals its column's index in the array it mirrors. This
 * ties each array to its enum: adding, removing or moving an entry in one must be matched in the
 * other. The getters return the shared static arrays themselves, so callers read them without
 * changing them.
 */
package com.galvinia.soltenor.projection;

import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReport;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReportOption;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReportType;

public class JobDispatchQuery {
    /**
     * Each name carries the jobDispatchReport. prefix so it stays unambiguous when the query
     * involves more than one table; the 16 entries follow REPORT_LIST_PROJ_COL in order.
     */
    private static final String[] qualifiedReportColumns = {
            "jobDispatchReport." + JobDispatchReport.Columns.REPORT_ID.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.TYPE_ID.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.STORE_JSON.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.TYPE_JSON.getName(),
            "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.REPORT_NUM.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.JOB_ID.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.JOB_DISPATCH_DATE.getName(),
            "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.STORE_ID.getName(),
            "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.CUSTOM_FIELDS_JSON.getName(),
            "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.JOB_CUSTOM_FIELDS_JSON.getName(),
            "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.DRAFT_JSON.getName(),
            "jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.CREATOR_NAME.getName(),
            "jobDispatchReport." + JobDispatchReport.Columns.ASSIGNER_NAME.getName()
    };

    /**
     * Unprefixed and ordered differently from the list array, so the same column can sit at
     * another index: CUSTOM_FIELDS_JSON is index 5 here but index 11 in qualifiedReportColumns. It
     * also adds columns the list lacks, such as JOB_DISPATCH_JSON and IS_DISPATCHABLE, for 21
     * entries in all.
     */
    private static final String[] reportDetailColumns = {
            JobDispatchReport.Columns.REPORT_ID.getName(),
            JobDispatchReport.Columns.TYPE_ID.getName(),
            JobDispatchReport.Columns.STORE_JSON.getName(),
            JobDispatchReport.Columns.TYPE_JSON.getName(),
            SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName(),
            JobDispatchReport.Columns.CUSTOM_FIELDS_JSON.getName(),
            JobDispatchReport.Columns.JOB_DISPATCH_JSON.getName(),
            JobDispatchReport.Columns.STORE_ID.getName(),
            JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName(),
            JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName(),
            JobDispatchReport.Columns.JOB_START_TIME.getName(),
            JobDispatchReport.Columns.JOB_END_TIME.getName(),
            JobDispatchReport.Columns.JOB_ID.getName(),
            JobDispatchReport.Columns.JOB_TYPE_ID.getName(),
            JobDispatchReport.Columns.JOB_CUSTOM_FIELDS_JSON.getName(),
            JobDispatchReport.Columns.IS_DISPATCHABLE.getName(),
            JobDispatchReport.Columns.JOB_DISPATCH_DATE.getName(),
            JobDispatchReport.Columns.REPORT_NUM.getName(),
            JobDispatchReport.Columns.CREATOR_NAME.getName(),
            JobDispatchReport.Columns.ASSIGNER_NAME.getName(),
            JobDispatchReport.Columns.DRAFT_JSON.getName()
    };

    /**
     * One-column projection that loads only the saved draft; DRAFT_REPORT_PROJ_COL.DRAFT_JSON
     * stands for its index 0.
     */
    private static final String[] draftJsonColumns = {
            JobDispatchReport.Columns.DRAFT_JSON.getName()
    };

    /**
     * Built with getColumnName() instead of getName(), the accessor the JobDispatchReportType
     * columns use; the order matches TYPES_PROJ_COL.
     */
    private static final String[] typeColumns = {
            JobDispatchReportType.Columns.NAME.getColumnName(),
            JobDispatchReportType.Columns.CUSTOM_FIELDS_JSON.getColumnName(),
            JobDispatchReportType.Columns.JOB_NAME.getColumnName(),
            JobDispatchReportType.Columns.JOB_TYPE_ID.getColumnName(),
            JobDispatchReportType.Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName(),
            JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName()
    };

    private static final String[] optionColumns = {
            JobDispatchReportOption.Columns.OPTION_KEY.getName(),
            JobDispatchReportOption.Columns.JSON.getName()
    };

    /**
     * The DISTINCT keyword wraps the id in the first entry, so the SELECT built from this list
     * begins with DISTINCT and drops duplicate rows across all ten columns, not only repeated ids.
     * It can only sit first, since SQL allows DISTINCT only right after SELECT.
     */
    private static final String[] contactsColumns = {
            "DISTINCT (" + Contacts.Columns.ID.getName() + ")",
            Contacts.Columns.NAME.getName(),
            Contacts.Columns.AVATAR_ID.getName(),
            Contacts.Columns.DESCRIPTION.getName(),
            Contacts.Columns.DEPARTMENT.getName(),
            Contacts.Columns.PUBLIC_MESSAGE.getName(),
            Contacts.Columns.DEVICE_COUNT.getName(),
            Contacts.Columns.PHONE_NUM.getName(),
            Contacts.Columns.JOB_FUNCTION.getName(),
            Contacts.Columns.STORE_NAME.getName()
    };

    /**
     * Single-column projections for fetching only contact ids or only module ids.
     */
    private static String[] contactIdColumns = {
            Contacts.Columns.ID.getName()
    };

    private static String[] moduleIdColumns = {
            SoltenorContent.Module.Columns.MODULE_ID.getName()
    };

    /**
     * Read the cursor built from this array with REPORT_LIST_PROJ_COL.
     */
    public static String[] getQualifiedReportColumns() {
        return qualifiedReportColumns;
    }

    /**
     * Pair with REPORT_DETAIL_PROJ_COL, not REPORT_LIST_PROJ_COL, because the two column orders
     * differ.
     */
    public static String[] getReportDetailColumns() {
        return reportDetailColumns;
    }

    public static String[] getTypeColumns() {
        return typeColumns;
    }

    public static String[] getOptionColumns() {
        return optionColumns;
    }

    public static String[] getContactsColumns() {
        return contactsColumns;
    }

    public static String[] getContactIdColumns() {
        return contactIdColumns;
    }

    public static String[] getModuleIdColumns() {
        return moduleIdColumns;
    }

    public static String[] getDraftJsonColumns() {
        return draftJsonColumns;
    }

    public enum FTS_SEARCH_PROJ_COL {
        /**
         * Its single constant stands for index 0 of a result.
         */
        ID
    }

    /**
     * An enumeration of fields from the Contacts table returned as a result
     * of querying the table.
     */
    public enum CONTACTS_PROJ_COL {
        /**
         * Matches the DISTINCT (id) entry, so position 0 still yields the contact id.
         */
        ID,
        NAME,
        AVATAR_ID,
        DESCRIPTION,
        DEPARTMENT,
        PUBLIC_MESSAGE,
        DEVICE_COUNT,
        PHONE_NUM,
        JOB_FUNCTION,
        STORE_NAME
    }

    /**
     * An enumeration of fields from the Options table returned as a result
     * of querying the table.
     */
    public enum OPTIONS_PROJ_COL {
        OPTION_KEY,
        JSON
    }

    /**
     * An enumeration of fields from the Types table returned as a result
     * of querying the table.
     */
    public enum TYPES_PROJ_COL {
        /**
         * Positions mirror typeColumns; ALLOW_JOB_DISPATCH is index 5, the last.
         */
        NAME,
        CUSTOM_FIELDS_JSON,
        JOB_NAME,
        JOB_TYPE_ID,
        JOB_CUSTOM_FIELDS_JSON,
        ALLOW_JOB_DISPATCH
    }

    public enum DRAFT_REPORT_PROJ_COL {
        DRAFT_JSON
    }

    /**
     * An enumeration of fields from the Job Dispatch Report table returned as a result
     * of querying the table.
     */
    public enum REPORT_DETAIL_PROJ_COL {
        /**
         * Must keep the order of reportDetailColumns: 21 constants for 21 entries, ending with
         * DRAFT_JSON at index 20.
         */
        REPORT_ID,
        TYPE_ID,
        STORE_JSON,
        TYPE_JSON,
        CREATE_DATE,
        CUSTOM_FIELDS_JSON,
        JOB_DISPATCH_JSON,
        STORE_ID,
        IS_ASSIGNED_LIST_ITEM,
        JOB_ACCEPT_STATUS,
        JOB_START_TIME,
        JOB_END_TIME,
        JOB_ID,
        JOB_TYPE_ID,
        JOB_CUSTOM_FIELDS_JSON,
        IS_DISPATCHABLE,
        JOB_DISPATCH_DATE,
        REPORT_NUM,
        CREATOR_NAME,
        ASSIGNER_NAME,
        DRAFT_JSON
    }

    /**
     * An enumeration of fields from the Job Dispatch Report table returned as a result
     * of querying the table.
     */
    public enum REPORT_LIST_PROJ_COL {
        /**
         * Must keep the order of qualifiedReportColumns: 16 constants, so a name added to the
         * array needs a constant at the same position here.
         */
        REPORT_ID,
        TYPE_ID,
        STORE_JSON,
        TYPE_JSON,
        CREATE_DATE,
        REPORT_NUM,
        JOB_ACCEPT_STATUS,
        JOB_ID,
        JOB_DISPATCH_DATE,
        IS_ASSIGNED_LIST_ITEM,
        STORE_ID,
        CUSTOM_FIELDS_JSON,
        JOB_CUSTOM_FIELDS_JSON,
        DRAFT_JSON,
        CREATOR_NAME,
        ASSIGNER_NAME
    }
}
