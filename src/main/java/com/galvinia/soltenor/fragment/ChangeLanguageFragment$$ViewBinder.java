/*
 * Binds the three language tick images and the three language buttons of ChangeLanguageFragment.
 * It attaches a click listener to each button that calls the matching switch method, and unbind
 * nulls all six fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChangeLanguageFragment$$ViewBinder<T extends ChangeLanguageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTcImageView = finder.castView((View) finder.findRequiredView(source, R.id.change_language_tc_imageview, "field 'mTcImageView'"), R.id.change_language_tc_imageview, "field 'mTcImageView'");
    target.mScImageView = finder.castView((View) finder.findRequiredView(source, R.id.change_language_sc_imageview, "field 'mScImageView'"), R.id.change_language_sc_imageview, "field 'mScImageView'");
    target.mEnImageView = finder.castView((View) finder.findRequiredView(source, R.id.change_language_en_imageview, "field 'mEnImageView'"), R.id.change_language_en_imageview, "field 'mEnImageView'");
    // A single local variable is reused for all three buttons.
    View view;
    view = (View) finder.findRequiredView(source, R.id.change_language_tc_btn, "field 'mTcBtn' and method 'switchToTc'");
    target.mTcBtn = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap does not apply the same language twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchToTc();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.change_language_sc_btn, "field 'mScBtn' and method 'switchToSc'");
    target.mScBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchToSc();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.change_language_en_btn, "field 'mEnBtn' and method 'switchToEn'");
    target.mEnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchToEn();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    // Only the fields are cleared; the click listeners remain set on the views.
    target.mTcImageView = null;
    target.mScImageView = null;
    target.mEnImageView = null;
    target.mTcBtn = null;
    target.mScBtn = null;
    target.mEnBtn = null;
  }
}
