/*
 * Holds one identity verification record, the named int type codes 0 to 5, and an optional nested
 * Sasv block.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetVerificationsResponse {
    /**
     * Int codes from 0 to 5, the same int type as identity_type.
     */
    public static final int TYPE_TRIAL = 0;
    public static final int TYPE_ARA_PERMIT = 1;
    public static final int TYPE_OCTOPUS = 2;
    public static final int TYPE_HKIARACE = 3;

    public static final int TYPE_AA_EMAIL = 4;

    public static final int TYPE_SASV = 5;

    /**
     * Every Sasv field is a string, including status and the five datetimes, so callers must parse
     * them.
     */
    public static class Sasv {
        public String name;
        public String id_type;
        public String octopus_no;

        public String status;

        /**
         * Rejected reason
         */
        public String reject_reason;

        /**
         * Validated datetime
         */
        public String validated_at;

        /**
         * Suspended at datetime
         */
        public String suspended_at;

        /**
         * Rejected datetime
         */
        public String rejected_at;

        /**
         * Deleted datetime
         */
        public String deleted_at;
    }

    /**
     * is_verified is an int; expiry_date and the other dates are strings.
     */
    public int identity_type;
    public String identity_key;
    public int is_verified;
    public String expiry_date;
    public String update_date;
    public String user_id;
    public String create_date;
    public String company;
    public String name;
    public String email;

    /**
     * Stays null unless assigned.
     */
    public Sasv sasv;
}
