/*
 * Binds AaCommMoreItem with ButterKnife, requiring a text view for the button and a plain view for
 * the radio marker; unbind clears both references.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommMoreItem$$ViewBinder<T extends AaCommMoreItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mBtn = finder.castView(finder.<TextView>findRequiredView(source, R.id.aa_comm_more_item_btn, "field 'mBtn'"), R.id.aa_comm_more_item_btn, "field 'mBtn'");
    target.mRadio = finder.<View>findRequiredView(source, R.id.aa_comm_more_item_radio, "field 'mRadio'");
  }

  @Override public void unbind(T target) {
    target.mBtn = null;
    target.mRadio = null;
  }
}
