/*
 * Connects the comment item layout to a BaseNewsDetailCommentViewHolder. bind finds each view by
 * resource id in the source, casts it to the field's declared type, stores it on the target, and
 * attaches listeners that call the holder's handler methods. The cancel option, like, reply and
 * reply-count views get debounced click listeners, and the root layout gets a long-click listener.
 * unbind nulls every field that bind set, so the holder drops its view references. The listeners
 * stay attached to the views themselves.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * The binder is generic over T so subclasses of the holder can reuse it. The assignments compile
 * only because the holder's fields are package-visible and this class is in the same package.
 */
public class BaseNewsDetailCommentViewHolder$$ViewBinder<T extends BaseNewsDetailCommentViewHolder>
        implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and castView fails when
        // the found view is not of the field's type. The quoted description string only feeds
        // those error messages.
        target.mNameTextView = finder.castView(
                finder.findRequiredView(source, R.id.news_detail_comment_item_name_textview, "field 'mNameTextView'"),
                R.id.news_detail_comment_item_name_textview,
                "field 'mNameTextView'");
        target.mDateTextView = finder.castView(
                finder.findRequiredView(source, R.id.news_detail_comment_item_date_textview, "field 'mDateTextView'"),
                R.id.news_detail_comment_item_date_textview,
                "field 'mDateTextView'");
        target.mAvatarImageView = finder.castView(
                finder.findRequiredView(source, R.id.news_detail_comment_item_avatar_imageview, "field 'mAvatarImageView'"),
                R.id.news_detail_comment_item_avatar_imageview,
                "field 'mAvatarImageView'");
        // The view is kept in a local because it serves both the field assignment and the listener
        // registration. Its description names both members, so a missing view reports each one
        // that depends on it.
        View cancelOptionView = finder.findRequiredView(source, R.id.news_detail_comment_item_cancel_option_imageview, "field 'mCancelOptionImageView' and method 'onCancelOptionClick'");
        target.mCancelOptionImageView = finder.castView(
                cancelOptionView,
                R.id.news_detail_comment_item_cancel_option_imageview,
                "field 'mCancelOptionImageView'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap runs onCancelOptionClick once.
        cancelOptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelOptionClick();
            }
        });
        View rootLayoutView = finder.findRequiredView(source, R.id.news_detail_comment_item_root_layout, "field 'mRootLayout' and method 'onItemLongClick'");
        // There is no castView here because mRootLayout is a plain View, so the found view is
        // stored directly. The same holds for mReplyTextView, mCommentActionLayout and
        // mReplyCircularProgressBar.
        target.mRootLayout = rootLayoutView;
        rootLayoutView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The holder's boolean is returned unchanged, so the long press is consumed only
                // when onItemLongClick reports it as handled.
                return target.onItemLongClick();
            }
        });
        View likeView = finder.findRequiredView(source, R.id.news_detail_comment_item_like_textview, "field 'mLikeTextView' and method 'onLikeClick'");
        target.mLikeTextView = finder.castView(
                likeView,
                R.id.news_detail_comment_item_like_textview,
                "field 'mLikeTextView'");
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLikeClick();
            }
        });
        View replyView = finder.findRequiredView(source, R.id.news_detail_comment_item_reply_textview, "field 'mReplyTextView' and method 'onReplyClick'");
        target.mReplyTextView = replyView;
        replyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReplyClick();
            }
        });
        View replyCountView = finder.findRequiredView(source, R.id.news_detail_comment_item_reply_count_textview, "field 'mReplyCountTextView' and method 'onReplyCountClick'");
        target.mReplyCountTextView = finder.castView(
                replyCountView,
                R.id.news_detail_comment_item_reply_count_textview,
                "field 'mReplyCountTextView'");
        replyCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReplyCountClick();
            }
        });
        target.mLikeCountTextView = finder.castView(
                finder.findRequiredView(source, R.id.news_detail_comment_item_like_count_textview, "field 'mLikeCountTextView'"),
                R.id.news_detail_comment_item_like_count_textview,
                "field 'mLikeCountTextView'");
        target.mCommentActionLayout = finder.findRequiredView(source, R.id.news_detail_comment_item_comment_action_layout, "field 'mCommentActionLayout'");
        target.mReplyListview = finder.castView(
                finder.findRequiredView(source, R.id.news_detail_comment_item_reply_listview, "field 'mReplyListview'"),
                R.id.news_detail_comment_item_reply_listview,
                "field 'mReplyListview'");
        target.mAvatarImageSpacer = finder.castView(
                finder.findRequiredView(source, R.id.news_detail_comment_item_avatar_imageview_left_spacer, "field 'mAvatarImageSpacer'"),
                R.id.news_detail_comment_item_avatar_imageview_left_spacer,
                "field 'mAvatarImageSpacer'");
        target.mReplyCircularProgressBar = finder.findRequiredView(source, R.id.news_detail_comment_item_reply_circular_progress_bar, "field 'mReplyCircularProgressBar'");
        // The ViewStub is bound before inflation. The holder inflates it later, and after that the
        // stub is no longer part of the layout.
        target.mChatInputPanelStub = finder.castView(
                finder.findRequiredView(source, R.id.view_news_detail_comment_item_input_panel_stub, "field 'mChatInputPanelStub'"),
                R.id.view_news_detail_comment_item_input_panel_stub,
                "field 'mChatInputPanelStub'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here. A field added to bind needs a matching line in
        // this method.
        target.mNameTextView = null;
        target.mDateTextView = null;
        target.mAvatarImageView = null;
        target.mCancelOptionImageView = null;
        target.mRootLayout = null;
        target.mLikeTextView = null;
        target.mReplyTextView = null;
        target.mReplyCountTextView = null;
        target.mLikeCountTextView = null;
        target.mCommentActionLayout = null;
        target.mReplyListview = null;
        target.mAvatarImageSpacer = null;
        target.mReplyCircularProgressBar = null;
        target.mChatInputPanelStub = null;
    }
}
