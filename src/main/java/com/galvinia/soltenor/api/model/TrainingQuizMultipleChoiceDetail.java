/*
 * Holds the options of a multiple-choice question as strings.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class TrainingQuizMultipleChoiceDetail {

    public List<String> options;

}
