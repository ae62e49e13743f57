/*
 * Holds one boolean, registered, as its only field.
 */
package com.galvinia.soltenor.api.model;

public class SelfSignUpResponse {
    public boolean registered;
}
