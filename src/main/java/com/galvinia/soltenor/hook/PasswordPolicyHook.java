/*
 * Checks a new password and its confirmation, returning a localized error message or an empty
 * string when the pair is acceptable.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.text.TextUtils;

import com.galvinia.soltenor.api.ApiHelper;
import com.hkgcommunity.R;

public class PasswordPolicyHook extends BaseHook {
    public int getMinLength() {
        return 8;
    }

    public boolean isStrictPolicy() {
        return false;
    }

    public String getPasswordPattern() {
        return "^(?=.*[a-z])(?=.*[A-Z]).+$";
    }

    /**
     * Checks run in order and the first failure wins: either field empty, then a mismatch, then
     * the policy test. The email argument is not used. The policy test is
     * ApiHelper.isPasswordValid, and getMinLength(), 8 by default, only supplies the number shown
     * in the message.
     */
    public String validatePassword(Context context,
                                   String email,
                                   String password,
                                   String confirmation) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmation)) {
            return context.getString(R.string.input_password_empty);
        }

        if (!password.equals(confirmation)) {
            return context.getString(R.string.input_password_not_match);
        }

        if (!ApiHelper.isPasswordValid(password)) {
            int minLength = getMinLength();
            return context.getString(R.string.input_password_not_match_policy, minLength);
        }

        return "";
    }
}
