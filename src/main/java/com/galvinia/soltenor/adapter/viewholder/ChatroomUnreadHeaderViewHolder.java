/*
 * Chatroom row holder for the unread header, which only supplies its layout; all binding comes
 * from its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomUnreadHeaderViewHolder extends BaseChatroomViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_unread_header_item;
    }

}
