/*
 * Describes a vote with its time window as doubles, its flags, its options and the submitted
 * answers. An answer links a user to an option by option_id, and each option carries its own count
 * and an is_my_option int flag.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class VoteResponse {
    public String vote_id;
    public String company_domain;
    public String title;
    public String detail;
    public double vote_start;
    public double vote_end;
    public String status;
    public boolean should_display_result;
    public boolean has_my_vote;
    /**
     * allow_multiple_choice lets one user have more than one Answer for the same vote_id.
     */
    public boolean allow_multiple_choice;
    public List<Option> options;
    public List<Answer> answers;
    public boolean is_revisible;
    public double create_date;
    public double update_date;


    public static class Option {
        public String option_id;
        public String vote_id;
        public int type;
        public String content;
        public double create_date;
        public double update_date;
        /**
         * count is an int held per option; nothing here totals it or checks it against the answers
         * list.
         */
        public int count;
        public int is_my_option;
    }

    public static class Answer {
        public String user_id;
        public String vote_id;
        public String option_id;
        public double submit_date;
    }


}
