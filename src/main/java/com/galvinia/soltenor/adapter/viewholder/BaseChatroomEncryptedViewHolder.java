package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.hkgcommunity.R;

/**
 * Encrypted message rows: the text shows only while encrypted messages are unlocked.
 */
public abstract class BaseChatroomEncryptedViewHolder extends BaseChatroomViewHolder {

    TextView mMsgContentTextView;

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        mMsgContentTextView = getItemView().findViewById(R.id.chatroom_msg_item_msg_textview);
        // a locked message's text opens the password screen that unlocks the room's encrypted messages
        if (mMsgContentTextView != null) {
            mMsgContentTextView.setOnClickListener(v -> {
                if (!isEncryptionUnlocked()) openEncryptedAuth();
            });
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mMsgContentTextView == null) {
            return;
        }
        if (isEncryptionUnlocked()) {
            mMsgContentTextView.setText(getData().msgContent);
        } else {
            mMsgContentTextView.setText(R.string.chatroom_message_encrypted);
        }
    }
}
