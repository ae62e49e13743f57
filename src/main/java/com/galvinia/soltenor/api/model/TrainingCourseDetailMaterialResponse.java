/*
 * Describes one course material with its quiz settings. time_limit, total_mark and passing_ratio
 * are strings, while order, max_attempt and the is_ flags are ints. user_status attaches a
 * TrainingQuizUserStatus.
 */
package com.galvinia.soltenor.api.model;

public class TrainingCourseDetailMaterialResponse {

    public String material_id;
    public String course_id;
    public String type_id;
    public String type;
    public String name;
    public int order;
    public String time_limit;
    public String total_mark;
    /**
     * passing_ratio is text, so it needs parsing before any comparison with a mark.
     */
    public String passing_ratio;
    public int max_attempt;
    public String display_start;
    public String display_end;
    public String quiz_start;
    public String quiz_end;
    public int is_compulsory;
    public int is_show_past_attempts;
    public int is_show_model_answers;
    public int is_all_questions_mandatory;
    public String description;
    public TrainingQuizUserStatus user_status;
    public double create_date;
    public double update_date;

}
