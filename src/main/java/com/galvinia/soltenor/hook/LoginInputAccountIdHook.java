/*
 * Default account-id input steps: the before and after callbacks both call onActionHookDone on the
 * listener at once, and custom input is off.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;

public class LoginInputAccountIdHook extends BaseHook {

    public void onBeforeAccountInput(Context context, ActionHookDoneListener listener) {
        listener.onActionHookDone();
    }

    public void onAfterAccountInput(Context context, ActionHookDoneListener listener) {
        listener.onActionHookDone();
    }

    public boolean isCustomInput() {
        return false;
    }

    public interface ActionHookDoneListener {
        void onActionHookDone();
    }
}
