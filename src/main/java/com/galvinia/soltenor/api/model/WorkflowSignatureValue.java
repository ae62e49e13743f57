/*
 * Serializable holder for a signature's attachment ID only.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class WorkflowSignatureValue implements Serializable {
    public String attachment_id;
}
