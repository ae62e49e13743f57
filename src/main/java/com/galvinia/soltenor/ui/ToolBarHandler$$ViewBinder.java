/*
 * Binds the views inside a toolbar layout to the package-private fields of a ToolBarHandler, and
 * clears them again. bind looks up each of the 18 ids in source, which is the Toolbar passed to
 * ButterKnife.bind in ToolBarHandler.bindToolbar. It requires each view to be present, casts it to
 * the field's type and stores it. unbind sets the same 18 fields back to null. Each string
 * argument names the target field and serves as the description when a lookup or cast fails, so it
 * must follow any rename of that field.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

/**
 * Generic over T, so it also binds subclasses of ToolBarHandler; the fields it writes must stay
 * non-private and in this package.
 */
public class ToolBarHandler$$ViewBinder<T extends ToolBarHandler> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written, and a missing id stops binding with an exception, leaving
   * every later field null. Every id here must therefore exist in any toolbar handed to
   * ToolBarHandler.bindToolbar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the field assignments keep
    // references.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolBarTitleTextView'");
    target.mToolBarTitleTextView = finder.castView(view, R.id.toolbar_title, "field 'mToolBarTitleTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_subtitle, "field 'mToolBarSubtitleTextView'");
    target.mToolBarSubtitleTextView = finder.castView(view, R.id.toolbar_subtitle, "field 'mToolBarSubtitleTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_textview, "field 'mToolBarRightTextView'");
    target.mToolBarRightTextView = finder.castView(view, R.id.toolbar_right_textview, "field 'mToolBarRightTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_inner_textview, "field 'mToolBarRightInnerTextView'");
    target.mToolBarRightInnerTextView = finder.castView(view, R.id.toolbar_right_inner_textview, "field 'mToolBarRightInnerTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_bubble_textview, "field 'mToolBarBubbleTextView'");
    target.mToolBarBubbleTextView = finder.castView(view, R.id.toolbar_bubble_textview, "field 'mToolBarBubbleTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imageview, "field 'mToolBarLeftImageView'");
    target.mToolBarLeftImageView = finder.castView(view, R.id.toolbar_left_imageview, "field 'mToolBarLeftImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_imageview, "field 'mToolBarRightImageView'");
    target.mToolBarRightImageView = finder.castView(view, R.id.toolbar_right_imageview, "field 'mToolBarRightImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_logo_imageview, "field 'mToolBarLogoImageView'");
    target.mToolBarLogoImageView = finder.castView(view, R.id.toolbar_logo_imageview, "field 'mToolBarLogoImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_bottom_line_view, "field 'mToolBarBottomLineView'");
    // No cast is needed here because mToolBarBottomLineView is declared as a plain View.
    target.mToolBarBottomLineView = view;
    view = finder.findRequiredView(source, R.id.toolbar_circular_progress_bar, "field 'mToolBarCircularProgressBar'");
    target.mToolBarCircularProgressBar = finder.castView(view, R.id.toolbar_circular_progress_bar, "field 'mToolBarCircularProgressBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title_layout, "field 'mToolBarTitleLayout'");
    // This LinearLayout is what ToolBarHandler.applyTitleMargin later reads layout params from,
    // without a null check.
    target.mToolBarTitleLayout = finder.castView(view, R.id.toolbar_title_layout, "field 'mToolBarTitleLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_left_top_corner_textview, "field 'mToolBarLeftTopCornerTextView'");
    target.mToolBarLeftTopCornerTextView = finder.castView(view, R.id.toolbar_left_top_corner_textview, "field 'mToolBarLeftTopCornerTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_top_corner_textview, "field 'mToolBarRightTopCornerTextView'");
    target.mToolBarRightTopCornerTextView = finder.castView(view, R.id.toolbar_right_top_corner_textview, "field 'mToolBarRightTopCornerTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_left_bottom_corner_textview, "field 'mToolBarLeftBottomCornerTextView'");
    target.mToolBarLeftBottomCornerTextView = finder.castView(view, R.id.toolbar_left_bottom_corner_textview, "field 'mToolBarLeftBottomCornerTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_bottom_corner_textview, "field 'mToolBarRightBottomCornerTextView'");
    target.mToolBarRightBottomCornerTextView = finder.castView(view, R.id.toolbar_right_bottom_corner_textview, "field 'mToolBarRightBottomCornerTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_inner_imageview, "field 'mToolBarRightInnerImageView'");
    target.mToolBarRightInnerImageView = finder.castView(view, R.id.toolbar_right_inner_imageview, "field 'mToolBarRightInnerImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_left_inner_imageview, "field 'mToolBarLeftInnerImageView'");
    target.mToolBarLeftInnerImageView = finder.castView(view, R.id.toolbar_left_inner_imageview, "field 'mToolBarLeftInnerImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_background_imageview, "field 'mToolBarBackgroundImageView'");
    target.mToolBarBackgroundImageView = finder.castView(view, R.id.toolbar_background_imageview, "field 'mToolBarBackgroundImageView'");
  }

  /**
   * Drops every reference taken in bind, so the handler no longer holds the toolbar's views;
   * afterwards the null checks in ToolBarHandler's setters turn most calls into no-ops.
   */
  @Override public void unbind(T target) {
    target.mToolBarTitleTextView = null;
    target.mToolBarSubtitleTextView = null;
    target.mToolBarRightTextView = null;
    target.mToolBarRightInnerTextView = null;
    target.mToolBarBubbleTextView = null;
    target.mToolBarLeftImageView = null;
    target.mToolBarRightImageView = null;
    target.mToolBarLogoImageView = null;
    target.mToolBarBottomLineView = null;
    target.mToolBarCircularProgressBar = null;
    target.mToolBarTitleLayout = null;
    target.mToolBarLeftTopCornerTextView = null;
    target.mToolBarRightTopCornerTextView = null;
    target.mToolBarLeftBottomCornerTextView = null;
    target.mToolBarRightBottomCornerTextView = null;
    target.mToolBarRightInnerImageView = null;
    target.mToolBarLeftInnerImageView = null;
    target.mToolBarBackgroundImageView = null;
  }
}
