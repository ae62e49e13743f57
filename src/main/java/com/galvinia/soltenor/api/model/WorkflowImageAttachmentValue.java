/*
 * Serializable record of one image attachment: its ID, caption and watermark display time.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

public class WorkflowImageAttachmentValue implements Serializable {
    public String attachment_id;
    public String caption;
    /**
     * NON_DEFAULT drops this field from Jackson output while it is 0.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public long watermark_display_time;
}
