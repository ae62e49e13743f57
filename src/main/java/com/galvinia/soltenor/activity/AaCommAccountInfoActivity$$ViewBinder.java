/*
 * Looks up the toolbar, the six profile rows, the marketing text, the warning icon and the
 * verification layout in the given source and assigns them to the activity's fields. The marketing
 * text and the verification layout also get click handlers that call back into the activity.
 * unbind nulls every field that bind sets, so the activity keeps no view references afterward.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommAccountInfoActivity$$ViewBinder<T extends AaCommAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the two views that need both a field and a click handler, so each of them is looked up
    // only once.
    View view;
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_toolbar, "field 'mToolbar'"), R.id.aa_comm_account_info_toolbar, "field 'mToolbar'");
    target.mNameItem = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_name_item, "field 'mNameItem'"), R.id.aa_comm_account_info_name_item, "field 'mNameItem'");
    target.mMobileItem = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_mobile_item, "field 'mMobileItem'"), R.id.aa_comm_account_info_mobile_item, "field 'mMobileItem'");
    target.mEmailItem = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_email_item, "field 'mEmailItem'"), R.id.aa_comm_account_info_email_item, "field 'mEmailItem'");
    target.mCompanyItem = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_company_item, "field 'mCompanyItem'"), R.id.aa_comm_account_info_company_item, "field 'mCompanyItem'");
    target.mGenderItem = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_gender_item, "field 'mGenderItem'"), R.id.aa_comm_account_info_gender_item, "field 'mGenderItem'");
    target.mBirthItem = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_birth_item, "field 'mBirthItem'"), R.id.aa_comm_account_info_birth_item, "field 'mBirthItem'");
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_marketing_textview, "field 'mMarketingTextView' and method 'onMarketingClick'");
    target.mMarketingTextView = finder.castView(view, R.id.aa_comm_account_info_marketing_textview, "field 'mMarketingTextView'");
    // ButterKnife's debouncing listener ignores clicks that follow another one in quick
    // succession, so rapid taps reach onMarketingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketingClick();
      }
    });
    target.mWarnImageView = finder.castView(finder.findRequiredView(source, R.id.aa_comm_account_info_warn_imageview, "field 'mWarnImageView'"), R.id.aa_comm_account_info_warn_imageview, "field 'mWarnImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_verification_layout, "field 'mVerificationLayout' and method 'onVerificationClick'");
    // Stored without castView because the target field is a plain View.
    target.mVerificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationClick();
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the activity's references to them are
   * dropped.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mNameItem = null;
    target.mMobileItem = null;
    target.mEmailItem = null;
    target.mCompanyItem = null;
    target.mGenderItem = null;
    target.mBirthItem = null;
    target.mMarketingTextView = null;
    target.mWarnImageView = null;
    target.mVerificationLayout = null;
  }
}
