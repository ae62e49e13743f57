/*
 * Keeps a report's attachments and metadata as two strings rather than typed objects.
 */
package com.galvinia.soltenor.api.model;

public class PlanogramReportStoreData {
    public String attachmentsJson;
    public String metaDataJson;
}
