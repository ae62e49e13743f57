/*
 * Holds a single int flag, is_detect_location, which is zero on a new instance.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchAttachmentDetail {

    public int is_detect_location;
}
