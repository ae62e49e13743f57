/*
 * Binds AaCommLoginRegActivity's fields and click handlers to the views of its inflated layout.
 * bind looks up each id in source as a required view, casts it where the field type is narrower
 * than View, and stores it on the target. It wires debounced click listeners to onMobileClick,
 * onEmailBtnClick, onHkiaBtnClick, onSubmitClick and onHkiaInfoClick. unbind sets each stored
 * field back to null. The activity calls ButterKnife.bind right after setContentView, before any
 * field is used.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommLoginRegActivity$$ViewBinder<T extends AaCommLoginRegActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (AaCommToolbar) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_login_reg_toolbar, "field 'mToolbar'"), R.id.aa_comm_login_reg_toolbar, "field 'mToolbar'");
        // The mobile, email and hkia buttons stay plain Views, since the activity only toggles
        // their selected state and reads their ids.
        View view = (View) finder.findRequiredView(source, R.id.aa_comm_login_reg_mobile_btn, "field 'mMobileBtn' and method 'onMobileClick'");
        target.mMobileBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMobileClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aa_comm_login_reg_email_btn, "field 'mEmailBtn' and method 'onEmailBtnClick'");
        target.mEmailBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailBtnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aa_comm_login_reg_hkia_btn, "field 'mHkiaBtn' and method 'onHkiaBtnClick'");
        target.mHkiaBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHkiaBtnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aa_comm_login_reg_submit_btn, "field 'mSubmitBtn' and method 'onSubmitClick'");
        // The submit view is both the click source and the mSubmitBtn field, so once found it is
        // cast to TextView; a view of another type makes bind fail.
        target.mSubmitBtn = (TextView) finder.castView(view, R.id.aa_comm_login_reg_submit_btn, "field 'mSubmitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
        // The three input fields are cast to EditText because the activity reads their text and
        // attaches focus listeners to them.
        target.mDialCodeEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_login_reg_dial_code_edittext, "field 'mDialCodeEditText'"), R.id.aa_comm_login_reg_dial_code_edittext, "field 'mDialCodeEditText'");
        target.mMobileEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_login_reg_mobile_edittext, "field 'mMobileEditText'"), R.id.aa_comm_login_reg_mobile_edittext, "field 'mMobileEditText'");
        target.mEmailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_login_reg_email_edittext, "field 'mEmailEditText'"), R.id.aa_comm_login_reg_email_edittext, "field 'mEmailEditText'");
        // mContentLayout and mHkiaLayout need no cast, because the activity only moves focus to
        // the first and changes the visibility of the second.
        target.mContentLayout = (View) finder.findRequiredView(source, R.id.aa_comm_login_reg_content_layout, "field 'mContentLayout'");
        target.mHkiaLayout = (View) finder.findRequiredView(source, R.id.aa_comm_login_reg_hkia_layout, "field 'mHkiaLayout'");
        target.mHkiaDescTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_login_reg_hkia_desc_textview, "field 'mHkiaDescTextView'"), R.id.aa_comm_login_reg_hkia_desc_textview, "field 'mHkiaDescTextView'");
        ((View) finder.findRequiredView(source, R.id.aa_comm_login_reg_hkia_info_imageview, "method 'onHkiaInfoClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHkiaInfoClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled but their listeners stay on the views. applyPhaseConfig checks
        // mHkiaLayout for null, so a phase response that arrives after unbind skips the view
        // updates.
        target.mToolbar = null;
        target.mMobileBtn = null;
        target.mEmailBtn = null;
        target.mHkiaBtn = null;
        target.mSubmitBtn = null;
        target.mDialCodeEditText = null;
        target.mMobileEditText = null;
        target.mEmailEditText = null;
        target.mContentLayout = null;
        target.mHkiaLayout = null;
        target.mHkiaDescTextView = null;
    }
}
