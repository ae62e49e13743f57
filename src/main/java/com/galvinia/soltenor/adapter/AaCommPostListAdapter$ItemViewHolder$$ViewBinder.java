/*
 * Wires the views of one post-list row into an AaCommPostListAdapter.ItemViewHolder and later
 * clears those references. bind looks up each id with findOptionalView, so an id missing from the
 * inflated layout gives null instead of an error, which lets one holder class serve both the post
 * layout and the ad layout. For the share, favorite and bookmark buttons and the content area it
 * also installs a DebouncingOnClickListener, but only when that view exists, and each listener
 * calls the matching click method on the holder. unbind is meant to follow bind and drops the
 * stored references.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * The type parameter is bound to the holder class, so bind can assign its package-visible fields
 * and call its click methods directly.
 */
public class AaCommPostListAdapter$ItemViewHolder$$ViewBinder<T extends AaCommPostListAdapter.ItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The one view local is reused for every lookup; castView casts the found view to the
        // field's declared type, and the quoted field name only describes the field in an error.
        View view;
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_image_viewpager, null);
        target.viewPager = finder.castView(view, R.id.aa_comm_post_list_item_image_viewpager, "field 'viewPager'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_page_dot_indicator, null);
        target.pageDotIndicator = finder.castView(view, R.id.aa_comm_post_list_item_page_dot_indicator, "field 'pageDotIndicator'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_cate_textview, null);
        target.cateTextView = finder.castView(view, R.id.aa_comm_post_list_item_cate_textview, "field 'cateTextView'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_new_textview, null);
        target.newTextView = finder.castView(view, R.id.aa_comm_post_list_item_new_textview, "field 'newTextView'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_title_textview, null);
        target.titleTextView = finder.castView(view, R.id.aa_comm_post_list_item_title_textview, "field 'titleTextView'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_desc_textview, null);
        target.descTextView = finder.castView(view, R.id.aa_comm_post_list_item_desc_textview, "field 'descTextView'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_date_textview, null);
        target.dateTextView = finder.castView(view, R.id.aa_comm_post_list_item_date_textview, "field 'dateTextView'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_image_layout, null);
        // imageLayout is declared as a plain View, so the lookup result is stored without any
        // cast.
        target.imageLayout = view;
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_share_btn, null);
        target.shareBtn = finder.castView(view, R.id.aa_comm_post_list_item_share_btn, "field 'shareBtn'");
        // The listener is attached only when the id exists, so a layout without a share button
        // gets no click wiring for it.
        if (view != null) {
            // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not
            // reach onShareBtnClick twice in a row.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onShareBtnClick();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_favorite_btn, null);
        target.favoriteBtn = finder.castView(view, R.id.aa_comm_post_list_item_favorite_btn, "field 'favoriteBtn'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onFavoriteBtnClick();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_days_left_textview, null);
        target.daysLeftTextView = finder.castView(view, R.id.aa_comm_post_list_item_days_left_textview, "field 'daysLeftTextView'");
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_desc_2_textview, null);
        target.desc2TextView = finder.castView(view, R.id.aa_comm_post_list_item_desc_2_textview, "field 'desc2TextView'");
        // bookmarkBtn is a plain View field, so this result is neither cast nor checked against a
        // type.
        view = finder.findOptionalView(source, R.id.aa_comm_post_list_item_bookmark_btn, null);
        target.bookmarkBtn = view;
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBookmarkBtnClick();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.aa_comm_post_list_item_ads_content_layout, null);
        target.adsContentLayout = view;
        view = (View) finder.findOptionalView(source, R.id.aa_comm_post_list_item_ads_favorite_btn, null);
        target.adsFavoriteBtn = finder.castView(view, R.id.aa_comm_post_list_item_ads_favorite_btn, "field 'adsFavoriteBtn'");
        // The content layout is never kept in a field; it is looked up only to forward its clicks
        // to onContentClick.
        view = finder.findOptionalView(source, R.id.aa_comm_post_list_item_content_layout, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onContentClick();
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.pageDotIndicator = null;
        target.cateTextView = null;
        target.newTextView = null;
        target.titleTextView = null;
        target.descTextView = null;
        target.dateTextView = null;
        target.imageLayout = null;
        target.shareBtn = null;
        target.favoriteBtn = null;
        target.daysLeftTextView = null;
        target.desc2TextView = null;
        target.bookmarkBtn = null;
        target.adsContentLayout = null;
        target.adsFavoriteBtn = null;
    }
}
