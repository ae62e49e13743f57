/*
 * Chatroom text message row holder that inflates the right-side message layout; all binding comes
 * from its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomMessageRightViewHolder extends BaseChatroomMessageViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_msg_right_item;
    }

}
