/*
 * Holds a quiz question filter. NON_NULL leaves tags or limit out of the written output when they
 * are null.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrainingQuizFilter {

    public List<String> tags;
    /**
     * limit is boxed so that "no limit given" can be null and omitted.
     */
    public Integer limit;

}
