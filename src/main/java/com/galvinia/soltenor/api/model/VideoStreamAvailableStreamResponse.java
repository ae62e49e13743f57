/*
 * Carries a single url string and nothing else.
 */
package com.galvinia.soltenor.api.model;

public class VideoStreamAvailableStreamResponse {
    public String url;
}
