/*
 * Holds one inbox entry. is_read is a boxed Integer, so it can stay null, unlike an int, and extra
 * groups a redirect type, a target id and two display flags.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetInboxResponse {
    public String notification_id;
    public String content;
    public String  timestamp;
    public Integer is_read;
    public String image_id;
    public AaCommInboxExtra extra;

    public static class AaCommInboxExtra {
        public int redirect_type;
        public String target_id;
        public boolean is_show;
        public boolean is_collapse;
    }
}
