/*
 * Turns the stored values of one workflow into one lowercase string. It first finds the workflow
 * type template by type id, then finds each value's field definition by code across the template's
 * stages. The field's size code selects a formatter, and several formatters parse JSON from the
 * value's unit text using Jackson. Results are joined with single spaces. Parse errors inside most
 * formatters yield an empty part, while any exception that reaches buildSearchText makes the whole
 * result empty.
 */
package com.galvinia.soltenor.util;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.WorkflowAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowDocAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowImageAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowLocationInputData;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.fasterxml.jackson.core.type.TypeReference;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a lowercase text from the field values of a workflow, formatting each
 * value according to the type of its field definition.
 */
public class WorkflowSearchTextBuilder {

    private Realm realm;
    private String workflowTypeId;
    /**
     * Read in list order, and this order sets the order of words in the output.
     */
    private RealmList<RealmWorkflowCustomFieldValue> values;

    public WorkflowSearchTextBuilder(Realm realm, String workflowTypeId,
            RealmList<RealmWorkflowCustomFieldValue> values) {
        this.realm = realm;
        this.workflowTypeId = workflowTypeId;
        this.values = values;
    }

    /**
     * Returns "" for null or empty values without touching Realm.
     */
    public String getSearchText() {
        if (values == null || values.isEmpty()) {
            return "";
        }
        return buildSearchText();
    }

    /**
     * Linear scan that returns the first task whose code matches, or null, which formatValue turns
     * into "".
     */
    private RealmWorkflowCustomField findFieldById(RealmWorkflowType pref, String id) {
        for (RealmWorkflowStage entry : pref.getEntries()) {
            for (RealmWorkflowCustomField field : entry.getTasks()) {
                if (field.getCode().equals(id)) {
                    return field;
                }
            }
        }
        return null;
    }


