/*
 * Chatroom voice row holder that inflates the right-side voice item layout; all binding comes from
 * its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomVoiceRightViewHolder extends BaseChatroomAudioViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_voice_right_item;
    }

}
