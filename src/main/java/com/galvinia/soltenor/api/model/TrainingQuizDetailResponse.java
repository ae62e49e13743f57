/*
 * Describes a quiz's full settings together with the user's past-attempt summary and status.
 * Limits and marks are strings, while counts, order and the is_ flags are ints.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class TrainingQuizDetailResponse {
    public String course_id;
    public String material_id;
    public String type_id;
    public String type;
    public String name;
    public int order;
    public String time_limit;
    public String total_mark;
    public String passing_ratio;
    public int max_attempt;
    /**
     * highest_attempt_mark is an int even though total_mark is a string, so the two need
     * converting before comparison.
     */
    public int highest_attempt_mark;
    public int past_attempts_count;
    public String display_start;
    public String display_end;
    public String quiz_start;
    public String quiz_end;
    public int is_compulsory;
    public int is_show_past_attempts;
    public int is_show_model_answers;
    public int is_all_questions_mandatory;
    public String description;
    public double create_date;
    public double update_date;
    public List<String> tags;
    /**
     * unfinished_quiz_id stays null when the input omits it or sends null.
     */
    public String unfinished_quiz_id;

    public TrainingQuizUserStatus user_status;

}
