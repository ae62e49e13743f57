/*
 * Chatroom document row holder that inflates the left-side document layout; all binding comes from
 * its base.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomDocLeftViewHolder extends BaseChatroomDocViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_doc_left_item;
    }

}
