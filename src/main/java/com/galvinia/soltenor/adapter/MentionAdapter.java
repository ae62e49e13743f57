/*
 * Builds the mention suggestion list for one chat from two sources. searchContacts and
 * searchChatMembers each run their query on an RxJava io thread and deliver the list on the main
 * thread, where it replaces items and the list redraws. Each call disposes both pending
 * subscriptions first, so only the latest search can land. Contact rows come from the content
 * provider, limited to members of chatId with the active account left out; hashtag rows come from
 * the user's Realm. clearSearch cancels both and empties the list.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.MentionTagViewHolder;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.BaseContactsItemUiHook;
import com.galvinia.soltenor.hook.contacts.ContactExtendedFields;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmChatHashTag;
import com.galvinia.soltenor.util.SessionManager;

import io.realm.Realm;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mention suggestions. Type 0 rows are contacts from the content provider, and type 1 rows are
 * names from the chat's RealmChatHashTag with a "#" prefix.
 */
public class MentionAdapter extends BaseAdapter {

	private Context context;

	private List<MentionItem> items = new ArrayList<MentionItem>();
	/**
	 * Pending contact search and pending hashtag load; both are disposed before any new search so
	 * an older result cannot overwrite a newer one.
	 */
	private Disposable searchSubscription;
	private Disposable loadSubscription;
	/**
	 * Chat whose hashtags and members are searched, used in both the Realm and the content
	 * provider queries.
	 */
	private String chatId;

	public MentionAdapter(Context context, String chatId) {
		this.context = context;
		this.chatId = chatId;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two MentionItem.type values.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions past the end answer type 0 instead of throwing.
		if (position >= items.size()) {
			return 0;
		}

		MentionItem mentionItem = getItemAt(position);
		return mentionItem.type;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public MentionItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both row types share MentionTagViewHolder; any difference by item type is left to the
		// holder.
		MentionTagViewHolder holder =
				(MentionTagViewHolder)BaseViewHolder.create(MentionTagViewHolder.class, parent, convertView);

		MentionItem item = getItemAt(position);
		holder.setData(item, position, getCount()).bindView();

		return holder.getItemView();
	}

	private void disposeSubscription(Disposable disposable) {
		if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * Disposing both subscriptions means a contact search also cancels a pending hashtag load, and
	 * searchChatMembers does the reverse.
	 */
	public void searchContacts(final String name) {
		disposeSubscription(searchSubscription);
		disposeSubscription(loadSubscription);

		searchSubscription = Observable.fromCallable(() -> queryContacts(name))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> updateItemsFromContacts(list), throwable -> {
					// Errors are only logged; the current items stay on screen.
					CommonLogger.logException(throwable);
				});
	}

	private List queryContacts(final String name) throws Exception {
		return queryContactsProvider(name);
	}

	private void updateItemsFromContacts(List list) throws Exception {
		// Runs on the main thread through observeOn, so items are only touched there.
		if (context == null) {
			return;
		}

		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void searchChatMembers(final String name) {
		disposeSubscription(loadSubscription);
		disposeSubscription(searchSubscription);

		loadSubscription = Observable.fromCallable(() -> queryChatMembers(name))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> updateItemsFromMembers(list), throwable -> {
					CommonLogger.logException(throwable);
				});
	}

	private List queryChatMembers(String name) throws Exception {
		return queryRealmMembers(name);
	}

