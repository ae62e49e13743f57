/*
 * Looks up the bottom bar's container and its five item views by id and assigns them to the
 * target's fields; unbind nulls the same six fields. No click handlers are attached here, because
 * AaCommBottomBar installs its own in configureTab.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommBottomBar$$ViewBinder<T extends AaCommBottomBar> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.aa_comm_bottom_bar_layout, "field 'mBottomBar'");
		// castView casts to the field type, so each id must resolve to a view of the declared
		// type, the container to a ConstraintLayout and the buttons to AaCommBottomBarItem, or
		// binding fails.
		target.mBottomBar = finder.castView(view, R.id.aa_comm_bottom_bar_layout, "field 'mBottomBar'");
		view = finder.findRequiredView(source, R.id.aa_comm_bottom_bar_btn_1, "field 'mBtn1'");
		target.mBtn1 = finder.castView(view, R.id.aa_comm_bottom_bar_btn_1, "field 'mBtn1'");
		view = finder.findRequiredView(source, R.id.aa_comm_bottom_bar_btn_2, "field 'mBtn2'");
		target.mBtn2 = finder.castView(view, R.id.aa_comm_bottom_bar_btn_2, "field 'mBtn2'");
		view = finder.findRequiredView(source, R.id.aa_comm_bottom_bar_btn_3, "field 'mBtn3'");
		target.mBtn3 = finder.castView(view, R.id.aa_comm_bottom_bar_btn_3, "field 'mBtn3'");
		view = finder.findRequiredView(source, R.id.aa_comm_bottom_bar_btn_4, "field 'mBtn4'");
		target.mBtn4 = finder.castView(view, R.id.aa_comm_bottom_bar_btn_4, "field 'mBtn4'");
		view = finder.findRequiredView(source, R.id.aa_comm_bottom_bar_btn_5, "field 'mBtn5'");
		target.mBtn5 = finder.castView(view, R.id.aa_comm_bottom_bar_btn_5, "field 'mBtn5'");
	}

	@Override
	public void unbind(T target) {
		target.mBottomBar = null;
		target.mBtn1 = null;
		target.mBtn2 = null;
		target.mBtn3 = null;
		target.mBtn4 = null;
		target.mBtn5 = null;
	}
}
