/*
 * Wires the views of a StoreDetailReportFragment to its package-visible fields once its layout is
 * inflated, and clears them again on teardown. bind looks up each report view by id as optional,
 * casts it to the field's declared type and stores it, so a field stays null when the inflated
 * layout lacks that id. Only the done button is required, and it alone gets a click listener.
 * unbind nulls the same eighteen fields, which the fragment's null checks and its onDestroyView
 * rely on.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * Implements ButterKnife's ViewBinder so that ButterKnife.bind and ButterKnife.unbind on the
 * fragment dispatch here; T is bounded to the fragment so the fields can be assigned directly.
 */
public class StoreDetailReportFragment$$ViewBinder<T extends StoreDetailReportFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for every lookup; source is the root view that the fragment's
   * onCreateView passes to ButterKnife.bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An optional lookup yields null instead of failing when the current role's layout has no such
    // id, and the cast passes that null through, so the fragment must check each field before use;
    // the string only labels the field in a cast error.
    view = finder.findOptionalView(source, R.id.store_detail_report_ref_no_textview, null);
    target.mRefNoTextView = finder.castView(view, R.id.store_detail_report_ref_no_textview, "field 'mRefNoTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_input_date_textview, null);
    target.mInputDateTextView = finder.castView(view, R.id.store_detail_report_input_date_textview, "field 'mInputDateTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_shop_code_textview, null);
    target.mShopCodeTextView = finder.castView(view, R.id.store_detail_report_shop_code_textview, "field 'mShopCodeTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_location_textview, null);
    target.mLocationTextView = finder.castView(view, R.id.store_detail_report_location_textview, "field 'mLocationTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_status_no_textview, null);
    target.mStatusNoTextView = finder.castView(view, R.id.store_detail_report_status_no_textview, "field 'mStatusNoTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_priority_textview, null);
    target.mPriorityTextView = finder.castView(view, R.id.store_detail_report_priority_textview, "field 'mPriorityTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_om_textview, null);
    target.mOmTextView = finder.castView(view, R.id.store_detail_report_om_textview, "field 'mOmTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_complete_status_textview, null);
    target.mCompleteStatusTextView = finder.castView(view, R.id.store_detail_report_complete_status_textview, "field 'mCompleteStatusTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_detail_textview, null);
    target.mDetailTextView = finder.castView(view, R.id.store_detail_report_detail_textview, "field 'mDetailTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_contractor_textview, null);
    target.mContractorTextView = finder.castView(view, R.id.store_detail_report_contractor_textview, "field 'mContractorTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_target_date_textview, null);
    target.mTargetDateTextView = finder.castView(view, R.id.store_detail_report_target_date_textview, "field 'mTargetDateTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_follow_up_textview, null);
    target.mFollowUpTextView = finder.castView(view, R.id.store_detail_report_follow_up_textview, "field 'mFollowUpTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_category_textview, null);
    target.mCategoryTextView = finder.castView(view, R.id.store_detail_report_category_textview, "field 'mCategoryTextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_remark_1_textview, null);
    target.mRemark1TextView = finder.castView(view, R.id.store_detail_report_remark_1_textview, "field 'mRemark1TextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_remark_2_textview, null);
    target.mRemark2TextView = finder.castView(view, R.id.store_detail_report_remark_2_textview, "field 'mRemark2TextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_remark_3_textview, null);
    target.mRemark3TextView = finder.castView(view, R.id.store_detail_report_remark_3_textview, "field 'mRemark3TextView'");
    view = finder.findOptionalView(source, R.id.store_detail_report_image_gridview, null);
    target.mPhotoGridView = finder.castView(view, R.id.store_detail_report_image_gridview, "field 'mPhotoGridView'");
    // The done button is a required lookup, so binding fails if the layout lacks it; the
    // description names the click method for that error message.
    view = finder.findRequiredView(source, R.id.store_detail_report_done_btn, "method 'onDoneButtonClick'");
    target.mDoneBtn = view;
    // ButterKnife's debouncing listener drops repeated taps in quick succession, so a fast double
    // tap forwards only one call to onDoneButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment holds no references into a destroyed view;
   * the click listener stays on the button view itself.
   */
  @Override
  public void unbind(T target) {
    target.mRefNoTextView = null;
    target.mInputDateTextView = null;
    target.mShopCodeTextView = null;
    target.mLocationTextView = null;
    target.mStatusNoTextView = null;
    target.mPriorityTextView = null;
    target.mOmTextView = null;
    target.mCompleteStatusTextView = null;
    target.mDetailTextView = null;
    target.mContractorTextView = null;
    target.mTargetDateTextView = null;
    target.mFollowUpTextView = null;
    target.mCategoryTextView = null;
    target.mRemark1TextView = null;
    target.mRemark2TextView = null;
    target.mRemark3TextView = null;
    target.mPhotoGridView = null;
    target.mDoneBtn = null;
  }
}
