/*
 * Looks up each view of the ARA permit screen in the source by resource id, stores it in the
 * activity's fields and wires click listeners. Each field is fetched with findRequiredView and
 * then cast, so a missing id or a view of the wrong type fails inside bind with the quoted
 * description instead of leaving a null field. Four views forward clicks to activity methods
 * through DebouncingOnClickListener: the expiry text, the submit button and the front and back
 * photo buttons, and the last two are kept in no field. unbind nulls every field that bind set and
 * leaves the listeners on the views.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommAraPermitActivity$$ViewBinder<T extends AaCommAraPermitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels the view in the error raised when the id is absent or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_ara_permit_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_back_imageview, "field 'mBackImageView'");
    target.mBackImageView = finder.castView(view, R.id.aa_comm_ara_permit_back_imageview, "field 'mBackImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_front_imageview, "field 'mFrontImageView'");
    target.mFrontImageView = finder.castView(view, R.id.aa_comm_ara_permit_front_imageview, "field 'mFrontImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_front_textview, "field 'mFrontTextView'");
    target.mFrontTextView = finder.castView(view, R.id.aa_comm_ara_permit_front_textview, "field 'mFrontTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_back_textview, "field 'mBackTextView'");
    target.mBackTextView = finder.castView(view, R.id.aa_comm_ara_permit_back_textview, "field 'mBackTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_front_copy_only_textview, "field 'mFrontCopyOnlyTextView'");
    target.mFrontCopyOnlyTextView = finder.castView(view, R.id.aa_comm_ara_permit_front_copy_only_textview, "field 'mFrontCopyOnlyTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_back_copy_only_textview, "field 'mBackCopyOnlyTextView'");
    target.mBackCopyOnlyTextView = finder.castView(view, R.id.aa_comm_ara_permit_back_copy_only_textview, "field 'mBackCopyOnlyTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_company_edittext, "field 'mCompanyEditText'");
    target.mCompanyEditText = finder.castView(view, R.id.aa_comm_ara_permit_company_edittext, "field 'mCompanyEditText'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_name_edittext, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.aa_comm_ara_permit_name_edittext, "field 'mNameEditText'");
    // The expiry view is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_expiry_textview, "field 'mExpiryTextView' and method 'onExpiryBtnClick'");
    target.mExpiryTextView = finder.castView(view, R.id.aa_comm_ara_permit_expiry_textview, "field 'mExpiryTextView'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExpiryBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_number_edittext, "field 'mNumberEditText'");
    target.mNumberEditText = finder.castView(view, R.id.aa_comm_ara_permit_number_edittext, "field 'mNumberEditText'");
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_submit_btn, "field 'mSubmitBtn' and method 'onSubmitClick'");
    // mSubmitBtn is declared as a plain View in the activity, so the found view is assigned
    // without castView.
    target.mSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_input_layout, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.aa_comm_ara_permit_input_layout, "field 'mInputLayout'");
    // The front and back photo buttons are only click targets, so the description names the method
    // instead of a field.
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_front_btn, "method 'onPhotoFrontBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoFrontBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_ara_permit_back_btn, "method 'onPhotoBackBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoBackBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind keep their reference to
    // target for as long as the views exist.
    target.mToolbar = null;
    target.mBackImageView = null;
    target.mFrontImageView = null;
    target.mFrontTextView = null;
    target.mBackTextView = null;
    target.mFrontCopyOnlyTextView = null;
    target.mBackCopyOnlyTextView = null;
    target.mCompanyEditText = null;
    target.mNameEditText = null;
    target.mExpiryTextView = null;
    target.mNumberEditText = null;
    target.mSubmitBtn = null;
    target.mInputLayout = null;
  }
}
