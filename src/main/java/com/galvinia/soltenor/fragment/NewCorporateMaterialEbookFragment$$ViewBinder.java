/*
 * Connects the ebook fragment's layout to its fields and click handlers. bind looks up each view
 * by id in the given source and casts it into the matching field of the target. For clickable
 * views it also installs a listener that forwards to a method on the target, and unbind clears the
 * fields again. bind must run after the layout is inflated and before the fragment uses any of
 * these fields, and unbind follows once the views are gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewCorporateMaterialEbookFragment$$ViewBinder<T extends NewCorporateMaterialEbookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent, so
    // every view looked up here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_cantonese_textview, "field 'mCantoneseTextView' and method 'switchToCantonese'");
    target.mCantoneseTextView = finder.castView(view, R.id.new_corporate_material_ebook_cantonese_textview, "field 'mCantoneseTextView'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a rapid double tap calls switchToCantonese only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToCantonese();
      }
    });
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_mandarin_textview, "field 'mMandarinTextView' and method 'switchToMandarin'");
    target.mMandarinTextView = finder.castView(view, R.id.new_corporate_material_ebook_mandarin_textview, "field 'mMandarinTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToMandarin();
      }
    });
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_play_imageview, "field 'mPlayImageView' and method 'togglePlayPause'");
    target.mPlayImageView = finder.castView(view, R.id.new_corporate_material_ebook_play_imageview, "field 'mPlayImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePlayPause();
      }
    });
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_next_imageview, "field 'mNextImageView' and method 'goToNextPage'");
    target.mNextImageView = finder.castView(view, R.id.new_corporate_material_ebook_next_imageview, "field 'mNextImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextPage();
      }
    });
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_previous_imageview, "field 'mPreviousImageView' and method 'goToPreviousPage'");
    target.mPreviousImageView = finder.castView(view, R.id.new_corporate_material_ebook_previous_imageview, "field 'mPreviousImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPreviousPage();
      }
    });
    // These four views get fields but no listener; the fragment drives them from its own code.
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.new_corporate_material_ebook_swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.new_corporate_material_ebook_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.new_corporate_material_ebook_webview, "field 'mWebView'"), R.id.new_corporate_material_ebook_webview, "field 'mWebView'");
    target.mCircularProgressBar = finder.castView(finder.findRequiredView(source, R.id.new_corporate_material_ebook_progress_bar, "field 'mCircularProgressBar'"), R.id.new_corporate_material_ebook_progress_bar, "field 'mCircularProgressBar'");
    target.mProgressTextView = finder.castView(finder.findRequiredView(source, R.id.new_corporate_material_ebook_progress_textview, "field 'mProgressTextView'"), R.id.new_corporate_material_ebook_progress_textview, "field 'mProgressTextView'");
    // The back and font size views are looked up only to attach listeners, so no field holds them
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_toolbar_back_imageview, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_corporate_material_ebook_toolbar_font_size_imageview, "method 'toggleFontSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFontSize();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views, which go away with the
    // view hierarchy. Reading any of these fields after unbind yields null.
    target.mCantoneseTextView = null;
    target.mMandarinTextView = null;
    target.mPlayImageView = null;
    target.mNextImageView = null;
    target.mPreviousImageView = null;
    target.mSwipeRefreshLayout = null;
    target.mWebView = null;
    target.mCircularProgressBar = null;
    target.mProgressTextView = null;
  }
}
