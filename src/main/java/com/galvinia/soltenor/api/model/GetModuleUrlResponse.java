/*
 * Carries a single url string, which is null until assigned, and nothing more.
 */
package com.galvinia.soltenor.api.model;

public class GetModuleUrlResponse {
    public String url;
}
