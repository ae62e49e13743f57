/*
 * Binds StartUpActivity's logo, status text and retry views from the startup layout by id and
 * wires the retry view to onRetryBtnClick. findRequiredView fails fast when a view is missing, and
 * the click listener drops rapid repeat taps. unbind sets all three fields back to null, so later
 * code must null-check them.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class StartUpActivity$$ViewBinder<T extends StartUpActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.startup_app_soltenor_logo, "field 'mLogoImageView'");
		target.mLogoImageView = finder.castView(view, R.id.startup_app_soltenor_logo, "field 'mLogoImageView'");
		view = finder.findRequiredView(source, R.id.startup_app_login_status_textview, "field 'mStatusTextView'");
		target.mStatusTextView = finder.castView(view, R.id.startup_app_login_status_textview, "field 'mStatusTextView'");
		view = finder.findRequiredView(source, R.id.startup_app_retry_btn, "field 'mRetryBtn' and method 'onRetryBtnClick'");
		// The field is a plain View, so no cast is needed before assigning it.
		target.mRetryBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onRetryBtnClick();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mLogoImageView = null;
		target.mStatusTextView = null;
		target.mRetryBtn = null;
	}
}
