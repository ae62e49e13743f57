/*
 * Holds one field answer or result: an id and value, with an optional name and correctness flag.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL drops null fields when writing, so a body with only field_id and value set leaves out
 * name and is_correct.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrainingQuizCustomField {

    public String field_id;
    public String value;

    public String name;
    /**
     * is_correct is boxed so it can stay null and be left out of the output.
     */
    public Integer is_correct;

}
