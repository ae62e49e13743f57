/*
 * Holds the result of a sign-in call: success and OTP-step flags, a session token, password expiry
 * state, notification settings, coupon counts, a security level range, and nested user and aca
 * data.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class LoginResponse implements Serializable {

    public boolean device_limit;

    public ArrayList<NotificationBadge> notification_badges;

    public String notification_level;

    public String highest_notification_level;

    public String default_notification_level;

    public int allow_mute;

    /**
     * Created eagerly so that user is not null on a new instance, though a value assigned later
     * can still replace it.
     */
    public User user = new User();

    public Aca aca;

    public boolean success;

    public String method;

    public String recipient;

    public String session_token;

    public boolean enter_otp;

    public boolean password_expired;
    /**
     * The expiry and remind days are strings rather than numbers, so they need parsing before any
     * arithmetic.
     */
    public String password_expiry_day;
    public String password_change_remind_day;

    /**
     * Both counts start at -1 so that a count never set differs from a real zero.
     */
    public int total_coupons = -1;
    public int coupons_left = -1;

    /**
     * These defaults give a range of 0 to 2 when the levels are not set.
     */
    public int lowest_security_level = 0;
    public int highest_security_level = 2;

    /**
     * The nested types implement Serializable because serializing a LoginResponse also writes
     * these objects, and a non-serializable one would throw NotSerializableException.
     */
    public static class NotificationBadge implements Serializable {
        public String module_key;
        public int badges;
    }

    public static class Aca implements Serializable {
        public boolean is_allow_use;
        public boolean is_linked_hkiarace;
        public String hkiarace_email;
        public boolean is_show_alert;
        public boolean is_show_identities;
    }

    public static class User implements Serializable {

        public String user_id;
        public String user_name;
        public String name;

        public String mobile;
        public String domain;
        public String department_code;
        public String public_message;
        public String pic;
        public String title;
        public String email;
        public String job_code;
        /**
         * Job Title for user in this company
         */
        public String job_title;
        public String password_create_date;
        public String staff_name;
        public String store_code;
        public long session_timeout;
        public int message_recall_period;

        public ArrayList<ModuleListItem> module;

        /**
         * These three start at -1 so that an unset value differs from any value that is assigned.
         */
        public long offline_session_duration = -1;
        public int enable_offline_mode = -1;
        public int screen_capture_restriction = -1;

        public ArrayList<String> censors;
    }
}
