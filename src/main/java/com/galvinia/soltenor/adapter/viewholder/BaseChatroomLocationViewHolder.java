/*
 * Wires long presses of the message text and content layout to handleItemEvent and, on bind,
 * writes the location's text.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hkgcommunity.R;

/**
 * Location message rows: the address sent, or the coordinates when there is none.
 */
public abstract class BaseChatroomLocationViewHolder extends BaseChatroomViewHolder {

    TextView mMsgContentTextView;

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        // Either lookup may fail for a given layout, so each view is null-checked before wiring.
        mMsgContentTextView = getItemView().findViewById(R.id.chatroom_msg_item_msg_textview);
        if (mMsgContentTextView != null) mMsgContentTextView.setOnLongClickListener(this::handleItemEvent);
        View layout = getItemView().findViewById(R.id.chatroom_msg_item_msg_content_layout);
        if (layout != null) layout.setOnLongClickListener(this::handleItemEvent);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mMsgContentTextView == null) {
            return;
        }
        // Empty content falls back to the raw coordinates: lat 22.3 and lng 114.2 show "22.3,
        // 114.2".
        mMsgContentTextView.setText(TextUtils.isEmpty(getData().msgContent)
                ? getData().lat + ", " + getData().lng : getData().msgContent);
    }
}
