/*
 * Holds two strings, action and require, with no limit here on their values.
 */
package com.galvinia.soltenor.api.model;

public class RegStateResponse {
    public String action;
    public String require;
}
