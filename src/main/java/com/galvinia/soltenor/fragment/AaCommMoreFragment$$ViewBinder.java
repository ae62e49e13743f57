/*
 * Binds the More screen's toolbar, its nine feature items and its edit hint layout by layout id,
 * and gives each feature item a click listener that calls the fragment's matching handler. Each
 * item follows the same steps: find the required view, cast it into the field, then set a
 * debouncing listener on that same view. The toolbar and hint layout get no click handling. unbind
 * only nulls the fields and leaves the listeners on the views.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommMoreFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AaCommMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_more_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_more_toolbar, "field 'mToolbar'");
    // The description names both the field and the handler, so a missing id reports both in the
    // thrown error.
    view = finder.findRequiredView(source, R.id.aa_comm_more_acc_item, "field 'mAccItem' and method 'onAccBtnClick'");
    target.mAccItem = finder.castView(view, R.id.aa_comm_more_acc_item, "field 'mAccItem'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks that come in before the first
    // one has been handled, so a fast double tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // target is the fragment passed to bind, captured as final, so the handler runs on that
          // instance even after unbind has nulled its fields.
          target.onAccBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_calendar_item, "field 'mCalendarItem' and method 'onCalendarBtnClick'");
    target.mCalendarItem = finder.castView(view, R.id.aa_comm_more_calendar_item, "field 'mCalendarItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCalendarBtnClick();
        }
      });
    // Same find, cast and listener pattern as above; only the id, field and handler differ for
    // each item.
    view = finder.findRequiredView(source, R.id.aa_comm_more_hkia_shop_item, "field 'mHkiaShopItem' and method 'onHkiaShopBtnClick'");
    target.mHkiaShopItem = finder.castView(view, R.id.aa_comm_more_hkia_shop_item, "field 'mHkiaShopItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onHkiaShopBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_food_ordering_item, "field 'mFoodOrderingItem' and method 'onFoodOrderingBtnClick'");
    target.mFoodOrderingItem = finder.castView(view, R.id.aa_comm_more_food_ordering_item, "field 'mFoodOrderingItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFoodOrderingBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_food_ordering_lsc_item, "field 'mFoodOrderingLscItem' and method 'onFoodOrderingLscBtnClick'");
    target.mFoodOrderingLscItem = finder.castView(view, R.id.aa_comm_more_food_ordering_lsc_item, "field 'mFoodOrderingLscItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFoodOrderingLscBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_phone_book_item, "field 'mPhoneBookItem' and method 'onPhoneBookBtnClick'");
    target.mPhoneBookItem = finder.castView(view, R.id.aa_comm_more_phone_book_item, "field 'mPhoneBookItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPhoneBookBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_jargon_item, "field 'mJargonItem' and method 'onJargonBtnClick'");
    target.mJargonItem = finder.castView(view, R.id.aa_comm_more_jargon_item, "field 'mJargonItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onJargonBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_settings_item, "field 'mSettingsItem' and method 'onSettingsBtnClick'");
    target.mSettingsItem = finder.castView(view, R.id.aa_comm_more_settings_item, "field 'mSettingsItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSettingsBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.aa_comm_more_contact_us_item, "field 'mContactUsItem' and method 'onContactBtnClick'");
    target.mContactUsItem = finder.castView(view, R.id.aa_comm_more_contact_us_item, "field 'mContactUsItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onContactBtnClick();
        }
      });
    // mHintLayout is typed as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.aa_comm_more_edit_hint_layout, "field 'mHintLayout'");
    target.mHintLayout = view;
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still refer
   * to the target.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mAccItem = null;
    target.mCalendarItem = null;
    target.mHkiaShopItem = null;
    target.mFoodOrderingItem = null;
    target.mFoodOrderingLscItem = null;
    target.mPhoneBookItem = null;
    target.mJargonItem = null;
    target.mSettingsItem = null;
    target.mContactUsItem = null;
    target.mHintLayout = null;
  }
}
