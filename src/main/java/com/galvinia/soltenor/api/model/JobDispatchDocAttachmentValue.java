/*
 * Serializable pair of an attachment_id and a name for a document field value.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class JobDispatchDocAttachmentValue implements Serializable {

    public String attachment_id;

    public String name;
}
