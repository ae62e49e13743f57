/*
 * Drop-down field settings: a list of option strings and an is_extra_text int.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowDropDownDetail {
    public int is_extra_text;
    public List<String> options;
}
