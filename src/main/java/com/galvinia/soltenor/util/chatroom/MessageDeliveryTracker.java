/*
 * Builds a per-key report of which contacts received and read chat messages, from two lists of
 * responses whose bodies hold keys. getDeliveryReport gathers the sender ids, loads those contacts
 * from the content provider, and turns read responses into one row per key and contact. It then
 * applies delivery responses on top of those rows, lowering delivery times or adding unread rows.
 * Responses sent by the active account add no rows.
 */
package com.galvinia.soltenor.util.chatroom;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.adapter.ChatroomMessageInfoAdapter;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.LanguageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MessageDeliveryTracker
{
	//=============================================================================
	// Field
	//=============================================================================

	private Context context = null;
	private List<AmqpMsgResponseItem> deliveredMessages = null;
	private List<AmqpMsgResponseItem> readMessages = null;
	private String currentUserId = null;

	//=============================================================================
	// Constructor
	//=============================================================================

	public MessageDeliveryTracker(Context context, List<AmqpMsgResponseItem> messages, List<AmqpMsgResponseItem> responses)
	{
		// Used only for its content resolver in loadContacts.
		this.context = context;

		// Both lists are copied, so a null argument becomes an empty list and later changes to the
		// caller's lists do not reach the report.
		this.readMessages = new ArrayList<>();
		if (responses != null)
			this.readMessages.addAll(responses);

		this.deliveredMessages = new ArrayList<>();
		if (messages != null)
			this.deliveredMessages.addAll(messages);

		// Read once here; if it is null, the equals calls in both builders throw and
		// getDeliveryReport returns an empty map.
		this.currentUserId = SessionManager.getInstance()
				.getActiveAccountId();
	}

	//=============================================================================
	// Method
	//=============================================================================

	public Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> getDeliveryReport()
	{
		// Sender ids from both lists are gathered first, so every contact is loaded in one query
		// before any row is built.
		Set<String> senderIds = collectSenderIds();
		final Map<String, ChatroomMessageInfoAdapter.ContactEntry> contactEntries = loadContacts(senderIds);
		try
		{
			final Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> contentMap = buildReadItems(contactEntries);
			// Read rows must exist first, because each delivery response first adjusts them and
			// only adds a row when the contact has no unread row under that key.
			return applyDeliveryTimes(contactEntries, contentMap);
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
			// Any failure while building rows drops the partial work and yields an empty report;
			// loadContacts handles its own errors.
			return new HashMap<>();
		}
	}

	/**
	 * Returns the union of non-empty sender ids from both lists, without duplicates; the active
	 * account's id is not filtered out here.
	 */
	private Set<String> collectSenderIds()
	{
		final Set<String> senderIds = new HashSet<>();
		for (AmqpMsgResponseItem msg : this.readMessages)
		{
			if (!TextUtils.isEmpty(msg.sent_by))
				senderIds.add(msg.sent_by);
		}

		for (AmqpMsgResponseItem msg : this.deliveredMessages)
		{
			if (!TextUtils.isEmpty(msg.sent_by))
				senderIds.add(msg.sent_by);
		}

		return senderIds;
	}

	/**
	 * Returns the first row under key whose contactId matches, or null when the key has no list or
	 * no such row. With isExcludeRead set, rows with a positive read time are passed over, giving
	 * the contact's first unread row.
	 */
	private ChatroomMessageInfoAdapter.MessageDeliveryItem findMatchingItem(Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> contentMap, String key, String contactId, boolean isExcludeRead)
	{
		final List<ChatroomMessageInfoAdapter.MessageDeliveryItem> list = contentMap.get(key);
		if (list == null)
			return null;

		for (ChatroomMessageInfoAdapter.MessageDeliveryItem item : list)
		{
			if (item.contactId.equals(contactId))
			{
				if (!isExcludeRead || item.readTimeMillis <= 0)
					return item;
			}
		}

		return null;
	}

	private Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> applyDeliveryTimes(final Map<String, ChatroomMessageInfoAdapter.ContactEntry> contactEntries,
			final Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> contentMap)
	{
		// A shallow copy that shares list objects with contentMap, so rows appended under a key
		// already present are also seen through contentMap, while lists for new keys exist only
		// here.
		final Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> outputMap = new HashMap<>(contentMap);
		for (AmqpMsgResponseItem response : this.deliveredMessages)
		{
			final String body = response.body;
			if (TextUtils.isEmpty(body))
				continue;

			// The body is split on single spaces, and each resulting key gets its own row for this
			// contact.
			final String[] keys = body.split(" ");
			final String contactId = response.sent_by;
			boolean isMe = this.currentUserId.equals(contactId);
			final long deliveryTimeMillis = DateTimeUtils.toMillis(response.timestamp);
			for (String key : keys)
			{
				if (isMe)
					continue;

				{
					// Keeps the earliest non-zero delivery time on the contact's first row, and
					// reformats its text whenever that time changes.
					final ChatroomMessageInfoAdapter.MessageDeliveryItem item = findMatchingItem(contentMap, key, contactId, false);
					if (item != null)
					{
						if (deliveryTimeMillis != 0 && item.deliveryTimeMillis > deliveryTimeMillis)
						{
							item.deliveryTimeMillis = deliveryTimeMillis;
							item.deliveryTime = formatTime(item.deliveryTimeMillis);
						}
					}
				}

				{
					// Example: contact c2 read key k at 1000 and a delivery response says 900; the
					// block above lowers that read row's delivery time to 900, no unread row
					// exists, so a row with read time 0 and delivery time 900 is appended. A later
					// response at 800 lowers both rows to 800.
					final ChatroomMessageInfoAdapter.MessageDeliveryItem item = findMatchingItem(outputMap, key, contactId, true);
					if (item != null && item.readTimeMillis <= 0)
					{
						if (deliveryTimeMillis != 0 && item.deliveryTimeMillis > deliveryTimeMillis)
						{
							item.deliveryTimeMillis = deliveryTimeMillis;
							item.deliveryTime = formatTime(item.deliveryTimeMillis);
						}
					}
					else
					{
						final ChatroomMessageInfoAdapter.MessageDeliveryItem newDeliveryItem = new ChatroomMessageInfoAdapter.MessageDeliveryItem();
						final ChatroomMessageInfoAdapter.ContactEntry contactEntry = contactEntries.get(contactId);
						newDeliveryItem.rowType = ChatroomMessageInfoAdapter.ROW_TYPE.CONTENT;
						newDeliveryItem.contactId = contactId;
						if (contactEntry != null)
						{
							newDeliveryItem.name = contactEntry.name;
							newDeliveryItem.imageUri = contactEntry.imageUri;
							newDeliveryItem.contactDeviceCount = contactEntry.deviceCount;
						}
						newDeliveryItem.readTimeMillis = 0;
						// A zero delivery time leaves deliveryTime unset, so the row carries no
						// delivery text.
						newDeliveryItem.deliveryTimeMillis = deliveryTimeMillis;
						if (newDeliveryItem.deliveryTimeMillis > 0)
							newDeliveryItem.deliveryTime = formatTime(newDeliveryItem.deliveryTimeMillis);

						appendDeliveryItem(outputMap, key, newDeliveryItem);
					}
				}
			}
		}

		return outputMap;
	}

	/**
	 * Adds item at the end of the key's list, creating the list when the key is absent; the put
	 * stores a new list and only re-stores an existing one.
	 */
	private void appendDeliveryItem(Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> outputMap, final String key, final ChatroomMessageInfoAdapter.MessageDeliveryItem item)
	{
		List<ChatroomMessageInfoAdapter.MessageDeliveryItem> list = outputMap.get(key);
		if (list == null)
			list = new ArrayList<>();

		list.add(item);
		outputMap.put(key, list);
	}

	/**
	 * Builds rows from read responses, keeping the earliest non-zero read time per key and
	 * contact. A new row also starts its delivery time at that read time, which applyDeliveryTimes
	 * may later lower.
	 */
	private Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> buildReadItems(final Map<String, ChatroomMessageInfoAdapter.ContactEntry> contactEntries)
	{
		final Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> contentMap = new HashMap<>();
		for (AmqpMsgResponseItem response : this.readMessages)
		{
			final String body = response.body;
			if (TextUtils.isEmpty(body))
				continue;

			final String[] keys = body.split(" ");
			final String contactId = response.sent_by;
			boolean isMe = this.currentUserId.equals(contactId);

			final long timeMillis = DateTimeUtils.toMillis(response.timestamp);
			for (String key : keys)
			{
				if (isMe)
					continue;

				final ChatroomMessageInfoAdapter.MessageDeliveryItem item = findMatchingItem(contentMap, key, contactId, false);
				if (item != null)
				{
					// Example: responses read at 1500 and then 1200 leave the row at 1200; a later
					// zero timestamp changes nothing.
					if (timeMillis != 0 && item.readTimeMillis > timeMillis)
					{
						item.readTimeMillis = timeMillis;
						item.readTime = formatTime(item.readTimeMillis);
					}
				}
				else
				{
					// A contact missing from the loaded entries still gets a row, only without
					// name, image or device count.
					final ChatroomMessageInfoAdapter.ContactEntry contactEntry = contactEntries.get(contactId);
					final ChatroomMessageInfoAdapter.MessageDeliveryItem newItem = new ChatroomMessageInfoAdapter.MessageDeliveryItem();
					newItem.rowType = ChatroomMessageInfoAdapter.ROW_TYPE.CONTENT;
					newItem.contactId = contactId;
					if (contactEntry != null)
					{
						newItem.name = contactEntry.name;
						newItem.imageUri = contactEntry.imageUri;
						newItem.contactDeviceCount = contactEntry.deviceCount;
					}
					newItem.readTimeMillis = timeMillis;
					newItem.deliveryTimeMillis = timeMillis;
					if (newItem.readTimeMillis > 0)
						newItem.readTime = formatTime(newItem.readTimeMillis);

					if (newItem.deliveryTimeMillis > 0)
						newItem.deliveryTime = formatTime(newItem.deliveryTimeMillis);

					appendDeliveryItem(contentMap, key, newItem);
				}
			}
		}
		return contentMap;
	}

	/**
	 * Any language other than English gets the Chinese date-time pattern and locale; English gets
	 * the long-month pattern.
	 */
	private String formatTime(long timeMillis)
	{
		final boolean isChinese = !LanguageHelper.isEnglish();
		return DateTimeUtils.formatDate(timeMillis, isChinese ? DateFormats.formatChineseDateTime() : DateFormats.formatLongMonthDateTime(), isChinese ? Locale.CHINESE : Locale.ENGLISH, null);
	}

	private Map<String, ChatroomMessageInfoAdapter.ContactEntry> loadContacts(Set<String> senderIds)
	{
		Cursor cursor = null;
		final Map<String, ChatroomMessageInfoAdapter.ContactEntry> contactEntries = new HashMap<>();
		try
		{
			// Builds the selection clause and its arguments from senderIds over the id column.
			SqlUtils.Selection2 contactSelection = SqlUtils.inCollection(senderIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
			cursor = this.context.getContentResolver()
					.query(SoltenorContent.Contacts.CONTACTS_URI, new String[] { SoltenorContent.Contacts.Columns.ID.getName(), SoltenorContent.Contacts.Columns.NAME.getName(), SoltenorContent.Contacts.Columns.AVATAR_ID.getName(), SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName() }, contactSelection.getClause(), contactSelection.getArgs(), null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					final ChatroomMessageInfoAdapter.ContactEntry tempContact = new ChatroomMessageInfoAdapter.ContactEntry();
					// Column indexes 0 to 3 follow the projection order above: id, name, avatar
					// id, device count.
					tempContact.contactId = cursor.getString(0);
					tempContact.name = cursor.getString(1);
					// The stored avatar id is turned into an image URL by ApiHelper.
					tempContact.imageUri = ApiHelper.buildUrl(cursor.getString(2), true);
					tempContact.deviceCount = cursor.getInt(3);
					contactEntries.put(cursor.getString(0), tempContact);
				} while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			// A failed query is logged and the entries read so far are returned, so the rows of
			// the other contacts get no name, image or device count.
			CommonLogger.logException(e);
		}
		finally
		{
			// The cursor is closed on both the normal and the failed path.
			if (cursor != null)
				cursor.close();
		}

		return contactEntries;
	}
}
