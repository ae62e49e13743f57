/*
 * Connects the terms screen's layout to its activity. bind looks up each required view in source,
 * stores most of them in the target's fields and attaches click listeners that forward to the
 * target's handler methods. unbind nulls the stored fields again. Every id must be found, because
 * findRequiredView stops binding instead of leaving a field null.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommTermsActivity$$ViewBinder<T extends AaCommTermsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView narrows the found view to the field's ViewStub type, so the layout must hold a
    // ViewStub under this id.
    view = finder.findRequiredView(source, R.id.aa_comm_terms_web_view_stub, "field 'mWebViewStub'");
    target.mWebViewStub = finder.castView(view, R.id.aa_comm_terms_web_view_stub, "field 'mWebViewStub'");
    view = finder.findRequiredView(source, R.id.aa_comm_terms_accept_btn, "field 'mAcceptBtn' and method 'onAcceptClick'");
    target.mAcceptBtn = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run onAcceptClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_terms_confirm_1_tick_btn, "field 'mConfirm1TickBtn' and method 'onConfirm1TickClick'");
    target.mConfirm1TickBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm1TickClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_terms_confirm_2_tick_btn, "field 'mConfirm2TickBtn' and method 'onConfirm2TickClick'");
    target.mConfirm2TickBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm2TickClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_terms_confirm_marketing_tick_btn, "field 'mConfirmMarketingTickBtn' and method 'onConfirmMarketingTickClick'");
    target.mConfirmMarketingTickBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmMarketingTickClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_terms_confirm_layout, "field 'mConfirmLayout'");
    target.mConfirmLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_terms_btn_layout, "field 'mBtnLayout'");
    target.mBtnLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_terms_toolbar_back_btn, "field 'mToolBarBackBtn' and method 'onToolbarBackBtnClick'");
    target.mToolBarBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackBtnClick();
      }
    });
    // The decline button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.aa_comm_terms_decline_btn, "method 'onDeclineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mWebViewStub = null;
    target.mAcceptBtn = null;
    target.mConfirm1TickBtn = null;
    target.mConfirm2TickBtn = null;
    target.mConfirmMarketingTickBtn = null;
    target.mConfirmLayout = null;
    target.mBtnLayout = null;
    target.mToolBarBackBtn = null;
  }
}
