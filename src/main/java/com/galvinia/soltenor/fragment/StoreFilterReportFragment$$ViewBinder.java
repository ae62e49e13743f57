/*
 * Binds the report filter fragment's fields to views in whichever layout was inflated, and sends
 * apply button clicks to the fragment. Nine fields are looked up as optional, so a layout without
 * one of them leaves that field null. The apply button is required. unbind clears the same nine
 * fields so the fragment keeps no view references after its view is torn down.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class StoreFilterReportFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.StoreFilterReportFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each optional view is found and then cast in two steps, in the same order as the fragment's
   * field list. A view of the wrong type fails in castView, and the message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With findOptionalView, an id that is absent from the layout gives null instead of an error,
    // and castView passes that null through. The fragment's null checks depend on this.
    view = finder.findOptionalView(source, R.id.store_filter_report_complete_status_spinner, null);
    target.mCompleteStatusSpinner = finder.castView(view, R.id.store_filter_report_complete_status_spinner, "field 'mCompleteStatusSpinner'");
    view = finder.findOptionalView(source, R.id.store_filter_report_shop_code_spinner, null);
    target.mShopCodeSpinner = finder.castView(view, R.id.store_filter_report_shop_code_spinner, "field 'mShopCodeSpinner'");
    view = finder.findOptionalView(source, R.id.store_filter_report_om_spinner, null);
    target.mOmSpinner = finder.castView(view, R.id.store_filter_report_om_spinner, "field 'mOmSpinner'");
    view = finder.findOptionalView(source, R.id.store_filter_report_contractor_edittext, null);
    target.mContractorEditText = finder.castView(view, R.id.store_filter_report_contractor_edittext, "field 'mContractorEditText'");
    view = finder.findOptionalView(source, R.id.store_filter_report_priority_spinner, null);
    target.mPrioritySpinner = finder.castView(view, R.id.store_filter_report_priority_spinner, "field 'mPrioritySpinner'");
    view = finder.findOptionalView(source, R.id.store_filter_report_status_spinner, null);
    target.mStatusSpinner = finder.castView(view, R.id.store_filter_report_status_spinner, "field 'mStatusSpinner'");
    view = finder.findOptionalView(source, R.id.store_filter_report_category_spinner, null);
    target.mCategorySpinner = finder.castView(view, R.id.store_filter_report_category_spinner, "field 'mCategorySpinner'");
    view = finder.findOptionalView(source, R.id.store_filter_report_follow_up_edittext, null);
    target.mFollowUpEditText = finder.castView(view, R.id.store_filter_report_follow_up_edittext, "field 'mFollowUpEditText'");
    view = finder.findOptionalView(source, R.id.store_filter_report_shop_confirm_done_spinner, null);
    target.mShopConfirmDoneSpinner = finder.castView(view, R.id.store_filter_report_shop_confirm_done_spinner, "field 'mShopConfirmDoneSpinner'");
    // findRequiredView throws, naming method 'onApplyClick', if the layout lacks the apply button,
    // so every role layout must contain it.
    view = finder.findRequiredView(source, R.id.store_filter_report_apply_btn, "method 'onApplyClick'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap does not set the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onApplyClick();
      }
    });
  }

  /**
   * Runs from the fragment's onDestroyView through ButterKnife.unbind. The fields stay null until
   * the next bind.
   */
  @Override public void unbind(T target) {
    target.mCompleteStatusSpinner = null;
    target.mShopCodeSpinner = null;
    target.mOmSpinner = null;
    target.mContractorEditText = null;
    target.mPrioritySpinner = null;
    target.mStatusSpinner = null;
    target.mCategorySpinner = null;
    target.mFollowUpEditText = null;
    target.mShopConfirmDoneSpinner = null;
  }
}