    private String buildSearchText() {
        RealmWorkflowType pref = WorkflowRealmMapper.getPrefVersion(realm)
                .getTemplates()
                .where().equalTo("typeId", workflowTypeId).findFirst();
        if (pref == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (RealmWorkflowCustomFieldValue field : values) {
                RealmWorkflowCustomField fieldDef = findFieldById(pref, field.getKey());
                // The separator depends only on the builder's length, so an empty part after text
                // still adds a space. For example, parts "A", "" and "B" give "a  b".
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(formatValue(fieldDef, field));
            }
            // toLowerCase() uses the process default locale, which AppLanguageManager sets.
            return sb.toString().toLowerCase();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        return "";
    }

    private String formatValue(RealmWorkflowCustomField fieldDef, RealmWorkflowCustomFieldValue field) {
        if (fieldDef == null || field == null) {
            return "";
        }
        // Codes 9 and 10 share the address formatter. Codes 11, 12 and any other unlisted value
        // give "".
        switch (fieldDef.getSize()) {
            case 1:
                return getTextValue(field);
            case 2:
                return getPlainValue(field);
            case 3:
                return joinStringListValue(field);
            case 4:
                return getSelectValue(field);
            case 5:
                return getContactNames(field);
            case 6:
                return getImageCaptions(field);
            case 7:
                return formatDecimalValue(field);
            case 8:
                return formatIntegerValue(field);
            case 9:
            case 10:
                return getAddressValue(field);
            case 13:
                return getDocNames(field);
            case 14:
                return getAttachmentText(field);
            default:
                return "";
        }
    }

    private String getTextValue(RealmWorkflowCustomFieldValue field) {
        return CompressUtils.nullToEmpty(field.getUnit());
    }

    private String getPlainValue(RealmWorkflowCustomFieldValue field) {
        return CompressUtils.nullToEmpty(field.getUnit());
    }

    /**
     * A JSON array such as ["a","b"] gives "a b". Any parse failure is logged and gives "".
     */
    private String joinStringListValue(RealmWorkflowCustomFieldValue field) {
        try {
            List<String> list = JsonMapperUtils.createMapper().readValue(
                    field.getUnit(), new TypeReference<List<String>>() {
                    });
            StringBuilder sb = new StringBuilder();
            for (String s : list) {
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(s);
            }
            return sb.toString();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        return "";
    }

    private String getSelectValue(RealmWorkflowCustomFieldValue field) {
        return CompressUtils.nullToEmpty(field.getUnit());
    }

    private String getContactNames(RealmWorkflowCustomFieldValue field) {
        List<String> ids = new ArrayList<>();
        try {
            // If parsing fails, ids stays an empty list and the name lookup still runs with it.
            ids = JsonMapperUtils.createMapper().readValue(field.getUnit(),
                    new TypeReference<List<String>>() {
                    });
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        Map<String, String> dict = WorkflowRealmMapper.getContactNames(SoltenorApp.getInstance(), ids);
        // The names follow the iteration order of the returned map, not the order of the ids.
        List<String> list = new ArrayList<>(dict.values());
        if (list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(sb.length() > 0 ? " " : "");
            sb.append(s);
        }
        return sb.toString();
    }

    private String getImageCaptions(RealmWorkflowCustomFieldValue field) {
        List<WorkflowImageAttachmentValue> list = null;
        try {
            list = JsonMapperUtils.createMapper().readValue(field.getUnit(),
                    new TypeReference<List<WorkflowImageAttachmentValue>>() {
                    });
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (WorkflowImageAttachmentValue s : list) {
                // Images with null or empty captions add nothing, not even a separator.
                if (!TextUtils.isEmpty(s.caption)) {
                    sb.append(sb.length() > 0 ? " " : "");
                    sb.append(s.caption);
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    private String formatDecimalValue(RealmWorkflowCustomFieldValue field) {
        try {
            if (!TextUtils.isEmpty(field.getUnit())) {
                // Reads the unit as a numeric time and prints its ISO date. Zero or negative
                // millis give "". Only NumberFormatException is caught here, so other exceptions
                // reach buildSearchText.
                long millis = DateTimeUtils.toMillisDouble(Double.parseDouble(field.getUnit()));
                return millis > 0 ? DateTimeUtils.formatDate(millis, DateFormats.formatIsoDateOnly()) : "";
            }
        } catch (NumberFormatException ex) {
            CommonLogger.logException(ex);
        }
        return "";
    }

    private String formatIntegerValue(RealmWorkflowCustomFieldValue field) {
        try {
            if (!TextUtils.isEmpty(field.getUnit())) {
                // Same conversion as formatDecimalValue, but prints only the time of day.
                long millis = DateTimeUtils.toMillisDouble(Double.parseDouble(field.getUnit()));
                return millis > 0 ? DateTimeUtils.formatDate(millis, DateFormats.formatTimeOnly()) : "";
            }
        } catch (NumberFormatException ex) {
            CommonLogger.logException(ex);
        }
        return "";
    }

    /**
     * Parse errors are ignored without logging. A null address gives "", and surrounding
     * whitespace is trimmed.
     */
    private String getAddressValue(RealmWorkflowCustomFieldValue field) {
        String value = "";
        try {
            if (!TextUtils.isEmpty(field.getUnit())) {
                WorkflowLocationInputData address = JsonMapperUtils.createMapper().readValue(
                        field.getUnit(),
                        WorkflowLocationInputData.class
                );
                value = address.address;
            }
        } catch (Exception ex) {
            CommonLogger.ignore(ex);
        }
        return CompressUtils.nullToEmpty(value).trim();
    }

    private String getDocNames(RealmWorkflowCustomFieldValue field) {
        List<WorkflowDocAttachmentValue> list = null;
        try {
            list = JsonMapperUtils.createMapper().readValue(field.getUnit(),
                    new TypeReference<List<WorkflowDocAttachmentValue>>() {
                    });
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (WorkflowDocAttachmentValue s : list) {
                sb.append(sb.length() > 0 ? " " : "");
                // A null name is appended as the text "null" by StringBuilder.
                sb.append(s.name);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    private String getAttachmentText(RealmWorkflowCustomFieldValue field) {
        List<WorkflowAttachmentValue> list = null;
        try {
            list = JsonMapperUtils.createMapper().readValue(field.getUnit(),
                    new TypeReference<List<WorkflowAttachmentValue>>() {
                    });
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (WorkflowAttachmentValue s : list) {
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(s.name);
                // The description is appended right after the name with no separator, so "plan"
                // and "draft" give "plandraft".
                sb.append(CompressUtils.nullToEmpty(s.description));
            }
            return sb.toString();
        } else {
            return "";
        }
    }

}
