/*
 * Holds the request content that submits a quiz: token, quiz id, device token, duration and the
 * answered custom fields.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrainingQuizSubmitBody {
    public String access_token;
    public String quiz_id;
    public String device_token;
    /**
     * duration is a primitive int, so NON_NULL never drops it; when it is unset, it is written as
     * 0.
     */
    public int duration;

    public List<TrainingQuizCustomField> custom_fields;

}
