/*
 * Chatroom document row holder that inflates the right-side document layout; all binding comes
 * from its base.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomDocRightViewHolder extends BaseChatroomDocViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_doc_right_item;
    }

}
