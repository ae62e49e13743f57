/*
 * Wraps an adminChangeMessage that lists its inserted and removed entries as strings.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class MessageAdditionalDataJson {

    public AdminChangeMessage adminChangeMessage;

    public static class AdminChangeMessage {
        public List<String> inserted;
        public List<String> removed;
    }
}
