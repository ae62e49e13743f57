/*
 * Describes a presence record with profile, organisation, device and group fields such as members,
 * admins, children and parent; most of them are plain public values. Two fields, can_mute and
 * expired_at, use private Jackson deserializers that turn null or empty input into the sentinels
 * CAN_MUTE_NA (-1) and FOREVER_TTL (-1.0) instead of null. Several ints start at -1 or 1, so a
 * field missing from the input keeps a known default rather than zero.
 */
package com.galvinia.soltenor.api.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class Presence {
    /**
     * Stored in can_mute when the input gives null or an empty string.
     */
    public static final int CAN_MUTE_NA = -1;
    /**
     * Stored in expired_at for null or empty input. Because it is negative, any check that
     * compares expired_at with a current time would see it as already past unless it tests for
     * this value first.
     */
    public static final double FOREVER_TTL = -1D;

    public String user_id;
    public String staff_id;
    public String title;
    public String name;
    public String email;
    public String mobile;
    public String department;
    public String department_code;
    public String job_code;
    public String job_function;
    public String store_code;
    public String store_name;
    public String skype_id;
    public String chat_id;
    public String company;
    public String device_token;
    /**
     * The -1 default lets a missing device_count be told apart from a real count of zero.
     */
    public int device_count = -1;
    public int deleted;
    public double create_date;
    public double update_date;
    /**
     * Starts as an empty UserState, so user_state is non-null unless the input sets it to null.
     */
    public UserState user_state = new UserState();
    /**
     * The -1 default marks an expiry_time that was not given.
     */
    public int expiry_time = -1;
    public List<String> children;
    public List<String> parent;
    public String user_group_id;
    public int acc_type;
    public String company_domain;
    public List<String> members;
    public int size;
    public double timestamp;
    public int t;
    public String uid;
    public List<String> admins;
    /**
     * Both manage flags default to 1 rather than 0, so an absent flag reads as set.
     */
    public int can_app_manage_member = 1;
    public int can_app_manage_admin = 1;
    public String created_by;
    /**
     * If the JSON value is null or empty, the deserializer stores CAN_MUTE_NA. If the key is
     * missing entirely, the deserializer never runs and the boxed field stays null, so readers
     * still need a null check.
     */
    @JsonDeserialize(using = CanMuteDeserializer.class)
    public Integer can_mute;
    public int can_leave;
    public String mute_comments;
    public String mute_news;
    public int security_level;
    /**
     * Follows the same rule as can_mute: null or empty gives FOREVER_TTL, but a missing key leaves
     * the field null.
     */
    @JsonDeserialize(using = ExpiredAtDeserializer.class)
    public Double expired_at;
    public int can_push_to_talk = 0;
    public String pic;
    public String public_message;
    /**
     * Maps each key the input supplies to an I18n that holds a name.
     */
    public Map<String, I18n> _i18n;


    public static class UserState {
        public String user_state;
        /**
         * This expired_at is a String, unlike the Double on Presence, so the two need separate
         * parsing.
         */
        public String expired_at;
    }

    public static class I18n {
        public String name;
    }

    /**
     * Reads the token as text so that the number 1 and the string "1" parse the same way.
     */
    private static class CanMuteDeserializer extends JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            final String canMuteValue = p.getValueAsString();
            // "1" becomes 1, and an empty value becomes "-1" and then -1. Text such as "yes" or
            // "1.5" makes Integer.valueOf throw NumberFormatException out of deserialize.
            return Integer.valueOf((TextUtils.isEmpty(canMuteValue)) ? Integer.toString(CAN_MUTE_NA) : canMuteValue);
        }

        @Override
        public Integer getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            return CAN_MUTE_NA;
        }

        @Override
        public Integer getEmptyValue(DeserializationContext ctxt) throws JsonMappingException {
            return CAN_MUTE_NA;
        }
    }

    private static class ExpiredAtDeserializer extends JsonDeserializer<Double> {

        @Override
        public Double deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            final String expiredAtValue = p.getValueAsString();
            // 42.5 or "42.5" gives 42.5. An empty value becomes "-1.0" and then -1.0. Text such as
            // "abc" makes Double.valueOf throw NumberFormatException.
            return Double.valueOf((TextUtils.isEmpty(expiredAtValue)) ? Double.toString(FOREVER_TTL) : expiredAtValue);
        }

        @Override
        public Double getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            // Called for a JSON null, so the field gets FOREVER_TTL instead of null.
            return FOREVER_TTL;
        }

        @Override
        public Double getEmptyValue(DeserializationContext ctxt) throws JsonMappingException {
            return FOREVER_TTL;
        }
    }

}
