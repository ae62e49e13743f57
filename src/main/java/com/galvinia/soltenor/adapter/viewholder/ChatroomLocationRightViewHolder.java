/*
 * Chatroom location row holder that inflates the right-side location layout; all binding comes
 * from its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomLocationRightViewHolder extends BaseChatroomLocationViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_location_right_item;
    }

}
