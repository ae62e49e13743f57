/*
 * Saved form state made of the field values in a list, plus image lists and document lists grouped
 * per field.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;
import java.util.Map;

public class JobDispatchDraft {

    public List<JobDispatchListCustomField> fieldValues;

    //key:field_id
    public Map<String, List<JobDispatchImageItem>> imageItems;

    //key:field_id
    public Map<String, List<JobDispatchDocAttachmentValue>> docValues;
}
