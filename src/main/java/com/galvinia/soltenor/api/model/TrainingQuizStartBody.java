/*
 * Holds the request content that starts a quiz: token, material id, device token and optional
 * filters.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * NON_NULL omits any of the four fields left null, such as filters when none apply.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrainingQuizStartBody {

    public String access_token;
    public String material_id;
    public String device_token;
    public List<TrainingQuizFilter> filters;

}
