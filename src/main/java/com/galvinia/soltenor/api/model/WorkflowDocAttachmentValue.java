/*
 * Serializable pair of a document attachment's ID and its name.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class WorkflowDocAttachmentValue implements Serializable {
    public String attachment_id;
    public String name;
}
