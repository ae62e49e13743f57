/*
 * Static helpers for the login screens: picking the OTP label, checking required inputs and
 * testing the app's user agent against a whitelist.
 */
package com.galvinia.soltenor.util.login;

import android.text.TextUtils;

import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.ui.DialogHelper;
import com.hkgcommunity.R;

import java.util.List;

public class AuthHelper {

    /**
     * Returns -1 for a null or empty method and for any value other than sms or email; callers
     * must treat -1 as no label.
     */
    public static int getOtpMethodLabel(String method, String resend) {
        if (TextUtils.isEmpty(method)) {
            return -1;
        }

        switch (method) {
            case "sms":
                return R.string.second_factor_auth_otp_sms;
            case "email":
                return R.string.second_factor_auth_otp_email;
            default:
                return -1;
        }
    }

    /**
     * Stops at the first null or empty value, shows msg once and returns false. With no values at
     * all it returns true.
     */
    public static boolean validateRequiredFields(int msg, DialogHelper dialogHelper, String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                dialogHelper.showMessageDialog(msg);
                return false;
            }
        }

        return true;
    }

    public static boolean isCurrentUserInList(List<String> whitelist) {
        if (whitelist != null && !whitelist.isEmpty()) {
            final String userAgent = ApiHelper.buildUserAgent();
            for (String owner : whitelist) {
                // An entry matches either the whole user agent or a prefix that ends at a space:
                // with entry "abc", both "abc" and "abc 1.0" match, but "abcd" does not.
                if (userAgent.equals(owner) || userAgent.startsWith(owner + " ")) {
                    return true;
                }
            }
        }
        return false;
    }
}
