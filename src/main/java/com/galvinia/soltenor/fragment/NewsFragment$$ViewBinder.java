/*
 * Connects NewsFragment's view fields to its inflated layout. bind looks up each required view by
 * resource id in the source, casts it where the field has a narrower type than View, and stores it
 * on the target. unbind clears the same six fields so the fragment keeps no views once its view is
 * gone. The message bubble view also gets a click listener that forwards to openChatScreen.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView fails if an id is missing from the layout, and the quoted
        // description names the field in that error.
        View view;
        view = finder.findRequiredView(source, R.id.news_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.news_listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
        target.mBlankPageLayout = view;
        view = finder.findRequiredView(source, R.id.news_msg_bubble_layout, "field 'mNewsMsgBubbleView' and method 'openChatScreen'");
        target.mNewsMsgBubbleView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not run openChatScreen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openChatScreen(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.news_msg_bubble_textview, "field 'mNewsMsgBubbleTextView'");
        target.mNewsMsgBubbleTextView = finder.castView(view, R.id.news_msg_bubble_textview, "field 'mNewsMsgBubbleTextView'");
        view = finder.findRequiredView(source, R.id.blank_page_textview, "field 'mBlankPageTextView'");
        target.mBlankPageTextView = finder.castView(view, R.id.blank_page_textview, "field 'mBlankPageTextView'");
        view = finder.findRequiredView(source, R.id.blank_page_imageview, "field 'mBlankPageImageView'");
        target.mBlankPageImageView = finder.castView(view, R.id.blank_page_imageview, "field 'mBlankPageImageView'");
    }

    /**
     * Each field set in bind must be nulled here, or the fragment keeps views from a destroyed
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mBlankPageLayout = null;
        target.mNewsMsgBubbleView = null;
        target.mNewsMsgBubbleTextView = null;
        target.mBlankPageTextView = null;
        target.mBlankPageImageView = null;
    }
}
