/*
 * Supplies launcher badge settings: two badge type keys, a default count of zero, and a setter
 * that pushes counts to the app icon through ShortcutBadger.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.soltenor.SoltenorApp;

import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeHook extends BaseHook {
    public List<String> getBadgeTypes() {
        return Arrays.asList("NEWS", "CHATS");
    }

    public void setBadgeCount(int count) {
        ShortcutBadger.applyCount(SoltenorApp.getInstance(), count);
    }

    public int getDefaultBadgeCount() {
        return 0;
    }
}
