/*
 * Holds the option strings that a multiple-choice field offers.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowMultipleChoiceDetail {
    public List<String> options;
}
