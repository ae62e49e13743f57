/*
 * Describes one quiz attempt. Marks and duration are strings, start and end times are doubles, and
 * it carries the quiz type, custom fields and questions.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class TrainingQuizAttemptResponse {

    public String quiz_id;
    public String user_id;
    public String type_id;
    public String total_mark;
    public String mark;
    public double start_time;
    public double end_time;
    public String duration;
    /**
     * filters is one raw string here, unlike the TrainingQuizFilter list a start body sends.
     */
    public String filters;
    public TrainingQuizType type;
    public String time_limit;
    public List<TrainingQuizCustomField> custom_fields;
    public List<TrainingQuizFieldResponse> questions;

}
