/*
 * Binds an AaCommBottomBarItem's icon, highlight view, notification dot and label by id; the
 * highlight and dot are kept as plain views with no cast, and unbind nulls all four fields.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommBottomBarItem$$ViewBinder<T extends AaCommBottomBarItem> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view_aa_comm_bottom_bar_item_imageview, "field 'mImageView'");
		target.mImageView = finder.castView(view, R.id.view_aa_comm_bottom_bar_item_imageview, "field 'mImageView'");
		view = finder.findRequiredView(source, R.id.view_aa_comm_bottom_bar_item_highlight_view, "field 'mHighlightView'");
		target.mHighlightView = view;
		view = finder.findRequiredView(source, R.id.view_aa_comm_bottom_bar_item_dot, "field 'mNotifyDot'");
		target.mNotifyDot = view;
		// The icon and label are cast to ImageView and TextView, so their ids must point to views
		// of those types.
		view = finder.findRequiredView(source, R.id.view_aa_comm_bottom_bar_item_textview, "field 'mTextView'");
		target.mTextView = finder.castView(view, R.id.view_aa_comm_bottom_bar_item_textview, "field 'mTextView'");
	}

	@Override
	public void unbind(T target) {
		target.mImageView = null;
		target.mHighlightView = null;
		target.mNotifyDot = null;
		target.mTextView = null;
	}
}
