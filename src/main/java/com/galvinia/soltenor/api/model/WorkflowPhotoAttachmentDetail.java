/*
 * Photo field setting that holds just the is_detect_location int.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowPhotoAttachmentDetail {
    public int is_detect_location;
}
