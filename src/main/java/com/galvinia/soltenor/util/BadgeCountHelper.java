package com.galvinia.soltenor.util;

import com.galvinia.soltenor.hook.BadgeHook;
import com.galvinia.soltenor.hook.HookRegistry;

/**
 * The launcher icon badge. MainScreenActivity sets the whole count and caches the part that
 * comes from drawer pages other than news and chats; jobs that learn a new chat unread count
 * then set the badge to that cached part plus their count.
 */
public class BadgeCountHelper {

    private static int drawerCountWithoutNewsAndChat;

    public static void cacheDrawerCountWithoutNewsAndChat(int count) {
        drawerCountWithoutNewsAndChat = count;
    }

    public static void updateBadgeCount(int count) {
        ((BadgeHook) HookRegistry.createHook("BADGE")).setBadgeCount(count);
    }

    public static void updateDrawerBadge(int unreadCount) {
        updateBadgeCount(drawerCountWithoutNewsAndChat + unreadCount);
    }
}
