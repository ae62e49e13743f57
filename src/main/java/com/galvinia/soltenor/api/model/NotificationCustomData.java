/*
 * Holds the optional extra data of a notification. Its defaults apply when a value is absent:
 * redirect_type 0, is_collapse and is_show true, and f_badge -1.
 */
package com.galvinia.soltenor.api.model;

public class NotificationCustomData {

    public int redirect_type = 0;
    public boolean is_collapse = true;
    public boolean is_show = true;
    public boolean show_in_app;

    /**
     * The -1 default keeps "not given" apart from a real 0.
     */
    public int f_badge = -1;

    public String url;
    public String module;
    public String target_id;
    public String target_type;

    public String correlation_id;
    public String parent_message_id;
    public String reply_message_id;
    public String report_id;
    public String vote_id;
}
