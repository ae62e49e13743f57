/*
 * Copies views out of an inflated item layout into the fields of a
 * ChatroomVideoBrowserAdapter.ViewHolder and wires the root view's click to that holder. Every
 * lookup is optional, so when the same holder is built over the date-item layout, the video fields
 * stay null instead of failing. bind runs from the holder's constructor, and unbind clears every
 * reference that bind set.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatroomVideoBrowserAdapter$ViewHolder$$ViewBinder<T extends ChatroomVideoBrowserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.chatroom_video_browser_item_root_layout, null);
        target.rootLayout = view;
        if (view != null) {
            // The debouncing listener drops rapid repeat taps, so one tap reaches onItemClick
            // once; that call then either toggles selection or opens the player.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onItemClick();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.chatroom_video_browser_item_imageview, null);
        // castView checks the found view against the field's type and uses the description in its
        // error; a view that was not found passes through as null.
        target.thumbImageView = finder.castView(view, R.id.chatroom_video_browser_item_imageview, "field 'thumbImageView'");
        view = finder.findOptionalView(source, R.id.chatroom_video_browser_item_duration_textview, null);
        target.durationTextView = finder.castView(view, R.id.chatroom_video_browser_item_duration_textview, "field 'durationTextView'");
        view = finder.findOptionalView(source, R.id.chatroom_video_browser_item_download_imageview, null);
        target.downloadImageView = finder.castView(view, R.id.chatroom_video_browser_item_download_imageview, "field 'downloadImageView'");
        view = finder.findOptionalView(source, R.id.chatroom_video_browser_item_selection_imageview, null);
        target.selectionImageView = finder.castView(view, R.id.chatroom_video_browser_item_selection_imageview, "field 'selectionImageView'");
        view = finder.findOptionalView(source, R.id.chatroom_media_browser_date_item_textview, null);
        target.dateItemTextView = finder.castView(view, R.id.chatroom_media_browser_date_item_textview, "field 'dateItemTextView'");
    }

    @Override public void unbind(T target) {
        target.rootLayout = null;
        target.thumbImageView = null;
        target.durationTextView = null;
        target.downloadImageView = null;
        target.selectionImageView = null;
        target.dateItemTextView = null;
    }
}
