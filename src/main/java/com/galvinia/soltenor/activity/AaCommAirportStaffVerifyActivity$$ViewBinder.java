/*
 * Binds the verify screen's views to AaCommAirportStaffVerifyActivity. bind looks up each required
 * view by id, casts it and stores it in the activity's field, then wires the submit button to
 * onSubmitBtnClick. unbind clears those fields again. bind must run before the activity touches
 * any of the fields.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommAirportStaffVerifyActivity$$ViewBinder<T extends AaCommAirportStaffVerifyActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the field in its message, when the layout has no view
        // with this id. castView then checks the view's type before the assignment.
        target.mToolbar = ((AaCommToolbar) finder
                .castView((View) finder.findRequiredView(source, R.id.aa_comm_airport_staff_verify_toolbar, "field 'mToolbar'"),
                        R.id.aa_comm_airport_staff_verify_toolbar, "field 'mToolbar'"));
        target.mNumberEditText = ((EditText) finder
                .castView((View) finder.findRequiredView(source, R.id.aa_comm_airport_staff_verify_card_number_edittext, "field 'mNumberEditText'"),
                        R.id.aa_comm_airport_staff_verify_card_number_edittext, "field 'mNumberEditText'"));
        target.mSurnameEditText = ((EditText) finder
                .castView((View) finder.findRequiredView(source, R.id.aa_comm_airport_staff_verify_surname_edittext, "field 'mSurnameEditText'"),
                        R.id.aa_comm_airport_staff_verify_surname_edittext, "field 'mSurnameEditText'"));
        target.mGivenNameEditText = ((EditText) finder
                .castView((View) finder.findRequiredView(source, R.id.aa_comm_airport_staff_verify_given_name_edittext, "field 'mGivenNameEditText'"),
                        R.id.aa_comm_airport_staff_verify_given_name_edittext, "field 'mGivenNameEditText'"));
        View view;
        view = finder.findRequiredView(source, R.id.aa_comm_airport_staff_verify_submit_btn, "method 'onSubmitBtnClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listener set in bind stays on the button.
        target.mToolbar = null;
        target.mNumberEditText = null;
        target.mSurnameEditText = null;
        target.mGivenNameEditText = null;
    }
}
