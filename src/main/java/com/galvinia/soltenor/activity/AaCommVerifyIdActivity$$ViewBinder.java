/*
 * Links the identity-verification layout to its activity. It stores the toolbar and the two method
 * buttons in fields, forwards each button's click to its handler, and unbind nulls the three
 * fields again.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommVerifyIdActivity$$ViewBinder<T extends AaCommVerifyIdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_verify_id_toolbar, "field 'mToolbar'");
    // castView narrows the found view to the field's AaCommToolbar type, so the layout must hold
    // that type under this id.
    target.mToolbar = finder.castView(view, R.id.aa_comm_verify_id_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_verify_id_ara_permit_btn, "field 'mPermitBtn' and method 'onAraPermitBtnClick'");
    target.mPermitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAraPermitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_verify_id_octopus_btn, "field 'mOctopusBtn' and method 'onOctopusBtnClick'");
    target.mOctopusBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOctopusBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPermitBtn = null;
    target.mOctopusBtn = null;
  }
}
