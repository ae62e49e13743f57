/*
 * Bundles a username, user id, id token and an AuthMethodsResponse in one holder, with camelCase
 * names.
 */
package com.galvinia.soltenor.api.model;

public class PreferAuthMethod {
    public String username;
    public String userId;
    public String idToken;
    public AuthMethodsResponse authMethodsResponse;
}
