/*
 * Copies ten views from the promotion detail layout into AaCommPromotionDetailActivity's fields in
 * bind, casting each to its field type. It also wires the redeem button's click to
 * onRedeemBtnClick, and unbind nulls the same fields.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommPromotionDetailActivity$$ViewBinder<T extends AaCommPromotionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for each lookup; findRequiredView throws with the
        // description text when an id is missing from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.aa_comm_promotion_detail_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_image_layout, "field 'mImageLayout'");
        // mImageLayout is declared as a plain View, so it is stored without a cast.
        target.mImageLayout = view;
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_image_viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.aa_comm_promotion_detail_image_viewpager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_page_dot_indicator, "field 'mPageDotIndicator'");
        target.mPageDotIndicator = finder.castView(view, R.id.aa_comm_promotion_detail_page_dot_indicator, "field 'mPageDotIndicator'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.aa_comm_promotion_detail_title_textview, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_date_textview, "field 'mDateTextView'");
        target.mDateTextView = finder.castView(view, R.id.aa_comm_promotion_detail_date_textview, "field 'mDateTextView'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_days_left_textview, "field 'mDaysLeftTextView'");
        target.mDaysLeftTextView = finder.castView(view, R.id.aa_comm_promotion_detail_days_left_textview, "field 'mDaysLeftTextView'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_webview_stub, "field 'mWebViewStub'");
        target.mWebViewStub = finder.castView(view, R.id.aa_comm_promotion_detail_webview_stub, "field 'mWebViewStub'");
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_attachment_layout, "field 'mAttachmentLayout'");
        target.mAttachmentLayout = finder.castView(view, R.id.aa_comm_promotion_detail_attachment_layout, "field 'mAttachmentLayout'");
        // The description names both the field and the click method, since a missing id breaks
        // both.
        view = finder.findRequiredView(source, R.id.aa_comm_promotion_detail_redeem_btn, "field 'mRedeemBtn' and method 'onRedeemBtnClick'");
        target.mRedeemBtn = finder.castView(view, R.id.aa_comm_promotion_detail_redeem_btn, "field 'mRedeemBtn'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
        // onRedeemBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onRedeemBtnClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays on the button view.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mImageLayout = null;
        target.mViewpager = null;
        target.mPageDotIndicator = null;
        target.mTitleTextView = null;
        target.mDateTextView = null;
        target.mDaysLeftTextView = null;
        target.mWebViewStub = null;
        target.mAttachmentLayout = null;
        target.mRedeemBtn = null;
    }
}