	private void updateItemsFromMembers(List list) throws Exception {
		if (context == null) {
			return;
		}

		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void clearSearch() {
		disposeSubscription(searchSubscription);
		disposeSubscription(loadSubscription);

		items.clear();
		notifyDataSetChanged();
	}

	private static Realm openRealm() {
		SoltenorApp app = SoltenorApp.getInstance();
		String accountId = SessionManager.getInstance().getActiveAccountId();
		return RealmFactory.openUserRealm(app, accountId);
	}

	/**
	 * Opens the active account's Realm on the io thread and closes it before returning; the names
	 * are first copied into a plain list so they can still be used after the close.
	 */
	private List<MentionItem> queryRealmMembers(String query) {
		List<String> members = new ArrayList<>();
		Realm rx2Realm = openRealm();

		// Only the first RealmChatHashTag with a matching chatId is used; if none is found the
		// list stays empty.
		RealmChatHashTag chatHashTag = rx2Realm.where(RealmChatHashTag.class).equalTo("chatId", this.chatId).findFirst();

		if (chatHashTag != null && chatHashTag.getItems() != null) {
			members.addAll(chatHashTag.getItems());
		}

		rx2Realm.close();

		// Sorts ignoring case, so "alpha", "Beta", "carl" keep that order instead of "Beta" coming
		// first.
		Collections.sort(members, (s1, s2) -> compareIgnoreCase(s1, s2));

		return filterNames(members, query);
	}

	private static int compareIgnoreCase(String s1, String s2) {
		return s1.toLowerCase().compareTo(s2.toLowerCase());
	}

	/**
	 * Keeps names that contain the query, ignoring case, and prefixes each with "#"; e.g. the
	 * query "an" over "Anna" and "Bob" yields one item, "#Anna".
	 */
	private List<MentionItem> filterNames(List<String> namesSource, String searchName) {
		List<MentionItem> members = new ArrayList<>();

		for (String memberName : namesSource) {
			// && binds tighter than ||, so an empty query keeps every name, empty ones included.
			if (!TextUtils.isEmpty(memberName) && memberName.toLowerCase().contains(searchName.toLowerCase()) ||
					TextUtils.isEmpty(searchName)) {
				MentionItem item = new MentionItem();
				item.type = 1;
				item.name = "#" + memberName;
				members.add(item);
			}
		}

		return members;
	}

	/**
	 * An empty name lists the chat's members; otherwise the full-text hook results are narrowed to
	 * chat members. In both cases the active account is dropped and the matching contacts are read
	 * sorted by name, ignoring case. Errors are logged and whatever rows were read are returned,
	 * and the cursor is closed in every case.
	 */
	private List<MentionItem> queryContactsProvider(final String name) {
		List<MentionItem> items = new ArrayList<MentionItem>();

		Cursor cur = null;
		try {
			String order = new SqlUtils.OrderClause(
					SoltenorContent.Contacts.Columns.NAME.getName())
					.withNoCase(true)
					.toClause();

			List<String> chatUserIds = queryChatUserIds();

			List<String> preFilteredContactIds;
			if (TextUtils.isEmpty(name)) { // chat members
				preFilteredContactIds = chatUserIds;
			} else { // contacts search
				preFilteredContactIds = queryContactsByHook(name);

				List<String> removeCandidates = new ArrayList<>();
				for (String id : preFilteredContactIds) {
					if (!chatUserIds.contains(id)) {
						removeCandidates.add(id);
					}
				}

				// Intersects the hook hits with the chat's user ids, e.g. hits {a, b, c} and
				// members {b, c, d} leave {b, c}.
				preFilteredContactIds.removeAll(removeCandidates);
			}

			// Leaves the active account out of the suggestions.
			preFilteredContactIds.remove(SessionManager.getInstance().getActiveAccountId());

			SqlUtils.Selection2 selection =
					SqlUtils.inCollection(preFilteredContactIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
			String mClause = selection.getClause();
			String[] mArgs = selection.getArgs();

			// The reads below use column indexes 0 to 3, which follow this projection order.
			cur = context.getContentResolver().query(SoltenorContent.Contacts.CONTACTS_URI,
					new String[] {
							SoltenorContent.Contacts.Columns.ID.getName(),
							SoltenorContent.Contacts.Columns.NAME.getName(),
							SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
							SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),
					},
					mClause, mArgs, order);

			if (cur != null && cur.moveToFirst()) {
				do {
					MentionItem item = new MentionItem();
					item.type = 0;
					item.id = cur.getString(0);
					item.name = cur.getString(1);
					item.avatarUrl = ApiHelper.buildUrl(cur.getString(2), true);
					item.deviceCount = cur.getInt(3);

					items.add(item);
				} while (cur.moveToNext());
			}
		} catch (Exception ex) {
			CommonLogger.logException(ex);
		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return items;
	}

	/**
	 * Returns the user id of each ChatMember row for chatId, or whatever was read before a
	 * failure.
	 */
	private List<String> queryChatUserIds() {
		List<String> chatIds = new ArrayList<>();

		Cursor cur = null;
		try {
			cur = context.getContentResolver().query(
					SoltenorContent.ChatMember.contentUri,
					new String[] {SoltenorContent.ChatMember.Columns.USER_ID.getName()},
					SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?",
					new String[] {chatId},
					null);

			if (cur != null && cur.moveToFirst()) {
				do {
					chatIds.add(cur.getString(0));
				} while (cur.moveToNext());
			}
		} catch (Exception ex) {
			CommonLogger.logException(ex);
		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return chatIds;
	}

	/**
	 * Has the registered contacts hook build a full-text match on the name column, runs it against
	 * the contacts FTS URI and returns the matching ids.
	 */
	private List<String> queryContactsByHook(String query) {
		List<String> ids = new ArrayList<>();

		// The registry entry for this key must be a ContactsItemUiHook, or the cast throws.
		ContactsItemUiHook hook = (ContactsItemUiHook)HookRegistry.createHook("CONTACTS_ITEM_UI");
		BaseContactsItemUiHook.SearchQuery searchQuery = hook.buildQuery(
				query,
				new String[] {
						ContactExtendedFields.nameColumn,
				}
		);

		// only contacts whose type is 0
		String mClause = searchQuery.getSql() + " and " +
				SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = 0";

		String[] mArgs = searchQuery.getArgs();

		Cursor cur = null;
		try {
			cur = context.getContentResolver().query(
					CustomSoltenorProvider.ProviderUris.contactsFtsUri,
					new String[] {SoltenorContent.Contacts.Columns.ID.getName()},
					mClause,
					mArgs, null);

			if (cur != null && cur.moveToFirst()) {
				do {
					ids.add(cur.getString(0));
				} while (cur.moveToNext());
			}
		} catch (Exception ex) {
			CommonLogger.logException(ex);
		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		return ids;
	}

	/**
	 * Contact rows (type 0) fill every field; hashtag rows (type 1) set only name.
	 */
	public static class MentionItem {
		public String id;
		public String name;
		public int type;
		public String avatarUrl;
		public int deviceCount;
	}
}
