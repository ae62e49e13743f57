/*
 * Serializable pair of an attachment_id and a caption for an image field value.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class JobDispatchImageAttachmentValue implements Serializable {

    public String attachment_id;

    public String caption;
}
