/*
 * Debounces content-change broadcasts for three fixed groups of CustomSoltenorProvider URIs. A
 * singleton built by init holds the application ContentResolver and a Handler. Each schedule
 * method cancels its group's pending Runnable and posts it again after 350 ms, so only the last
 * request in a burst fires. The groups are timed independently, and chatListUri,
 * messageContactsUri and messageAttachmentUri belong to all three, so scheduling several groups
 * notifies those URIs once per group.
 */
package com.galvinia.soltenor.api.io.notify;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;

import com.galvinia.soltenor.data.CustomSoltenorProvider;

/**
 * Notify content provider URIs to trigger listeners. Notifications are deferred, so repeated
 * requests within the delay trigger the listeners once.
 */
public class ContentChangeNotifier {
    /**
     * Replaced on every init call; an earlier instance keeps its own handler and any pending
     * posts.
     */
    static private ContentChangeNotifier instance;
    private ContentResolver resolver;
    private final static String logTag = ContentChangeNotifier.class.getSimpleName() + ": ";
    private Handler handler;
    /**
     * Example: requests at 0, 200 and 500 ms each cancel the previous post, so the group notifies
     * once, at 850 ms.
     */
    private static final long DEFERRED_MILLIS = 350;

    /**
     * Each group has one fixed Runnable object, so removeCallbacks can find and cancel the earlier
     * post of that group alone.
     */
    private Runnable  deferredMainNotify = new Runnable() {
        @Override
        public void run() {
            notifyMain();
        }
    };

    private Runnable deferredSecondaryNotify = new Runnable() {
        @Override
        public void run() {
            notifySecondary();
        }
    };

    private Runnable deferredTailNotify = new Runnable() {
        @Override
        public void run() {
            notifyTail();
        }
    };

    private ContentChangeNotifier(Context context) {
        // Only the application context's resolver is kept, not the context that was passed in.
        this.resolver = context.getApplicationContext().getContentResolver();
        // The no-argument Handler binds to the Looper of the calling thread, so init must run on a
        // thread that has a Looper, and the notify methods later run on that thread.
        this.handler = new Handler();
    }

    static public void init(Context context) {
        instance = new ContentChangeNotifier(context);
    }

    static public ContentChangeNotifier getInstance() {
        // Throws IllegalStateException until init has been called.
        if (instance == null) throw new IllegalStateException(logTag + "class is not initialized!");
        return instance;
    }

    /**
     * Calling again before 350 ms have passed restarts the delay instead of adding a second
     * notification.
     */
    public void scheduleMainNotify() {
        if(handler != null) {
            handler.removeCallbacks(deferredMainNotify);
            handler.postDelayed(deferredMainNotify, DEFERRED_MILLIS);
        }
    }

    public void scheduleSecondaryNotify() {
        if(handler != null) {
            handler.removeCallbacks(deferredSecondaryNotify);
            handler.postDelayed(deferredSecondaryNotify, DEFERRED_MILLIS);
        }
    }

    public void scheduleTailNotify() {
        if(handler != null) {
            handler.removeCallbacks(deferredTailNotify);
            handler.postDelayed(deferredTailNotify, DEFERRED_MILLIS);
        }
    }

    /**
     * Passing null as the observer means no observer is left out of the notification.
     */
    private void notifyMain() {
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsChatMemberRosterUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsChatInfoUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatMemberContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsLargeUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.userGroupChildParentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsUserGroupLargeUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsUserGroupContactsChatInfoUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsChatInfoContactsUserGroupUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentContactsSenderUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsUserGroupContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.schedulerEntryContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsUserGroupChildParentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsUserGroupContactsChildParentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsContactsUserGroupChildParentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.contactsChatInfoUserGroupChildParentUri, null);
    }

    private void notifySecondary() {
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.newsMessageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageLargeUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentContactsSenderUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageEmojiMessageUri, null);
    }

    /**
     * The smallest group: only the three URIs that all groups share.
     */
    private void notifyTail() {
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
    }
}
