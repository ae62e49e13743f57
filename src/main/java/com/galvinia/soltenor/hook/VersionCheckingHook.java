package com.galvinia.soltenor.hook;

public class VersionCheckingHook extends BaseHook {
    /**
     * Always on here; a subclass can override this to turn checking off.
     */
    public boolean isVersionCheckEnabled() {
        return true;
    }
}
