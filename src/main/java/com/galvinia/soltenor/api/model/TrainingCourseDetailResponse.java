/*
 * Holds a course header plus its list of materials; it has the same header fields as a course list
 * item.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class TrainingCourseDetailResponse {

    public String course_id;
    public String name;
    public String description;
    public int status;
    public double create_date;
    public double update_date;
    public List<TrainingCourseDetailMaterialResponse> materials;

}
