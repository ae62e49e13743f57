/*
 * Turns a batch of Presence records from the server into local database changes for contacts,
 * chats, chat members, user groups, roster online status and news mute settings. buildOperations
 * dispatches each record on its pre.t value. Some changes become ContentProviderOperations
 * returned to the base class. New contact, chat list, roster and group member rows are collected
 * in fields and bulk inserted in onBeforeApply and onApplied. Known contact and chat ids are
 * loaded from the contacts table once per instance and then updated in memory, so later records in
 * a batch see earlier ones. onFinished uses the flags and lists gathered while building to notify
 * observers, update the full-text contact index and queue background jobs.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.notify.ContentChangeNotifier;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.contactfts.ContactsFts;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.RequestHistoryJob;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.util.AppPref;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PresenceHandler extends DataHandler<List<Presence>> {

    /**
     * Matches one contacts row by its id column; shared by the contact update, the contact delete
     * for pre.t 6 and the chat id lookup in findChatIdForUid.
     */
    private static final String contactIdSelection = SoltenorContent.Contacts.Columns.ID.getName() + " = ?";
    /**
     * Rows for contacts not yet in knownUserIds. They are bulk inserted in onBeforeApply instead
     * of becoming operations; contacts that already exist get update operations instead.
     */
    private ArrayList<ContentValues> contactValues = new ArrayList<ContentValues>();
    /**
     * Blank chat list rows for chats first seen in this batch, bulk inserted in onBeforeApply.
     */
    private ArrayList<ContentValues> chatListValues = new ArrayList<ContentValues>();
    /**
     * Online status rows from records with pre.t 201 or 202, bulk inserted in onBeforeApply.
     */
    private ArrayList<ContentValues> rosterStatusValues = new ArrayList<ContentValues>();
    /**
     * Group member rows. They are inserted in onApplied so they land after the delete operations
     * that replaceUserGroupMembers queues for the same group; inserted earlier, those deletes
     * would remove them again.
     */
    private ArrayList<ContentValues> userGroupMemberValues = new ArrayList<ContentValues>();
    /**
     * Chat ids of new contacts with pre.t 401; onFinished requests their history in a single job.
     */
    private ArrayList<String> newHistoryChatIds = new ArrayList<String>();
    /**
     * Full-text index entries for new contacts, bulk inserted into ContactsFts in onFinished.
     */
    private ArrayList<ContentValues> contactIndexEntries = new ArrayList<ContentValues>();
    /**
     * Full-text index entries for existing contacts whose profile fields changed, applied in
     * onFinished.
     */
    private ArrayList<ContentValues> contactIndexUpdates = new ArrayList<ContentValues>();
    /**
     * Chats that received a new chat list row; a set, so a chat added twice is refreshed once by
     * UpdateChatListMsgInfoJob.
     */
    private HashSet<String> chatIdsToRefresh = new HashSet<String>();
    private boolean forceUpdate;
    /**
     * Set by deleteChatEverything when any chat delete is queued; makes onFinished also schedule
     * the secondary notify.
     */
    private boolean chatDeleted;
    /**
     * Lets saveCompanyId check and write the company id at most once per instance.
     */
    private boolean companyIdSaved;
    /**
     * Both roster flags are set by every pre.t 101 record, and each flag gates its own background
     * request in onFinished.
     */
    private boolean hasRosterSync;
    private boolean hasRosterSyncBackground;
    /**
     * Stays -1 when the stored preference is missing or not a number, which turns off group name
     * translation.
     */
    private int languageCode;
    /**
     * Values of pre.t for which addChatListEntry may create chat list rows.
     */
    private List<Integer> enabledPresenceTypes = new ArrayList<Integer>();
    /**
     * Null until the first prepareKnownIds call; after that upsertContact adds to it in memory as
     * records are handled.
     */
    private HashSet<String> knownUserIds;
    /**
     * Filled together with knownUserIds. addChatListEntry and upsertContact add chat ids so later
     * records in the batch treat the chat as known.
     */
    private HashSet<String> knownChatIds;

    /**
     * Both settings are read once here, so preference changes made after construction are not seen
     * by this instance.
     */
    public PresenceHandler(Context context) {
        super(context);
        loadLanguageCode();
        loadEnabledPresenceTypes();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PresenceHandler setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric value; the catch logs
     * it and leaves languageCode at -1.
     */
    private void loadLanguageCode() {
        languageCode = -1;
        try {
            String lang = SoltenorApp.getInstance().getAppPref().getValue("APP_FIRST_LOGIN_LANGUAGE_CODE");
            languageCode = Integer.parseInt(lang);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * The array is copied into a list so addChatListEntry can test membership with contains.
     */
    private void loadEnabledPresenceTypes() {
        int[] types = SharedManagerProvider.getSharedManager().getEnabledPresenceTypes();
        for (int i = 0; i < types.length; i++) {
            enabledPresenceTypes.add(types[i]);
        }
    }

    /**
     * Walks the records in order. Each branch either appends operations to ops or queues rows and
     * flags in fields, so the order of records matters: a later record for the same uid becomes an
     * update of the row an earlier one queued. A null or empty batch returns an empty list and
     * changes no state.
     */
    @Override
    protected List<ContentProviderOperation> buildOperations(List<Presence> data) {
        if (data == null || data.isEmpty()) return new ArrayList<ContentProviderOperation>();

        List<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>(data.size());
        // Needed to pick the other member of a pre.t 2 chat and to recognise the user's own
        // contact row in saveCompanyId.
        String currId = SessionManager.getInstance().getActiveAccountId();
        for (Presence pre : data) {
            if (isContactType(pre) || isChatEventType(pre)) {
                // The whole batch is passed so that the first call can look up the ids of every
                // record with one query; later calls do nothing.
                prepareKnownIds(data, currId);
                upsertContact(pre, currId, ops);
            } else if (pre.t == 6 || pre.t == 7) {
                removeContactOrChat(pre, currId, ops);
            } else if (pre.t == 101) {
                hasRosterSync = true;
                hasRosterSyncBackground = true;
                insertUserGroupData(pre, ops);
            } else if (pre.t == 102) {
                deleteUserGroupData(pre, ops);
            } else if (pre.t == 201 || pre.t == 202) {
                // pre.t 201 stores the contact as online and 202 as offline.
                addRosterStatus(pre, ops);
            } else if (pre.t == 301 || pre.t == 302) {
                prepareKnownIds(data, currId);
                updateChatNotification(pre, ops);
            } else if (pre.t == 311 || pre.t == 312) {
                // These records only write preferences and add no operations.
                saveMuteSettings(pre);
            }
        }
        // Records with any other pre.t value add nothing.
        return ops;
    }

    /**
     * Written to preferences right away while building, not when the operations are applied;
     * expired_at is stored as its decimal string.
     */
    private void saveMuteSettings(Presence pre) {
        SoltenorApp.getInstance().getAppPref().setValue("MUTE_NEWS_NOTIFICATION", pre.mute_news);
        SoltenorApp.getInstance().getAppPref().setValue("MUTE_NEWS_COMMENT_NOTIFICATION", pre.mute_comments);
        SoltenorApp.getInstance().getAppPref().setValue("MUTE_NEWS_EXPIRED_AT", String.valueOf(pre.expired_at));
    }

    /**
     * Only the first call loads anything; once knownUserIds is set, later calls leave both sets as
     * they are. Batches of up to 900 records query only the ids they mention.
     */
    private void prepareKnownIds(List<Presence> data, String currId) {
        if (knownUserIds != null) {
        } else {
            if (data.size() <= 900) {
                loadPresenceIds(data, currId);
            }

            // knownUserIds is still null here only when the batch has more than 900 records, since
            // loadPresenceIds assigns it on every path.
            if (knownUserIds == null) {
                // Incase sync large batch of contacts in single update
                loadAllKnownIds();
            }
        }
    }

    /**
     * resolveUid writes pre.uid on each matching record; upsertContact calls it again later and
     * gets the same value. For example, a pre.t 2 record with members [currId, "u2"] contributes
     * "u2". When no record yields an id, empty sets are assigned and no query runs, so every
     * contact is treated as new.
     */
    private void loadPresenceIds(List<Presence> data, String currId) {
        HashSet<String> ids = new HashSet<String>(data.size());
        for (Presence pre : data) {
            if (isContactType(pre) || isChatEventType(pre) || isUserGroupType(pre)) {
                resolveUid(pre, currId);
                if (pre.uid != null) ids.add(pre.uid);
            }
        }
        if (ids.isEmpty()) {
            knownUserIds = new HashSet<String>();
            knownChatIds = new HashSet<String>();
        } else {
            loadKnownIds(ids);
        }
    }

    /**
     * Records with these values go through upsertContact like contacts, but resolveUid keys them
     * by chat_id.
     */
    private boolean isChatEventType(Presence pre) {
        return pre.t == 3 || pre.t == 4 || pre.t == 401 || pre.t == 402;
    }

    private boolean isContactType(Presence pre) {
        return pre.t == 1 || pre.t == 2;
    }

    /**
     * Used only when gathering ids to look up, where these records add their chat_id.
     */
    private boolean isUserGroupType(Presence pre) {
        return pre.t == 301 || pre.t == 302;
    }

    /**
     * A pre.t 202 record with a negative timestamp is dropped, while a 201 record with one uses
     * the current time. Otherwise seconds are scaled to milliseconds before the cast, so 1.5
     * becomes 1500.
     */
    private void addRosterStatus(Presence pre, List<ContentProviderOperation> ops) {
        if (pre.timestamp < 0 && pre.t == 202) return;

        ContentValues cv = new ContentValues();
        long time = pre.timestamp < 0 ? System.currentTimeMillis() : (long) (pre.timestamp * 1000);
        cv.put(SoltenorContent.Roster.Columns.CONTACT_ID.getName(), pre.user_id);
        cv.put(SoltenorContent.Roster.Columns.LAST_ONLINE_TIME.getName(), time);
        cv.put(SoltenorContent.Roster.Columns.ONLINE.getName(), pre.t == 201 ? 1 : 0);
        rosterStatusValues.add(cv);
    }

    /**
     * pre.t 301 stores 0 when expired_at is -1 or lower and otherwise the value of
     * DateTimeUtils.toMillisDouble(expired_at); pre.t 302 stores 1. This is an update only, so a
     * chat with no chat info row is left unchanged.
     */
    private void updateChatNotification(Presence pre, List<ContentProviderOperation> ops) {
        long isNotificationEnable;
        if (pre.t == 301) {
            if(pre.expired_at<=-1){
                isNotificationEnable = 0;
            }else {
                isNotificationEnable = DateTimeUtils.toMillisDouble(pre.expired_at);
            }
        } else
            isNotificationEnable = 1;
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(SoltenorContent.ChatInfo.chatInfoUri);
        builder.withSelection(SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?", new String[]{pre.chat_id});
        builder.withValue(SoltenorContent.ChatInfo.Columns.IS_NOTIFICATION_ENABLE.getName(), isNotificationEnable);
        ops.add(builder.build());
    }

    /**
     * Removes the group row, its member links and every parent-child link on either side of it; a
     * null or empty group id does nothing.
     */
    private void deleteUserGroupData(Presence pre, List<ContentProviderOperation> ops) {
        if (!TextUtils.isEmpty(pre.user_group_id)) {
            deleteUserGroup(pre.user_group_id, ops);
            deleteContactsUserGroups(pre.user_group_id, ops);
            deleteParentLinks(pre.user_group_id, ops);
            deleteChildLinks(pre.user_group_id, ops);
        }
    }

    private void deleteUserGroup(String groupId, List<ContentProviderOperation> ops) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.UserGroup.contentUri);
        builder.withSelection(SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName() + " = ?", new String[]{groupId});
        ops.add(builder.build());
    }

    /**
     * Queues the group insert and the child link operations, and collects member rows for
     * onApplied; a null or empty group id does nothing.
     */
    private void insertUserGroupData(Presence pre, List<ContentProviderOperation> ops) {
        if (!TextUtils.isEmpty(pre.user_group_id)) {
            insertUserGroupRecord(pre, ops);
            replaceUserGroupParents(pre.user_group_id, pre.parent, pre.children, ops);
            replaceUserGroupMembers(pre.user_group_id, pre.members, ops);
        }
    }

    /**
     * Removes every member link of the group; used both when a group is deleted and before its
     * members are added again.
     */
    private void deleteContactsUserGroups(String groupId, List<ContentProviderOperation> ops) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.ContactsUserGroup.contentUri);
        builder.withSelection(SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ?", new String[]{groupId});
        ops.add(builder.build());
    }

    /**
     * A null list leaves the current members as they are, while an empty list clears them; empty
     * ids in the list are skipped.
     */
    private void replaceUserGroupMembers(String groupId, List<String> contactIds, List<ContentProviderOperation> ops) {
        if (contactIds != null) {
            deleteContactsUserGroups(groupId, ops);
            for (String id : contactIds) {
                if (!TextUtils.isEmpty(id)) {
                    addUserGroupMember(groupId, id);
                }
            }
        }
    }

    private void addUserGroupMember(String groupId, String contactId) {
        ContentValues cv = new ContentValues();
        cv.put(SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName(), contactId);
        cv.put(SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName(), groupId);
        userGroupMemberValues.add(cv);
    }

    /**
     * Each id in childrenIds is linked with this group in the parent column. A null list keeps the
     * existing links and an empty list clears them.
     */
    private void replaceUserGroupParents(String groupId, List<String> parentIds, List<String> childrenIds, List<ContentProviderOperation> ops) {
        if (childrenIds != null) {
            deleteParentLinks(groupId, ops);
            for (String id : childrenIds) {
                if (!TextUtils.isEmpty(id)) {
                    insertChildParentLink(groupId, id, ops);
                }
            }
        }
    }

    /**
     * Deletes links whose parent column is this group.
     */
    private void deleteParentLinks(String groupId, List<ContentProviderOperation> ops) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.ChildParentUserGroup.contentUri);
        builder.withSelection(SoltenorContent.ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName() + " = ?", new String[]{groupId});
        ops.add(builder.build());
    }

    /**
     * Deletes links whose child column is this group.
     */
    private void deleteChildLinks(String groupId, List<ContentProviderOperation> ops) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.ChildParentUserGroup.contentUri);
        builder.withSelection(SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName() + " = ?", new String[]{groupId});
        ops.add(builder.build());
    }

    /**
     * The first argument goes into the parent column and the second into the child column.
     */
    private void insertChildParentLink(String parentId, String childId, List<ContentProviderOperation> ops) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SoltenorContent.ChildParentUserGroup.contentUri);
        builder.withValue(SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName(), childId);
        builder.withValue(SoltenorContent.ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName(), parentId);
        ops.add(builder.build());
    }

    /**
     * Name falls back to pre.name, with null turned into "". It is replaced by the _i18n entry for
     * the language name LanguageHelper returns, when that entry exists and its name is non-empty.
     * The avatar id is always stored empty.
     */
    private void insertUserGroupRecord(Presence pre, List<ContentProviderOperation> ops) {
        // Translate name
        String name = CompressUtils.nullToEmpty(pre.name);
        if (pre._i18n != null && this.languageCode != -1) {
            String langStr = LanguageHelper.getLanguageName(this.languageCode);
            Presence.I18n i18n = pre._i18n.get(langStr);
            if (i18n != null && !TextUtils.isEmpty(i18n.name)) {
                name = i18n.name;
            }
        }

        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SoltenorContent.UserGroup.contentUri);
        builder.withValue(SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName(), pre.user_group_id);
        builder.withValue(SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName(), name);
        builder.withValue(SoltenorContent.UserGroup.Columns.AVATAR_ID.getName(), "");
        ops.add(builder.build());
    }

    /**
     * For pre.t 6 the chat id is read from the database while building, so it reflects the state
     * before this batch's operations run. When no contact row is found the lookup yields "",
     * deleteChatEverything skips the chat, and the contact delete is still queued.
     */
    private void removeContactOrChat(Presence pre, String currId, List<ContentProviderOperation> ops) {
        if (pre.t == 6) {
            String chatId = findChatIdForUid(pre.uid);
            deleteChatEverything(chatId, ops);

            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.Contacts.CONTACTS_URI);
            builder.withSelection(contactIdSelection, new String[]{pre.uid});
            ops.add(builder.build());
        } else if (pre.t == 7) {
            deleteChatData(pre, ops);
        }
    }

    /**
     * Delete chat members info.
     */
    private void deleteChatMembers(String chatId, List<ContentProviderOperation> ops) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.ChatMember.contentUri);
        builder.withSelection(SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId});
        ops.add(builder.build());
    }

    /**
     * Besides the chat data, this also deletes contact rows and member rows that point at the
     * chat.
     */
    private void deleteChatData(Presence pre, List<ContentProviderOperation> ops) {
        deleteChatEverything(pre.chat_id, ops);

        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.Contacts.CONTACTS_URI);
        builder.withSelection(SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " = ?", new String[]{pre.chat_id});
        ops.add(builder.build());

        builder = ContentProviderOperation.newDelete(SoltenorContent.ChatMember.contentUri);
        builder.withSelection(SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?", new String[]{pre.chat_id});
        ops.add(builder.build());
    }

    /**
     * Deletes the chat list row, the messages, the news messages and the chat info, in that order;
     * a null or empty chat id queues nothing and leaves chatDeleted unset.
     */
    private void deleteChatEverything(String chatId, List<ContentProviderOperation> ops) {
        if (!TextUtils.isEmpty(chatId)) {
            chatDeleted = true;

            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.ChatList.CHAT_LIST_URI);
            builder.withSelection(SoltenorContent.ChatList.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId});
            ops.add(builder.build());

            builder = ContentProviderOperation.newDelete(SoltenorContent.Message.MESSAGE_URI);
            builder.withSelection(SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId});
            ops.add(builder.build());

            deleteNewsMessages(chatId, ops);

            builder = ContentProviderOperation.newDelete(SoltenorContent.ChatInfo.chatInfoUri);
            builder.withSelection(SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId});
            ops.add(builder.build());
        }
    }

    /**
     * The provider call runs at once through ContentResolver.call, before any queued operation is
     * applied.
     */
    private void deleteNewsMessages(String chatId, List<ContentProviderOperation> ops) {
        // Let the provider update the news messages of the removed chat
        Bundle args = new Bundle();
        args.putString("EXTRA_REMOVE_CHAT_ID", chatId);
        context.getContentResolver().call(SoltenorContent.CONTENT_URI, "METHOD_UPDATE_NEWS_MSG_CHAT_ID", null, args);

        String typeCol = SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
        String typeSelection = typeCol + " = 5 or " + typeCol + " = 9";
        String chatIdCol = SoltenorContent.Message.Columns.CHAT_ID.getName();
        String chatIdSelection = "(" + chatIdCol + " = ? or " + chatIdCol + " IS NULL)";
        // IS NULL is listed on its own because NOT LIKE on a null column yields null in SQL, so
        // null chat ids would otherwise never match. With this, messages of server type 5 or 9
        // whose chat id is null, equals the first argument, or contains neither "news.usergroup."
        // nor "news.company." are deleted.
        String selection = "(" + chatIdSelection + " or (" + chatIdCol + " NOT LIKE ? and " + chatIdCol + " NOT LIKE ?)) and (" + typeSelection + ")";

        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.Message.MESSAGE_URI);
        builder.withSelection(selection, new String[]{"", "%news.usergroup.%", "%news.company.%"});
        ops.add(builder.build());
    }

    private void upsertContact(Presence pre, String currId, List<ContentProviderOperation> ops) {
        ContentValues cv = new ContentValues();
        resolveUid(pre, currId);
        // A record whose uid cannot be resolved, such as a pre.t 2 chat with no member other than
        // the user, adds nothing.
        if (pre.uid == null) {
            return;
        }

        // knownUserIds is set by now because every call path runs prepareKnownIds before this
        // method.
        boolean isNew = !knownUserIds.contains(pre.uid);
        // For pre.t 2 a chat counts as new by its chat id; for the other values it is new exactly
        // when the contact is.
        boolean isNewChat = pre.t == 2 ? !knownChatIds.contains(pre.chat_id) : isNew;

        // Adding the ids at once makes a second record for the same uid in this batch take the
        // update path. That update then finds the row bulk inserted in onBeforeApply.
        if (isNew) {
            knownUserIds.add(pre.uid);
            if (!TextUtils.isEmpty(pre.chat_id)) {
                knownChatIds.add(pre.chat_id);
            }
            cv.put(SoltenorContent.Contacts.Columns.ID.getName(), pre.uid);
            // Only a new pre.t 1 contact without a chat gets a placeholder, for example
            // "TMP_CHAT_u9" for uid "u9". The placeholder is written back into pre so the chat
            // list step below uses it.
            if (pre.t == 1 && TextUtils.isEmpty(pre.chat_id)) {
                pre.chat_id = "TMP_CHAT_" + pre.uid; // temporary chat id
            }
        }
        // pre.t 2 records carry no profile, so these columns are left out and an update keeps the
        // stored values; null strings are written as "".
        if (pre.t != 2) {
            String companyId = CompressUtils.nullToEmpty(pre.company);
            saveCompanyId(companyId, pre.uid, currId);

            cv.put(SoltenorContent.Contacts.Columns.NAME.getName(), CompressUtils.nullToEmpty(pre.name));
            cv.put(SoltenorContent.Contacts.Columns.DESCRIPTION.getName(), CompressUtils.nullToEmpty(pre.title));
            cv.put(SoltenorContent.Contacts.Columns.AVATAR_ID.getName(), CompressUtils.nullToEmpty(pre.pic));
            cv.put(SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(), CompressUtils.nullToEmpty(pre.public_message));
            cv.put(SoltenorContent.Contacts.Columns.EMAIL.getName(), CompressUtils.nullToEmpty(pre.email));
            cv.put(SoltenorContent.Contacts.Columns.PHONE_NUM.getName(), CompressUtils.nullToEmpty(pre.mobile));
            cv.put(SoltenorContent.Contacts.Columns.DEPARTMENT.getName(), CompressUtils.nullToEmpty(pre.department));
            cv.put(SoltenorContent.Contacts.Columns.STAFF_ID.getName(), CompressUtils.nullToEmpty(pre.staff_id));
            cv.put(SoltenorContent.Contacts.Columns.COMPANY_ID.getName(), companyId);

            cv.put(SoltenorContent.Contacts.Columns.DEPARTMENT_CODE.getName(), CompressUtils.nullToEmpty(pre.department_code));
            cv.put(SoltenorContent.Contacts.Columns.STORE_CODE.getName(), CompressUtils.nullToEmpty(pre.store_code));
            cv.put(SoltenorContent.Contacts.Columns.STORE_NAME.getName(), CompressUtils.nullToEmpty(pre.store_name));
            cv.put(SoltenorContent.Contacts.Columns.ACCOUNT_TYPE.getName(), pre.acc_type);
            cv.put(SoltenorContent.Contacts.Columns.JOB_CODE.getName(), CompressUtils.nullToEmpty(pre.job_code));
            cv.put(SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(), pre.device_count);
            cv.put(SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(), CompressUtils.nullToEmpty(pre.job_function));
            cv.put(SoltenorContent.Contacts.Columns.SKYPE_ID.getName(), CompressUtils.nullToEmpty(pre.skype_id));
            cv.put(SoltenorContent.Contacts.Columns.USER_STATE.getName(), CompressUtils.nullToEmpty(pre.user_state.user_state));
            cv.put(SoltenorContent.Contacts.Columns.USER_STATE_EXPIRED_AT.getName(), CompressUtils.nullToEmpty(pre.user_state.expired_at));

            cv.put(SoltenorContent.Contacts.Columns.DELETED.getName(), pre.deleted);
        }
        if (pre.t != 1) {
            // -1 is kept as is; other values are scaled from seconds to milliseconds, so 30
            // becomes 30000.
            int expiryDuration = pre.expiry_time == -1 ? pre.expiry_time : pre.expiry_time * 1000;
            cv.put(SoltenorContent.Contacts.Columns.EXPIRY_DURATION.getName(), expiryDuration);
        }
        cv.put(SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName(), presenceTypeToContactType(pre.t));
        if (!TextUtils.isEmpty(pre.chat_id)) {
            cv.put(SoltenorContent.Contacts.Columns.CHAT_ID.getName(), pre.chat_id);
        }

        // Defaults apply to inserts only. pre.t 2 rows also get -1 account type, -1 device count
        // and deleted 0, since the profile block above skipped those columns.
        if (isNew) {
            cv.put(SoltenorContent.Contacts.Columns.IS_FAVORITE.getName(), 0);
            cv.put(SoltenorContent.Contacts.Columns.IS_HIDDEN.getName(), 0);
            if (pre.t == 2) {
                cv.put(SoltenorContent.Contacts.Columns.ACCOUNT_TYPE.getName(), -1);
                cv.put(SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(), -1);
                cv.put(SoltenorContent.Contacts.Columns.DELETED.getName(), 0);
            }

            contactValues.add(cv);
            // The index entry is built from the same values as the row; columns absent from cv
            // come back as null.
            ContentValues indexEntry = ContactsFts.buildContactValues(cv.getAsString(SoltenorContent.Contacts.Columns.ID.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.DEPARTMENT.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.DESCRIPTION.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.NAME.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName()),
                    cv.getAsInteger(SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.PHONE_NUM.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName()),
                    cv.getAsString(SoltenorContent.Contacts.Columns.STORE_NAME.getName()));
            contactIndexEntries.add(indexEntry);
        } else {
            // The update writes only the columns put into cv, so fields this record type does not
            // carry keep their stored values.
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(SoltenorContent.Contacts.CONTACTS_URI);
            builder.withSelection(contactIdSelection, new String[]{pre.uid});
            builder.withValues(cv);
            ops.add(builder.build());
            // pre.t 2 updates carry no profile fields, so their index entry is left as it is.
            if (pre.t != 2) {
                ContentValues indexEntry = ContactsFts.buildContactValues(pre.uid,
                        cv.getAsString(SoltenorContent.Contacts.Columns.DEPARTMENT.getName()),
                        cv.getAsString(SoltenorContent.Contacts.Columns.DESCRIPTION.getName()),
                        cv.getAsString(SoltenorContent.Contacts.Columns.NAME.getName()),
                        cv.getAsString(SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName()),
                        cv.getAsInteger(SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName()),
                        cv.getAsString(SoltenorContent.Contacts.Columns.PHONE_NUM.getName()),
                        cv.getAsString(SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName()),
                        cv.getAsString(SoltenorContent.Contacts.Columns.STORE_NAME.getName()));
                contactIndexUpdates.add(indexEntry);
            }
        }

        // Chat list first, then chat info, then members; a chat with an empty chat_id is skipped
        // by all three.
        addChatListEntry(pre, isNew);
        upsertChatInfo(pre, ops, isNewChat);
        replaceChatMembers(pre.chat_id, pre.members, ops);

        // Only new contacts with pre.t 401 queue a history request.
        if (isNew) {
            if (pre.t == 401) {
                newHistoryChatIds.add(pre.chat_id);
            }
        }
    }

    /**
     * pre.t 2 uses the other chat member, chat event and 301/302 records use their chat_id, and
     * pre.t 1 keeps the uid it came with.
     */
    private void resolveUid(Presence pre, String currId) {
        if (pre.t == 2) {
            pre.uid = findOtherMember(pre, currId);
        } else if (isChatEventType(pre) || isUserGroupType(pre)) {
            pre.uid = pre.chat_id;
        }
    }

    /**
     * Acts only on the current user's own contact with a non-empty company id, writes the
     * preference only when it differs, and then sets companyIdSaved even when nothing was written.
     */
    private void saveCompanyId(String companyId, String uid, String currId) {
        // Try to save company id if possible
        if (!companyIdSaved
                && !TextUtils.isEmpty(uid)
                && uid.equals(currId)
                && !TextUtils.isEmpty(companyId)) {
            String savedCompanyId = SoltenorApp.getInstance().getAppPref().getValue("APP_COMPANY_ID");
            if (!companyId.equals(savedCompanyId)) {
                CommonLogger.logInfo("set company id: " + companyId);
                SoltenorApp.getInstance().getAppPref().setValue("APP_COMPANY_ID", companyId);
            }
            companyIdSaved = true;
        }
    }

    /**
     * Rows are made only for pre.t values in the enabled list and only when chat_id is non-empty.
     * For pre.t 2 the chat counts as new only while its id is missing from knownChatIds, so a
     * second record for the same chat adds no second row.
     */
    private void addChatListEntry(Presence pre, boolean isNewContact) {
        boolean isEnablePresenceType = (enabledPresenceTypes != null
                && !TextUtils.isEmpty(pre.chat_id)
                && enabledPresenceTypes.contains(pre.t));
        if (isEnablePresenceType) {
            boolean isNewChat = pre.t == 2 ? !knownChatIds.contains(pre.chat_id) : isNewContact;

            if (isNewContact || isNewChat) {
                ContentValues cv = new ContentValues();
                cv.put(SoltenorContent.ChatList.Columns.IS_FAVORITE.getName(), 0);
                cv.put(SoltenorContent.ChatList.Columns.CHAT_ID.getName(), pre.chat_id);
                cv.put(SoltenorContent.ChatList.Columns.LAST_MSG_CONTENT.getName(), "");
                cv.put(SoltenorContent.ChatList.Columns.LAST_MSG_EXPIRY_TIME.getName(), 0);
                cv.put(SoltenorContent.ChatList.Columns.LAST_MSG_IS_ENCRYPTED.getName(), 0);
                cv.put(SoltenorContent.ChatList.Columns.LAST_MSG_SENDER_ID.getName(), "");
                cv.put(SoltenorContent.ChatList.Columns.LAST_MSG_TIME.getName(), 0);
                cv.put(SoltenorContent.ChatList.Columns.MSG_UNREAD_COUNT.getName(), 0);

                chatListValues.add(cv);

                chatIdsToRefresh.add(pre.chat_id);
                if (isNewChat) {
                    knownChatIds.add(pre.chat_id);
                }
            }
        }
    }

    /**
     * pre.t 1 records and empty chat ids get no chat info row.
     */
    private void upsertChatInfo(Presence pre, List<ContentProviderOperation> ops, boolean isNewChat) {
        if (pre.t == 1) {
            return;
        }
        if (TextUtils.isEmpty(pre.chat_id)) {
            // avoid insert empty chat id into chat info
            return;
        }
        // A missing size falls back to the member count, so members [a, b, c] give 3, or to 2 when
        // there is no member list.
        if (pre.size <= 0) {
            if (pre.members != null && !pre.members.isEmpty()) {
                pre.size = pre.members.size();
            } else {
                pre.size = 2;
            }
        }

        ContentProviderOperation.Builder builder;
        if (isNewChat) {
            builder = ContentProviderOperation.newInsert(SoltenorContent.ChatInfo.chatInfoUri);
        } else {
            builder = ContentProviderOperation.newUpdate(SoltenorContent.ChatInfo.chatInfoUri);
            builder.withSelection(SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?", new String[]{pre.chat_id});
        }

        // Admins are joined with commas, so ["a", "b"] becomes "a,b"; without admins, created_by
        // is used.
        String creatorId = pre.admins != null && !pre.admins.isEmpty() ? joinIds(pre.admins) : pre.created_by;

        // The notification flag and chat id are set only on insert, so an update keeps the user's
        // notification setting.
        if (isNewChat) {
            builder.withValue(SoltenorContent.ChatInfo.Columns.IS_NOTIFICATION_ENABLE.getName(), 1);
            builder.withValue(SoltenorContent.ChatInfo.Columns.CHAT_ID.getName(), pre.chat_id);
        }

        builder.withValue(SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName(), pre.size);
        builder.withValue(SoltenorContent.ChatInfo.Columns.IS_LEAVE_ENABLE.getName(), pre.can_leave);
        builder.withValue(SoltenorContent.ChatInfo.Columns.IS_MUTE_ENABLE.getName(), pre.can_mute);
        builder.withValue(SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName(), CompressUtils.nullToEmpty(creatorId));
        // Dates are stored as text through Double.toString, so 1.5 is stored as "1.5".
        builder.withValue(SoltenorContent.ChatInfo.Columns.UPDATE_DATE.getName(), Double.toString(pre.update_date));
        builder.withValue(SoltenorContent.ChatInfo.Columns.CREATE_DATE.getName(), Double.toString(pre.create_date));
        builder.withValue(SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName(), pre.security_level);
        builder.withValue(SoltenorContent.ChatInfo.Columns.CAN_APP_MANAGE_MEMBER.getName(), pre.can_app_manage_member);
        builder.withValue(SoltenorContent.ChatInfo.Columns.CAN_APP_MANAGE_ADMIN.getName(), pre.can_app_manage_admin);
        builder.withValue(SoltenorContent.ChatInfo.Columns.CAN_PUSH_TO_TALK.getName(), pre.can_push_to_talk);
        ops.add(builder.build());
    }

    /**
     * Both a null and an empty list give "".
     */
    private String joinIds(List<String> ids) {
        if (ids == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            if (builder.length() > 0) builder.append(",");
            builder.append(id);
        }
        return builder.toString();
    }

    /**
     * A null member list or empty chat id leaves the stored members untouched. Otherwise the
     * delete is queued before the inserts, so the chat ends up with exactly the listed members.
     */
    private void replaceChatMembers(String chatId, List<String> members, List<ContentProviderOperation> ops) {
        if (members == null || TextUtils.isEmpty(chatId)) {
            return;
        }

        deleteChatMembers(chatId, ops);
        for (String uid : members) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SoltenorContent.ChatMember.contentUri);
            builder.withValue(SoltenorContent.ChatMember.Columns.CHAT_ID.getName(), chatId);
            builder.withValue(SoltenorContent.ChatMember.Columns.USER_ID.getName(), uid);
            ops.add(builder.build());
        }
    }

    /**
     * Returns the first member that is not the current user, or null when the list is empty or
     * holds only the current user.
     */
    private String findOtherMember(Presence pre, String currId) {
        if (pre.members == null || pre.members.isEmpty()) {
            return null;
        }

        for (String uid : pre.members) {
            if (!uid.equals(currId)) return uid;
        }
        return null;
    }

    /**
     * A null filter means no where clause, so every row from contactsLargeForIdUri is read.
     */
    private void loadAllKnownIds() {
        loadKnownIds((HashSet<String>) null);
    }

    private void loadKnownIds(HashSet<String> filterIds) {
        String idSelection = null;
        String[] idSelectionArgs = null;
        if (filterIds != null && !filterIds.isEmpty()) {
            // The ids become one IN clause with bound arguments built by SqlUtils.inCollection.
            SqlUtils.Selection2 selection2 = SqlUtils.inCollection(filterIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
            idSelection = selection2.getClause();
            idSelectionArgs = selection2.getArgs();
        }

        Cursor c = context.getContentResolver().query(CustomSoltenorProvider.ProviderUris.contactsLargeForIdUri,
                new String[]{SoltenorContent.Contacts.Columns.ID.getName(), SoltenorContent.Contacts.Columns.CHAT_ID.getName()},
                idSelection,
                idSelectionArgs,
                null);
        if (c != null) {
            int count = c.getCount();
            knownUserIds = new HashSet<String>(count);
            knownChatIds = new HashSet<String>(count);
            if (count > 0) {
                c.moveToFirst();
                do {
                    // Columns 0 and 1 follow the projection order above: contact id, then chat id.
                    knownUserIds.add(c.getString(0));
                    String chatId = c.getString(1);
                    if (!TextUtils.isEmpty(chatId)) {
                        knownChatIds.add(chatId);
                    }
                } while (c.moveToNext());
            }
            c.close();
        } else {
            knownUserIds = new HashSet<String>();
            knownChatIds = new HashSet<String>();
        }
    }

    /**
     * Returns the chat id from the first matching row, or "" when there is no row or the cursor is
     * null.
     */
    private String findChatIdForUid(String uid) {
        String chatId = "";
        Cursor c = context.getContentResolver().query(SoltenorContent.Contacts.CONTACTS_URI,
                new String[]{SoltenorContent.Contacts.Columns.CHAT_ID.getName()}, contactIdSelection, new String[]{uid}, null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                chatId = c.getString(0);
            }
            c.close();
        }
        return chatId;
    }

    /**
     * Runs the notifications and queues the jobs using the flags and lists gathered while
     * building; the main notify is scheduled every time.
     */
    @Override
    protected void onFinished(ContentResolver contentResolver) {
        super.onFinished(contentResolver);

        // Notify
        ContentChangeNotifier.getInstance().scheduleMainNotify();
        if (chatDeleted) {
            ContentChangeNotifier.getInstance().scheduleSecondaryNotify();
        }

        enqueueHistoryRequest();

        // Reindex contact
        indexNewContacts();
        indexUpdatedContacts();

        enqueueRosterSyncBackground();

        enqueueRosterSync();

        if (!chatIdsToRefresh.isEmpty()) {
            // The set is copied into a list for the job constructor.
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob(new ArrayList<String>(chatIdsToRefresh)));
        }

    }

    /**
     * Boolean.parseBoolean returns false for null, so a missing LOGIN_GET_ROSTER_INSERTING
     * preference lets the request start; only the value "true" blocks it.
     */
    private void enqueueRosterSync() {
        AppPref pref = SoltenorApp.getInstance().getAppPref();
        if (hasRosterSync && !Boolean.parseBoolean(pref.getValue("LOGIN_GET_ROSTER_INSERTING"))) {
            new BackgroundTaskRequest(SoltenorApp.getInstance(), TNBackgroundTaskIntentService.class, TaskKeys.requestUnknownMember).start();
        }
    }

    /**
     * Same check as enqueueRosterSync, but for the requestUnknownUsergroup task.
     */
    private void enqueueRosterSyncBackground() {
        AppPref pref = SoltenorApp.getInstance().getAppPref();
        if (hasRosterSyncBackground && !Boolean.parseBoolean(pref.getValue("LOGIN_GET_ROSTER_INSERTING"))) {
            new BackgroundTaskRequest(SoltenorApp.getInstance(), TNBackgroundTaskIntentService.class, TaskKeys.requestUnknownUsergroup).start();
        }
    }

    private void indexNewContacts() {
        ContactsFts.bulkInsertContacts(contactIndexEntries);
    }

    private void indexUpdatedContacts() {
        ContactsFts.updateContacts(contactIndexUpdates);
    }

    /**
     * Contacts, chat list and roster rows go in here as bulk inserts, so update operations queued
     * for repeated uids can find the inserted rows.
     */
    @Override
    protected void onBeforeApply(ContentResolver contentResolver) {
        super.onBeforeApply(contentResolver);

        if (!contactValues.isEmpty()) {
            CommonLogger.logDebug("Bulk insert contacts to contact list");
            contentResolver.bulkInsert(SoltenorContent.Contacts.CONTACTS_URI, contactValues.toArray(new ContentValues[contactValues.size()]));
        }
        if (!chatListValues.isEmpty()) {
            CommonLogger.logDebug("Bulk insert group to chat list");
            contentResolver.bulkInsert(SoltenorContent.ChatList.CHAT_LIST_URI, chatListValues.toArray(new ContentValues[chatListValues.size()]));
        }
        if (!rosterStatusValues.isEmpty()) {
            CommonLogger.logDebug("Bulk insert online status");
            contentResolver.bulkInsert(SoltenorContent.Roster.contentUri, rosterStatusValues.toArray(new ContentValues[rosterStatusValues.size()]));
        }
    }

    /**
     * Member rows go in here so they follow the member deletes queued for the same group.
     */
    @Override
    protected void onApplied(ContentResolver contentResolver) {
        super.onApplied(contentResolver);
        if (!userGroupMemberValues.isEmpty()) {
            CommonLogger.logDebug("Bulk insert user group members");
            contentResolver.bulkInsert(SoltenorContent.ContactsUserGroup.contentUri, userGroupMemberValues.toArray(new ContentValues[userGroupMemberValues.size()]));
        }
    }

    /**
     * The chat ids are sent as one JSON array, for example ["c1","c2"], in a single background
     * job.
     */
    private void enqueueHistoryRequest() {
        if (newHistoryChatIds != null && !newHistoryChatIds.isEmpty()) {
            String chatIds = JsonMapperUtils.toJson(newHistoryChatIds);
            CommonLogger.logDebug("First time request news history for :" + chatIds);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestHistoryJob(chatIds, -1L, 40,
                    true));
        }
    }

    /**
     * Values 1 and 2 map to 0, 3 to 1, 4 to 2, 401 to 3 and 402 to 4; any other value falls
     * through to 0.
     */
    private int presenceTypeToContactType(int pType) {
        switch (pType) {
            case 1:
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 401:
                return 3;
            case 402:
                return 4;
        }
        return 0;
    }

    /**
     * Returns the operations unchanged.
     */
    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> ops) {
        return ops;
    }
}
