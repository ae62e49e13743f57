/*
 * Holds a country code, its dial_code and a display name, all as strings.
 */
package com.galvinia.soltenor.api.model;

public class CountryPhoneCode {

    public String code;
    public String dial_code;
    public String name;
}
