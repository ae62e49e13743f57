/*
 * Builds one lowercase, space-separated text from a job dispatch's custom field values, with each
 * value rendered according to its field definition. toDisplayText parses the value list, and
 * loadTypeFields reads the definitions for typeId from the content provider. For each value,
 * findTypeField resolves the definition through a static cache keyed by field id, and
 * formatFieldValue picks a renderer from the definition's field_type. Renderers decode JSON, look
 * up contact names or format timestamps. A failure inside a renderer only blanks that field, while
 * a failure in the outer loop blanks the whole text.
 */
package com.galvinia.soltenor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchLocationInputData;
import com.galvinia.soltenor.api.model.JobDispatchType.TypeCustomField;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDispatchFieldFormatter {

    /**
     * Process-wide cache of type custom fields, keyed by field id.
     */
    private static class TypeFieldCache {

        private static TypeFieldCache instance;
        private Map<String, TypeCustomField> typeFieldMap;

        static TypeFieldCache getInstance() {
            return instance;
        }

        static {
            instance = new TypeFieldCache();
        }

        private TypeFieldCache() {
            typeFieldMap = new HashMap<String, TypeCustomField>();
        }

        void putField(String fieldId, TypeCustomField field) {
            typeFieldMap.put(fieldId, field);
        }

        TypeCustomField getField(String fieldId) {
            return typeFieldMap.get(fieldId);
        }
    }

    private Context context;
    private String fieldsJson;
    private String typeId;
    /**
     * Chooses which JSON column loadTypeFields reads: JOB_CUSTOM_FIELDS_JSON when true,
     * CUSTOM_FIELDS_JSON when false.
     */
    private boolean jobFields;

    public JobDispatchFieldFormatter(Context context, boolean jobFields, String fieldsJson, String typeId) {
        this.context = context;
        this.fieldsJson = fieldsJson;
        this.typeId = typeId;
        this.jobFields = jobFields;
    }

    public String toDisplayText() {
        // Null or empty input returns "" without querying the content provider.
        if (TextUtils.isEmpty(fieldsJson)) {
            return "";
        }
        return formatFields(fieldsJson);
    }

    private String formatFields(String fieldsJson) {
        try {
            // The definitions are loaded once per call, before the values are parsed. Any
            // exception from here to the end of the loop is logged, and the whole text becomes "".
            List<TypeCustomField> typeFields = loadTypeFields();
            List<JobDispatchListCustomField> listFields = JobDispatchUtils.parseListCustomFields(
                    fieldsJson, JsonMapperUtils.createMapper());
            StringBuilder sb = new StringBuilder();
            for (JobDispatchListCustomField listField : listFields) {
                TypeCustomField typeField = findTypeField(typeFields, listField.field_id);
                // A space is added only when something has already been written, so a leading
                // empty field adds no separator.
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(formatFieldValue(typeField, listField));
            }
            // The entire joined text is lowercased, the contact names and captions included.
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            CommonLogger.logException(e);
            return "";
        }
    }

    private TypeCustomField findTypeField(List<TypeCustomField> typeFields, String fieldId) {
        // The cache is checked before the list search. A miss stores whatever the search found,
        // null included, and a stored null reads back as a miss, so unknown ids repeat the search
        // on every call.
        TypeCustomField typeField = TypeFieldCache.getInstance().getField(fieldId);
        if (typeField == null) {
            typeField = JobDispatchUtils.findTypeCustomField(typeFields, fieldId);
            TypeFieldCache.getInstance().putField(fieldId, typeField);
        }
        return typeField;
    }

    private String formatFieldValue(TypeCustomField typeField, JobDispatchListCustomField listField) {
        if (typeField == null) {
            // Without a definition the raw value is used unchanged, the same as the default case
            // below.
            return listField.value;
        }
        switch (typeField.field_type) {
            case 1:
                return formatShortText(listField);

            case 2:
                return formatLongText(listField);

            case 3:
                return formatStringList(listField);

            case 4:
                return formatPlainValue(listField);

            case 5:
                return formatContactNames(listField);

            case 6:
                return formatImageCaptions(listField);

            case 7:
                return formatDateValue(listField);

            case 8:
                return formatDateTimeValue(listField);

            case 9:
            case 10:
                return formatLocationAddress(listField);

            case 11:
            case 12:
                // Fields of types 11 and 12 add nothing, whatever their value holds.
                return "";

            case 13:
                return formatDocNames(listField);

            default:
                return listField.value;
        }
    }

    private String formatShortText(JobDispatchListCustomField listField) {
        return CompressUtils.nullToEmpty(listField.value);
    }

    private String formatLongText(JobDispatchListCustomField listField) {
        return CompressUtils.nullToEmpty(listField.value);
    }

    /**
     * Expects a JSON array of strings. For example, ["red","blue"] gives "red blue". A parse
     * failure is logged and gives "".
     */
    private String formatStringList(JobDispatchListCustomField listField) {
        try {
            List<String> items = JsonMapperUtils.createMapper().readValue(listField.value,
                    new TypeReference<List<String>>() {});
            StringBuilder sb = new StringBuilder();
            for (String item : items) {
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(item);
            }
            return sb.toString();
        } catch (Exception e) {
            CommonLogger.logException(e);
            return "";
        }
    }

    private String formatPlainValue(JobDispatchListCustomField listField) {
        return CompressUtils.nullToEmpty(listField.value);
    }

    private String formatContactNames(JobDispatchListCustomField listField) {
        // Checked first because the names come from the contacts provider.
        if (context == null) {
            return "";
        }
        List<String> uuids = new ArrayList<String>();
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            // The value is normally a JSON array of contact ids.
            uuids = mapper.readValue(listField.value, new TypeReference<ArrayList<String>>() {});
        } catch (Exception e) {
            CommonLogger.ignore(e);
            // When the value is not a JSON array, the raw value is treated as a single id.
            uuids.add(listField.value);
        }
        // Builds a WHERE clause on the contact ID column from the collected ids, and only the NAME
        // column is read back.
        String where = SqlUtils.inCollectionLiteral(uuids, SoltenorContent.Contacts.Columns.ID.getName(), true);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = SoltenorContent.Contacts.CONTACTS_URI;
        String[] projection = new String[] {SoltenorContent.Contacts.Columns.NAME.getName()};
        Cursor cursor = resolver.query(uri, projection, where, null, null);
        if (cursor == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (cursor.moveToFirst()) {
            do {
                sb.append(sb.length() > 0 ? " " : "");
                // Names are joined in the order the cursor returns them, not the order of the ids.
                sb.append(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sb.toString();
    }

    private String formatDateValue(JobDispatchListCustomField listField) {
        try {
            // The value is a numeric string such as "1700000000". DateTimeUtils.toMillisDouble
            // converts it, and only a positive result is formatted, as an ISO date here. A null
            // value makes parseDouble throw NullPointerException, which is caught along with bad
            // numbers.
            double date = Double.parseDouble(listField.value);
            long epoch = DateTimeUtils.toMillisDouble(date);
            if (epoch > 0) {
                return DateTimeUtils.formatDate(epoch, DateFormats.formatIsoDate());
            }
        } catch (NumberFormatException | NullPointerException e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    private String formatDateTimeValue(JobDispatchListCustomField listField) {
        try {
            double datetime = Double.parseDouble(listField.value);
            long epoch = DateTimeUtils.toMillisDouble(datetime);
            if (epoch > 0) {
                // The conversion is the same as for dates, but the output uses the 24-hour time
                // format.
                return DateTimeUtils.formatDate(epoch, DateFormats.formatTime24());
            }
        } catch (NumberFormatException | NullPointerException e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    private String formatLocationAddress(JobDispatchListCustomField listField) {
        String address = "";
        try {
            JobDispatchLocationInputData location = JsonMapperUtils.createMapper().readValue(
                    listField.value, JobDispatchLocationInputData.class);
            address = location.address;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        address = CompressUtils.nullToEmpty(address);
        address = address.trim();
        return address;
    }

    private String formatImageCaptions(JobDispatchListCustomField listField) {
        ArrayList<JobDispatchImageAttachmentValue> items = null;
        try {
            // Older format: a plain list of attachment ids without captions
            ArrayList<String> attachmentIds = (ArrayList<String>) JsonMapperUtils.createMapper().readValue(
                    listField.value, new TypeReference<List<String>>() {});
            // In this list-of-ids format, every entry gets an empty caption, so such values yield
            // "".
            items = new ArrayList<JobDispatchImageAttachmentValue>(attachmentIds.size());
            for (String id : attachmentIds) {
                JobDispatchImageAttachmentValue value = new JobDispatchImageAttachmentValue();
                value.attachment_id = id;
                value.caption = "";
                items.add(value);
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        // Tried only when the plain-id parse failed. For example,
        // [{"attachment_id":"a1","caption":"Roof"}] fails the first parse and yields "Roof" here.
        if (items == null) {
            try {
                items = (ArrayList<JobDispatchImageAttachmentValue>) JsonMapperUtils.createMapper().readValue(
                        listField.value, new TypeReference<List<JobDispatchImageAttachmentValue>>() {});
            } catch (Exception e) {
                CommonLogger.ignore(e);
            }
        }
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (JobDispatchImageAttachmentValue item : items) {
            // Entries with empty captions are skipped, so they add no stray separators.
            if (!TextUtils.isEmpty(item.caption)) {
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(item.caption);
            }
        }
        return sb.toString();
    }

    private String formatDocNames(JobDispatchListCustomField listField) {
        List<JobDispatchDocAttachmentValue> docs = null;
        try {
            // Expects a JSON array of document objects, and only their names are joined. A parse
            // failure is logged and yields "".
            docs = JsonMapperUtils.createMapper().readValue(
                    listField.value, new TypeReference<List<JobDispatchDocAttachmentValue>>() {});
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if (docs == null || docs.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (JobDispatchDocAttachmentValue doc : docs) {
            if (!TextUtils.isEmpty(doc.name)) {
                sb.append(sb.length() > 0 ? " " : "");
                sb.append(doc.name);
            }
        }
        return sb.toString();
    }

    private List<TypeCustomField> loadTypeFields() {
        List<TypeCustomField> emptyList = new ArrayList<TypeCustomField>();
        ContentResolver cr = context.getContentResolver();
        Uri uri = SoltenorContent.JobDispatchReportType.contentUri;
        String[] columns = JobDispatchQuery.getTypeColumns();
        String where = SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getName() + " = ?";
        // Filters by typeId and uses the first matching row only. A null cursor or no rows returns
        // an empty list.
        Cursor cursor = cr.query(uri, columns, where, new String[] {typeId}, null);
        if (cursor == null) {
            return emptyList;
        }
        if (cursor.moveToFirst()) {
            int colIndex = jobFields ?
                    JobDispatchQuery.TYPES_PROJ_COL.JOB_CUSTOM_FIELDS_JSON.ordinal()
                    : JobDispatchQuery.TYPES_PROJ_COL.CUSTOM_FIELDS_JSON.ordinal();
            try {
                String typeFieldsJson = cursor.getString(colIndex);
                // The variable named emptyList holds the parsed definitions on success. A parse
                // failure keeps the empty list and is logged.
                emptyList = JobDispatchUtils.parseTypeCustomFields(typeFieldsJson, JsonMapperUtils.createMapper());
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        cursor.close();
        return emptyList;
    }
}
