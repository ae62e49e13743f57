/*
 * Wires an AaCommAccountInfoItem to the views inflated into it: bind looks up five views by id,
 * casts them to the target's field types and attaches the edit button's click handler, while
 * unbind clears those field references.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommAccountInfoItem$$ViewBinder<T extends AaCommAccountInfoItem> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description in its message if the id is absent
		// from the inflated layout, so every id bound here must exist in the item's layout.
		view = finder.findRequiredView(source, R.id.aa_comm_account_info_item_imageview, "field 'mImageView'");
		target.mImageView = finder.castView(view, R.id.aa_comm_account_info_item_imageview, "field 'mImageView'");
		view = finder.findRequiredView(source, R.id.aa_comm_account_info_item_title_textview, "field 'mTitleTextView'");
		target.mTitleTextView = finder.castView(view, R.id.aa_comm_account_info_item_title_textview, "field 'mTitleTextView'");
		view = finder.findRequiredView(source, R.id.aa_comm_account_info_item_desc_edittext, "field 'mDescEditText'");
		target.mDescEditText = finder.castView(view, R.id.aa_comm_account_info_item_desc_edittext, "field 'mDescEditText'");
		view = finder.findRequiredView(source, R.id.aa_comm_account_info_item_edit_btn, "field 'mEditBtn' and method 'onEditBtnClick'");
		target.mEditBtn = view;
		// The debouncing listener drops rapid repeat clicks, so onEditBtnClick fires once per
		// burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onEditBtnClick();
			}
		});
		view = finder.findRequiredView(source, R.id.aa_comm_account_info_item_spinner, "field 'mSpinner'");
		target.mSpinner = finder.castView(view, R.id.aa_comm_account_info_item_spinner, "field 'mSpinner'");
	}

	@Override
	public void unbind(T target) {
		target.mImageView = null;
		target.mTitleTextView = null;
		target.mDescEditText = null;
		target.mEditBtn = null;
		target.mSpinner = null;
	}
}
