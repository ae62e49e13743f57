/*
 * Lifecycle and user-interaction callbacks for secure activities, all empty here, so a subclass
 * overrides only the ones it needs and the rest do nothing.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.soltenor.activity.SecureBaseActivity;

public class BaseActivityHook extends BaseHook {
    public void onCreate(SecureBaseActivity activity) {

    }

    public void onStart(SecureBaseActivity activity) {

    }

    public void onResume(SecureBaseActivity activity) {

    }

    public void onPause(SecureBaseActivity activity) {

    }

    public void onStop(SecureBaseActivity activity) {

    }

    public void onDestroy(SecureBaseActivity activity) {

    }

    public void onUserInteraction(SecureBaseActivity activity) {

    }
}
