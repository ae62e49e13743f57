/*
 * Plain data holder for one vote: its text, its start and end times, its status, its display and
 * choice-count settings, and nested lists of the options offered and the answers submitted. Option
 * and Answer each carry vote_id and option_id, so entries can be matched to the vote and to each
 * other. There is no logic, only public mutable fields.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class VoteResponseV2 {

    /**
     * Named values for option_display_mode.
     */
    public static final int DISPLAY_MODE_LIST = 1;
    public static final int DISPLAY_MODE_GRID = 2;

    public String vote_id;
    public String title;
    public String detail;
    public double vote_start;
    public double vote_end;
    public String company_domain;
    public boolean should_display_result;
    public double update_date;
    public double create_date;
    public boolean is_revisible;
    public String status;
    public boolean has_my_vote;
    public List<Option> options;
    public List<Answer> answers;
    public boolean allow_multiple_choice;
    /**
     * Starts as DISPLAY_MODE_LIST, so the mode is 1 rather than 0 when it is never assigned.
     */
    public int option_display_mode = DISPLAY_MODE_LIST;
    public int min_choice;
    public int max_choice;

    public static class Option {
        public String option_id;
        public String vote_id;
        public String content;
        public int count;
        public int order;
        public int is_my_option;
        public double create_date;
        public double update_date;
        public int type;
        public String images;
        public String html_content;
    }

    public static class Answer {
        public String vote_id;
        public String user_id;
        public String option_id;
        public double submit_date;
    }
}
