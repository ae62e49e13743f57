package com.galvinia.soltenor.hook;

import android.app.Activity;
import android.content.Intent;

import com.galvinia.soltenor.activity.InputUserIdActivity;
import com.galvinia.soltenor.util.SessionManager;

/**
 * Which extra actions the password screen offers.
 */
public class LoginInputPasswordHook extends BaseHook {

    public boolean isForgotPasswordEnabled() {
        return true;
    }

    public boolean isLogoutEnabled() {
        return true;
    }

    public boolean isResetAppDataEnabled() {
        return false;
    }

    /**
     * Forgot password goes through the account id screen in forget-password mode, which takes the
     * user name the password screen stored.
     */
    public void openForgotPassword(Activity activity) {
        SessionManager.getInstance().setForgetPasswordMode(true);
        activity.startActivity(new Intent(activity, InputUserIdActivity.class));
    }
}
