/*
 * Binds the four TextView fields of a StoreReportAdapter row holder to views in an inflated row.
 * bind finds each view by id and casts it to the field's type, and unbind sets the same four
 * fields back to null.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class StoreReportAdapter$ViewHolder$$ViewBinder<T extends StoreReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field, taken from the description string, when
   * the id is absent from the layout, so a row layout lacking any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_report_item_ref_no_textview, "field 'refNoTextView'");
    target.refNoTextView = finder.castView(view, R.id.store_report_item_ref_no_textview, "field 'refNoTextView'");
    view = finder.findRequiredView(source, R.id.store_report_item_shop_code_textview, "field 'shopCodeTextView'");
    target.shopCodeTextView = finder.castView(view, R.id.store_report_item_shop_code_textview, "field 'shopCodeTextView'");
    view = finder.findRequiredView(source, R.id.store_report_item_detail_textview, "field 'detailTextView'");
    target.detailTextView = finder.castView(view, R.id.store_report_item_detail_textview, "field 'detailTextView'");
    view = finder.findRequiredView(source, R.id.store_report_item_target_textview, "field 'targetTextView'");
    target.targetTextView = finder.castView(view, R.id.store_report_item_target_textview, "field 'targetTextView'");
  }

  @Override public void unbind(T target) {
    target.refNoTextView = null;
    target.shopCodeTextView = null;
    target.detailTextView = null;
    target.targetTextView = null;
  }
}
