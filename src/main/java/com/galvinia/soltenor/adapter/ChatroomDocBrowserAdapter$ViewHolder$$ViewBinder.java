/*
 * Binds the views of one adapter row holder and wires its click handling. bind looks up each view
 * by id in the inflated row and stores it in the holder's fields. The same holder type is used for
 * both the file-row layout and the date-header layout, so every lookup is optional. bind attaches
 * a click listener that calls the holder's onItemClick. unbind clears the view fields again.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatroomDocBrowserAdapter$ViewHolder$$ViewBinder<T extends ChatroomDocBrowserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findOptionalView is used for every id, so a view missing from the inflated layout does
        // not stop the holder from binding.
        view = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_file_imageview, null);
        target.fileImageView = finder.castView(view, R.id.chatroom_doc_browser_item_file_imageview, "field 'fileImageView'");
        view = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_download_imageview, null);
        target.downloadImageView = finder.castView(view, R.id.chatroom_doc_browser_item_download_imageview, "field 'downloadImageView'");
        view = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_selection_imageview, null);
        target.selectionImageView = finder.castView(view, R.id.chatroom_doc_browser_item_selection_imageview,
                "field 'selectionImageView'");
        view = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_name_textview, null);
        target.nameTextView = finder.castView(view, R.id.chatroom_doc_browser_item_name_textview, "field 'nameTextView'");
        view = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_desc_textview, null);
        target.descTextView = finder.castView(view, R.id.chatroom_doc_browser_item_desc_textview, "field 'descTextView'");
        // The divider is kept as a plain View, so it needs no cast.
        target.divider = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_divider, null);
        view = finder.findOptionalView(source, R.id.chatroom_media_browser_date_item_textview, null);
        target.dateItemTextView = finder.castView(view, R.id.chatroom_media_browser_date_item_textview, "field 'dateItemTextView'");
        view = finder.findOptionalView(source, R.id.chatroom_doc_browser_item_frame_layout, null);
        // Layouts that lack the frame layout get no click handler.
        if (view != null) {
            // DebouncingOnClickListener drops a click that comes right after one it has already
            // handled, so a quick double tap runs onItemClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onItemClick();
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        // Setting each view field to null drops the holder's references to the row's views.
        target.fileImageView = null;
        target.downloadImageView = null;
        target.selectionImageView = null;
        target.nameTextView = null;
        target.descTextView = null;
        target.divider = null;
        target.dateItemTextView = null;
    }
}
