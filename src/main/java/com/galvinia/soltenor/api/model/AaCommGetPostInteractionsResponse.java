package com.galvinia.soltenor.api.model;

import java.util.List;

/**
 * Holds four string lists: like, read, save and share.
 */
public class AaCommGetPostInteractionsResponse {
    public List<String> like;
    public List<String> read;
    public List<String> save;
    public List<String> share;
}
