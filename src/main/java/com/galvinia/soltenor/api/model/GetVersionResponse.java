/*
 * Holds platform, version, minimum_version and url, with both version values kept as strings.
 */
package com.galvinia.soltenor.api.model;

public class GetVersionResponse {
    public String platform;
    public String version;
    public String minimum_version;
    public String url;
}
