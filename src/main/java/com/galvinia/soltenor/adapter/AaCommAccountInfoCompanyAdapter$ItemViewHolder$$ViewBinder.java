/*
 * Wires an AaCommAccountInfoCompanyAdapter item holder to its layout through ButterKnife. bind
 * looks up each required view by id and casts it into the holder's field. It also puts a debounced
 * click listener on the root layout that calls the holder's onClick. unbind clears the two view
 * fields.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommAccountInfoCompanyAdapter$ItemViewHolder$$ViewBinder<T extends AaCommAccountInfoCompanyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_company_item_textview, "field 'companyTextView'");
    target.companyTextView = finder.castView(view, R.id.aa_comm_account_info_company_item_textview, "field 'companyTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_company_item_add_imageview, "field 'addImageView'");
    target.addImageView = finder.castView(view, R.id.aa_comm_account_info_company_item_add_imageview, "field 'addImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_company_item_root_layout, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the root view.
    target.companyTextView = null;
    target.addImageView = null;
  }
}
