/*
 * Wraps a list of chat ids that starts empty rather than null, so callers can add to it at once.
 */
package com.galvinia.soltenor.api.model;

import java.util.ArrayList;
import java.util.List;

public class OfflinePresenceBody {
    public OfflinePresenceBody() {
    }

    public List<String> existing_chat_ids = new ArrayList<>();
}
