package com.galvinia.soltenor.adapter.viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.hkgcommunity.R;

/**
 * Voice message rows: the message shows the voice clip's length, or while it plays, the position
 * reached. Playback is one at a time for the whole list, so the clip playing (attachment id
 * first) and its position are kept for all holders.
 */
public abstract class BaseChatroomAudioViewHolder extends BaseChatroomViewHolder {

    private static Pair<String, String> nowPlaying = new Pair<>("", "");
    private static long playPositionMs;

    TextView mMsgContentTextView;

    public static void setNowPlaying(Pair<String, String> playing) {
        nowPlaying = playing;
    }

    public static void setPlayPositionMs(long positionMs) {
        playPositionMs = positionMs;
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        mMsgContentTextView = getItemView().findViewById(R.id.chatroom_msg_item_msg_textview);
        if (mMsgContentTextView != null) mMsgContentTextView.setOnLongClickListener(this::handleItemEvent);
        View layout = getItemView().findViewById(R.id.chatroom_msg_item_msg_content_layout);
        if (layout != null) layout.setOnLongClickListener(this::handleItemEvent);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mMsgContentTextView == null || getData().getAttachmentItems().isEmpty()) {
            return;
        }
        ChatroomAttachmentItem clip = getData().getAttachmentItems().get(0);
        boolean playing = clip.attachmentId != null && clip.attachmentId.equals(nowPlaying.first);
        long shownMs = playing ? playPositionMs : clip.durationMs;
        mMsgContentTextView.setText((playing ? "\u25A0 " : "\u25B6 ") + DateUtils.formatElapsedTime(shownMs / 1000));
    }
}
