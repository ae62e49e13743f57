/*
 * Turns JSON strings about job dispatches into model objects using an ObjectMapper the caller
 * passes in. It also finds custom fields by id, sorts type fields by field_index, and translates
 * between raw accept_status values and a compact status code from 0 to 7. That code is computed
 * twice, once in Java by mapAcceptStatus and once in SQL by buildStatusCaseSql, and both must give
 * the same code for each raw value. The entry at each position of the two resource arrays has the
 * name of the status with that code. Parse helpers catch only IOException, log it, and return a
 * fallback that differs between methods.
 */
package com.galvinia.soltenor.util;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.JobDispatchAttachmentDetail;
import com.galvinia.soltenor.api.model.JobDispatchCheckBoxDetail;
import com.galvinia.soltenor.api.model.JobDispatchCodeScanDetail;
import com.galvinia.soltenor.api.model.JobDispatchContactDetail;
import com.galvinia.soltenor.api.model.JobDispatchDraft;
import com.galvinia.soltenor.api.model.JobDispatchDropDownDetail;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchMultipleChoiceDetail;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchTextDisplayDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobDispatchUtils {


    /**
     * Position N carries the name of mapped status N: 0 draft, 1 followup, 2 not assigned, 3
     * pending, 4 accepted, 5 rejected, 6 started, 7 finished.
     */
    private static final int[] statusTextIds = new int[] {
            R.string.job_dispatch_list_item_draft,
            R.string.job_dispatch_list_item_followup,
            R.string.job_dispatch_list_item_not_assigned,
            R.string.job_dispatch_list_item_pending,
            R.string.job_dispatch_list_item_accepted,
            R.string.job_dispatch_list_item_rejected,
            R.string.job_dispatch_list_item_started,
            R.string.job_dispatch_list_item_finished
    };

    /**
     * Same order and length as statusTextIds, so one mapped code selects both the label and the
     * background colour.
     */
    private static final int[] statusColorIds = new int[] {
            R.color.job_dispatch_list_status_draft_bg,
            R.color.job_dispatch_list_status_followup_bg,
            R.color.job_dispatch_list_status_not_assigned_bg,
            R.color.job_dispatch_list_status_pending_bg,
            R.color.job_dispatch_list_status_accepted_bg,
            R.color.job_dispatch_list_status_rejected_bg,
            R.color.job_dispatch_list_status_started_bg,
            R.color.job_dispatch_list_status_finished_bg,
    };

    /**
     * Returns the shared array itself, not a copy.
     */
    public static int[] getStatusTextIds() {
        return statusTextIds;
    }

    public static int[] getStatusColorIds() {
        return statusColorIds;
    }

    /**
     * Returns "" both when parsing fails and when the store has no name, so callers cannot tell
     * these cases apart.
     */
    public static String getStoreName(final String raw, final ObjectMapper objectMapper) {
        JobDispatchStore jobDispatchStore = parseStore(raw, objectMapper);
        if (jobDispatchStore == null) {
            return "";
        }

        return CompressUtils.nullToEmpty(jobDispatchStore.name);
    }

    /**
     * Returns null on malformed JSON. Jackson also yields null for the JSON literal null.
     */
    public static JobDispatchStore parseStore(final String raw, final ObjectMapper objectMapper) {
        JobDispatchStore jobDispatchStore = null;
        try {
            jobDispatchStore = objectMapper.readValue(raw, JobDispatchStore.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }

        return jobDispatchStore;
    }

    public static JobDispatchType parseType(final String raw, final ObjectMapper objectMapper) {
        JobDispatchType jobDispatchType = null;
        try {
            jobDispatchType = objectMapper.readValue(raw, JobDispatchType.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }

        return jobDispatchType;
    }

    /**
     * On failure this falls back to Collections.emptyList(), which is immutable, unlike the
     * ArrayList fallback in parseJobDispatches.
     */
    public static List<JobDispatchType.TypeCustomField> parseTypeCustomFields(final String raw, final ObjectMapper objectMapper) {
        List<JobDispatchType.TypeCustomField> customFields = Collections.emptyList();
        try {
            customFields = objectMapper.readValue(raw, new TypeReference<List<JobDispatchType.TypeCustomField>>(){});
        } catch (IOException e) {
            CommonLogger.logException(e);
        }

        return customFields;
    }

    /**
     * The fresh ArrayList is returned only when readValue throws. Otherwise Jackson's list
     * replaces it.
     */
    public static List<JobDispatchList.JobDispatch> parseJobDispatches(final String raw, final ObjectMapper objectMapper) {
        List<JobDispatchList.JobDispatch> jobDispatches = new ArrayList<>();
        try {
            jobDispatches = objectMapper.readValue(raw, new TypeReference<List<JobDispatchList.JobDispatch>>(){});
        } catch (IOException e) {
            CommonLogger.logException(e);
        }

        return jobDispatches;
    }

    /**
     * Null or empty input returns null, but malformed JSON returns an empty list. Callers must
     * handle both.
     */
    public static List<JobDispatchListCustomField> parseListCustomFields(final String raw, final ObjectMapper objectMapper) {
        if (raw == null || TextUtils.isEmpty(raw)) {
            return null;
        }

        List<JobDispatchListCustomField> customFields = new ArrayList<>();
        try {
            customFields = objectMapper.readValue(raw, new TypeReference<List<JobDispatchListCustomField>>(){});
        } catch (IOException e) {
            CommonLogger.logException(e);
        }

        return customFields;
    }

    /**
     * A parse failure yields a new empty JobDispatchDraft rather than null. Valid JSON replaces
     * it.
     */
    public static JobDispatchDraft parseDraft(final String raw, final ObjectMapper objectMapper) {
        JobDispatchDraft jobDispatchDraft = new JobDispatchDraft();
        try {
            jobDispatchDraft = objectMapper.readValue(raw, JobDispatchDraft.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }

        return jobDispatchDraft;
    }

    /**
     * Negative when field1 has the lower field_index, so the sort is ascending. Example: 2 and 5
     * give -3, which puts field1 first.
     */
    private static int compareByFieldIndex(final JobDispatchType.TypeCustomField field1, final JobDispatchType.TypeCustomField field2) {
        return field1.field_index - field2.field_index;
    }

    /**
     * Sorts the given list in place. Collections.sort is stable, so fields with equal field_index
     * keep their order.
     */
    public static void sortByFieldIndex(final List<JobDispatchType.TypeCustomField> fields) {
        Collections.sort(fields, (f1, f2) -> compareByFieldIndex(f1,f2));
    }

    /**
     * Linear scan that returns the first entry whose field_id equals fieldId, or null. Entries
     * with a null field_id never match. A null fieldId throws as soon as the list has an entry.
     */
    public static JobDispatchListCustomField findListCustomField(final List<JobDispatchListCustomField> customFields, final String fieldId) {
        JobDispatchListCustomField foundField = null;
        for (JobDispatchListCustomField customField: customFields) {
            if (fieldId.equals(customField.field_id)) {
                foundField = customField;
                break;
            }
        }

        return foundField;
    }

    /**
     * Same first-match rule as findListCustomField, applied to type-level fields.
     */
    public static JobDispatchType.TypeCustomField findTypeCustomField(final List<JobDispatchType.TypeCustomField> customFields, final String fieldId) {
        JobDispatchType.TypeCustomField foundField = null;
        for (JobDispatchType.TypeCustomField customField: customFields) {
            if (fieldId.equals(customField.field_id)) {
                foundField = customField;
                break;
            }
        }

        return foundField;
    }

    /**
     * This helper and the five below each return null when parsing fails.
     */
    public static JobDispatchMultipleChoiceDetail parseMultipleChoiceDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchMultipleChoiceDetail multipleChoiceDetail = null;
        try {
            multipleChoiceDetail = objectMapper.readValue(raw, JobDispatchMultipleChoiceDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return multipleChoiceDetail;
    }

    public static JobDispatchDropDownDetail parseDropDownDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchDropDownDetail dropDownDetail = null;
        try {
            dropDownDetail = objectMapper.readValue(raw, JobDispatchDropDownDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return dropDownDetail;
    }

    public static JobDispatchCheckBoxDetail parseCheckBoxDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchCheckBoxDetail checkBoxDetail = null;
        try {
            checkBoxDetail = objectMapper.readValue(raw, JobDispatchCheckBoxDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return checkBoxDetail;
    }

    public static JobDispatchContactDetail parseContactDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchContactDetail contactDetail = null;
        try {
            contactDetail = objectMapper.readValue(raw, JobDispatchContactDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return contactDetail;
    }

    public static JobDispatchAttachmentDetail parseAttachmentDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchAttachmentDetail attachmentDetail = null;
        try {
            attachmentDetail = objectMapper.readValue(raw, JobDispatchAttachmentDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return attachmentDetail;
    }

    public static JobDispatchCodeScanDetail parseCodeScanDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchCodeScanDetail codeScanDetail = null;
        try {
            codeScanDetail = objectMapper.readValue(raw, JobDispatchCodeScanDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return codeScanDetail;
    }

    public static JobDispatchTextDisplayDetail parseTextDisplayDetail(final String raw, final ObjectMapper objectMapper) {
        JobDispatchTextDisplayDetail textDisplayDetail = null;
        try {
            textDisplayDetail = objectMapper.readValue(raw, JobDispatchTextDisplayDetail.class);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return textDisplayDetail;
    }


    /**
     * A null dispatch is treated as raw -9999, so it maps to 2, not assigned.
     */
    public static int getAcceptStatusCode(final JobDispatchList.JobDispatch jobDispatch) {
        int jobAcceptStatus = -9999;
        if (jobDispatch != null) {
            jobAcceptStatus = jobDispatch.accept_status;
        }

        return mapAcceptStatus(jobAcceptStatus);
    }

    /**
     * SQL twin of mapAcceptStatus, built on the JOB_ACCEPT_STATUS column name. Any change to one
     * mapping must be made in the other, or SQL sorting and filtering will disagree with codes
     * computed in Java. Unlisted values fall to ELSE 2, like the Java default.
     */
    public static String buildStatusCaseSql(){
        String jobAcceptStatusName = SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName();
        return " CASE "
                + "WHEN " + jobAcceptStatusName + " = -9999 THEN "  + 2 // Not assigned
                + " WHEN " + jobAcceptStatusName + " = -1 THEN "  + 5 // Rejected
                + " WHEN " + jobAcceptStatusName + " = 0 THEN " + 3 // Pending
                + " WHEN " + jobAcceptStatusName + " = 1 THEN " + 4 // Accepted
                + " WHEN " + jobAcceptStatusName + " = 2 THEN " + 6 // Started
                + " WHEN " + jobAcceptStatusName + " = 9 THEN " + 7 // Finished
                + " WHEN " + jobAcceptStatusName + " = 10 THEN " + 1 // Followup
                + " WHEN " + jobAcceptStatusName + " = -9998 THEN " + 0 // Draft
                + " ELSE " + 2 + " END";
                // default not assigned
    }

    /**
     * Built from the current milliseconds, so two calls within the same millisecond give the same
     * name.
     */
    public static String createDraftReportName() {
        return "DRAFT_REPORT_" + System.currentTimeMillis();
    }

    // accept status ==> mapped status
    public static int mapAcceptStatus(final int jobAcceptStatus) {
        int status;
        switch (jobAcceptStatus) {
            case -9998:
                status = 0; // draft
                break;
            case -9999:
                status = 2; // not assigned
                break;
            case 10:
                status = 1; // followup
                break;
            case 1:
                status = 4; // accepted
                break;
            case 2:
                status = 6; // started
                break;
            case 9:
                status = 7; // finished
                break;
            case -1:
                status = 5; // rejected
                break;
            case 0: // pending
                status = 3;
                break;
            default:
                status = 2;
                break;
        }
        return status;
    }

    // mapped status ==> accept status
    public static int unmapAcceptStatus(final int mapAcceptStatus) {
        int status;
        switch (mapAcceptStatus) {
            case 0:
                status = -9998; // draft
                break;
            case 1:
                status = 10; // followup
                break;
            case 3:
                status = 0; // pending
                break;
            case 4:
                status = 1; // Accepted
                break;
            case 5:
                status = -1; // Rejected
                break;
            case 6:
                status = 2; // started
                break;
            case 7:
                status = 9; // finished
                break;
            default:
                status = -9999;
                break;
        }
        return status;
    }

}
