/*
 * Carries a single user_name string and nothing else.
 */
package com.galvinia.soltenor.api.model;

public class OAuthMeResponse {
    public String user_name;
}
