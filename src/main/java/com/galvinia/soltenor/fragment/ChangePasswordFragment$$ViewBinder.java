/*
 * Looks up the three password fields of a ChangePasswordFragment's layout by id, checks that each
 * is an EditText and stores it on the fragment. unbind sets them back to null. Each lookup fails
 * on a missing or mistyped view, so all three fields are non-null once bind returns.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.change_password_old_edittext, "field 'mOldPasswordEditText'");
        target.mOldPasswordEditText = (EditText) finder.castView(view, R.id.change_password_old_edittext, "field 'mOldPasswordEditText'");
        view = (View) finder.findRequiredView(source, R.id.change_password_new_edittext, "field 'mNewPasswordEditText'");
        target.mNewPasswordEditText = (EditText) finder.castView(view, R.id.change_password_new_edittext, "field 'mNewPasswordEditText'");
        view = (View) finder.findRequiredView(source, R.id.change_password_reenter_edittext, "field 'mReEnterPasswordEditText'");
        target.mReEnterPasswordEditText = (EditText) finder.castView(view, R.id.change_password_reenter_edittext, "field 'mReEnterPasswordEditText'");
    }

    /**
     * Called from the fragment's onDestroyView, so the fragment stops referencing the old
     * EditTexts.
     */
    @Override
    public void unbind(T target) {
        target.mOldPasswordEditText = null;
        target.mNewPasswordEditText = null;
        target.mReEnterPasswordEditText = null;
    }
}
