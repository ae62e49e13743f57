/*
 * Groups an advertisement config, a category list and a post summary list in one holder, and each
 * nested class is a plain set of public fields. Summaries carry linkage entries with ids only,
 * unlike AaCommGetPostResponse, whose linkage also holds a target object.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class AaCommGetPostInfoResponse {
    public AaCommAdvConfig advertisement_conf;
    public List<AaCommCategoryResponse> category;
    public List<AaCommPostSummaryResponse> post;

    public static class AaCommAdvConfig {
        public int interval;
        public int offset;
    }

    /**
     * order and the is_ flags are strings here, so callers must parse them before any numeric or
     * boolean use.
     */
    public static class AaCommCategoryResponse {
        public String category_id;
        public String name;
        public String description;
        public String icon_id;
        public String company_domain;
        public String create_date;
        public String update_date;
        public String order;
        public String is_mandatory;
        public String is_default_subscribed;
    }

    public static class AaCommPostSummaryLinkage {
        public String post_id;
        public String target_id;
        public String target_type;
        public String start_time;
        public String end_time;
    }

    /**
     * The flags are mixed: is_likable, is_sharable and is_show_in_calendar are ints, while
     * is_advertisement is a string. All dates are strings.
     */
    public static class AaCommPostSummaryResponse {
        public String post_id;
        public String title;
        public String caption;
        public int likes;
        public int shares;
        public int popularity;
        public List<String> images;
        public List<String> category_ids;
        public String create_date;
        public String display_start;
        public String display_end;
        public int is_likable;
        public int is_sharable;
        public String update_date;
        public String is_advertisement;
        public String advertisement_bg_color;
        public String advertisement_text_color;
        public String advertisement_start;
        public String advertisement_end;
        public String calendar_start;
        public String calendar_end;
        public int is_show_in_calendar;
        public String share_url;
        public List<AaCommPostSummaryLinkage> linkage;
    }
}
