/*
 * Chatroom encrypted-message row holder that inflates the right-side layout; all binding comes
 * from its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomEncryptedRightViewHolder extends BaseChatroomEncryptedViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_encrypted_right_item;
    }

}
