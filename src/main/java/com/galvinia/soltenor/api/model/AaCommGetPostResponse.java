/*
 * Holds a full post: text and HTML content, counters, display and advertisement windows, media
 * attachments, per-key translated text and linkage entries. Nested classes describe attachments,
 * questions with their options, and linked targets. They are plain public fields, so any unset
 * string or list stays null and any unset number stays 0.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;
import java.util.Map;

public class AaCommGetPostResponse {
    public static class DetailOption {
        public String section;
        public String option;
        public String free_text;
    }

    /**
     * size, width, height and duration are ints, so they stay 0 when unset.
     */
    public static class AaCommMediaAttachmentResponse {
        public String filename;
        public String preview_image;
        public String attachment_id;
        public int size;
        public String content_type;
        public int width;
        public int height;
        public int duration;
    }

    /**
     * max_star and the two captions hold star-scale settings; is_mandatory is an int, not a
     * boolean.
     */
    public static class QuestionDetail {
        public int max_star;
        public String one_star_caption;
        public String max_star_caption;
        public int is_mandatory;
        public List<DetailOption> options;
    }

    /**
     * detail is kept as a plain string here, not as a QuestionDetail object.
     */
    public static class AaCommPostLinkageTargetQuestion {
        public String question_id;
        public int type;
        public String questionnaire_id;
        public String title;
        public String detail;
        public String create_date;
        public String update_date;
        public int question_index;
    }

    /**
     * Linked target object; holds the fields of a promotion, an event or a questionnaire
     */
    public static class AaCommPostLinkageTarget {
        /**
         * Fields belonging to the other kinds keep Java defaults: null, 0 or false. is_enabled and
         * is_deleted are ints, while answered and is_redeemed are booleans.
         */
        public String promotion_id;
        public String name;
        public String description;
        public List<String> images;
        public boolean answered;
        public boolean is_redeemed;
        public int is_enabled;
        public int is_deleted;
        public String expiry_date;

        public String event_id;
        public String address;
        public String url;
        public String longitude;
        public String latitude;
        public String create_date;
        public String update_date;
        public int visibility;
        public String start_date;
        public String end_time;
        public String start_time;
        /**
         * Uses the same attachment class as questionnaire_attachments and the post's own
         * media_attachments.
         */
        public List<AaCommMediaAttachmentResponse> media_attachments;

        public String questionnaire_id;
        public List<AaCommPostLinkageTargetQuestion> questions;
        public List<AaCommMediaAttachmentResponse> questionnaire_attachments;
        public int revisable;
    }

    /**
     * Links a post to a target by id and string type, and target_object holds the full target.
     */
    public static class AaCommPostLinkage {
        public String post_id;
        public String target_id;
        public String target_type;
        public AaCommPostLinkageTarget target_object;
    }

    /**
     * Translated title, caption and html_content, held as the values of _i18n.
     */
    public static class AaCommGetPostI18nResponse {
        public String title;
        public String caption;
        public String html_content;
    }

    public String post_id;
    public String author_id;
    public String title;
    public String caption;
    public String html_content;
    public String button_url;
    public String button_content;
    public int likes;
    public int shares;
    public int popularity;
    public String company_domain;
    public List<String> images;
    public List<String> category_ids;
    public String create_date;
    public String display_start;
    public String display_end;
    public int is_likable;
    public int is_sharable;
    public String update_date;
    public List<AaCommMediaAttachmentResponse> media_attachments;
    public String is_advertisement;
    public String advertisement_bg_color;
    public String advertisement_text_color;
    public String advertisement_start;
    public String advertisement_end;
    public String calendar_start;
    public String calendar_end;
    public int is_show_in_calendar;
    public String share_url;
    /**
     * status and is_notify are ints; is_advertisement stays a string, as in the summary class.
     */
    public int status;
    public int is_notify;
    public Map<String, AaCommGetPostI18nResponse> _i18n;
    public List<AaCommPostLinkage> linkage;
}
