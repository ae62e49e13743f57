/*
 * Binds the fragment's mViewPager and mIndicatorTextView fields to their required views by id,
 * casting each to the field's type, and sets both fields back to null in unbind so the fragment no
 * longer holds those views.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VoteDetailV2OptionDetailFragment$$ViewBinder<T extends VoteDetailV2OptionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vote_detail_v2_option_detail_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_indicator_textview, "field 'mIndicatorTextView'");
    target.mIndicatorTextView = finder.castView(view, R.id.vote_detail_v2_option_detail_indicator_textview, "field 'mIndicatorTextView'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicatorTextView = null;
  }
}
