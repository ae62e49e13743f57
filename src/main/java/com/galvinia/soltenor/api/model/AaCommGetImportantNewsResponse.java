/*
 * Holds a title string, a url string and a boolean success flag.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetImportantNewsResponse {
    public String title;
    public String url;
    public boolean success;
}
