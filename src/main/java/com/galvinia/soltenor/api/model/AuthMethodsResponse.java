/*
 * Describes one sign-in option by auth_type and auth_name, with a config that holds a client_id, a
 * login_method and an endpoint block. The string constants are grouped by prefix to sit beside
 * auth_type, auth_name and login_method. Comparing a constant with one of these fields needs
 * equals rather than ==, because strings filled in at run time are separate objects.
 */
package com.galvinia.soltenor.api.model;

public class AuthMethodsResponse {

    public static final String AUTH_TYPE_SOLTENOR = "soltenor";
    public static final String AUTH_TYPE_OAUTH = "oauth";

    public static final String AUTH_NAME_GOOGLE = "google";
    public static final String AUTH_NAME_AZURE = "azure";

    public static final String LOGIN_METHOD_USER_NAME = "user_name";
    public static final String LOGIN_METHOD_PHONE_NUM = "phone_number";

    public String auth_type;
    public String auth_name;
    public AuthMethodConfig config;

    public static class AuthMethodConfig {
        public String client_id;
        public String login_method;
        public AuthEndpoint auth_endpoint;
    }

    /**
     * Carries its own client_id in addition to the one in AuthMethodConfig, so the two levels can
     * hold different values.
     */
    public static class AuthEndpoint {
        public String endpoint;
        public String client_id;
        public String scope;
        public String response_type;
        public String nonce;
        public String url;
    }

    /**
     * No field in this class is declared with this type.
     */
    public static class AuthAttrMapping {
        public String user_name;
    }
}
