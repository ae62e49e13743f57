/*
 * Holds the option strings for a multiple choice field, and the list is null until set.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class JobDispatchMultipleChoiceDetail {

    public List<String> options;
}
