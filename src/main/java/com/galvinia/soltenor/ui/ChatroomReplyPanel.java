/*
 * Shows a small preview of the chat message being replied to: the sender name, a one-line summary
 * and, for images, videos and locations, a thumbnail or static map. Callers pass a ChatroomItem to
 * setChatroomItem, which sets visibility, fills the views and notifies the ActionListener. The
 * close button clears the item and then reports onClose. Views are inflated and bound in the
 * constructor, so every setter can use them at once. The sender name is read from the contacts
 * provider on the calling thread, while images load asynchronously through Picasso.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ChatroomReplyPanel extends LinearLayout {

    // views below are bound by ChatroomReplyPanel$$ViewBinder
    TextView mNameTextView;

    TextView mContentTextView;

    ImageView mPreviewImageView;

    View mContentLayout;

    /**
     * Message being replied to; null while the panel is hidden.
     */
    private ChatroomItem chatroomItem;

    private ActionListener actionListener;

    /**
     * onChatroomItemChanged fires on every setChatroomItem call, including a null one. onClose
     * fires only from the close button, after that null change.
     */
    public interface ActionListener {
        void onClose();
        void onChatroomItemChanged();
    }

    public ChatroomReplyPanel(Context context) {
        this(context, null);
    }

    public ChatroomReplyPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatroomReplyPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped when the panel leaves the window, so a panel that is attached
        // again needs its listener set anew.
        actionListener = null;
    }

    private void initViews() {
        // The panel starts hidden and full width. Being clickable, it consumes taps instead of
        // letting them reach views behind it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClickable(true);
        setVisibility(GONE);

        // Inflating into this panel adds the layout's children directly to it, and binding has to
        // follow the inflation so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_chatroom_reply_panel, this);
        ButterKnife.bind(this, this);
    }

    public void setOnChatroomReplyPanelActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setChatroomItem(ChatroomItem item) {
        // Visibility is set before the content, so a null item just hides the panel.
        setVisibility(item == null ? GONE : VISIBLE);
        chatroomItem = item;
        updateContent();
        if (actionListener != null) {
            actionListener.onChatroomItemChanged();
        }
    }

    public ChatroomItem getChatroomItem() {
        return chatroomItem;
    }

    public void setUseWhisperColorStyle(boolean whisper) {
        mContentLayout.setBackgroundResource(whisper ? R.drawable.chatroom_whisper_panel : R.drawable.chatroom_reply_panel);
        mNameTextView.setTextColor(ContextCompat.getColor(getContext(), whisper ? R.color.chatroom_reply_panel_name_light : R.color.chatroom_reply_panel_name));
        mContentTextView.setTextColor(ContextCompat.getColor(getContext(), whisper ? R.color.chatroom_reply_panel_content_light : R.color.chatroom_reply_panel_content));
    }

    private void updateContent() {
        // A null item leaves the previous name, text and image in place; they are only hidden by
        // the GONE set in setChatroomItem.
        if (chatroomItem == null) {
            return;
        }

        mNameTextView.setText(getContactName());
        updateContentText();
        loadPreviewImage();
    }

    private void loadPreviewImage() {
        String imgId = null;
        // Image and video rows read the first attachment's preview id, so they need at least one
        // attachment. Location rows keep imgId null and fall through to the static map below.
        switch (chatroomItem.rowType) {
            case OTHERS_IMAGE:
            case MY_IMAGE:
                imgId = chatroomItem.getAttachments().get(0).previewImgId;
                break;
            case OTHERS_VIDEO:
            case MY_VIDEO:
                imgId = chatroomItem.getAttachments().get(0).previewImgId;
                break;
            case OTHERS_LOCATION:
            case MY_LOCATION:
                break; // use map instead
            default:
                // Other row types show no thumbnail. Cancelling first stops a still-running load
                // for an earlier item from filling the cleared view.
                Picasso.with(getContext()).cancelRequest(mPreviewImageView);
                mPreviewImageView.setImageDrawable(null);
                return;
        }

        if (!TextUtils.isEmpty(imgId)) {
            Picasso.with(getContext())
                    .load(imgId)
                    .resizeDimen(R.dimen.chatroom_reply_preview_image_size, R.dimen.chatroom_reply_preview_image_size)
                    .placeholder(R.drawable.chatroom_img_placeholder)
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(mPreviewImageView);
        } else {
            // Option 0 tries the Google map and falls back to Baidu on error. Option 2 uses Baidu
            // only, and any other value uses Google only.
            int mapServiceOption = SharedManagerProvider.getSharedManager().getMapServiceOption();
            if (mapServiceOption == 0) {
                String url = ApiHelper.buildGoogleStaticMapUrl(getContext(), chatroomItem.lat, chatroomItem.lng);
                RequestCreator creator = Picasso.with(getContext()).load(url);
                applyPreviewStyle(creator);
                // The item is captured so the fallback uses the coordinates of the item that
                // started the load, even if another item is set before the error arrives.
                final ChatroomItem item = chatroomItem;
                creator.into(mPreviewImageView, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        String altUrl = ApiHelper.buildBaiduStaticMapUrl(item.lat, item.lng);
                        RequestCreator altCreator = Picasso.with(getContext()).load(altUrl);
                        applyPreviewStyle(altCreator);
                        altCreator.into(mPreviewImageView);
                    }
                });
            } else {
                String url;
                if (mapServiceOption == 2) {
                    url = ApiHelper.buildBaiduStaticMapUrl(chatroomItem.lat, chatroomItem.lng);
                } else {
                    url = ApiHelper.buildGoogleStaticMapUrl(getContext(), chatroomItem.lat, chatroomItem.lng);
                }

                RequestCreator creator = Picasso.with(getContext()).load(url);
                applyPreviewStyle(creator);
                creator.into(mPreviewImageView);
            }
        }
    }

    /**
     * Map previews share the size, placeholder and crop of attachment previews but use NO_STORE,
     * so Picasso does not write them to its disk cache.
     */
    private void applyPreviewStyle(RequestCreator creator) {
        creator.resizeDimen(R.dimen.chatroom_reply_preview_image_size, R.dimen.chatroom_reply_preview_image_size)
                .placeholder(R.drawable.chatroom_img_placeholder)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .centerCrop();
    }

    private void updateContentText() {
        // Row types not listed below keep this empty string, so the content line is blanked rather
        // than left over from an earlier item.
        String content = "";
        long duration = 0;
        switch (chatroomItem.rowType) {
            case OTHERS_IMAGE:
            case MY_IMAGE:
                content = TextUtils.isEmpty(chatroomItem.msgContent) ?
                        getContext().getString(R.string.chatroom_reply_panel_image) : chatroomItem.msgContent;
                break;
            case OTHERS_VIDEO:
            case MY_VIDEO:
                content = getContext().getString(R.string.chatroom_reply_panel_video);
                break;
            case OTHERS_LOCATION:
            case MY_LOCATION:
                content = TextUtils.isEmpty(chatroomItem.msgContent) ?
                        getContext().getString(R.string.chatroom_reply_panel_location) : chatroomItem.msgContent;
                break;
            case OTHERS_MSG:
            case MY_MSG:
                content = chatroomItem.msgContent;
                break;
            case OTHERS_AUDIO:
            case MY_AUDIO:
                // The duration is rounded up to whole seconds. For example, 61500 ms becomes 61.5
                // s, then 62, which formatElapsedTime shows as "01:02"; even 500 ms shows as
                // "00:01".
                duration = chatroomItem.getAttachments().get(0).durationMs;
                content = getContext().getString(R.string.chatroom_reply_panel_audio) + " " +
                        DateUtils.formatElapsedTime((long) Math.ceil(duration / 1000f));
                break;
            case OTHERS_DOC:
            case MY_DOC:
                content = chatroomItem.getAttachments().get(0).fileName;
                break;
        }
        mContentTextView.setText(content);
    }

    private String getContactName() {
        // Own messages use a fixed string and skip the contacts lookup.
        if (chatroomItem.sentByMe) {
            return getContext().getString(R.string.chatroom_reply_panel_you);
        }

        String result = "";
        String userId = chatroomItem.senderId;
        // Queries the name column of the contact whose id equals the sender id; this runs
        // synchronously on the calling thread.
        Cursor cursor = getContext().getContentResolver().query(
                SoltenorContent.Contacts.CONTACTS_URI,
                new String[]{ SoltenorContent.Contacts.Columns.NAME.getName() },
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                new String[]{ userId },
                null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }

        // When there is no matching row or the stored name is empty, the no-member string is
        // shown.
        return TextUtils.isEmpty(result) ? getContext().getString(R.string.name_no_member) : result;
    }

    void onCloseClick() {
        // Clearing first hides the panel and fires onChatroomItemChanged; onClose follows.
        setChatroomItem(null);
        if (actionListener != null) {
            actionListener.onClose();
        }
    }

}
