/*
 * Binds an AaCommAddTopicBtn's text view and dot view by id and makes the text view, not the whole
 * button, the click target that calls onBtnClick; unbind clears both fields.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommAddTopicBtn$$ViewBinder<T extends AaCommAddTopicBtn> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_add_topic_btn_textview, "field 'mTextView' and method 'onBtnClick'");
		// The same looked-up view serves as both the field and the click target, so the debounced
		// handler covers only the text area.
		target.mTextView = finder.castView(view, R.id.aa_comm_manage_topic_add_topic_btn_textview, "field 'mTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick();
			}
		});
		view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_add_topic_btn_dot, "field 'mDotView'");
		target.mDotView = view;
	}

	@Override
	public void unbind(T target) {
		target.mTextView = null;
		target.mDotView = null;
	}
}
