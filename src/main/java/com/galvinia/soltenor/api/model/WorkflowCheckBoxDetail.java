/*
 * Holds the option strings that a checkbox field offers.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowCheckBoxDetail {
    public List<String> options;
}
