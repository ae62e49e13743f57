/*
 * Connects LoginIdView's package-private view fields to the views in its inflated layout and wires
 * up its three buttons. bind looks up each id under source, casts the view to the field's type and
 * assigns it. It collects the two spacer views into one list. unbind sets each of those fields
 * back to null. The layout must already be inflated into source before bind runs, since
 * findRequiredView fails on any id it cannot find.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class LoginIdView$$ViewBinder<T extends LoginIdView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; for each button it still holds that button when the
        // click listener is attached right after.
        View view;
        // The description names the field in the error raised when the id is missing or the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.login_id_view_input_phone_layout, "field 'mInputPhoneLayout'");
        target.mInputPhoneLayout = finder.castView(view, R.id.login_id_view_input_phone_layout, "field 'mInputPhoneLayout'");
        view = finder.findRequiredView(source, R.id.login_id_view_input_phone_dial_code_edittext, "field 'mInputPhoneDialCodeEditText'");
        target.mInputPhoneDialCodeEditText = finder.castView(view, R.id.login_id_view_input_phone_dial_code_edittext, "field 'mInputPhoneDialCodeEditText'");
        view = finder.findRequiredView(source, R.id.login_id_view_input_phone_phone_num_edittext, "field 'mInputPhonePhoneNumEditText'");
        target.mInputPhonePhoneNumEditText = finder.castView(view, R.id.login_id_view_input_phone_phone_num_edittext, "field 'mInputPhonePhoneNumEditText'");
        view = finder.findRequiredView(source, R.id.login_id_view_input_user_id_layout, "field 'mInputUserIdLayout'");
        target.mInputUserIdLayout = finder.castView(view, R.id.login_id_view_input_user_id_layout, "field 'mInputUserIdLayout'");
        view = finder.findRequiredView(source, R.id.login_id_view_input_user_id_edittext, "field 'mInputUserIdEditText'");
        target.mInputUserIdEditText = finder.castView(view, R.id.login_id_view_input_user_id_edittext, "field 'mInputUserIdEditText'");
        view = finder.findRequiredView(source, R.id.login_id_view_input_id_title_textview, "field 'mInputIdTitleTextView'");
        target.mInputIdTitleTextView = finder.castView(view, R.id.login_id_view_input_id_title_textview, "field 'mInputIdTitleTextView'");
        // Here the description also names the click method, since this view backs both a field and
        // a handler.
        view = finder.findRequiredView(source, R.id.login_id_view_input_user_id_submit_btn, "field 'mUserIdSubmitBtn' and method 'onUserIdSubmitBtnClick'");
        target.mUserIdSubmitBtn = finder.castView(view, R.id.login_id_view_input_user_id_submit_btn, "field 'mUserIdSubmitBtn'");
        // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap calls
        // onUserIdSubmitBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserIdSubmitBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_id_view_or_layout, "field 'mOrLayout'");
        target.mOrLayout = finder.castView(view, R.id.login_id_view_or_layout, "field 'mOrLayout'");
        // Same pattern as the submit button: bind the field, then forward debounced clicks to
        // onAzureLoginBtnClick.
        view = finder.findRequiredView(source, R.id.login_id_view_azure_login_btn, "field 'mAzureLoginBtn' and method 'onAzureLoginBtnClick'");
        target.mAzureLoginBtn = finder.castView(view, R.id.login_id_view_azure_login_btn, "field 'mAzureLoginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAzureLoginBtnClick();
            }
        });
        // Same pattern again, forwarding debounced clicks to onGoogleLoginBtnClick.
        view = finder.findRequiredView(source, R.id.login_id_view_google_login_btn, "field 'mGoogleLoginBtn' and method 'onGoogleLoginBtnClick'");
        target.mGoogleLoginBtn = finder.castView(view, R.id.login_id_view_google_login_btn, "field 'mGoogleLoginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoogleLoginBtnClick();
            }
        });
        // The list order is fixed: the title spacer first, then the submit-button spacer.
        // LoginIdView shows or hides both together through ButterKnife.apply.
        target.mInputIdSpaces = ButterKnife.Finder.listOf(finder.<Space>findRequiredView(source, R.id.login_id_view_input_id_title_space, "field 'mInputIdSpaces'"), finder.<Space>findRequiredView(source, R.id.login_id_view_input_id_submit_btn_space, "field 'mInputIdSpaces'"));
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here, so the target no longer refers to those
        // views.
        target.mInputPhoneLayout = null;
        target.mInputPhoneDialCodeEditText = null;
        target.mInputPhonePhoneNumEditText = null;
        target.mInputUserIdLayout = null;
        target.mInputUserIdEditText = null;
        target.mInputIdTitleTextView = null;
        target.mUserIdSubmitBtn = null;
        target.mOrLayout = null;
        target.mAzureLoginBtn = null;
        target.mGoogleLoginBtn = null;
        target.mInputIdSpaces = null;
    }
}
