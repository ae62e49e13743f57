/*
 * Supplies one fixed projection of report id, submit date and additional data JSON, with an enum
 * in the same order so ordinals match cursor indices; callers share the returned array.
 */
package com.galvinia.soltenor.loaderQuery;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class PlanogramReportQuery {
    private static final String[] projection = new String[]{
            SoltenorContent.PlanogramReport.Columns.REPORT_ID.getName(),
            SoltenorContent.PlanogramReport.Columns.SUBMIT_DATE.getName(),
            SoltenorContent.PlanogramReport.Columns.ADDITIONAL_DATA_JSON.getName()};

    public enum PROJ_COL {
        REPORT_ID,
        SUBMIT_DATE,
        ADDITIONAL_DATA_JSON
    }

    public static String[] getProjection() {
        return projection;
    }

}
