/*
 * Wires the staff card screen's views into the activity's package-visible fields and routes three
 * buttons to its click handlers. bind looks up each required view by id in the source and casts it
 * to the field's type: the front and back images, the prompt and copy-only labels, the title and
 * description, and the toolbar. The submit button is both stored and given a listener, while the
 * front and back photo buttons only get listeners. unbind clears the ten stored fields and leaves
 * every listener in place.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommCompanyStaffCardActivity$$ViewBinder<T extends AaCommCompanyStaffCardActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_toolbar, "field 'mToolbar'");
        target.mToolbar = (AaCommToolbar) finder.castView(view, R.id.aa_comm_company_staff_card_toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_back_imageview, "field 'mBackImageView'");
        target.mBackImageView = (ImageView) finder.castView(view, R.id.aa_comm_company_staff_card_back_imageview, "field 'mBackImageView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_front_imageview, "field 'mFrontImageView'");
        target.mFrontImageView = (ImageView) finder.castView(view, R.id.aa_comm_company_staff_card_front_imageview, "field 'mFrontImageView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_front_textview, "field 'mFrontTextView'");
        target.mFrontTextView = (TextView) finder.castView(view, R.id.aa_comm_company_staff_card_front_textview, "field 'mFrontTextView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_back_textview, "field 'mBackTextView'");
        target.mBackTextView = (TextView) finder.castView(view, R.id.aa_comm_company_staff_card_back_textview, "field 'mBackTextView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_front_copy_only_textview, "field 'mFrontCopyOnlyTextView'");
        target.mFrontCopyOnlyTextView = (TextView) finder.castView(view, R.id.aa_comm_company_staff_card_front_copy_only_textview, "field 'mFrontCopyOnlyTextView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_back_copy_only_textview, "field 'mBackCopyOnlyTextView'");
        target.mBackCopyOnlyTextView = (TextView) finder.castView(view, R.id.aa_comm_company_staff_card_back_copy_only_textview, "field 'mBackCopyOnlyTextView'");
        // One lookup serves both the mSubmitBtn field and the onSubmitClick handler, as the
        // combined description says.
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_submit_btn, "field 'mSubmitBtn' and method 'onSubmitClick'");
        // No cast is needed because the field is declared as a plain View.
        target.mSubmitBtn = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts only one
        // verification.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.aa_comm_company_staff_card_title_textview, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_desc_textview, "field 'mDescTextView'");
        target.mDescTextView = (TextView) finder.castView(view, R.id.aa_comm_company_staff_card_desc_textview, "field 'mDescTextView'");
        // The front photo button is not kept in a field; its only binding is this listener, which
        // opens the front capture.
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_front_btn, "method 'onPhotoFrontBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPhotoFrontBtnClick();
            }
        });
        // Same as the front button, but for the back side: the button is only listened to and
        // triggers onPhotoBackBtnClick.
        view = (View) finder.findRequiredView(source, R.id.aa_comm_company_staff_card_back_btn, "method 'onPhotoBackBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPhotoBackBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls each stored field so the activity stops referencing the views after unbinding.
        target.mToolbar = null;
        target.mBackImageView = null;
        target.mFrontImageView = null;
        target.mFrontTextView = null;
        target.mBackTextView = null;
        target.mFrontCopyOnlyTextView = null;
        target.mBackCopyOnlyTextView = null;
        target.mSubmitBtn = null;
        target.mTitleTextView = null;
        target.mDescTextView = null;
    }
}
