/*
 * Push-to-talk is on exactly when ModuleQueries reports a push_to_talk module.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.soltenor.util.ModuleQueries;

public class PushToTalkHook extends BaseHook {
    public boolean isPushToTalkEnabled() {
        return ModuleQueries.hasModule("push_to_talk");
    }
}
