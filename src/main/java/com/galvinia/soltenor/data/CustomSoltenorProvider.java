package com.galvinia.soltenor.data;

import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.securityutils.SecurityHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.contactfts.ContactsFts;
import com.galvinia.soltenor.data.contactfts.FtsDatabaseHelper;
import com.galvinia.soltenor.data.contactfts.MessageFts;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.data.provider.SoltenorProvider;
import com.galvinia.soltenor.util.SessionManager;
import com.crashlytics.android.Crashlytics;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public class CustomSoltenorProvider extends SoltenorProvider {

    /**
     * Hook the base provider calls for the database key; the value is fetched from
     * SecurityHelper.getDbKey for this provider's context on every call and is not cached here.
     */
    @Override
    protected String getDatabasePassword() {
        return SecurityHelper.getDbKey(getContext());
    }

	/**
	 * Method names recognised by call(); any other name is ignored and call returns null.
	 */
	private static final String METHOD_REMOVE_INVALID_ATTACHMENT = "METHOD_REMOVE_INVALID_ATTACHMENT";
	private static final String METHOD_UPDATE_NEWS_MSG_CHAT_ID = "METHOD_UPDATE_NEWS_MSG_CHAT_ID";
	/**
	 * Bundle key from which call() reads the chat id to strip for METHOD_UPDATE_NEWS_MSG_CHAT_ID;
	 * the extras are not read for the other method.
	 */
	private static final String EXTRA_REMOVE_CHAT_ID = "EXTRA_REMOVE_CHAT_ID";

	// Joins
	public interface JoinQueries {
		/**
		 * Each string is a complete FROM clause handed to SQLiteDatabase.query as the table name,
		 * which places it verbatim after FROM. Table names are literals that must match the
		 * schema, and column names come from the SoltenorContent column enums. Every join is LEFT
		 * OUTER, so each row of the first table is kept and unmatched columns read as NULL. Here
		 * chatInfo is joined on contacts.CHAT_ID, so a chatList row with no matching contact also
		 * gets NULL chatInfo columns.
		 */
		String chatListJoin = "chatList " +

				"LEFT OUTER JOIN contacts " +
				"ON chatList" +
				"." + SoltenorContent.ChatList.Columns.CHAT_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " " +

				"LEFT OUTER JOIN chatInfo " +
				"ON chatInfo" +
				"." + SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName();

		/**
		 * One row per matching attachment: a message with 2 attachments appears twice, and one
		 * with none appears once with NULL attachment columns.
		 */
		String messageAttachmentJoin = "message " +

				"LEFT OUTER JOIN attachment " +
				"ON message" +
				"." + SoltenorContent.Message.Columns.ID.getName() +
				" = attachment" +
				"." + SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName();

		/**
		 * The text is identical to messageAttachmentJoin; it is a separate constant used only for
		 * newsMessageAttachmentUri.
		 */
		String newsMessageAttachmentJoin = "message " +

				"LEFT OUTER JOIN attachment " +
				"ON message" +
				"." + SoltenorContent.Message.Columns.ID.getName() +
				" = attachment" +
				"." + SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName();

		/**
		 * Contacts are matched by chat id here, whereas messageAttachmentContactsJoin below
		 * matches them by the message's SENDER_ID against contacts.ID.
		 */
		String messageContactsJoin = "message " +

				"LEFT OUTER JOIN contacts " +
				"ON message" +
				"." + SoltenorContent.Message.Columns.CHAT_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName();

		String messageAttachmentContactsJoin = "message " +

				"LEFT OUTER JOIN attachment" +
				" ON message" +
				"." + SoltenorContent.Message.Columns.ID.getName() +
				" = attachment" +
				"." + SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName() + " " +

				"LEFT OUTER JOIN contacts" +
				" ON message" +
				"." + SoltenorContent.Message.Columns.SENDER_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName();

		/**
		 * Driven by chatMember, so a member whose USER_ID has no contact row still appears, with
		 * NULL contact columns.
		 */
		String chatMemberContactsJoin = "chatMember " +

				"LEFT OUTER JOIN contacts " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = chatMember" +
				"." + SoltenorContent.ChatMember.Columns.USER_ID.getName();

		/**
		 * Both joins fan out from the same contact, so their matches multiply rather than add: a
		 * contact with 2 chatMember rows and 3 roster rows comes back as 2 x 3 = 6 rows.
		 */
		String contactsChatMemberRosterJoin = "contacts " +

				"LEFT OUTER JOIN chatMember " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = chatMember" +
				"." + SoltenorContent.ChatMember.Columns.USER_ID.getName() + " " +

				"LEFT OUTER JOIN roster " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = roster" +
				"." + SoltenorContent.Roster.Columns.CONTACT_ID.getName();

		String contactsChatInfoJoin = "contacts " +

				"LEFT OUTER JOIN chatInfo " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName() +
				" = chatInfo" +
				"." + SoltenorContent.ChatInfo.Columns.CHAT_ID.getName();

		/**
		 * This join and childParentUserGroupJoin share one ON condition and differ only in the
		 * driving table: here every group is kept even with no link row, there every link row is
		 * kept even when no group has that child id.
		 */
		String userGroupChildJoin = "userGroup " +

				"LEFT OUTER JOIN childParentUserGroup " +
				"ON userGroup" +
				"." + SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName() +
				" = childParentUserGroup" +
				"." + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();

		String childParentUserGroupJoin = "childParentUserGroup " +

				"LEFT OUTER JOIN userGroup " +
				"ON userGroup" +
				"." + SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName() +
				" = childParentUserGroup" +
				"." + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();

		/**
		 * Links each material row to its state rows by TRAINING_ID on both sides; a material with
		 * no state row is still returned.
		 */
		String corporateMaterialJoin = "corporateMaterial " +
				"LEFT OUTER JOIN corporateMaterialState " +
				"ON corporateMaterial" +
				"." + SoltenorContent.CorporateMaterial.Columns.TRAINING_ID.getName() +
				" = corporateMaterialState" +
				"." + SoltenorContent.CorporateMaterialState.Columns.TRAINING_ID.getName();

		/**
		 * Starts from the contact-group link table, so each membership row yields a row, and
		 * chatInfo is reached through the joined contact's CHAT_ID.
		 */
		String contactsUserGroupChatInfoJoin = "contactsUserGroup " +
				"LEFT OUTER JOIN contacts " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + " " +

				"LEFT OUTER JOIN chatInfo " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName() +
				" = chatInfo" +
				"." + SoltenorContent.ChatInfo.Columns.CHAT_ID.getName();

		/**
		 * Same three tables as contactsUserGroupChatInfoJoin but driven by contacts, so a contact
		 * in no group is still returned with NULL group columns, and a contact in 3 groups returns
		 * 3 rows.
		 */
		String contactsChatInfoUserGroupJoin = "contacts " +
				"LEFT OUTER JOIN chatInfo " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName() +
				" = chatInfo" +
				"." + SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " " +

				"LEFT OUTER JOIN contactsUserGroup " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName();

		String contactsUserGroupJoin = "contacts " +
				"LEFT OUTER JOIN contactsUserGroup " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName();

		String messageEmojiJoin = "messageEmoji " +

				"LEFT OUTER JOIN message " +
				"ON message" +
				"." + SoltenorContent.Message.Columns.ID.getName() +
				" = messageEmoji" +
				"." + SoltenorContent.MessageEmoji.Columns.MESSAGE_ID.getColumnName();

		/**
		 * Driven by attachment, so an attachment whose MAIN_RECORD_FOREIGN_ID matches no message
		 * keeps its row with NULL message columns; removeInvalidAttachments depends on exactly
		 * that.
		 */
		String attachmentMessageJoin = "attachment " +
				"LEFT OUTER JOIN message " +
				"ON message" +
				"." + SoltenorContent.Message.Columns.ID.getName() +
				" = attachment" +
				"." + SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName();

		/**
		 * Matches the link table's CONTACT_ID against chatMember.USER_ID directly, without going
		 * through contacts.
		 */
		String contactsUserGroupChatMemberJoin = "contactsUserGroup " +
				"LEFT OUTER JOIN chatMember " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() +
				" = chatMember" +
				"." + SoltenorContent.ChatMember.Columns.USER_ID.getName();

		String contactsUserGroupContactsJoin = "contactsUserGroup " +
				"LEFT OUTER JOIN contacts " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName();

		/**
		 * A scheduler entry keeps its row even when its TIME_SLOT_ID matches no time slot.
		 */
		String schedulerEntryTimeSlotJoin = "schedulerEntry " +
				"LEFT OUTER JOIN schedulerTimeSlot " +
				"ON schedulerEntry" +
				"." + SoltenorContent.SchedulerEntry.Columns.TIME_SLOT_ID.getName() +
				" = schedulerTimeSlot" +
				"." + SoltenorContent.SchedulerTimeSlot.Columns.TIME_SLOT_ID.getName();

		String schedulerEntryContactsJoin = "schedulerEntry " +
				"LEFT OUTER JOIN contacts " +
				"ON schedulerEntry" +
				"." + SoltenorContent.SchedulerEntry.Columns.USER_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName();

		/**
		 * The link row's USER_GROUP_ID is matched against CHILD_USER_GROUP_ID, so each membership
		 * row carries every childParentUserGroup row for its group, or NULLs when there is none.
		 */
		String contactsUserGroupChildParentJoin = "contactsUserGroup " +
				"LEFT OUTER JOIN childParentUserGroup " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() +
				" = childParentUserGroup" +
				"." + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();

		String contactsUserGroupContactsChildParentJoin = "contactsUserGroup " +
				"LEFT OUTER JOIN contacts " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() +
				" = contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() + " " +

				"LEFT OUTER JOIN childParentUserGroup " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() +
				" = childParentUserGroup" +
				"." + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();

		String contactsContactsUserGroupChildParentJoin = "contacts " +
				"LEFT OUTER JOIN contactsUserGroup " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + " " +

				"LEFT OUTER JOIN childParentUserGroup " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() +
				" = childParentUserGroup" +
				"." + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();

		/**
		 * Widest of the contact joins: a contact in 2 groups whose groups each match 2
		 * childParentUserGroup rows yields 2 x 2 = 4 rows, each repeating the same chatInfo
		 * columns.
		 */
		String contactsChatInfoUserGroupChildParentJoin = "contacts " +
				"LEFT OUTER JOIN chatInfo " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.CHAT_ID.getName() +
				" = chatInfo" +
				"." + SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " " +

				"LEFT OUTER JOIN contactsUserGroup " +
				"ON contacts" +
				"." + SoltenorContent.Contacts.Columns.ID.getName() +
				" = contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + " " +

				"LEFT OUTER JOIN childParentUserGroup " +
				"ON contactsUserGroup" +
				"." + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() +
				" = childParentUserGroup" +
				"." + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();

		/**
		 * This join and jobDispatchReportTypeAltJoin have identical text; query uses the first
		 * with a GROUP BY and the second for the paged URI.
		 */
		String jobDispatchReportTypeJoin = "jobDispatchReport " +
				"LEFT OUTER JOIN jobDispatchReportType " +
				"ON jobDispatchReport" +
				"." + SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName() +
				" = jobDispatchReportType" +
				"." + SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName();

		String jobDispatchReportTypeAltJoin = "jobDispatchReport " +
				"LEFT OUTER JOIN jobDispatchReportType " +
				"ON jobDispatchReport" +
				"." + SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName() +
				" = jobDispatchReportType" +
				"." + SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName();

	}

	// Uris
	public interface ProviderUris {
		/**
		 * Each URI is CONTENT_URI plus a path that only serves as a lookup key, because this class
		 * compares whole URI strings. Suffixes such as _LARGE or _FOR_PROGRESS give a table or
		 * join a second URI with a different way of reading it. For example,
		 * message_attachment_FOR_PROGRESS reads the same join as message_attachment but with one
		 * direct query instead of PagedQuery.
		 */
		Uri chatListUri = Uri.parse(SoltenorContent.CONTENT_URI + "/chatList_contacts_chatInfo");

		Uri messageAttachmentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/message_attachment");

		Uri newsMessageAttachmentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/NEWS_message_attachment");

		Uri messageAttachmentProgressUri = Uri.parse(SoltenorContent.CONTENT_URI + "/message_attachment_FOR_PROGRESS");

		Uri messageContactsUri = Uri.parse(SoltenorContent.CONTENT_URI + "/message_contacts");

		Uri messageAttachmentContactsSenderUri = Uri.parse(SoltenorContent.CONTENT_URI + "/message_attachment_contacts_SENDER");

		Uri chatMemberContactsUri = Uri.parse(SoltenorContent.CONTENT_URI + "/chatMember_contacts");

		Uri contactsChatMemberRosterUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_chatMember_roster");

		Uri contactsChatInfoUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_chatInfo");

        Uri contactsLargeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_LARGE");

        Uri contactsLargeForIdUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_LARGE_FOR_ID");

        Uri messageLargeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/message_LARGE");

        Uri userGroupChildParentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/userGroup_childParentUserGroup");

        Uri childParentUserGroupUri = Uri.parse(SoltenorContent.CONTENT_URI + "/childParentUserGroup_userGroup");

		Uri contactsUserGroupLargeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contactsUserGroup_LARGE");

		Uri corporateMaterialStateUri = Uri.parse(SoltenorContent.CONTENT_URI + "/corporateMaterial_corporateMaterialState");

		Uri contactsUserGroupContactsChatInfoUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contactsUserGroup_contacts_chatInfo");

		Uri contactsChatInfoContactsUserGroupUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_chatInfo_contactsUserGroup");

		Uri contactsContactsUserGroupUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_contactsUserGroup");

		Uri messageEmojiMessageUri = Uri.parse(SoltenorContent.CONTENT_URI + "/messageEmoji_message");

		Uri storeReportLargeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/storeReport_LARGE");

		Uri attachmentMessageUri = Uri.parse(SoltenorContent.CONTENT_URI + "/attachment_message");

		Uri contactsUserGroupChatMemberUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contactsUserGroup_chatMember");

		Uri contactsUserGroupContactsUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contactsUserGroup_contacts");

		/**
		 * Only these two FTS URIs have fallbacks in insert, update, delete and bulkInsert; every
		 * other URI here has a fallback only in query.
		 */
		Uri contactsFtsUri = Uri.parse(SoltenorContent.CONTENT_URI + "/CONTACTS_FTS");

		Uri messageFtsUri = Uri.parse(SoltenorContent.CONTENT_URI + "/MESSAGE_FTS");

		Uri schedulerEntryTimeSlotUri = Uri.parse(SoltenorContent.CONTENT_URI + "/schedulerEntry_schedulerTimeSlot");

		Uri schedulerEntryContactsUri = Uri.parse(SoltenorContent.CONTENT_URI + "/schedulerEntry_contacts");

		Uri contactsUserGroupChildParentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contactsUserGroup_childParentUserGroup");

		Uri contactsUserGroupContactsChildParentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contactsUserGroup_contacts_childParentUserGroup");

		Uri contactsContactsUserGroupChildParentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_contactsUserGroup_childParentUserGroup");

		Uri contactsChatInfoUserGroupChildParentUri = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts_chatInfo_contactsUserGroup_childParentUserGroup");

		Uri eventLargeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/event_LARGE");

		Uri newCorporateMaterialFolderLargeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/newCorporateMaterialFolder_LARGE");

		Uri jobDispatchReportGroupByTypeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/jobDispatchReport_jobDispatchReportType_GROUP_BY_TYPE_ID");

		Uri jobDispatchReportTypeUri = Uri.parse(SoltenorContent.CONTENT_URI + "/jobDispatchReport_jobDispatchReportType");
	}

	// Override
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Stays null unless a branch assigns it, so a URI that the base provider rejects and no
		// branch matches yields a null cursor rather than an exception.
		Cursor cursor = null;
		// The custom URIs are reached only when super.query throws, so any URI the base class
		// answers never gets to the branches below.
		try {
			cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
		} catch (Exception e) {
			try {
				// Uri.compareTo compares the full string forms, so only an exact match selects a
				// branch; the same path with an appended id or query parameters matches nothing
				// and falls through to null.
				if (uri.compareTo(ProviderUris.chatListUri) == 0) {
					final SQLiteDatabase db = getDatabase(getContext());

					// The projection and selection columns are used unqualified against the joined
					// tables, so a column name present in more than one of them must be written as
					// table.column or SQLite rejects it as ambiguous.
					cursor = db.query(JoinQueries.chatListJoin, projection, selection, selectionArgs, null, null,
							sortOrder);

				} else if (uri.compareTo(ProviderUris.messageContactsUri) == 0) {
					final SQLiteDatabase db = getDatabase(getContext());

					cursor = db.query(JoinQueries.messageContactsJoin, projection, selection, selectionArgs, null, null,
							sortOrder);
				} else if (uri.compareTo(ProviderUris.messageAttachmentUri) == 0) {
					// Most large URIs go through PagedQuery.queryPaged with the URI, the FROM
					// clause, the database and a number that varies per URI, here 500, and 30 for
					// the news URI below.
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.messageAttachmentUri, JoinQueries.messageAttachmentJoin,
							500, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.newsMessageAttachmentUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.newsMessageAttachmentUri, JoinQueries.newsMessageAttachmentJoin,
							30, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.chatMemberContactsUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.chatMemberContactsUri, JoinQueries.chatMemberContactsJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.contactsChatMemberRosterUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsChatMemberRosterUri, JoinQueries.contactsChatMemberRosterJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.messageAttachmentProgressUri) == 0) {
					// Same join as messageAttachmentUri, but read with one direct query instead of
					// through PagedQuery.
					final SQLiteDatabase db = getDatabase(getContext());

					cursor = db.query(JoinQueries.messageAttachmentJoin, projection, selection, selectionArgs, null, null,
							sortOrder);
				} else if (uri.compareTo(ProviderUris.messageAttachmentContactsSenderUri) == 0) {
					final SQLiteDatabase db = getDatabase(getContext());

					cursor = db.query(JoinQueries.messageAttachmentContactsJoin, projection, selection, selectionArgs, null, null,
							sortOrder);
				} else if (uri.compareTo(ProviderUris.contactsChatInfoUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsChatInfoUri, JoinQueries.contactsChatInfoJoin,
							3000, getDatabase(getContext()), getContext());
                } else if (uri.compareTo(ProviderUris.contactsLargeUri) == 0) {
                    // No join here: the table name alone is the FROM clause. contactsLargeForIdUri
                    // reads the same table with 7000 instead of 3000.
                    cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
                            null, ProviderUris.contactsLargeUri, "contacts",
                            3000, getDatabase(getContext()), getContext());
                } else if (uri.compareTo(ProviderUris.contactsLargeForIdUri) == 0) {
                    cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
                            null, ProviderUris.contactsLargeForIdUri, "contacts",
                            7000, getDatabase(getContext()), getContext());
                } else if (uri.compareTo(ProviderUris.messageLargeUri) == 0) {
                    cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
                            null, ProviderUris.messageLargeUri, "message",
                            500, getDatabase(getContext()), getContext());
                } else if (uri.compareTo(ProviderUris.userGroupChildParentUri) == 0) {
                    cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
                        null, ProviderUris.userGroupChildParentUri, JoinQueries.userGroupChildJoin,
                        3000, getDatabase(getContext()), getContext());
                } else if (uri.compareTo(ProviderUris.childParentUserGroupUri) == 0) {
                    cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
                        null, ProviderUris.childParentUserGroupUri, JoinQueries.childParentUserGroupJoin,
                        3000, getDatabase(getContext()), getContext());
                } else if (uri.compareTo(ProviderUris.contactsUserGroupLargeUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsUserGroupLargeUri, "contactsUserGroup",
							3000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.corporateMaterialStateUri) == 0) {
					final SQLiteDatabase db = getDatabase(getContext());

					cursor = db.query(JoinQueries.corporateMaterialJoin, projection, selection, selectionArgs, null, null,
							sortOrder);
				} else if (uri.compareTo(ProviderUris.contactsUserGroupContactsChatInfoUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsUserGroupContactsChatInfoUri, JoinQueries.contactsUserGroupChatInfoJoin,
							3000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.contactsChatInfoContactsUserGroupUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsChatInfoContactsUserGroupUri, JoinQueries.contactsChatInfoUserGroupJoin,
							3000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.contactsContactsUserGroupUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsContactsUserGroupUri, JoinQueries.contactsUserGroupJoin,
							3000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.messageEmojiMessageUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.messageEmojiMessageUri, JoinQueries.messageEmojiJoin,
							4000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.storeReportLargeUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.storeReportLargeUri, "storeReport",
							1000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.attachmentMessageUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.attachmentMessageUri, JoinQueries.attachmentMessageJoin,
							500, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.contactsUserGroupChatMemberUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsUserGroupChatMemberUri, JoinQueries.contactsUserGroupChatMemberJoin,
							3000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.contactsUserGroupContactsUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsUserGroupContactsUri, JoinQueries.contactsUserGroupContactsJoin,
							3000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.contactsFtsUri) == 0) {
					// CONTACTS_FTS is read with one direct query, while MESSAGE_FTS below goes
					// through PagedQuery with the largest number used here, 10000.
					final SQLiteDatabase db = getDatabase(getContext());

					cursor = db.query("CONTACTS_FTS", projection, selection, selectionArgs, null, null,
							sortOrder);
				} else if (uri.compareTo(ProviderUris.messageFtsUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.messageFtsUri, "MESSAGE_FTS",
							10000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.schedulerEntryTimeSlotUri) == 0) {
					final SQLiteDatabase db = getDatabase(getContext());

					cursor = db.query(JoinQueries.schedulerEntryTimeSlotJoin, projection, selection, selectionArgs, null, null,
							sortOrder);
				} else if (uri.compareTo(ProviderUris.schedulerEntryContactsUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.schedulerEntryContactsUri, JoinQueries.schedulerEntryContactsJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.contactsUserGroupChildParentUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsUserGroupChildParentUri, JoinQueries.contactsUserGroupChildParentJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.contactsUserGroupContactsChildParentUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsUserGroupContactsChildParentUri, JoinQueries.contactsUserGroupContactsChildParentJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.contactsContactsUserGroupChildParentUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsContactsUserGroupChildParentUri, JoinQueries.contactsContactsUserGroupChildParentJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.contactsChatInfoUserGroupChildParentUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.contactsChatInfoUserGroupChildParentUri, JoinQueries.contactsChatInfoUserGroupChildParentJoin,
							3000, getDatabase(getContext()), getContext());

				} else if (uri.compareTo(ProviderUris.eventLargeUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.eventLargeUri, "event",
							1000, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.newCorporateMaterialFolderLargeUri) == 0) {
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.newCorporateMaterialFolderLargeUri, "newCorporateMaterialFolder",
							500, getDatabase(getContext()), getContext());
				} else if (uri.compareTo(ProviderUris.jobDispatchReportGroupByTypeUri) == 0) {
					final SQLiteDatabase db = getDatabase(getContext());
					// Passing TYPE_ID as groupBy collapses the join to one row per report type id,
					// so the projection should use aggregates or columns that are constant within
					// a type; for other bare columns SQLite picks the values from one arbitrary
					// row of each group.
					cursor = db.query(JoinQueries.jobDispatchReportTypeJoin, projection, selection, selectionArgs, "jobDispatchReport" +
									"." + SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName(),
							null, sortOrder);
				} else if (uri.compareTo(ProviderUris.jobDispatchReportTypeUri) == 0) {
					// Same join text as the group-by URI above, but ungrouped and paged with 300.
					cursor = PagedQuery.queryPaged(projection, selection, selectionArgs, sortOrder,
							null, ProviderUris.jobDispatchReportTypeUri, JoinQueries.jobDispatchReportTypeAltJoin,
							300, getDatabase(getContext()), getContext());
				}

				// Only fallback cursors get their notification URI set here. It is the requested
				// URI, so the insert, update, delete and bulkInsert fallbacks, which notify on
				// their own FTS URI, refresh open FTS cursors. The step is skipped for a temporary
				// provider or when there is no context.
				if (cursor != null && ! isTemporary() && getContext() != null) {
					cursor.setNotificationUri(getContext().getContentResolver(), uri);
				}

			} catch (Exception ex1) {
				// Both the base failure and the fallback failure go to CommonLogger.ignore and the
				// caller gets null, so a bad selection on a custom URI shows up as a null cursor,
				// not an exception.
				CommonLogger.ignore(e);
				CommonLogger.ignore(ex1);
				cursor = null;
			}
		}

		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues value) {
		try {
			// Only the two FTS URIs have a fallback; for any other URI the base exception is
			// replaced by the IllegalArgumentException at the end.
			return super.insert(uri, value);
		} catch (Exception e) {
			try {
				final SQLiteDatabase db;
				String table = null;

				if (uri.compareTo(ProviderUris.contactsFtsUri) == 0) {
					table = "CONTACTS_FTS";
				} else if (uri.compareTo(ProviderUris.messageFtsUri) == 0) {
					table = "MESSAGE_FTS";
				}

				// An empty table name means neither FTS URI matched, so control drops through to
				// the throw.
				if (!TextUtils.isEmpty(table)) {
					db = getDatabase(getContext());
					// The nullColumnHack argument matters only when value is empty, and
					// insertOrThrow raises an exception on failure, which sends control to the
					// catch below.
					long rowId = db.insertOrThrow(table, "foo", value);

					Uri newUri = null;
					if (rowId == -1) {
						newUri = null;
					} else {
						// The new row id is appended to the FTS URI, so rowId 12 gives the
						// CONTACTS_FTS URI followed by /12.
						newUri = ContentUris.withAppendedId(uri, rowId);
					}

					// Notifies observers of the plain FTS URI, such as cursors returned by the
					// query fallback, not the id-bearing URI that is returned.
					getContext().getContentResolver().notifyChange(uri, null);
					return newUri;
				}
			} catch (Exception e1) {
				CommonLogger.ignore(e);
				CommonLogger.ignore(e1);
			}
			// When the fallback failed, both exceptions have already gone to CommonLogger.ignore;
			// when no FTS URI matched, the base exception is dropped without being logged, and the
			// caller sees only this message.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// -1 works as a marker that the base update threw, since a completed update returns a
		// count of 0 or more.
		int result = -1;
		try {
			result = super.update(uri, values, selection, selectionArgs);
		} catch (Exception e) {
			CommonLogger.ignore(e);
		}

		// The FTS fallback runs only on that marker; for any other URI the -1 itself is returned
		// to the caller.
		if (result == -1) {
			String table = null;

			if (uri.compareTo(ProviderUris.contactsFtsUri) == 0) {
				table = "CONTACTS_FTS";
			} else if (uri.compareTo(ProviderUris.messageFtsUri) == 0) {
				table = "MESSAGE_FTS";
			}

			if (!TextUtils.isEmpty(table)) {
				final SQLiteDatabase db = getDatabase(getContext());
				// Errors here are not caught, so a failing FTS update reaches the caller, unlike
				// the query fallback, which turns errors into null.
				result = db.update(table, values, selection, selectionArgs);

				// Notifies even when zero rows matched.
				getContext().getContentResolver().notifyChange(uri, null);
			}
		}

		return result;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		// Same -1 marker as update: the FTS fallback runs only when the base delete threw.
		int result = -1;
		try {
			result = super.delete(uri, where, whereArgs);
		} catch (Exception e) {
			CommonLogger.ignore(e);
		}

		if (result == -1) {
			String table = null;

			if (uri.compareTo(ProviderUris.contactsFtsUri) == 0) {
				table = "CONTACTS_FTS";
			} else if (uri.compareTo(ProviderUris.messageFtsUri) == 0) {
				table = "MESSAGE_FTS";
			}

			if (!TextUtils.isEmpty(table)) {
				final SQLiteDatabase db = getDatabase(getContext());
				// As with SQLiteDatabase.delete in general, a null where removes every row of the
				// FTS table.
				result = db.delete(table, where, whereArgs);

				getContext().getContentResolver().notifyChange(uri, null);
			}
		}

		return result;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
		// Same -1 marker: any base exception, not only an unknown URI, sends the rows down the FTS
		// path.
		int result = -1;
		try {
			result = super.bulkInsert(uri, valuesArray);
		} catch (Exception e) {
			CommonLogger.ignore(e);
		}

		if (result == -1) {
			final Context context = getContext();
			final SQLiteDatabase db = getDatabase(context);

			// One transaction covers all rows: if any bind or execute throws,
			// setTransactionSuccessful is skipped and endTransaction rolls every row back, so the
			// table never keeps a partial batch.
			db.beginTransaction();
			try {
				String sql;
				SQLiteStatement stmt;

				if (uri.compareTo(ProviderUris.contactsFtsUri) == 0) {
					sql = buildContactsInsertSql();
					// The statement is compiled once and reused: clearBindings after each execute
					// keeps a row from inheriting the previous row's values, and close runs in
					// finally even when a row fails.
					stmt = db.compileStatement(sql);

					try {
						for (ContentValues values : valuesArray) {
							bindContactValues(stmt, values);

							stmt.execute();
							stmt.clearBindings();
						}
					} finally {
						stmt.close();
					}
					db.setTransactionSuccessful();
					// The count is the array length, so 250 values return 250; an empty array
					// commits nothing, returns 0 and still notifies below.
					result = valuesArray.length;
				} else if (uri.compareTo(ProviderUris.messageFtsUri) == 0) {
					sql = buildMessageInsertSql();
					stmt = db.compileStatement(sql);

					try {
						for (ContentValues values : valuesArray) {
							bindMessageValues(stmt, values);

							stmt.execute();
							stmt.clearBindings();
						}
					} finally {
						stmt.close();
					}
					db.setTransactionSuccessful();
					result = valuesArray.length;
				} else {
					// Thrown inside the transaction, so endTransaction still runs with nothing
					// written, and the notify below is never reached.
					throw new IllegalArgumentException("Unknown URI " + uri);
				}
			} finally {
				db.endTransaction();
			}

			// Reached only after a committed batch; an exception from the loop or the unknown-URI
			// throw skips it.
			context.getContentResolver().notifyChange(uri, null);
		}

		return result;
	}

	/**
	 * The column order fixes the placeholder indexes that bindContactValues uses: DEPARTMENT is 1,
	 * ID is 5, CONTACT_TYPE is 6 and STORE_NAME is 9. Adding or moving a column needs the same
	 * change in both methods and one more ? in the VALUES list.
	 */
	private String buildContactsInsertSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO CONTACTS_FTS ( ");
		sql.append(SoltenorContent.Contacts.Columns.DEPARTMENT.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.DESCRIPTION.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.NAME.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.ID.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.PHONE_NUM.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName()).append(", ");
		sql.append(SoltenorContent.Contacts.Columns.STORE_NAME.getName());
		sql.append(" ) ");
		sql.append("VALUES ");
		sql.append("(?,?,?,?,?,?,?,?,?)");
		return sql.toString();
	}

	/**
	 * Missing text values become empty strings, so this path never stores NULL in these columns; a
	 * row with no NAME is stored with an empty name.
	 */
	private void bindContactValues(SQLiteStatement stmt, ContentValues values) {
		String department = values.getAsString(SoltenorContent.Contacts.Columns.DEPARTMENT.getName());
		stmt.bindString(1, department == null ? "" : department);

		String description = values.getAsString(SoltenorContent.Contacts.Columns.DESCRIPTION.getName());
		stmt.bindString(2, description == null ? "" : description);

		String publicMessage = values.getAsString(SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName());
		stmt.bindString(3, publicMessage == null ? "" : publicMessage);

		String name = values.getAsString(SoltenorContent.Contacts.Columns.NAME.getName());
		stmt.bindString(4, name == null ? "" : name);

		String id= values.getAsString(SoltenorContent.Contacts.Columns.ID.getName());
		stmt.bindString(5, id == null ? "" : id);

		// CONTACT_TYPE gets no default: getAsInteger returns null when the key is absent or not
		// convertible, and unboxing that for bindLong throws, which rolls back the whole batch, so
		// every row must carry it.
		Integer type = values.getAsInteger(SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName());
		stmt.bindLong(6, type);

		String phoneNum = values.getAsString(SoltenorContent.Contacts.Columns.PHONE_NUM.getName());
		stmt.bindString(7, phoneNum == null ? "" : phoneNum);

		String jobFunction = values.getAsString(SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName());
		stmt.bindString(8, jobFunction == null ? "" : jobFunction);

		String storeName = values.getAsString(SoltenorContent.Contacts.Columns.STORE_NAME.getName());
		stmt.bindString(9, storeName == null ? "" : storeName);
	}

	/**
	 * Twelve columns and twelve placeholders, in the order bindMessageValues binds them. Four
	 * columns are named by literal strings rather than Message column names, and the same strings
	 * are the ContentValues keys read in bindMessageValues, so renaming one means changing both
	 * places.
	 */
	private String buildMessageInsertSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO MESSAGE_FTS ( ");
		sql.append(SoltenorContent.Message.Columns.CONTENT.getName()).append(", ");
		sql.append(SoltenorContent.Message.Columns.ID.getName()).append(", ");
		sql.append(SoltenorContent.Message.Columns.CHAT_ID.getName()).append(", ");
		sql.append(SoltenorContent.Message.Columns.CREATE_DATE.getName()).append(", ");
		sql.append(SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName()).append(", ");
		sql.append(SoltenorContent.Message.Columns.MSG_TIME.getName()).append(", ");
		sql.append(SoltenorContent.Message.Columns.EXPIRY_TIME.getName()).append(", ");
		sql.append("FtsKeyword").append(", ");
		sql.append(SoltenorContent.Message.Columns.IS_ENCRYPTED.getName()).append(", ");
		sql.append("AttachmentKeyword").append(", ");
		sql.append("AttachmentContentType").append(", ");
		sql.append("AttachmentFileName");
		sql.append(" ) ");
		sql.append("VALUES ");
		sql.append("(?,?,?,?,?,?,?,?,?,?,?,?)");
		return sql.toString();
	}

	/**
	 * Text fields fall back to an empty string when missing; the numeric fields below have no
	 * fallback.
	 */
	private void bindMessageValues(SQLiteStatement stmt, ContentValues values) {
		String content = values.getAsString(SoltenorContent.Message.Columns.CONTENT.getName());
		stmt.bindString(1, content == null ? "" : content);

		String id = values.getAsString(SoltenorContent.Message.Columns.ID.getName());
		stmt.bindString(2, id == null ? "" : id);

		String chatId = values.getAsString(SoltenorContent.Message.Columns.CHAT_ID.getName());
		stmt.bindString(3, chatId == null ? "" : chatId);

		// CREATE_DATE, SERVER_MESSAGE_TYPE, MSG_TIME, EXPIRY_TIME and IS_ENCRYPTED are unboxed
		// without a null check, so each row needs all five; one missing value throws and rolls
		// back the batch.
		Long createDate = values.getAsLong(SoltenorContent.Message.Columns.CREATE_DATE.getName());
		stmt.bindLong(4, createDate);

		// getAsInteger also parses a numeric string value, so a type stored as the text 5 binds
		// the same as the number 5.
		int messageType = values.getAsInteger(SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName());
		stmt.bindLong(5, messageType);

		Long msgTime = values.getAsLong(SoltenorContent.Message.Columns.MSG_TIME.getName());
		stmt.bindLong(6, msgTime);

		Long expiry = values.getAsLong(SoltenorContent.Message.Columns.EXPIRY_TIME.getName());
		stmt.bindLong(7, expiry);

		String msgKeyword = values.getAsString("FtsKeyword");
		stmt.bindString(8, msgKeyword == null ? "" : msgKeyword);

		int msgEncrypted = values.getAsInteger(SoltenorContent.Message.Columns.IS_ENCRYPTED.getName());
		stmt.bindLong(9, msgEncrypted);

        String attachKeyword = values.getAsString("AttachmentKeyword");
		stmt.bindString(10, attachKeyword == null ? "" : attachKeyword);

		String attachContentType = values.getAsString("AttachmentContentType");
        stmt.bindString(11, attachContentType == null ? "" : attachContentType);

		String attachFileName = values.getAsString("AttachmentFileName");
		stmt.bindString(12, attachFileName == null ? "" : attachFileName);
	}

	@Override
	protected void onPostCreate(SQLiteDatabase db, int version) {
		// Runs after the base class has created its tables, which the CREATE INDEX statements
		// name; indexes are added first, then the FTS tables.
		super.onPostCreate(db, version);

		// also create fts tables here
		if (db != null) {
			CommonLogger.logInfo("dbOnCreate: " + db.getPath());
			createIndexes(db);
			FtsDatabaseHelper.createFtsTables(db);
		}
	}

	/**
	 * Every statement uses IF NOT EXISTS, so running this on a database that already has the
	 * indexes changes nothing; it runs on create, on every upgrade and in rebuildDatabase. A
	 * failing statement throws to the caller and leaves the earlier indexes in place.
	 */
	private void createIndexes(SQLiteDatabase db) {

		CommonLogger.logInfo("Creating db index");
		db.execSQL("CREATE INDEX IF NOT EXISTS contacts_ID on "
				+ "contacts("
				+ SoltenorContent.Contacts.Columns.ID.getName() + ");");

		// A composite index serves filters on its leading columns: contacts_ChatID helps lookups
		// by CHAT_ID, or by CHAT_ID with CONTACT_TYPE, but not by CONTACT_TYPE alone, which
		// contacts_type below covers.
		db.execSQL("CREATE INDEX IF NOT EXISTS contacts_ChatID on "
				+ "contacts("
				+ SoltenorContent.Contacts.Columns.CHAT_ID.getName() + ","
				+ SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + ");");

		// message_query, message_id and message_chat_list all lead with CHAT_ID; the columns that
		// follow decide which further filters or sort orders each one can also satisfy.
		db.execSQL("CREATE INDEX IF NOT EXISTS message_query on "
				+ "message("
				+ SoltenorContent.Message.Columns.CHAT_ID.getName() + ","
				+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + ","
				+ SoltenorContent.Message.Columns.MSG_TIME.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS message_type on "
				+ "message("
				+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + ","
				+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS message_expiry on "
				+ "message("
				+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + ","
				+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS attachment_progress on "
				+ "attachment("
				+ SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName() + ","
				+ SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS message_id on "
				+ "message("
				+ SoltenorContent.Message.Columns.CHAT_ID.getName() + ","
				+ SoltenorContent.Message.Columns.ID.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS emoji_message on "
				+ "messageEmoji("
				+ SoltenorContent.MessageEmoji.Columns.MESSAGE_ID.getColumnName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS contacts_type on "
				+ "contacts("
				+ SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS emoji_user on "
				+ "messageEmoji("
				+ SoltenorContent.MessageEmoji.Columns.USER_ID.getColumnName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS message_parent on "
				+ "message("
				+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + ","
				+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + ","
				+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + ","
				+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS contacts_name on "
				+ "contacts("
				+ SoltenorContent.Contacts.Columns.NAME.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS chat_info_level on "
				+ "chatInfo("
				+ SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName() + ");");

		db.execSQL("CREATE INDEX IF NOT EXISTS message_chat_list on "
				+ "message("
				+ SoltenorContent.Message.Columns.CHAT_ID.getName() + ","
				+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + ","
				+ SoltenorContent.Message.Columns.MSG_TIME.getName() + ","
				+ SoltenorContent.Message.Columns.ID.getName() + ");");

		// Covers filters on IS_ASSIGNED_LIST_ITEM, alone or together with JOB_ACCEPT_STATUS.
		db.execSQL("CREATE INDEX IF NOT EXISTS job_dispatch_list on "
				+ "jobDispatchReport("
				+ SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + ","
				+ SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName() + ");");

	}

	/**
	 * Drops each index listed in sqlite_master except automatic ones, whose names contain
	 * sqlite_autoindex_; SQLite creates those for UNIQUE and PRIMARY KEY constraints and does not
	 * allow dropping them with DROP INDEX.
	 */
	private void dropIndexes(SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type == 'index'", null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String name = cursor.getString(0);
					if (!name.contains("sqlite_autoindex_")) { // keep unique constraint indexes
						CommonLogger.logInfo("Dropping db index: " + name);
						db.execSQL("DROP INDEX " + name);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// A failure ends the loop and is only logged, so some indexes may already be gone;
			// both callers follow with createIndexes.
			CommonLogger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * A database upgraded from a version below 69 has all its indexes dropped and rebuilt; a newer
	 * one only gains indexes it lacks. For example, an upgrade from 65 to 70 drops and recreates
	 * them, while one from 69 to 70 only runs the IF NOT EXISTS statements.
	 */
	private void onUpgradeIndexes(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 69) {
			dropIndexes(db);
		}
		createIndexes(db);
	}

	/**
	 * Empties every table whose name does not contain sqlite_, so internal tables such as
	 * sqlite_sequence are left alone; rows are deleted but the tables stay. An error ends the loop
	 * and is only logged, so tables after the failing one keep their rows.
	 */
	public void clearTables(SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type == 'table'", null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String tableName = cursor.getString(0);
					if (!tableName.contains("sqlite_")) {
						CommonLogger.logInfo("clear db table: " + tableName);
						db.execSQL("DELETE FROM " + tableName);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			CommonLogger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected void onPostUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// After the base upgrade, indexes are reconciled first and then FtsDatabaseHelper upgrades
		// the FTS tables with the same version pair.
		super.onPostUpgrade(db, oldVersion, newVersion);

		if (db != null) {
			CommonLogger.logInfo("dbOnUpgrade: " + db.getPath());
			onUpgradeIndexes(db, oldVersion, newVersion);
			FtsDatabaseHelper.upgradeFtsTables(db, oldVersion, newVersion);
		}
	}

	@Override
	protected void onPreUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onPreUpgrade(db, oldVersion, newVersion);

		if (db != null) {
			CommonLogger.logInfo("dbOnPreUpgrade");
			db.rawExecSQL("PRAGMA secure_delete = FALSE");
		}
	}

	@Override
	protected String getDatabaseNamePrefix() {
        // Each account gets its own database name: the prefix is the account id's String.hashCode
        // plus an underscore, and since hashCode can be negative, the prefix may start with a
        // minus sign.
        final String activeAccountId = SessionManager.getInstance().getActiveAccountId();

        // An empty id, or the literal ACTIVE_ACC_ERR, aborts with IllegalStateException instead of
        // opening a database under a prefix built from it.
        if (TextUtils.isEmpty(activeAccountId) || activeAccountId.equals("ACTIVE_ACC_ERR")) {
            throw new IllegalStateException("Account id cannot be null when creating db");
        }
        return activeAccountId.hashCode() + "_";
	}

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Dispatches on the method string only; arg is never read, and the method returns null
        // whatever happens, because both helpers catch and log their own failures.
        if (METHOD_UPDATE_NEWS_MSG_CHAT_ID.equals(method)) {
            buildSelection(extras.getString(EXTRA_REMOVE_CHAT_ID));
        } else if (METHOD_REMOVE_INVALID_ATTACHMENT.equals(method)) {
            removeInvalidAttachments();
        }

		return null;
    }

    private void buildSelection(String removeChatId) {
        try {
            final SQLiteDatabase db = getDatabase(getContext());
            final String colName = SoltenorContent.Message.Columns.CHAT_ID.getName();
            // chat id values are bound as arguments
            final String exp1 = "REPLACE(',' || " + colName + " || ',', ?, ',')";
            // The second REPLACE catches an id that appears twice in a row: ',A,B,B,' becomes
            // ',A,B,' after the first pass, because the two matches share a comma, and ',A,' after
            // the second, which TRIM turns into A.
            final String exp2 = "REPLACE(" + exp1 + ", ?, ',')";
            final String exp3 = "TRIM(" + exp2 + ", ?)";
            final String msgTypeCol = SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
            final String msgTypeWhere = msgTypeCol + " = 5 or " + msgTypeCol + " = 9";
            // A % or _ inside removeChatId acts as a LIKE wildcard in this pre-filter, and LIKE
            // ignores ASCII case, but REPLACE still removes only an exact, case-sensitive ',id,'
            // match, so a row can pass the filter yet keep its value.
            final String whereExp = SoltenorContent.Message.Columns.CHAT_ID.getName() +" like ? and ("+ msgTypeWhere +")";

            // Removes one chat id from a comma-separated CHAT_ID list. The list is wrapped in
            // commas, ",id," is replaced by "," twice, and the outer commas are trimmed. Only whole
            // ids are removed, so an id that contains B is kept. With id B, "A,B,C" becomes
            // "A,C", "A,B" becomes "A", "B,C" becomes "C", and "B" becomes an empty string. Only
            // rows whose CHAT_ID contains the id and whose SERVER_MESSAGE_TYPE is 5 or 9 are
            // changed. The four arguments must stay in the order of the four placeholders.
            db.execSQL("UPDATE message SET " + colName
                + " = " + exp3 + " WHERE " + whereExp,
                new Object[] { "," + removeChatId + ",", "," + removeChatId + ",", ",",
                        "%" + removeChatId + "%" });
        } catch (Exception e) {
            // Failures, including a failure to open the database, are only logged, so the caller
            // of call() cannot tell whether any row changed.
            CommonLogger.logException(e);
        }
    }

    private void removeInvalidAttachments() {
        try {
            // Deletes attachments whose MAIN_RECORD_FOREIGN_ID matches no message ID: an
            // attachment with foreign id 42 and no message 42 joins to a NULL message.ID, so 42
            // lands in the subquery and the attachment goes. An attachment with a NULL foreign id
            // is kept, because NULL IN (...) is never true.
            final SQLiteDatabase db = getDatabase(getContext());
            final String attachRecId = SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName();
            final String msgId = "message." + SoltenorContent.Message.Columns.ID.getName();
            final String attachFirst = "SELECT " + attachRecId + " FROM " + JoinQueries.attachmentMessageJoin + " WHERE " + msgId + " IS NULL";

            db.execSQL("DELETE FROM attachment"
                + " WHERE " + attachRecId + " IN " + "(" + attachFirst + ")");
        } catch (Exception e) {
            // Like the chat id update, a failure is only logged and call() still returns null.
            CommonLogger.logException(e);
        }
    }

	//<editor-fold desc="public static methods -------------------------------------------------------------------">
	private static ContentProviderClient acquireProviderClient() {
		// Looks the provider up by its authority string; the result is null when no provider is
		// registered under it or the lookup throws, and a non-null client has to be released by
		// whoever acquired it.
		try {
            return SoltenorApp.getInstance().getContentResolver()
                    .acquireContentProviderClient("com.hkgcommunity.provider.SoltenorProvider");
		} catch (Exception e) {
            CommonLogger.logException(e);
			return null;
		}
	}

	/**
	 * Closes the database of the local provider.
	 */
	public static void closeLocalProvider() {
		// getLocalContentProvider returns the provider object only when it runs in this process
		// and null otherwise, so from another process this only acquires and releases the client.
		try {
		    final ContentProviderClient client = acquireProviderClient();
            if (client != null) {
                final SoltenorProvider soltenorProvider = (SoltenorProvider) client.getLocalContentProvider();
                if (soltenorProvider != null) {
                    soltenorProvider.closeDatabase();
                }

                client.release();
			}
		} catch (Exception e) {
            CommonLogger.logException(e);
		}
	}

	public static SQLiteDatabase getLocalDatabase() {
		// Returns the database of the in-process provider, opened through its getDatabase if
		// needed, or null when the client, the local provider or the open is unavailable; failures
		// are logged.
		SQLiteDatabase returnDb = null;

        try {
            final ContentProviderClient client = acquireProviderClient();
            if (client != null) {
                try {
                    final SoltenorProvider soltenorProvider = (SoltenorProvider) client.getLocalContentProvider();

                    if (soltenorProvider != null) {
                        returnDb = soltenorProvider.getDatabase(SoltenorApp.getInstance());
                    }
                } finally {
                    // The client is released in finally, even when the cast or getDatabase throws,
                    // and the database reference obtained before the release is still returned.
                    client.release();
                }
            }
		} catch (Exception e) {
            CommonLogger.logException(e);
            return null;
		}

		return returnDb;
	}

	/**
	 * Wipes and rebuilds the in-process provider's database in place: FTS triggers go, indexes are
	 * dropped, every table is emptied, indexes are recreated, and the FTS tables are dropped and
	 * created fresh.
	 */
	public static void rebuildDatabase() {
		SQLiteDatabase db = null;
		ContentProviderClient client = null;

		try {
			client = acquireProviderClient();
            if (client != null) {
                final CustomSoltenorProvider soltenorProvider = (CustomSoltenorProvider) client.getLocalContentProvider();
				if (soltenorProvider != null) {
					db = soltenorProvider.getDatabase(SoltenorApp.getInstance());
					// Every step below runs in one transaction that is committed only if all of
					// them return; an exception skips setTransactionSuccessful and endTransaction
					// rolls the work back. dropIndexes and clearTables catch their own errors,
					// though, so a failure inside them still lets the transaction commit.
					db.beginTransaction();

					// Triggers are dropped before any rows are deleted, so the deletes in
					// clearTables fire none of them.
					MessageFts.dropTriggers(db);
					ContactsFts.dropTriggers(db);

					soltenorProvider.dropIndexes(db);
					soltenorProvider.clearTables(db);
					soltenorProvider.createIndexes(db);

					// The old FTS tables are dropped and created anew by FtsDatabaseHelper rather
					// than just emptied.
					MessageFts.dropFtsTable(db);
					ContactsFts.dropFtsTable(db);

					// new fts tables
					FtsDatabaseHelper.createFtsTables(db);

					db.setTransactionSuccessful();
				}
			}
		} catch (Exception e) {
            CommonLogger.logException(e);
		} finally {
            // db is non-null only once getDatabase has returned, and the client is released in
            // every case where it was acquired.
            if (db != null) {
                db.endTransaction();
            }
            if (client != null) {
                client.release();
            }
		}
	}
	//</editor-fold>

	@Override
	public synchronized SQLiteDatabase getDatabase(Context context) {
		// Synchronized on this provider, so concurrent calls on the same instance open the
		// database one at a time. A failure is logged to both CommonLogger and Crashlytics and the
		// same exception is rethrown. The bare throw compiles without a throws clause because
		// super.getDatabase declares no checked exceptions, so e can only be unchecked.
		try {
			return super.getDatabase(context);
		} catch (Exception e) {
			CommonLogger.logException(e);
			Crashlytics.logException(e);
			throw e;
		}
	}

	@Override
	protected void onDatabaseOpened(SQLiteDatabase sqLiteDatabase) {
		super.onDatabaseOpened(sqLiteDatabase);

		// Applied on every open after the base hook: with secure_delete off, deleted content is
		// not overwritten with zeros, and PERSIST keeps the rollback journal file, zeroing its
		// header instead of deleting it after each transaction.
		sqLiteDatabase.rawExecSQL("PRAGMA secure_delete = FALSE");
		sqLiteDatabase.rawExecSQL("PRAGMA journal_mode = PERSIST");
	}
}
