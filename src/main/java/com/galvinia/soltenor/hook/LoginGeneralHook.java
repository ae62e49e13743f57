/*
 * Default login behaviour: attaching to the activity does nothing, and login is never skipped.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.soltenor.activity.SecureBaseActivity;

public class LoginGeneralHook extends BaseHook {

    public void onAttach(SecureBaseActivity activity) {
    }

    public boolean isLoginSkipped() {
        return false;
    }
}
