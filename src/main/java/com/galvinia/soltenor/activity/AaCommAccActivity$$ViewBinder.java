/*
 * Assigns the toolbar view to the activity's mToolbar on bind and clears it on unbind;
 * findRequiredView treats a missing view as an error instead of leaving a null field.
 */
package com.galvinia.soltenor.activity;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommAccActivity$$ViewBinder<T extends AaCommAccActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.aa_comm_acc_toolbar, "field 'mToolbar'"), R.id.aa_comm_acc_toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
