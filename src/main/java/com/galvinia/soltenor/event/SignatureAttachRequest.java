package com.galvinia.soltenor.event;

/**
 * A signature drawn for a workflow form field: the field's name and the signature image (null or
 * empty when none was kept).
 */
public class SignatureAttachRequest {
    private final String name;
    private final String attachmentId;

    public SignatureAttachRequest(String name, String attachmentId) {
        this.name = name;
        this.attachmentId = attachmentId;
    }

    public String getName() {
        return name;
    }

    public String getAttachmentId() {
        return attachmentId;
    }
}
