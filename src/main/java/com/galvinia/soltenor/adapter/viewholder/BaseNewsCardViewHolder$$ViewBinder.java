/*
 * Links a news card's views to the fields of BaseNewsCardViewHolder and sends taps to its handler
 * methods. bind assigns nineteen view fields and attaches five click listeners: card, like, vote
 * result, vote polling and comment count. Each listener calls a no-argument method on the target.
 * unbind nulls the nineteen fields, while the listeners stay on the views.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;
import com.soltenor.kimoji.ui.KimojiCloudView;

public class BaseNewsCardViewHolder$$ViewBinder<T extends BaseNewsCardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one after another into the shared local view. Each listener must be attached right
   * after its own lookup, before view is reassigned. The quoted descriptions name the field and
   * the method, and ButterKnife uses them in the error when a required ID is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_item_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.news_item_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.news_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.news_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.news_item_date_textview, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.news_item_date_textview, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.news_item_content_textview, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.news_item_content_textview, "field 'mContentTextView'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. A tap anywhere
    // on the card goes to onContentLayoutClick, which chooses a screen by item type.
    view = finder.findRequiredView(source, R.id.news_item_card_view, "field 'mCardLayout' and method 'onContentLayoutClick'");
    target.mCardLayout = finder.castView(view, R.id.news_item_card_view, "field 'mCardLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContentLayoutClick();
      }
    });
    // Fields declared as plain View take the found view as it is, with no castView check. Only
    // fields with a narrower type are cast.
    view = finder.findRequiredView(source, R.id.news_vote_btns_layout, "field 'mVoteBtnsLayout'");
    target.mVoteBtnsLayout = view;
    view = finder.findRequiredView(source, R.id.news_item_kimoji_cloud_view, "field 'mKimojiCloudView'");
    target.mKimojiCloudView = finder.castView(view, R.id.news_item_kimoji_cloud_view, "field 'mKimojiCloudView'");
    view = finder.findRequiredView(source, R.id.news_comment_bar_content_layout, "field 'mCommentBarLayout'");
    target.mCommentBarLayout = view;
    view = finder.findRequiredView(source, R.id.news_comment_bar_comment_count_textview, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.news_comment_bar_comment_count_textview, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.news_comment_bar_like_textview, "field 'mCommentLikeTextView'");
    target.mCommentLikeTextView = finder.castView(view, R.id.news_comment_bar_like_textview, "field 'mCommentLikeTextView'");
    // The like button is stored as a field and wired to onLikeBtnClick. That method ignores the
    // tap while likes are disabled.
    view = finder.findRequiredView(source, R.id.news_comment_bar_like_btn, "field 'mLikeBtn' and method 'onLikeBtnClick'");
    target.mLikeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_item_attach_img_layout, "field 'mImageLayout'");
    target.mImageLayout = view;
    // The result and polling buttons call separate handlers. Both open the vote detail screen and
    // differ only in the boolean flag they pass.
    view = finder.findRequiredView(source, R.id.news_item_vote_result_btn, "field 'mVoteResultBtn' and method 'onVoteResultClick'");
    target.mVoteResultBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVoteResultClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_item_vote_polling_btn, "field 'mVotePollingBtn' and method 'onVotePollingClick'");
    target.mVotePollingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVotePollingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_item_vote_polling_textview, "field 'mVotePollingTextView'");
    target.mVotePollingTextView = finder.castView(view, R.id.news_item_vote_polling_textview, "field 'mVotePollingTextView'");
    view = finder.findRequiredView(source, R.id.news_item_vote_result_textview, "field 'mVoteResultTextView'");
    target.mVoteResultTextView = finder.castView(view, R.id.news_item_vote_result_textview, "field 'mVoteResultTextView'");
    view = finder.findRequiredView(source, R.id.news_item_vote_vertical_divider, "field 'mVoteVerticalDivider'");
    target.mVoteVerticalDivider = view;
    view = finder.findRequiredView(source, R.id.news_item_unread_imageview, "field 'mUnreadImageView'");
    target.mUnreadImageView = finder.castView(view, R.id.news_item_unread_imageview, "field 'mUnreadImageView'");
    view = finder.findRequiredView(source, R.id.news_item_content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.news_item_content_layout, "field 'mContentLayout'");
    // The comment-count button only gets a listener. No field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.news_comment_bar_comment_count_btn, "method 'onCommentCountBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentCountBtnClick();
      }
    });
  }

  /**
   * Nulls all nineteen fields in the order bind set them. The comment-count button had no field,
   * so it is left out.
   */
  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNameTextView = null;
    target.mDateTextView = null;
    target.mContentTextView = null;
    target.mCardLayout = null;
    target.mVoteBtnsLayout = null;
    target.mKimojiCloudView = null;
    target.mCommentBarLayout = null;
    target.mCommentCountTextView = null;
    target.mCommentLikeTextView = null;
    target.mLikeBtn = null;
    target.mImageLayout = null;
    target.mVoteResultBtn = null;
    target.mVotePollingBtn = null;
    target.mVotePollingTextView = null;
    target.mVoteResultTextView = null;
    target.mVoteVerticalDivider = null;
    target.mUnreadImageView = null;
    target.mContentLayout = null;
  }
}
