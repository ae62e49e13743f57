package com.galvinia.soltenor.api.model;

/**
 * value is always a String, even for numbers or JSON; this class converts nothing.
 */
public class JobDispatchListCustomField {

    /**
     * Field type is 'SignatureBox' is {@link JobDispatchImageAttachmentValue} json
     * <p><div>
     * Field type is 'AttachmentWithCaption' is {@link JobDispatchImageAttachmentValue} json
     * <p><div>
     * Field type is 'DocAttachment' is {@link JobDispatchDocAttachmentValue} json
     */
    public String value;

    /**
     * Same as the field_id in {@link JobDispatchType.TypeCustomField}
     */
    public String field_id;
}
