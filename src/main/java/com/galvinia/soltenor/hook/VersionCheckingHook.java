package com.galvinia.soltenor.hook;

public class VersionCheckingHook extends BaseHook {
    /**
     * Always on here; a subclass can override this to turn checking off.
     */
    public boolean isVersionCheckEnabled() {
        return true;
    }

    /**
     * Whether the optional-update dialog offers a skip button (as the community app's start does).
     */
    public boolean getUpdateOption() {
        return true;
    }
}
