/*
 * Links the tutorial layout to its activity. The pager and continue button are stored in fields,
 * continue and skip clicks are forwarded to the activity's handlers, and unbind clears the two
 * fields again.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommTutorialActivity$$ViewBinder<T extends AaCommTutorialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_tutorial_viewpager, "field 'mTutorialViewPager'");
    target.mTutorialViewPager = finder.castView(view, R.id.aa_comm_tutorial_viewpager, "field 'mTutorialViewPager'");
    view = finder.findRequiredView(source, R.id.aa_comm_tutorial_continue_btn, "field 'mContinueBtn' and method 'onContinueClick'");
    target.mContinueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // The skip button only gets a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.aa_comm_tutorial_skip_btn, "method 'onSkipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTutorialViewPager = null;
    target.mContinueBtn = null;
  }
}
