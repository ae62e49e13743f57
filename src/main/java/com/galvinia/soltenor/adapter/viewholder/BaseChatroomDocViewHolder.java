/*
 * Subclasses get a message text view and a content layout whose long presses go to
 * handleItemEvent. bindView writes the first attachment's file name followed by its formatted
 * size.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.hkgcommunity.R;

/**
 * Document message rows: the document's name and size.
 */
public abstract class BaseChatroomDocViewHolder extends BaseChatroomViewHolder {

    TextView mMsgContentTextView;

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        // Either view may be absent from a given layout, hence the null checks before wiring long
        // presses.
        mMsgContentTextView = getItemView().findViewById(R.id.chatroom_msg_item_msg_textview);
        if (mMsgContentTextView != null) mMsgContentTextView.setOnLongClickListener(this::handleItemEvent);
        View layout = getItemView().findViewById(R.id.chatroom_msg_item_msg_content_layout);
        if (layout != null) layout.setOnLongClickListener(this::handleItemEvent);
    }

    @Override
    public void bindView() {
        super.bindView();
        // With no text view or no attachment, the text is left untouched after the base bind.
        if (mMsgContentTextView == null || getData().getAttachmentItems().isEmpty()) {
            return;
        }
        ChatroomAttachmentItem doc = getData().getAttachmentItems().get(0);
        // An empty size drops the brackets: "a.pdf" with "2 MB" shows "a.pdf (2 MB)", and with no
        // size just "a.pdf".
        String size = TextUtils.isEmpty(doc.formattedSize) ? "" : " (" + doc.formattedSize + ")";
        mMsgContentTextView.setText(doc.fileName + size);
    }
}
