/*
 * Connects the survey activity to its layout for ButterKnife. bind looks up the toolbar, title
 * text and content layout, each required and cast to the field's type, and stores them in the
 * activity. It also gives the cancel and submit buttons debouncing click listeners that call
 * onCancelBtnClick and onSubmitBtnClick. unbind nulls the three view fields but leaves the
 * listeners in place.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommSurveyActivity$$ViewBinder<T extends AaCommSurveyActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// castView converts the found view to the field's declared type; the id and description
		// name the field in the error raised when the view is missing or of the wrong type.
		target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.aa_comm_survey_toolbar, "field 'mToolbar'"), R.id.aa_comm_survey_toolbar, "field 'mToolbar'");
		target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.aa_comm_survey_title_textview, "field 'mTitleTextView'"), R.id.aa_comm_survey_title_textview, "field 'mTitleTextView'");
		target.mContentLayout = finder.castView(finder.findRequiredView(source, R.id.aa_comm_survey_content_layout, "field 'mContentLayout'"), R.id.aa_comm_survey_content_layout, "field 'mContentLayout'");
		View view;
		view = finder.findRequiredView(source, R.id.aa_comm_survey_cancel_btn, "method 'onCancelBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onCancelBtnClick();
			}
		});
		view = finder.findRequiredView(source, R.id.aa_comm_survey_submit_btn, "method 'onSubmitBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onSubmitBtnClick();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mToolbar = null;
		target.mTitleTextView = null;
		target.mContentLayout = null;
	}
}
