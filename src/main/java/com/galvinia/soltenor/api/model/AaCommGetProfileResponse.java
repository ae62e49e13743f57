/*
 * Holds a user profile: account, staff, store, department and job fields, account tag strings, and
 * the available tag choices grouped by tag type.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AaCommGetProfileResponse {
    /**
     * One tag: its id, the id of its type, and its text.
     */
    public static class AaCommGetProfileTag {
        public String tag_id;
        public String tag_type_id;
        public String tag;
    }

    public static class AaCommGetProfileAvailableTags {
        /**
         * Jackson maps the JSON keys "Gender", "Company" and "Month of Birth", which contain
         * capitals and a space, onto these Java fields.
         */
        @JsonProperty("Gender")
        public List<AaCommGetProfileTag> gender;

        @JsonProperty("Company")
        public List<AaCommGetProfileTag> company;

        @JsonProperty("Month of Birth")
        public List<AaCommGetProfileTag> month_of_birth;
    }

    public String user_id;
    public String user_name;
    public String name;
    public String email;
    public String mobile;
    public String public_message;
    public String title;
    /**
     * acc_type, locked and deleted are ints, not booleans or enums.
     */
    public int acc_type;
    public int locked;
    public int deleted;
    public String staff_id;
    public String staff_name;
    public String company_domain;
    public String store_code;
    public String store_name;
    public String department_code;
    public String department_name;
    public String job_code;
    public String job_title;
    public String update_date;
    public String create_date;
    public String registration_date;
    public List<String> account_tags;
    public AaCommGetProfileAvailableTags available_tags;
    public int registration_state;
}
