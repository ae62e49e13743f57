/*
 * Reports second-factor authentication as off for every context, account and security code.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;

public class LoginSecondFactorAuthHook extends BaseHook {

    public boolean isSecondFactorEnabled(Context context, String accountId, String securityCode) {
        return false;
    }
}
