/*
 * Default app-wide policy: logging out returns to the splash screen, sharing goes through a new
 * ShareHandler on each call, and screenshots and multiple accounts are disallowed.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.util.ShareHandler;
import com.soltenor.externalappintegrator.IntegrationAction;

public class ApplicationHook extends BaseHook {
    public void logoutUser() {
        SoltenorApp.getInstance().returnToSplashDefault();
    }

    public IntegrationAction createExternalAppIntegrator() {
        return new ShareHandler();
    }

    public boolean allowsScreenshot() {
        return false;
    }

    public boolean isMultiAccountEnabled() {
        return false;
    }
}
