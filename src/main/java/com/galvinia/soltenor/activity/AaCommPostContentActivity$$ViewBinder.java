/*
 * Connects AaCommPostContentActivity's view fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id through the supplied Finder and stores it on the
 * target. For seven of those views it also attaches a listener that calls the matching handler
 * method on the target. unbind reverses only the field assignments, setting all nineteen fields
 * back to null. bind must run after the layout is in place, because every lookup is required.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommPromotionCard;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.PageDotIndicator;
import com.hkgcommunity.R;

public class AaCommPostContentActivity$$ViewBinder<T extends com.galvinia.soltenor.activity.AaCommPostContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, which is the activity itself when bound with
   * ButterKnife.bind(this). findRequiredView throws if an id is absent, and its message includes
   * the quoted description. A layout missing any of these ids therefore stops binding at that
   * view, and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type. A layout view of the wrong
    // class fails here with the quoted description, rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_post_content_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_image_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.aa_comm_post_content_image_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_cate_textview, "field 'mCateTextView'");
    target.mCateTextView = finder.castView(view, R.id.aa_comm_post_content_cate_textview, "field 'mCateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_post_content_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_date_textview, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.aa_comm_post_content_date_textview, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_webview_stub, "field 'mWebViewStub'");
    target.mWebViewStub = finder.castView(view, R.id.aa_comm_post_content_webview_stub, "field 'mWebViewStub'");
    // The description names both the field and the handler because one view serves both roles. The
    // click listener is set on the same View object that was stored in mShareBtn.
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_share_btn, "field 'mShareBtn' and method 'onShareBtnClick'");
    target.mShareBtn = finder.castView(view, R.id.aa_comm_post_content_share_btn, "field 'mShareBtn'");
    // DebouncingOnClickListener routes clicks through doClick and ignores a further click that
    // arrives before the previous one has been handled. A fast double tap therefore normally runs
    // onShareBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_bookmark_btn, "field 'mBookmarkBtn' and method 'onBookmarkBtnclick'");
    // mBookmarkBtn is declared as a plain View, so the found view is assigned without castView.
    // The same holds for mFontBtn and mImageLayout.
    target.mBookmarkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBookmarkBtnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_font_btn, "field 'mFontBtn' and method 'onFontBtnClick'");
    target.mFontBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFontBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_favorite_btn, "field 'mFavoriteBtn' and method 'onFavoriteBtnClick'");
    target.mFavoriteBtn = finder.castView(view, R.id.aa_comm_post_content_favorite_btn, "field 'mFavoriteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavoriteBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_page_dot_indicator, "field 'mPageDotIndicator'");
    target.mPageDotIndicator = finder.castView(view, R.id.aa_comm_post_content_page_dot_indicator, "field 'mPageDotIndicator'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_attachment_layout, "field 'mAttachmentLayout'");
    target.mAttachmentLayout = finder.castView(view, R.id.aa_comm_post_content_attachment_layout, "field 'mAttachmentLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_days_left_textview, "field 'mDaysLeftTextView'");
    target.mDaysLeftTextView = finder.castView(view, R.id.aa_comm_post_content_days_left_textview, "field 'mDaysLeftTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_image_layout, "field 'mImageLayout'");
    target.mImageLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_start_survey_btn, "field 'mSurveyBtn' and method 'onStartSurveyBtnClick'");
    target.mSurveyBtn = finder.castView(view, R.id.aa_comm_post_content_start_survey_btn, "field 'mSurveyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartSurveyBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_event_detail_btn, "field 'mEventDetailBtn' and method 'onEventDetailBtnClick'");
    target.mEventDetailBtn = finder.castView(view, R.id.aa_comm_post_content_event_detail_btn, "field 'mEventDetailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEventDetailBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_promotion_card, "field 'mPromotionCard'");
    target.mPromotionCard = finder.castView(view, R.id.aa_comm_post_content_promotion_card, "field 'mPromotionCard'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_scrollview, "field 'mContentScrollView'");
    target.mContentScrollView = finder.castView(view, R.id.aa_comm_post_content_scrollview, "field 'mContentScrollView'");
    view = finder.findRequiredView(source, R.id.aa_comm_post_content_event_custom_btn, "field 'mCustomBtn' and method 'onCustomBtnClick'");
    target.mCustomBtn = finder.castView(view, R.id.aa_comm_post_content_event_custom_btn, "field 'mCustomBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCustomBtnClick();
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mCateTextView = null;
    target.mTitleTextView = null;
    target.mDateTextView = null;
    target.mWebViewStub = null;
    target.mShareBtn = null;
    target.mBookmarkBtn = null;
    target.mFontBtn = null;
    target.mFavoriteBtn = null;
    target.mPageDotIndicator = null;
    target.mAttachmentLayout = null;
    target.mDaysLeftTextView = null;
    target.mImageLayout = null;
    target.mSurveyBtn = null;
    target.mEventDetailBtn = null;
    target.mPromotionCard = null;
    target.mContentScrollView = null;
    target.mCustomBtn = null;
  }
}
