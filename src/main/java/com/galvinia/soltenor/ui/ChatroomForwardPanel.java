/*
 * Provides a forward confirmation bar that starts hidden and reports confirm or cancel taps to a
 * ChatroomForwardPanelListener. The host makes it visible, sets the listener and calls
 * updateConfirmCount to label and enable the confirm button. The listener is dropped when the
 * panel detaches.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatroomForwardPanel extends LinearLayout {
    public interface ChatroomForwardPanelListener {
        void onForwardConfirmed();
        void onForwardCancelled();
    }

    TextView mConfirmTextView;

    private ChatroomForwardPanelListener listener;

    public ChatroomForwardPanel(Context context) {
        this(context, null);
    }

    public ChatroomForwardPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatroomForwardPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listener = null;
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // A clickable panel consumes taps on its empty area instead of letting them reach the
        // views behind it.
        setClickable(true);

        // Starts GONE, and nothing in this class shows it, so the host has to set it visible.
        setVisibility(View.GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.view_chatroom_forward_panel, this);
        ButterKnife.bind(this, this);

    }

    public void setOnChatroomForwardPanelActionListener(ChatroomForwardPanelListener listener) {
        this.listener = listener;
    }

    void onCancelClick() {
        if (listener != null) {
            listener.onForwardCancelled();
        }
    }

    void onConfirmClick() {
        if (listener != null) {
            listener.onForwardConfirmed();
        }
    }

    /**
     * The label is the forward string plus the count in parentheses, so a count of 3 gives
     * "<forward text> (3)". The button is enabled only when count is above zero, so 0 or a
     * negative count disables it.
     */
    public void updateConfirmCount(int count) {
        String text = getResources().getString(R.string.chatroom_message_options_dialog_forward) + " (" + count
                + ")";
        mConfirmTextView.setText(text);
        mConfirmTextView.setEnabled(count > 0);
    }
}
