/*
 * Chatroom media row holder that inflates the left-side media item layout; all binding comes from
 * its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomMediaLeftViewHolder extends BaseChatroomMediaViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_media_left_item;
    }

}
