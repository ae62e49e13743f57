/*
 * Links a user and a material to an int status with its update time.
 */
package com.galvinia.soltenor.api.model;

public class TrainingQuizUserStatus {

    public String user_id;
    public String material_id;
    public int status;
    public double update_date;

}
