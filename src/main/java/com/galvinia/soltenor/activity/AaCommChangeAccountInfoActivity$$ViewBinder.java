/*
 * Wires the change-account-info screen's views into the activity's package-visible fields and
 * routes submit clicks to onSubmitBtnClick. bind looks up each required view by id in the source,
 * casts it to the field's declared type and assigns it. unbind clears the same six fields so the
 * activity stops holding the views. The submit button is given a listener but is never stored in a
 * field.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommChangeAccountInfoActivity$$ViewBinder<T extends AaCommChangeAccountInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_toolbar, "field 'mToolbar'");
        target.mToolbar = (AaCommToolbar) finder.castView(view, R.id.aa_comm_change_account_info_toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.aa_comm_change_account_info_title_textview, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_dial_code_edittext, "field 'mDialCodeEditText'");
        target.mDialCodeEditText = (EditText) finder.castView(view, R.id.aa_comm_change_account_info_dial_code_edittext, "field 'mDialCodeEditText'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_mobile_edittext, "field 'mMobileEditText'");
        target.mMobileEditText = (EditText) finder.castView(view, R.id.aa_comm_change_account_info_mobile_edittext, "field 'mMobileEditText'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_email_edittext, "field 'mEmailEditText'");
        target.mEmailEditText = (EditText) finder.castView(view, R.id.aa_comm_change_account_info_email_edittext, "field 'mEmailEditText'");
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_mobile_layout, "field 'mMobileLayout'");
        // No cast is needed because the field is declared as a plain View.
        target.mMobileLayout = view;
        view = (View) finder.findRequiredView(source, R.id.aa_comm_change_account_info_submit_btn, "method 'onSubmitBtnClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
        // submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listener set on the submit button stays attached
        // to that view.
        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mDialCodeEditText = null;
        target.mMobileEditText = null;
        target.mEmailEditText = null;
        target.mMobileLayout = null;
    }
}
