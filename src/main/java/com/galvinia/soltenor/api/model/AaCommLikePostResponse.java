package com.galvinia.soltenor.api.model;

/**
 * Holds an is_success flag and an int like count.
 */
public class AaCommLikePostResponse {
    public boolean is_success;
    public int like;
}
