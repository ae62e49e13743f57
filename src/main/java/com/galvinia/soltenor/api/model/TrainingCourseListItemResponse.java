/*
 * Holds the course header fields only, with no materials.
 */
package com.galvinia.soltenor.api.model;

public class TrainingCourseListItemResponse {

    public String course_id;
    public String name;
    public String description;
    public int status;
    public double create_date;
    public double update_date;

}
