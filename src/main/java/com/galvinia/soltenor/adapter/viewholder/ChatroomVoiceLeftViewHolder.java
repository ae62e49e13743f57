/*
 * Chatroom voice row holder that inflates the left-side voice item layout; all binding comes from
 * its base class.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class ChatroomVoiceLeftViewHolder extends BaseChatroomAudioViewHolder {

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_voice_left_item;
    }

}
