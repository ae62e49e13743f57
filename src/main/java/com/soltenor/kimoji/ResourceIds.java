/*
 * Copies the layout and id entries the emoji views need from the app's R into nested classes with
 * the same names. Each constant is assigned from its R entry, so a new resource for these views
 * needs a matching line here.
 */
package com.soltenor.kimoji;

import com.hkgcommunity.R;

/**
 * The resource ids the emoji views use, held as in R; they point at the app's R entries.
 */
public final class ResourceIds {

    public static final class layout {
        public static final int fragment_kimoji_listing = R.layout.fragment_kimoji_listing;
        public static final int fragment_kimoji_selection_dialog = R.layout.fragment_kimoji_selection_dialog;
        public static final int view_kimoji_listing_item = R.layout.view_kimoji_listing_item;
    }

    /**
     * The view ids looked up inside the three layouts above.
     */
    public static final class id {
        public static final int kimoji_listing_gridview = R.id.kimoji_listing_gridview;
        public static final int kimoji_selection_dialog_viewpager = R.id.kimoji_selection_dialog_viewpager;
        public static final int kimoji_selection_dialog_cate_title_textview = R.id.kimoji_selection_dialog_cate_title_textview;
        public static final int kimoji_cate_selection_bar_layout = R.id.kimoji_cate_selection_bar_layout;
        public static final int kimoji_listing_item_imageview = R.id.kimoji_listing_item_imageview;
    }
}
