/*
 * Binds the nine child views of AaCommPromotionCard by resource id into the card's package-private
 * fields, and attaches the redeem click handler. bind runs when the card calls
 * ButterKnife.bind(this), so the fields are only usable after that call. findRequiredView fails
 * with the given description if an id is missing from the inflated layout, and castView fails the
 * same way if the view has the wrong type. unbind clears the fields but leaves the click listener
 * on the redeem button.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommPromotionCard$$ViewBinder<T extends AaCommPromotionCard> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The field is a plain View, so no castView step is needed here, unlike the typed fields
        // below.
        target.mImageLayout = (View) finder
                .findRequiredView(source, R.id.aa_comm_promotion_card_image_layout, "field 'mImageLayout'");

        target.mViewpager = (ViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_image_viewpager, "field 'mViewpager'"),
                R.id.aa_comm_promotion_card_image_viewpager, "field 'mViewpager'");

        target.mPageDotIndicator = (PageDotIndicator) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_page_dot_indicator, "field 'mPageDotIndicator'"),
                R.id.aa_comm_promotion_card_page_dot_indicator, "field 'mPageDotIndicator'");

        target.mTitleTextView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_title_textview, "field 'mTitleTextView'"),
                R.id.aa_comm_promotion_card_title_textview, "field 'mTitleTextView'");

        target.mDateTextView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_date_textview, "field 'mDateTextView'"),
                R.id.aa_comm_promotion_card_date_textview, "field 'mDateTextView'");

        target.mDaysLeftTextView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_days_left_textview, "field 'mDaysLeftTextView'"),
                R.id.aa_comm_promotion_card_days_left_textview, "field 'mDaysLeftTextView'");

        target.mWebViewStub = (ViewStub) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_webview_stub, "field 'mWebViewStub'"),
                R.id.aa_comm_promotion_card_webview_stub, "field 'mWebViewStub'");

        target.mAttachmentLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_attachment_layout, "field 'mAttachmentLayout'"),
                R.id.aa_comm_promotion_card_attachment_layout, "field 'mAttachmentLayout'");

        View view;
        // A single lookup serves both the mRedeemBtn field and the click listener, so the
        // description names both. A missing id therefore reports both bindings at once.
        view = (View) finder.findRequiredView(source, R.id.aa_comm_promotion_card_redeem_btn, "field 'mRedeemBtn' and method 'onRedeemBtnClick'");
        target.mRedeemBtn = (TextView) finder.castView(view, R.id.aa_comm_promotion_card_redeem_btn, "field 'mRedeemBtn'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled.
        // This keeps a quick double tap from opening two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRedeemBtnClick();
            }
        });
    }

    /**
     * Only the field references are cleared; the redeem button keeps its listener, which still
     * points at the target.
     */
    @Override
    public void unbind(T target) {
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
