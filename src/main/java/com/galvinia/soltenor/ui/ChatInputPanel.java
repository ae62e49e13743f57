/*
 * Builds a horizontal chat input bar from view_chat_input_panel that switches between two sibling
 * areas: the text input area (mInputLayout) and the attachment options area (mAttachLayout). The
 * constructor inflates and binds the views, then attaches a RequiredFieldsWatcher built from the
 * send button and the text field; setupInputWatcher must run after initView because it reads the
 * bound fields. Clicks arrive through the ViewBinder's debounced listeners and are forwarded to a
 * single ChatInputPanelListener when one is set. That listener is cleared on detach, so it has to
 * be set again after the panel is re-attached.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatInputPanel extends LinearLayout {
    /**
     * Host callbacks; onAttachVisibilityChanged gets true when the attach button is tapped and
     * false when cancel is tapped.
     */
    public interface ChatInputPanelListener {
        void onSendClick();

        void onAttachVisibilityChanged(boolean expanded);

        void onAttachCameraClick();

        void onAttachImageClick();

        void onAttachVideoCameraClick();

        void onAttachVideoClick();

        void onAttachVoiceClick();

        void onAttachDocClick();

        void onAttachLocationClick();
    }

    /**
     * Package-private so ChatInputPanel$$ViewBinder can assign it in bind.
     */
    EditText mInputEditText;

    View mSendBtn;

    View mAttachBtn;

    View mAttachLayout;

    View mInputLayout;

    /**
     * Padding in pixels, read once in setupInputWatcher and reused by setAttachBtnVisible.
     */
    private int layoutMargin;

    private ChatInputPanelListener actionListener;

    public ChatInputPanel(Context context) {
        this(context, null);
    }

    public ChatInputPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setupInputWatcher();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener on detach releases the host; later clicks fall through the null
        // checks until a new listener is set.
        actionListener = null;
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.chatroom_input_panel_height));
        setBackgroundResource(R.drawable.chatroom_input_panel);

        setOrientation(HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_input_panel, this);
        // Passing this as both target and source resolves the ids inside the layout just inflated
        // into this panel.
        ButterKnife.bind(this, this);
    }

    private void setupInputWatcher() {
        layoutMargin = getResources().getDimensionPixelSize(R.dimen.chatroom_input_layout_margin);
        mInputEditText.addTextChangedListener(new RequiredFieldsWatcher(mSendBtn, mInputEditText));
    }

    public void setOnChatInputPanelActionListener(ChatInputPanelListener listener) {
        this.actionListener = listener;
    }

    public void setAttachBtnVisible(boolean visible) {
        mAttachBtn.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Hidden attach button gives the input area a left padding of layoutMargin; a shown button
        // gives a left padding of 0. Top, right and bottom stay layoutMargin in both cases.
        mInputLayout.setPadding(visible ? 0 : layoutMargin, layoutMargin, layoutMargin, layoutMargin);
    }

    public void focusInput() {
        mInputEditText.requestFocus();
    }

    public String getInputContent() {
        return mInputEditText.getText().toString();
    }

    public void clearInput() {
        mInputEditText.setText("");
    }

    public void setInputContent(String content) {
        mInputEditText.setText(content);
    }

    /////////////////////////////////////////////////////////////////////////
    // Event handling
    //////////////////////////////////////////////////////////////////////////

    void onSendBtnClick() {
        if (actionListener != null) actionListener.onSendClick();
    }

    void onAttachBtnClick() {
        if (actionListener != null) {
            actionListener.onAttachVisibilityChanged(true);
        }
        // The listener is told before the two areas swap.
        toggleAttachLayout();
    }

    void onAttachCancelBtnClick() {
        if (actionListener != null) {
            actionListener.onAttachVisibilityChanged(false);
        }
        toggleAttachLayout();
    }

    void onAttachCameraBtnClick() {
        if (actionListener != null) actionListener.onAttachCameraClick();
    }

    void onAttachImageBtnClick() {
        if (actionListener != null) actionListener.onAttachImageClick();
    }

    void onAttachVideoCameraBtnClick() {
        if (actionListener != null) actionListener.onAttachVideoCameraClick();
    }

    void onAttachVideoBtnClick() {
        if (actionListener != null) actionListener.onAttachVideoClick();
    }

    void onAttachVoiceBtnClick() {
        if (actionListener != null) actionListener.onAttachVoiceClick();
    }

    void onAttachDocBtnClick() {
        if (actionListener != null) actionListener.onAttachDocClick();
    }

    void onAttachLocationBtnClick() {
        if (actionListener != null) actionListener.onAttachLocationClick();
    }

    public void toggleAttachLayout() {
        // visible is the new state of the attach area. If it is VISIBLE now, it becomes GONE and
        // the input area becomes VISIBLE. If it is GONE or INVISIBLE, the reverse happens. Either
        // way the two areas end up opposite each other.
        boolean visible = mAttachLayout.getVisibility() != View.VISIBLE;
        int gone = visible ? View.GONE : View.VISIBLE;
        int shown = visible ? View.VISIBLE : View.GONE;

        mAttachLayout.setVisibility(shown);
        mInputLayout.setVisibility(gone);
    }

    public void showAttachLayout() {
        mAttachLayout.setVisibility(View.VISIBLE);
        mInputLayout.setVisibility(View.GONE);
    }

    public void showInputLayout() {
        mAttachLayout.setVisibility(View.GONE);
        mInputLayout.setVisibility(View.VISIBLE);
    }

    public boolean isAttachLayoutVisible() {
        return mAttachLayout.getVisibility() == View.VISIBLE;
    }
}
