/*
 * Chatroom location row holder that inflates the left-side location layout; all binding comes from
 * its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomLocationLeftViewHolder extends BaseChatroomLocationViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_location_left_item;
    }

}
