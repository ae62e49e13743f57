/*
 * Describes a questionnaire with its flags, dates and questions, plus constant sets for question
 * types and free-text modes. Question.detail is a plain string, so reading options or star
 * captions from it takes a separate parse step. QuestionDetail holds those same settings as typed
 * fields, and Question.type is meant to match one of the QuestionType codes 1 to 4.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class QuestionnaireListResponse {
    public String questionnaire_id;
    public String title;
    public double expiry_date;
    public boolean is_enabled;
    public boolean is_deleted;
    public boolean revisable;
    public boolean answered;
    public double update_date;
    public double create_date;
    public List<Question> questions;

    /**
     * These are compared against Question.type; a value outside 1 to 4 matches none of them.
     */
    public interface QuestionType {
        public static final int MC = 1;
        public static final int FREE_TEXT = 2;
        public static final int CHECK_BOX = 3;
        public static final int RATING = 4;
    }

    /**
     * These values are strings, not enum constants, so compare them with equals rather than ==.
     */
    public interface FreeTextType {
        public static final String MANDATORY = "mandatory";
        public static final String OPTIONAL = "optional";
        public static final String NONE = "none";
    }

    public static class DetailOption {
        public String option;
        public String free_text;
        public String section;
    }

    public static class QuestionDetail {
        public List<DetailOption> options;
        public boolean is_mandatory;
        /**
         * max_star is a plain int, and nothing here enforces a bound on it.
         */
        public int max_star;
        public String max_star_caption;
        public String one_star_caption;
    }

    public static class Question {
        public String question_id;
        public String questionnaire_id;
        /**
         * Nothing in this class sorts questions by question_index, so list order is whatever the
         * input gave.
         */
        public int question_index;
        public int type;
        public String title;
        public String detail;
    }

}
