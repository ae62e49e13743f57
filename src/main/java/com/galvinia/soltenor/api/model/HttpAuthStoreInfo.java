/*
 * Holds a host, a username and a password, together with an isRequireUserInput flag.
 */
package com.galvinia.soltenor.api.model;

public class HttpAuthStoreInfo {

    public String host;

    public String username;

    public String password;

    public boolean isRequireUserInput;
}
