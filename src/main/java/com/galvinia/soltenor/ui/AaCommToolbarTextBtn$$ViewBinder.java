/*
 * Binds the label TextView of AaCommToolbarTextBtn by id when it calls ButterKnife.bind(this), and
 * clears it in unbind.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommToolbarTextBtn$$ViewBinder<T extends AaCommToolbarTextBtn> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mBtnTextView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_text_btn_textview, "field 'mBtnTextView'"),
                R.id.aa_comm_toolbar_text_btn_textview, "field 'mBtnTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnTextView = null;
    }
}
