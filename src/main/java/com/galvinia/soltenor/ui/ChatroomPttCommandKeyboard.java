/*
 * Provides a strip of PTT command keys, hidden by default, that reports each tap as the key's text
 * to a ChatroomPttCommandKeyboardListener, plus a close request. The views come from
 * view_chatroom_ptt_command_keyboard, and the ViewBinder routes every key to onKeyboardItemClick.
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

public class ChatroomPttCommandKeyboard extends LinearLayout {

    public interface ChatroomPttCommandKeyboardListener {
        void onCommandSelected(String commmand);
        void onCloseRequested();
    }

    public ChatroomPttCommandKeyboard(Context context) {
        this(context, null);
    }

    public ChatroomPttCommandKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatroomPttCommandKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ChatroomPttCommandKeyboardListener listener;

    public void setListener(ChatroomPttCommandKeyboardListener listener) {
        this.listener = listener;
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);

        setVisibility(View.GONE);
        setClickable(true);
        // Clickable with sound effects off, the strip consumes taps on its own background without
        // playing the click sound.
        setSoundEffectsEnabled(false);

        LayoutInflater.from(getContext()).inflate(R.layout.view_chatroom_ptt_command_keyboard, this);
        ButterKnife.bind(this, this);
    }

    public void onKeyboardItemClick(TextView v) {
        if (listener != null) {
            // The command is whatever text the key shows at tap time, so changing a key's label
            // changes the command that is sent.
            listener.onCommandSelected(v.getText().toString());
        }
    }

    public void onCloseClick() {
        if (listener != null) listener.onCloseRequested();
    }
}
