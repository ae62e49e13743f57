/*
 * One point record: action, reason and reason_target strings, an int point, a double timestamp,
 * and a Detail holding a title and a description.
 */
package com.galvinia.soltenor.api.model;

public class GetUserPointResponse {
    public String action;
    public String reason;
    public String reason_target;
    public int point;
    public double timestamp;
    public Detail details;

    public static class Detail {
        public String title;
        public String description;
    }
}
