/*
 * Shows a chatroom's images as a grid backed by a cursor whose columns follow the PROJ_COL order.
 * Each bind moves the cursor to the cell's position and reads the attachment id, message id and
 * preview id. When the preview id is empty it builds a secure thumbnail url instead. Select mode
 * and the set of chosen attachment ids are shared state: in select mode a tap toggles an id and
 * reports the new count to the SelectionListener; otherwise a tap opens ChatImageViewerActivity at
 * that image.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvinia.soltenor.activity.ChatImageViewerActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.fragment.ChatroomImageBrowserFragment.ImageBrowserQuery.PROJ_COL;
import com.galvinia.soltenor.ui.picassoHandler.SecureNetworkRequestHandler;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.Set;

/**
 * Grid adapter for a chatroom's images, read straight from the browser's cursor. A tap opens the
 * chat image viewer, or in select mode toggles the image's attachment id.
 */
public class ChatroomImageBrowserAdapter extends BaseAdapter {

    public interface SelectionListener {
        void updateToolbarVisibility(int count);
    }

    private Context context;
    private String chatRoomId;
    private boolean showEncrypted;
    private SelectionListener listener;
    private Cursor cursor;
    private boolean selectMode;
    /**
     * Holds the attachment ids of the chosen cells. Because it is a set, an image can be chosen
     * only once.
     */
    private HashSet<String> selectedItems = new HashSet<>();

    public ChatroomImageBrowserAdapter(Context context, String chatRoomId, boolean showEncrypted,
                                       SelectionListener listener) {
        this.context = context;
        this.chatRoomId = chatRoomId;
        this.showEncrypted = showEncrypted;
        this.listener = listener;
    }

    /**
     * Replaces the cursor and redraws. The earlier cursor is not touched here.
     */
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    /**
     * Leaving select mode drops all chosen ids.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Attachment ids of the chosen images, the keys of their cached copies.
     */
    public Set<String> getSelectedItems() {
        // Returns a copy, so changes made by the caller do not alter the selection.
        return new HashSet<>(selectedItems);
    }

    @Override
    public int getCount() {
        // A null or closed cursor counts as an empty grid, so no cell is bound against it.
        return (cursor == null || cursor.isClosed()) ? 0 : cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // moveToPosition fails for a position outside the cursor, and the method then returns
        // null.
        return cursor.moveToPosition(position) ? cursor.getString(PROJ_COL.ATTACHMENT_ID.ordinal()) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_chatroom_image_browser_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.chatroom_image_browser_item_imageview);
        ImageView selectionView = (ImageView) convertView.findViewById(R.id.chatroom_image_browser_item_selection_imageview);
        // The cursor is shared by all cells, so it is moved again before every read in this bind.
        cursor.moveToPosition(position);
        final String attachmentId = cursor.getString(PROJ_COL.ATTACHMENT_ID.ordinal());
        final String messageId = cursor.getString(PROJ_COL.ID.ordinal());
        String thumbUrl = cursor.getString(PROJ_COL.PREVIEW_IMAGE_ID.ordinal());
        // Without a preview id the thumbnail comes from the attachment's stored preview.
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbUrl = SecureNetworkRequestHandler.buildSecureUrl(attachmentId,
                    Attachment.getGeneralType(cursor.getString(PROJ_COL.CONTENT_TYPE.ordinal())),
                    messageId, "THUMB");
        }

        // The selection marker shows only in select mode. Its selected state tracks whether this
        // cell's id is in the set.
        selectionView.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        selectionView.setSelected(selectedItems.contains(attachmentId));

        // Both the preview id and the built secure url pass through ApiHelper.buildUrl before
        // loading. The placeholder shows until the image arrives.
        Picasso.with(context)
                .load(ApiHelper.buildUrl(thumbUrl, true))
                .resizeDimen(R.dimen.media_item_size, R.dimen.media_item_size)
                .placeholder(R.drawable.chatroom_img_placeholder)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into(imageView);

        // The ids are captured per bind so the click uses this cell's row, not wherever the cursor
        // has moved since.
        convertView.setOnClickListener(v -> onItemClick(attachmentId, messageId));
        return convertView;
    }

    private void onItemClick(String attachmentId, String messageId) {
        if (selectMode) {
            // remove() returns false when the id was absent, so this toggles in one lookup.
            if (!selectedItems.remove(attachmentId)) {
                selectedItems.add(attachmentId);
            }
            // Redraws so the marker of the tapped cell changes state.
            notifyDataSetChanged();
            if (listener != null) {
                // Passes the count after the toggle. For example, tapping a second unchosen image
                // passes 2, and tapping it again passes 1.
                listener.updateToolbarVisibility(selectedItems.size());
            }
            return;
        }
        // Opens the viewer at the tapped image and message, passing on the chat id and the
        // encrypted flag given at construction.
        Intent intent = new Intent(context, ChatImageViewerActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatRoomId);
        intent.putExtra("EXTRA_INIT_IMAGE_ID", attachmentId);
        intent.putExtra("EXTRA_IS_SHOW_ENCRYPTED", showEncrypted);
        intent.putExtra("EXTRA_INIT_MESSAGE_ID", messageId);
        context.startActivity(intent);
    }
}
