/*
 * Holds a one-column projection of MODULE_ID; the trailing comma adds no element.
 */
package com.galvinia.soltenor.fragment.chatroom;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomTabColumns {

    private static final String[] projection = new String[]{
            ChatroomFragment.ModuleProjection.MODULE_ID,
    };

    public static String[] getProjection() {
        return projection;
    }

}
