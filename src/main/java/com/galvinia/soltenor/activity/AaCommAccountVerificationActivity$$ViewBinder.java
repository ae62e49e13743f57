/*
 * Wires the account verification screen's views and click handlers into an
 * AaCommAccountVerificationActivity. bind looks up each view by its resource ID under the given
 * source. It casts the ones typed as TextView or AaCommToolbar, stores each in the matching
 * package-private field of the activity, and attaches click listeners that call the activity's
 * button methods. unbind later sets the same fields back to null. bind has to run after the layout
 * is set, because every lookup is required and fails when its ID is missing.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

/**
 * The type parameter lets this binder fill any subclass of the activity, since it only touches
 * fields and methods declared on AaCommAccountVerificationActivity.
 */
public class AaCommAccountVerificationActivity$$ViewBinder<T extends AaCommAccountVerificationActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call throws, with the quoted field or method description in its
     * message, when the ID is not found under source, so one missing view aborts the whole bind.
     * castView likewise throws when the found view is not of the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = (AaCommToolbar)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_toolbar, "field \'mToolbar\'")), R.id.aa_comm_account_verification_toolbar, "field \'mToolbar\'");
        // Fields typed as plain View, such as the layouts, dividers and buttons, skip castView
        // because their assignment needs no narrowing that could fail.
        target.mContentLayout = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_content_layout, "field \'mContentLayout\'");
        target.mTrialLayout = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_trial_layout, "field \'mTrialLayout\'");
        target.mTrialTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_trial_textview, "field \'mTrialTextView\'")), R.id.aa_comm_account_verification_trial_textview, "field \'mTrialTextView\'");
        target.mOctopusTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_textview, "field \'mOctopusTextView\'")), R.id.aa_comm_account_verification_octopus_textview, "field \'mOctopusTextView\'");
        target.mOctopusCardTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_card_textview, "field \'mOctopusCardTextView\'")), R.id.aa_comm_account_verification_octopus_card_textview, "field \'mOctopusCardTextView\'");
        target.mOctopusStatusTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_status_textview, "field \'mOctopusStatusTextView\'")), R.id.aa_comm_account_verification_octopus_status_textview, "field \'mOctopusStatusTextView\'");
        // The description names both the field and its click method, so a missing button reports
        // both in the error. The field is assigned first, and then the listener is set through it.
        target.mOctopusVerifyBtn = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_verify_btn, "field \'mOctopusVerifyBtn\' and method \'onOctopusVerifyBtnClick\'");
        // DebouncingOnClickListener ignores a click that comes before its posted re-enable has
        // run. A quick second tap, even on another of these buttons, is then dropped, and only one
        // screen opens.
        target.mOctopusVerifyBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The activity handler takes no argument, so the clicked view is not passed on.
                target.onOctopusVerifyBtnClick();
            }
        });
        target.mOctopusExtendBtn = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_extend_btn, "field \'mOctopusExtendBtn\' and method \'onOctopusExtendBtnClick\'");
        target.mOctopusExtendBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOctopusExtendBtnClick();
            }
        });
        target.mOctopusChangeBtn = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_change_btn, "field \'mOctopusChangeBtn\' and method \'onOctopusChangeBtnClick\'");
        target.mOctopusChangeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOctopusChangeBtnClick();
            }
        });
        // The Hkiarace views use the same required lookup and cast as the Octopus views above. The
        // activity's showVerifications resets their visibility on each load.
        target.mHkiaraceTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_textview, "field \'mHkiaraceTextView\'")), R.id.aa_comm_account_verification_hkiarace_textview, "field \'mHkiaraceTextView\'");
        target.mHkiaraceAccountTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_account_textview, "field \'mHkiaraceAccountTextView\'")), R.id.aa_comm_account_verification_hkiarace_account_textview, "field \'mHkiaraceAccountTextView\'");
        target.mHkiaraceNameTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_name_textview, "field \'mHkiaraceNameTextView\'")), R.id.aa_comm_account_verification_hkiarace_name_textview, "field \'mHkiaraceNameTextView\'");
        target.mHkiaraceStatusTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_status_textview, "field \'mHkiaraceStatusTextView\'")), R.id.aa_comm_account_verification_hkiarace_status_textview, "field \'mHkiaraceStatusTextView\'");
        target.mHkiaraceLoginBtn = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_login_btn, "field \'mHkiaraceLoginBtn\' and method \'onHkiaraceLoginBtnClick\'");
        target.mHkiaraceLoginBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHkiaraceLoginBtnClick();
            }
        });
        target.mHkiaraceVerifyBtn = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_verify_btn, "field \'mHkiaraceVerifyBtn\' and method \'onHkiaraceVerifyBtnClick\'");
        target.mHkiaraceVerifyBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHkiaraceVerifyBtnClick();
            }
        });
        // All three Hkiarace buttons end up in startHkiaraceLogin in the activity, each with its
        // own mode value.
        target.mHkiaraceExtendBtn = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_extend_btn, "field \'mHkiaraceExtendBtn\' and method \'onHkiaraceExtendBtnClick\'");
        target.mHkiaraceExtendBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHkiaraceExtendBtnClick();
            }
        });
        // These two TextViews hold the unverified Octopus card and status. onOctopusVerifyBtnClick
        // reads the card view's visibility to choose which screen to open.
        target.mOctopusUnverifiedCardTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_unverified_octopus_card_textview, "field \'mOctopusUnverifiedCardTextView\'")), R.id.aa_comm_account_verification_unverified_octopus_card_textview, "field \'mOctopusUnverifiedCardTextView\'");
        target.mOctopusUnverifiedStatusTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_unverified_octopus_status_textview, "field \'mOctopusUnverifiedStatusTextView\'")), R.id.aa_comm_account_verification_unverified_octopus_status_textview, "field \'mOctopusUnverifiedStatusTextView\'");
        target.mOctopusLayout = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_layout, "field \'mOctopusLayout\'");
        target.mHkiaraceLayout = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_layout, "field \'mHkiaraceLayout\'");
        // The hint view is made visible by the activity only when a stored phase config preference
        // exists.
        target.mVerificationHintTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hint_textview, "field \'mVerificationHintTextView\'")), R.id.aa_comm_account_verification_hint_textview, "field \'mVerificationHintTextView\'");
        target.mHkiaraceDivider = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_hkiarace_divider, "field \'mHkiaraceDivider\'");
        target.mOctopusDivider = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_octopus_divider, "field \'mOctopusDivider\'");
        target.mSasvLayout = (View)finder.findRequiredView(source, R.id.aa_comm_account_verification_sasv_layout, "field \'mSasvLayout\'");
        target.mSasvCardNoTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_sasv_card_no_textview, "field \'mSasvCardNoTextView\'")), R.id.aa_comm_account_verification_sasv_card_no_textview, "field \'mSasvCardNoTextView\'");
        target.mSasvNameTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_sasv_name_textview, "field \'mSasvNameTextView\'")), R.id.aa_comm_account_verification_sasv_name_textview, "field \'mSasvNameTextView\'");
        target.mSasvStatusTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_sasv_status_textview, "field \'mSasvStatusTextView\'")), R.id.aa_comm_account_verification_sasv_status_textview, "field \'mSasvStatusTextView\'");
        target.mSasvRejectedReasonTextView = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_sasv_rejected_reason_textview, "field \'mSasvRejectedReasonTextView\'")), R.id.aa_comm_account_verification_sasv_rejected_reason_textview, "field \'mSasvRejectedReasonTextView\'");
        ((View)finder.findRequiredView(source, R.id.aa_comm_account_verification_sasv_change_btn, "method \'onSasvChangeIdBtnClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The SASV change button has no field: its view is looked up only to set this
                // listener, so unbind has nothing to clear for it.
                target.onSasvChangeIdBtnClick();
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, so the activity no longer holds references
     * to the views. The click listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mContentLayout = null;
        target.mTrialLayout = null;
        target.mTrialTextView = null;
        target.mOctopusTextView = null;
        target.mOctopusCardTextView = null;
        target.mOctopusStatusTextView = null;
        target.mOctopusVerifyBtn = null;
        target.mOctopusExtendBtn = null;
        target.mOctopusChangeBtn = null;
        target.mHkiaraceTextView = null;
        target.mHkiaraceAccountTextView = null;
        target.mHkiaraceNameTextView = null;
        target.mHkiaraceStatusTextView = null;
        target.mHkiaraceLoginBtn = null;
        target.mHkiaraceVerifyBtn = null;
        target.mHkiaraceExtendBtn = null;
        target.mOctopusUnverifiedCardTextView = null;
        target.mOctopusUnverifiedStatusTextView = null;
        target.mOctopusLayout = null;
        target.mHkiaraceLayout = null;
        target.mVerificationHintTextView = null;
        target.mHkiaraceDivider = null;
        target.mOctopusDivider = null;
        target.mSasvLayout = null;
        target.mSasvCardNoTextView = null;
        target.mSasvNameTextView = null;
        target.mSasvStatusTextView = null;
        target.mSasvRejectedReasonTextView = null;
    }
}
