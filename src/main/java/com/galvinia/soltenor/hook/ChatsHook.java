/*
 * Default chat-list settings: a row limit of 23, no header, and an empty subtitle whatever the
 * item or snippet flags are.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.soltenor.adapter.ChatsAdapter;

public class ChatsHook extends BaseHook {

    public int getRowLimit() {
        return 23;
    }

    public boolean shouldShowHeader() {
        return false;
    }

    public String getSubtitle(ChatsAdapter.ChatItem item, boolean isEmptySnippet,
                                   boolean isMsgTypeStickerSnippet, boolean isMsgTypeDefaultSnippet) {
        return "";
    }
}
