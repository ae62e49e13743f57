/*
 * Shows a chatroom header row's message text using a fixed layout. A message whose expiryTimeMs
 * equals 1000 is shown as recalled, with different text depending on who sent it.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.hkgcommunity.R;

public class ChatroomInfoHeaderViewHolder extends BaseChatroomViewHolder {
    TextView mInfoHeaderTextView;

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_info_header_item;
    }

    @Override
    public void bindView() {
        super.bindView();

        String msgContent = getData().msgContent;

        // For a recall sent by this user, fixed text is shown. Otherwise the sender is looked up
        // and that member's avatarUrl is put into the recalled-by-others string.
        if (getData().expiryTimeMs == 1000L) { // an expiry of 1000 ms marks a recalled message
            if (getData().sentByMe) {
                msgContent = getItemView().getContext().getString(R.string.chatroom_message_recalled_by_me);
            } else {
                MemberItem memberItem = findMember(getData().senderId);
                // If the sender isn't found, the original msgContent is shown unchanged.
                if (memberItem != null) {
                    msgContent = getItemView().getContext().getString(R.string.chatroom_message_recalled_by_others, memberItem.avatarUrl);
                }
            }
        }

        mInfoHeaderTextView.setText(msgContent);
    }
}
