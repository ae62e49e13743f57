/*
 * Describes one quiz question field: correct_mark and wrong_mark are strings, field_index is an
 * int position, and is_nullable is an int flag.
 */
package com.galvinia.soltenor.api.model;

public class TrainingQuizFieldResponse {
    public String field_id;
    public String type_id;
    public String name;
    public String detail;
    public String explanation;
    public String correct_mark;
    public String wrong_mark;
    public int field_index;
    public int is_nullable;
    public String model_answer;
}
