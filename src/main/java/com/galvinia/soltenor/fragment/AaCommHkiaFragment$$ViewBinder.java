/*
 * Assigns the three layouts of the booking fragment from the inflated source, casting each found
 * view to its field's type, and nulls them again on unbind. findRequiredView fails with the quoted
 * field description if an id is missing.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommHkiaFragment$$ViewBinder<T extends AaCommHkiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_booking_layout, "field 'mBookingLayout'");
    target.mBookingLayout = finder.castView(view, R.id.aa_comm_hkia_booking_layout, "field 'mBookingLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_coming_soon_layout, "field 'mComingSoonLayout'");
    target.mComingSoonLayout = finder.castView(view, R.id.aa_comm_hkia_coming_soon_layout, "field 'mComingSoonLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_booking_container_layout, "field 'mBookingContainerLayout'");
    target.mBookingContainerLayout = finder.castView(view, R.id.aa_comm_hkia_booking_container_layout, "field 'mBookingContainerLayout'");
  }

  /**
   * Only the three view fields are cleared; nothing else on the target is touched.
   */
  @Override
  public void unbind(T target) {
    target.mBookingLayout = null;
    target.mComingSoonLayout = null;
    target.mBookingContainerLayout = null;
  }
}
