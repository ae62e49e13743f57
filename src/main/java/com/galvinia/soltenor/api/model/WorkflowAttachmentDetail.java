/*
 * Attachment field settings, all held as ints: whether file, photo and video are each allowed, and
 * is_detect_location.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowAttachmentDetail {
    public static class AllowType {
        public int file;
        public int photo;
        public int video;
    }

    public AllowType allow_type;
    public int is_detect_location;
}
