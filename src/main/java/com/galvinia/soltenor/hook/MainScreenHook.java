/*
 * Default main-screen customization point whose methods return fixed answers that a subclass can
 * override: no redirect, drawer shown, back not intercepted, no extra items, no default index and
 * title visible. Only finishActivity does real work, clearing the login state when configured and
 * then closing the activity.
 */
package com.galvinia.soltenor.hook;

import android.app.Activity;

import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

import java.util.List;

public class MainScreenHook extends BaseHook {
    public void onHookStart() {
        // Optional base-screen hook implementation
    }

    public boolean shouldRedirect() {
        return false;
    }

    public boolean handleRedirect(NotificationRedirectionHandler redirectHandler,
                                  MainScreenActivity mainScreenActivity) {
        return false;
    }

    public boolean shouldShowDrawer() {
        return true;
    }

    public boolean shouldInterceptBack(Activity activity) {
        return false;
    }

    public void finishActivity(Activity activity) {
        // The session flag is reset before the activity is asked to finish, so the login state is
        // already updated when teardown begins.
        resetSessionFlag();
        activity.finish();
    }

    protected void resetSessionFlag() {
        // Login state is set to false only when the shared configuration asks for it; otherwise
        // leaving keeps the session as it was.
        if (SharedManagerProvider.getSharedManager().shouldResetLoginOnExit()) {
            SessionManager.getInstance().setLoginState(false);
        }
    }

    public List<String> getExtraItems() {
        return null;
    }

    public int getDefaultIndex() {
        return -1;
    }

    public boolean isTitleHidden() {
        return false;
    }
}
