/*
 * Connects the startup activity to its layout for ButterKnife. bind requires the content layout
 * and the continue and change-language buttons to exist in the source. It stores the layout in the
 * activity and gives each button a debouncing click listener that calls onLoginClick or
 * onChangeLanguageClick. unbind clears only the stored layout reference.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommStartUpActivity$$ViewBinder<T extends AaCommStartUpActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.mContentLayout = finder.findRequiredView(source, R.id.aa_comm_startup_content_layout, "field 'mContentLayout'");
		View view;
		view = finder.findRequiredView(source, R.id.aa_comm_startup_continue_btn, "method 'onLoginClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onLoginClick();
			}
		});
		view = finder.findRequiredView(source, R.id.aa_comm_change_language_btn, "method 'onChangeLanguageClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onChangeLanguageClick();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mContentLayout = null;
	}
}
