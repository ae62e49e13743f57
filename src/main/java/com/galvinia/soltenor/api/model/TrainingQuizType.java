/*
 * Has exactly the same sixteen fields as TrainingQuizListItemResponse, used here as the type
 * nested in an attempt.
 */
package com.galvinia.soltenor.api.model;

public class TrainingQuizType {

    public String material_id;
    public String course_id;
    public String type_id;
    public String type;
    public String name;
    public int order;
    public String time_limit;
    public String total_mark;
    public String passing_ratio;
    public int max_attempt;
    public int is_compulsory;
    public int is_show_past_attempts;
    public int is_show_model_answers;
    public String description;
    public double create_date;
    public double update_date;

}
