/*
 * Binds AaCommMainToolbar with ButterKnife. bind requires the title text view and the button
 * container in the source and casts each to its field's type. unbind clears both fields so the
 * toolbar drops its view references.
 */
package com.galvinia.soltenor.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommMainToolbar$$ViewBinder<T extends AaCommMainToolbar>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTitleTextView = finder.castView(finder.<TextView>findRequiredView(source, R.id.aa_comm_main_toolbar_title_textview, "field 'mTitleTextView'"), R.id.aa_comm_main_toolbar_title_textview, "field 'mTitleTextView'");
    target.mBtnLayout = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.aa_comm_main_toolbar_btn_layout, "field 'mBtnLayout'"), R.id.aa_comm_main_toolbar_btn_layout, "field 'mBtnLayout'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mBtnLayout = null;
  }
}
