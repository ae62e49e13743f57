/*
 * Feeds a ListView with chat room rows held in one list of ChatroomItem objects. For each row it
 * picks a view holder class by row kind and hands that holder the adapter's shared maps, flags and
 * selection state before binding it. Four AsyncTask loaders read cursors on the thread pool and
 * report through callbacks. Those callbacks replace the rows, member maps or progress map, refresh
 * the list and post events on the app event bus. Older or newer pages are merged through addItems,
 * which drops a repeated boundary message and a redundant day header.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.galvinia.soltenor.adapter.viewholder.BaseChatroomAudioViewHolder;
import com.galvinia.soltenor.adapter.viewholder.BaseChatroomViewHolder;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomDocLeftViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomDocRightViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomEncryptedLeftViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomEncryptedRightViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomInfoHeaderViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomLocationLeftViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomLocationRightViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomMediaLeftAltViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomMediaLeftViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomMediaRightAltViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomMediaRightViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomMessageLeftViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomMessageRightViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomUnreadHeaderViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomVoiceLeftViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomVoiceRightViewHolder;
import com.galvinia.soltenor.chatroom.task.ChatroomMessageLoader;
import com.galvinia.soltenor.chatroom.task.ChatroomMessageLoader.ChatroomLoadListener;
import com.galvinia.soltenor.chatroom.task.ContactLoader;
import com.galvinia.soltenor.chatroom.task.ContactLoader.ContactLoadListener;
import com.galvinia.soltenor.chatroom.task.CountMapLoader;
import com.galvinia.soltenor.chatroom.task.CountMapLoader.CountMapLoadListener;
import com.galvinia.soltenor.chatroom.task.UserListLoader;
import com.galvinia.soltenor.chatroom.task.UserListLoader.UserListLoadListener;
import com.galvinia.soltenor.event.ChatroomUpdateEvent;
import com.galvinia.soltenor.event.CodeHolder;
import com.galvinia.soltenor.event.NameSelected;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.RequestUserContactJob;
import com.galvinia.soltenor.ui.transform.BlurTransformation;
import com.galvinia.soltenor.ui.transform.WatermarkTransformation;
import com.galvinia.soltenor.util.chatroom.ChatroomItemTinter;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ChatroomAdapter extends BaseAdapter {

	/**
	 * Callbacks to the owner: the selection count after each toggle, and the member list with
	 * server time after each member load.
	 */
	public interface ChatroomListener {
		void onSelectionCountChanged(int count);
		void onMessagesLoaded(List<MemberItem> selectedMembers, long serverTime);
	}

	/**
	 * Ordinals double as ListView view type numbers and getViewTypeCount reports the constant
	 * count (16 now), so a new constant also needs its own case in getView, whose default returns
	 * no view.
	 */
	public enum ROW_TYPE {
		INFO_HEADER,
		UNREAD_HEADER,
		OTHERS_MSG,
		MY_MSG,
		OTHERS_IMAGE,
		MY_IMAGE,
		OTHERS_AUDIO,
		MY_AUDIO,
		OTHERS_VIDEO,
		MY_VIDEO,
		OTHERS_LOCATION,
		MY_LOCATION,
		OTHERS_DOC,
		MY_DOC,
		MY_ENCRYPTED,
		OTHERS_ENCRYPTED;

		/**
		 * Cached because values() builds a new array on each call, and getView looks a type up for
		 * every row.
		 */
		private static final ROW_TYPE[] ALL_ROW_TYPES = values();
	}

	/**
	 * Passed to the message loader on each loadMessages; otherwise only set and read by callers.
	 */
	private String selectedMessageId;
	private List<String> selectedIds;
	private ArrayList<ChatroomItem> items;
	private ArrayList<String> userIdsToFetch;
	private ArrayList<String> unreadUserIds;
	/**
	 * Filled by the member loader; findMember checks it before readerInfoMap.
	 */
	private HashMap<String, MemberItem> memberInfoMap;
	/**
	 * Filled by the reader loader; used as the fallback for senders missing from memberInfoMap.
	 */
	private HashMap<String, MemberItem> readerInfoMap;
	private ChatroomListener sizeListener;
	private String chatroomId;
	/**
	 * When false, encrypted rows that are not awaiting a send response use the locked row types.
	 */
	private boolean decryptedVisible;
	private boolean multiSelect;
	private ChatroomMessageLoader loadMessagesTask;
	private UserListLoader loadMembersTask;
	private ContactLoader loadReadersTask;
	private CountMapLoader loadInfoTask;
	/**
	 * Holds the first-unread id from the last message load and is fed back into the next loader.
	 */
	private String oldestMessageId;
	/**
	 * Selected rows keyed by message id, so selecting the same message twice keeps one entry.
	 */
	private androidx.collection.SimpleArrayMap<String, ChatroomItem> selectedItems;
	/**
	 * Replaced wholesale by each CountMapLoader result; its keys also gate updateDownloadRatio.
	 */
	private androidx.collection.SimpleArrayMap<String, Integer> uploadProgress;
	private androidx.collection.SimpleArrayMap<String, Float> downloadRatio;
	private androidx.collection.SimpleArrayMap<String, Integer> sendStatusMap;
	private Map<String, Long> lastSeenTimes;
	private Handler handler;
	private Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> deliveryInfoMap;
	private BlurTransformation selectionTracker;
	private WatermarkTransformation thumbnailCache;
	private ChatroomItemTinter tinter;
	private Context context;
	private int chatroomType;
	/**
	 * Set from lastReadId by the last message load, or by onFirstUnreadFound, whichever ran last;
	 * passed to the next loader.
	 */
	private String newestMessageId;
	private ListView listView;
	private boolean showNames;
	private boolean compactLayout;
	private int pageLimit;
	private boolean selectMode;
	private int displayMode;
	/**
	 * Kept as fields so removeCallbacks finds the same instance and can cancel a pending request
	 * before posting a new one.
	 */
	private Runnable contactJobRunnable;
	private Runnable unreadContactJobRunnable;
	private ContactLoadListener readerLoadCallback;
	private UserListLoadListener infoLoadCallback;
	private CountMapLoadListener messageLoadCallback;
	private ChatroomLoadListener messageLoadCallbackDummy;
	private int fontSize;
	private boolean allowReply;
	private boolean allowForward;
	private boolean allowDelete;
	private boolean allowCopy;
	private boolean allowRecall;

	/**
	 * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
	 * looper and the delayed contact requests run there. Hook flags, compact layout and font size
	 * are read only once here, so later changes to them are not seen by this adapter.
	 */
	public ChatroomAdapter(Context context, String chatroomId, int chatroomType, ListView listView, boolean showNames, int pageLimit, ChatroomListener listener) {
		this.selectedIds = new ArrayList<>();
		this.items = new ArrayList<>();
		this.userIdsToFetch = new ArrayList<>();
		this.unreadUserIds = new ArrayList<>();
		this.memberInfoMap = new HashMap<>();
		this.readerInfoMap = new HashMap<>();
		this.selectedItems = new androidx.collection.SimpleArrayMap<>();
		this.uploadProgress = new androidx.collection.SimpleArrayMap<>();
		this.downloadRatio = new androidx.collection.SimpleArrayMap<>();
		this.sendStatusMap = new androidx.collection.SimpleArrayMap<>();
		this.lastSeenTimes = new HashMap<>();
		this.handler = new Handler();
		this.deliveryInfoMap = new HashMap<>();
		this.displayMode = 0;
		this.contactJobRunnable = () -> requestMemberContacts();
		this.unreadContactJobRunnable = () -> requestUnreadContacts();
		this.readerLoadCallback = new ContactLoadListener() {
			@Override
			public void onUsersLoaded(HashMap<String, MemberItem> memberInfo, List<String> unreadIds) {
				readerInfoMap.clear();
				readerInfoMap.putAll(memberInfo);
				unreadUserIds.clear();
				unreadUserIds.addAll(unreadIds);
				// Debounce: a new result within 600 ms cancels the pending request and restarts
				// the delay, so bursts of results lead to one request.
				if (!unreadUserIds.isEmpty() && handler != null) {
					handler.removeCallbacks(unreadContactJobRunnable);
					handler.postDelayed(unreadContactJobRunnable, 600);
				}
				notifyDataSetChanged();
				SoltenorApp.getInstance().getEventBus().post(new NameSelected(ChatroomAdapter.this.chatroomId, true));
			} };
		this.infoLoadCallback = new UserListLoadListener() {
			@Override
			public void onUsersLoaded(Map<String, MemberItem> userInfoMap, List<String> artistIds, List<MemberItem> items, long serverTime) {
				memberInfoMap.clear();
				memberInfoMap.putAll(userInfoMap);
				notifyDataSetChanged();
				SoltenorApp.getInstance().getEventBus().post(new NameSelected(ChatroomAdapter.this.chatroomId, false));

				// request contacts of the missing users
				userIdsToFetch.clear();
				userIdsToFetch.addAll(artistIds);
				if (!userIdsToFetch.isEmpty() && handler != null) {
					handler.removeCallbacks(contactJobRunnable);
					handler.postDelayed(contactJobRunnable, 600);
				}
				// The listener receives the loader's member list and server time, not the
				// adapter's rows.
				if (sizeListener != null) {
					sizeListener.onMessagesLoaded(items, serverTime);
				}
			} };
		this.messageLoadCallback = progressMap -> replaceProgressMap(progressMap);
		this.messageLoadCallbackDummy = new ChatroomLoadListener() {
			@Override
			public void onMessagesLoaded(ArrayList<ChatroomItem> chatroomItems,
										 String oldestMessageId, int nameLoadCount, long lastReadTime,
										 long timeOfLatestMessage, int timeMode,
										 HashSet<String> idsToPrefetch, String firstUnreadId, String lastReadId) {
				// The field takes firstUnreadId, while the event below uses the loader's
				// oldestMessageId parameter, which shadows the field inside this method.
				ChatroomAdapter.this.oldestMessageId = firstUnreadId;
				newestMessageId = lastReadId;
				// Replaces every row, so pages merged earlier through addItems are dropped.
				items.clear();
				items.addAll(chatroomItems);
				notifyDataSetChanged();
				SoltenorApp.getInstance().getEventBus().post(new ChatroomUpdateEvent(oldestMessageId, nameLoadCount, lastReadTime, timeOfLatestMessage, timeMode, idsToPrefetch));
			}
			@Override
			public void onFirstUnreadFound(String messageId) {
				newestMessageId = messageId;
			}
		};
		this.context = context;
		this.chatroomType = chatroomType;
		this.chatroomId = chatroomId;
		this.listView = listView;
		this.showNames = showNames;
		this.sizeListener = listener;
		this.selectionTracker = new BlurTransformation();
		this.thumbnailCache = new WatermarkTransformation(11);
		this.compactLayout = SharedManagerProvider.getSharedManager().isCompactLayout();
		this.pageLimit = pageLimit;
		ChatroomHook chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
		this.allowReply = chatroomHook.isLocationEnabled();
		this.tinter = new ChatroomItemTinter(context);
		this.fontSize = SharedManagerProvider.getSharedManager().getFontSize();
		this.allowForward = chatroomHook.isReactionEnabled();
		this.allowDelete = chatroomHook.isPinEnabled();
		this.allowCopy = chatroomHook.isShareEnabled();
		this.allowRecall = chatroomHook.isExtraAttachAllowed();
	}

	/**
	 * Reads userIdsToFetch when the delayed runnable fires, so the list present at that moment is
	 * sent rather than the one present when it was posted.
	 */
	private void requestMemberContacts() {
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUserContactJob(userIdsToFetch));
	}

	private void requestUnreadContacts() {
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUserContactJob(unreadUserIds));
	}

	/**
	 * Earlier progress entries are discarded before the loader's map is copied in.
	 */
	private void replaceProgressMap(androidx.collection.SimpleArrayMap progressMap) {
		uploadProgress.clear();
		uploadProgress.putAll(progressMap);
		notifyDataSetChanged();
	}

	public void setSelectedMessageId(String messageId) {
		this.selectedMessageId = messageId;
	}

	public String getSelectedMessageId() {
		return selectedMessageId;
	}

	public void setChatroomId(String chatroomId) {
		this.chatroomId = chatroomId;
		notifyDataSetChanged();
	}

	public void setDecryptedVisible(boolean value) {
		this.decryptedVisible = value;
		notifyDataSetChanged();
	}

	public boolean getDecryptedVisible() {
		return decryptedVisible;
	}

	/**
	 * Unlike the other setters this does not call notifyDataSetChanged; the value reaches holders
	 * on the next redraw.
	 */
	public void setSelectMode(boolean value) {
		this.selectMode = value;
	}

	public void setDisplayMode(int value) {
		this.displayMode = value;
		notifyDataSetChanged();
	}

	/**
	 * ListView passes a recycled view only from the same view type, so each holder class gets back
	 * views of its own layout. Every call reapplies all adapter state to the holder before binding
	 * the row.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int type = getItemViewType(position);
		ROW_TYPE rowType = ROW_TYPE.ALL_ROW_TYPES[type];
		BaseChatroomViewHolder holder;
		switch (rowType) {
			case INFO_HEADER:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomInfoHeaderViewHolder.class, parent, view);
				break;
			case UNREAD_HEADER:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomUnreadHeaderViewHolder.class, parent, view);
				break;
			case OTHERS_MSG:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomMessageLeftViewHolder.class, parent, view);
				break;
			case MY_MSG:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomMessageRightViewHolder.class, parent, view);
				break;
			case OTHERS_IMAGE:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomMediaLeftViewHolder.class, parent, view);
				break;
			case OTHERS_VIDEO:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomMediaLeftAltViewHolder.class, parent, view);
				break;
			case MY_IMAGE:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomMediaRightViewHolder.class, parent, view);
				break;
			case MY_VIDEO:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomMediaRightAltViewHolder.class, parent, view);
				break;
			case OTHERS_AUDIO:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomVoiceLeftViewHolder.class, parent, view);
				break;
			case MY_AUDIO:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomVoiceRightViewHolder.class, parent, view);
				break;
			case OTHERS_LOCATION:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomLocationLeftViewHolder.class, parent, view);
				break;
			case MY_LOCATION:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomLocationRightViewHolder.class, parent, view);
				break;
			case OTHERS_DOC:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomDocLeftViewHolder.class, parent, view);
				break;
			case MY_DOC:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomDocRightViewHolder.class, parent, view);
				break;
			case OTHERS_ENCRYPTED:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomEncryptedLeftViewHolder.class, parent, view);
				break;
			case MY_ENCRYPTED:
				holder = (BaseChatroomViewHolder) BaseViewHolder.create(ChatroomEncryptedRightViewHolder.class, parent, view);
				break;
			default:
				return null;
		}
		// For a position at or past the end, getItemViewType gives MY_MSG and this is null;
		// setData receives it as is.
		ChatroomItem item = getItemAt(position);
		holder.setReadHidden(allowReply)
				.setChatType(chatroomType)
				.setMemberMap(memberInfoMap)
				.setFallbackMemberMap(readerInfoMap)
				.setSelectable(compactLayout)
				.setReadTimeById(lastSeenTimes)
				.setAdapter(this)
				.setProgressMap(uploadProgress)
				.setActionHandler(selectionTracker)
				.setSheetHandler(thumbnailCache)
				.setTinter(tinter)
				.setIndexMap(sendStatusMap)
				.setLayoutStyle(fontSize)
				.setChatroomId(chatroomId)
				.setWifiOnlyDownload(selectMode)
				.setEncryptionUnlocked(decryptedVisible)
				.setMemberIds(selectedIds)
				.setSelectionMode(multiSelect)
				.setSelectedItems(selectedItems)
				.setRatioMap(downloadRatio)
				.setLayoutType(displayMode)
				.setDeliveryMap(deliveryInfoMap)
				.setHighlighted(allowForward)
				.setReplyEnabled(allowDelete)
				.setShowMessageId(allowCopy)
				.setShowAcknowledge(allowRecall)
				.setData(item, position, getCount())
				.bindView();
		holder.onRecycle();
		return holder.getItemView();
	}

	@Override
	public int getViewTypeCount() {
		return ROW_TYPE.ALL_ROW_TYPES.length;
	}

	/**
	 * Encrypted rows show as locked unless decryption is visible or the message still awaits its
	 * send response. Example: isEncrypted 1, waitingSentResponse false, decryptedVisible false and
	 * sentByMe true give MY_ENCRYPTED, ordinal 14; with decryptedVisible true the item's own
	 * rowType is used.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position >= items.size()) {
			return ROW_TYPE.MY_MSG.ordinal();
		}
		ChatroomItem item = getItemAt(position);
		if (item.isEncrypted == 1 && !item.waitingSentResponse && !decryptedVisible) {
			return (item.sentByMe ?
					ROW_TYPE.MY_ENCRYPTED :
					ROW_TYPE.OTHERS_ENCRYPTED).ordinal();
		} else {
			return item.rowType.ordinal();
		}
	}

	/**
	 * Bounds-checked, so -1 or a position equal to the size returns null instead of throwing.
	 */
	public ChatroomItem getItemAt(int position) {
		if (position >= 0 && position < items.size()) {
			return items.get(position);
		} else {
			return null;
		}
	}

	/**
	 * Example: a sender present only in readerInfoMap is still found; one present in both maps
	 * resolves to the memberInfoMap entry.
	 */
	public MemberItem findMember(String senderId) {
		MemberItem info = memberInfoMap.get(senderId);
		if (info == null) {
			info = readerInfoMap.get(senderId);
		}
		return info;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return getItemAt(i);
	}

	/**
	 * Ids are positions, so prepending a page shifts every id.
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Skips only header rows; returns null on an empty list or one holding only headers.
	 */
	public ChatroomItem getLastItem() {
		for (int i=items.size()-1; i>=0; --i) {
			ChatroomItem item = items.get(i);
			if (item.rowType == ROW_TYPE.INFO_HEADER ||
					item.rowType == ROW_TYPE.UNREAD_HEADER) {
				continue;
			}
			return item;
		}
		return null;
	}

	/**
	 * Scanning from the end and overwriting keeps the lowest-index unread header. Example: rows
	 * [msg A, unread header, msg B, unread header] pick index 1, and the upward scan then returns
	 * msg A. With no unread header, or only headers above it, the result is null.
	 */
	public ChatroomItem getItemBeforeUnreadHeader() {
		ChatroomItem unreadSeparator = null;
		for (int i=items.size()-1; i>=0; --i) {
			// remember the topmost unread header, then look for the last message above it
			ChatroomItem item = items.get(i);
			if (item.rowType == ROW_TYPE.UNREAD_HEADER) {
				unreadSeparator = item;
			}
		}
		if (unreadSeparator == null) {
			return null;
		}

		for (int i=items.indexOf(unreadSeparator)-1; i>=0; --i) {
			ChatroomItem item = items.get(i);
			if (item.rowType == ROW_TYPE.INFO_HEADER ||
					item.rowType == ROW_TYPE.UNREAD_HEADER) {
				continue;
			}
			return item;
		}
		return null;
	}

	/**
	 * Returns the first row with a non-empty message id and a positive time, or -1 if none.
	 * Example: [header with empty id, msg with time 0, msg with time 500] gives 500.
	 */
	public long getFirstMessageTime() {
		for (int i=0; i<items.size(); ++i) {
			ChatroomItem item = items.get(i);
			if (TextUtils.isEmpty(item.messageId) || item.messageTime <= 0) {
				continue;
			}
			return item.messageTime;
		}
		return -1;
	}

	/**
	 * Takes a list argument so the merge helpers can search either the adapter's rows or an
	 * incoming page.
	 */
	public ChatroomItem findFirstMessageItem(List<ChatroomItem> items) {
		for (int i=0; i<items.size(); ++i) {
			ChatroomItem item = items.get(i);
			if (TextUtils.isEmpty(item.messageId)) {
				continue;
			}
			return item;
		}
		return null;
	}

	/**
	 * Mirror of getFirstMessageTime scanning from the end; -1 when no row qualifies.
	 */
	public long getLastMessageTime() {
		for (int i=items.size()-1; i>=0; --i) {
			ChatroomItem item = items.get(i);
			if (TextUtils.isEmpty(item.messageId) || item.messageTime <= 0) {
				continue;
			}
			return item.messageTime;
		}
		return -1;
	}

	public ChatroomItem findLastMessageItem(List<ChatroomItem> items) {
		for (int i=items.size()-1; i>=0; --i) {
			ChatroomItem item = items.get(i);
			if (TextUtils.isEmpty(item.messageId)) {
				continue;
			}
			return item;
		}
		return null;
	}

	/**
	 * cancel(true) may interrupt the worker thread; clearing the field means a second call does
	 * nothing.
	 */
	private void cancelMessageLoad() {
		if (loadMessagesTask != null) {
			loadMessagesTask.cancel(true);
			loadMessagesTask = null;
		}
	}

	private void cancelMemberLoad() {
		if (loadMembersTask != null) {
			loadMembersTask.cancel(true);
			loadMembersTask = null;
		}
	}

	private void cancelReaderLoad() {
		if (loadReadersTask != null) {
			loadReadersTask.cancel(true);
			loadReadersTask = null;
		}
	}

	private void cancelInfoLoad() {
		if (loadInfoTask != null) {
			loadInfoTask.cancel(true);
			loadInfoTask = null;
		}
	}

	/**
	 * Replaces all rows without the repeat and day-header trimming that addItems does.
	 */
	public void setItems(List<ChatroomItem> newItems) {
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
		SoltenorApp.getInstance().getEventBus().post(new CodeHolder(chatroomId));
	}

	/**
	 * Merges entries, overwriting same keys, and does not refresh; new data shows at the next
	 * redraw.
	 */
	public void putDeliveryInfo(Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> map) {
		this.deliveryInfoMap.putAll(map);
	}

	/**
	 * true inserts the page at the front, false at the end. Both helpers edit newItems in place,
	 * so the caller's list must support remove and is changed after the call.
	 */
	public void addItems(List<ChatroomItem> newItems, boolean loadNewerItems) {
		if (loadNewerItems) {
			prependItems(newItems);
		} else {
			appendItems(newItems);
		}
		notifyDataSetChanged();
		SoltenorApp.getInstance().getEventBus().post(new CodeHolder(chatroomId));
	}

	/**
	 * Example: current rows end with message M on day D and the page is [empty-id header, M, N]
	 * with N also on day D. M is removed as a repeat, then because N shares day D with M the
	 * leading header is removed too, so only N is appended.
	 */
	private void appendItems(List<ChatroomItem> newItems) {
		ChatroomItem lastItem = findLastMessageItem(items);
		ChatroomItem firstItem = findFirstMessageItem(newItems);
		if (lastItem != null && firstItem != null && lastItem.messageId.equals(firstItem.messageId)) {
			newItems.remove(firstItem);
			firstItem = findFirstMessageItem(newItems);
			// When no message is left in the page, a leading empty-id info header is removed as
			// well.
			if (firstItem == null && !newItems.isEmpty()) {
				ChatroomItem header = newItems.get(0);
				if (header.rowType == ROW_TYPE.INFO_HEADER && TextUtils.isEmpty(header.messageId)) {
					newItems.remove(header);
				}
			}
		}
		if (lastItem != null && firstItem != null &&
				DateTimeUtils.isSameDay(lastItem.messageTime, firstItem.messageTime)) {
			ChatroomItem header = newItems.get(0);
			if (header.rowType == ROW_TYPE.INFO_HEADER && TextUtils.isEmpty(header.messageId)) {
				newItems.remove(header);
			}
		}
		items.addAll(newItems);
	}

	/**
	 * On a repeated boundary message the page's copy is dropped. If the page's last message then
	 * shares a day with the current first message, the current top info header is removed instead
	 * of any header in the page. Unlike appendItems, a page left with no message keeps its header.
	 */
	private void prependItems(List<ChatroomItem> newItems) {
		ChatroomItem firstItem = findFirstMessageItem(items);
		ChatroomItem lastItem = findLastMessageItem(newItems);
		if (firstItem != null && lastItem != null && firstItem.messageId.equals(lastItem.messageId)) {
			newItems.remove(lastItem);
			lastItem = findLastMessageItem(newItems);
		}
		if (firstItem != null && lastItem != null &&
				DateTimeUtils.isSameDay(firstItem.messageTime, lastItem.messageTime)) {
			// items is non-empty here because firstItem was found in it.
			ChatroomItem header = items.get(0);
			if (header.rowType == ROW_TYPE.INFO_HEADER && TextUtils.isEmpty(header.messageId)) {
				items.remove(header);
			}
		}
		items.addAll(0, newItems);
	}

	/**
	 * Cancels any running message load first, so at most one is tracked, and passes in the ids and
	 * member map held at this moment. THREAD_POOL_EXECUTOR lets the loaders run in parallel
	 * instead of queuing on AsyncTask's default serial executor.
	 */
	public void loadMessages(Cursor cursor) {
		cancelMessageLoad();
		loadMessagesTask = new ChatroomMessageLoader(
				context,
				cursor,
				chatroomId,
				selectedMessageId,
				oldestMessageId,
				memberInfoMap,
				messageLoadCallbackDummy,
				newestMessageId,
				showNames,
				pageLimit
		);
		loadMessagesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Results arrive through infoLoadCallback; a running member load is cancelled first.
	 */
	public void loadMembers(Cursor cursor) {
		cancelMemberLoad();
		loadMembersTask = new UserListLoader(
				context,
				cursor,
				context.getString(R.string.name_no_member),
				infoLoadCallback
		);
		loadMembersTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * skipSet is handed to the loader; results arrive through readerLoadCallback.
	 */
	public void loadReaders(Cursor cursor, HashSet<String> skipSet) {
		cancelReaderLoad();
		loadReadersTask = new ContactLoader(context, cursor, readerLoadCallback, skipSet);
		loadReadersTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Results replace uploadProgress through replaceProgressMap.
	 */
	public void loadInfo(Cursor cursor) {
		cancelInfoLoad();
		loadInfoTask = new CountMapLoader(cursor, messageLoadCallback, false);
		loadInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Keyed by message id; a later value for the same id overwrites the earlier one.
	 */
	public void setSendStatus(String messageId, int value) {
		sendStatusMap.put(messageId, value);
		notifyDataSetChanged();
	}

	public void setSelectedIds(List<String> selectedIds) {
		this.selectedIds.clear();
		this.selectedIds.addAll(selectedIds);
		notifyDataSetChanged();
	}

	/**
	 * Position and now-playing state are static on BaseChatroomAudioViewHolder, so they are shared
	 * by every adapter. A position of 0 or less also resets the now-playing pair to two empty
	 * strings; both branches refresh.
	 */
	public void setPlayingAudio(int playPosition) {
		BaseChatroomAudioViewHolder.setPlayPositionMs((long) playPosition);
		if (playPosition <= 0) {
			BaseChatroomAudioViewHolder.setNowPlaying(new androidx.core.util.Pair<String, String>("", ""));
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}

	/**
	 * Ratios are stored only for ids already in uploadProgress. Example: with uploadProgress
	 * empty, every call is ignored and nothing refreshes.
	 */
	public void updateDownloadRatio(String id, float ratio) {
		if (!uploadProgress.isEmpty() && uploadProgress.containsKey(id)) {
			downloadRatio.put(id, ratio);
			notifyDataSetChanged();
		}
	}

	/**
	 * Entering or leaving the mode always empties the selection, and entering with an item seeds
	 * it. Unlike toggleSelectedItem, the listener is not told the new count here.
	 */
	public void setMultiSelectMode(boolean value, ChatroomItem item) {
		this.multiSelect = value;
		this.selectedItems.clear();
		if (multiSelect && item != null) {
			this.selectedItems.put(item.messageId, item);
		}
		notifyDataSetChanged();
	}

	public boolean getMultiSelect() {
		return multiSelect;
	}

	/**
	 * Does not refresh the list; only reports the count. Removing an id that is not selected
	 * leaves the count unchanged but still reports it.
	 */
	public void toggleSelectedItem(boolean value, ChatroomItem item) {
		if (value) {
			selectedItems.put(item.messageId, item);
		} else {
			selectedItems.remove(item.messageId);
		}
		if (sizeListener != null) {
			sizeListener.onSelectionCountChanged(selectedItems.size());
		}
	}

	public androidx.collection.SimpleArrayMap<String, ChatroomItem> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Header rows with empty ids are skipped; returns -1 when no row matches, including for a null
	 * messageId.
	 */
	public int indexOfMessage(String messageId) {
		for (int i=0; i<items.size(); ++i ) {
			ChatroomItem item = items.get(i);
			String itemId = item.messageId;
			if (TextUtils.isEmpty(itemId)) {
				continue;
			}
			if (itemId.equals(messageId)) {
				return i;
			}
		}
		return -1;
	}

	public void scrollToMessage(String messageId) {
		scrollToMessageDelayed(messageId, 0L);
	}

	/**
	 * Does not move the list: after delayMs it rebinds the visible row showing messageId. Posting
	 * to the view's queue defers the work even at a delay of 0. Nothing happens when no ListView
	 * was given.
	 */
	public void scrollToMessageDelayed(final String messageId, long delayMs) {
		if (listView == null) {
			return;
		}
		listView.postDelayed(() -> refreshHolderForMessage(messageId), delayMs);
	}

	/**
	 * Only on-screen children are checked, so a row scrolled off screen is not touched. A null
	 * child ends the scan.
	 */
	private void refreshHolderForMessage(String messageId) {
		if (listView == null) {
			return;
		}
		int count = listView.getChildCount();
		for (int i=0; i<count; ++i) {
			View view = listView.getChildAt(i);
			if (view == null) {
				return;
			}
			Object holder = view.getTag();
			// Children whose tag is not a chat holder are skipped.
			if (!(holder instanceof BaseChatroomViewHolder)) {
				continue;
			}

			BaseChatroomViewHolder viewHolder = (BaseChatroomViewHolder) holder;
			ChatroomItem item = viewHolder.getBoundItem();
			if (item == null) {
				continue;
			}
			if (!messageId.equals(item.messageId)) {
				continue;
			}

			// Rebinds in place without notifyDataSetChanged, so no other row is redrawn; every
			// visible row with that id is rebound.
			viewHolder.bindView();
		}
	}
}
