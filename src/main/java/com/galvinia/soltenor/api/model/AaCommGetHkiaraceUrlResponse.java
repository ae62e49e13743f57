/*
 * Holds a single public url string, which stays null until assigned.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetHkiaraceUrlResponse {
    public String url;
}
