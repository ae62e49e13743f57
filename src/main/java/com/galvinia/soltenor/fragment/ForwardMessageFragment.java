/*
 * Lets the user pick contacts across nested contact lists and forwards a set of chat messages to
 * each of them through background jobs. Each level is a UserGroupContactsFragment pushed on the
 * child back stack, and it reports selection changes back here. selectedIds and selectedContacts
 * hold the choice, and every change restarts loader 1, whose cursor fills the horizontal strip and
 * updates the toolbar count. The toolbar's right text opens a confirmation dialog. ForwardSendTask
 * then prepares chats and enqueues one send job per item and contact in time order. Finally it
 * deletes tracked local image files and either opens the single recipient's chatroom or finishes
 * the activity with RESULT_OK.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.adapter.AddMemberSelectedAdapter;
import com.galvinia.soltenor.adapter.UserGroupContactsAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.FlagMarker;
import com.galvinia.soltenor.event.ValueHolder;
import com.galvinia.soltenor.fragment.forwardmessage.ForwardMessageProjection;
import com.galvinia.soltenor.hook.ContactsHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.AddChatListJob;
import com.galvinia.soltenor.job.CreateNewUserChatJob;
import com.galvinia.soltenor.job.SendAudioMsgJob;
import com.galvinia.soltenor.job.SendDocMsgJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendLocationMsgJob;
import com.galvinia.soltenor.job.SendMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.path.android.jobqueue.JobManager;
import com.soltenor.base.AbstractBase;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ForwardMessageFragment extends BaseSoltenorFragment implements FragmentManager.OnBackStackChangedListener,
		LoaderManager.LoaderCallbacks<Cursor>, UserGroupContactsFragment.ContactSelectionListener {

	/**
	 * Filled by ForwardMessageFragment$$ViewBinder in onCreateView; shows the selected contacts as
	 * a horizontal strip and is hidden while none are selected.
	 */
	RecyclerView mRecyclerView;
	private ForwardChatroomItems forwardItems;
	private UserGroupContactsFragment contactsFragment;
	/**
	 * User ids of the chosen contacts; handed to every list fragment that is pushed, and used by
	 * the loader query.
	 */
	private Set<String> selectedIds = new HashSet<>();
	/**
	 * Rows for the same choice, kept in step with selectedIds by user id; a copy of it becomes the
	 * recipient list on confirm.
	 */
	private Set<UserGroupContactsAdapter.ContactRow> selectedContacts = new HashSet<>();
	private AddMemberSelectedAdapter memberSelectedAdapter;
	/**
	 * Local image files uploaded for this forward; filled by sendForwardedItem on the worker
	 * thread and deleted in onForwardFinished.
	 */
	private Set<String> forwardedImagePaths = new HashSet<>();

	/**
	 * Returns a new instance of this fragment for the given items.
	 */
	public static ForwardMessageFragment newInstance(ForwardChatroomItems forwardItem) {
		ForwardMessageFragment fragment = new ForwardMessageFragment();
		Bundle args = new Bundle();
		// The key must match the one read back in onNotFound.
		args.putSerializable("EXTRA_CHATROOM_ITEMS", forwardItem);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_forward_message, container, false);
		// Fills mRecyclerView, which getProjection needs before it sets the layout manager.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * Init views not created in xml.
	 */
	@Override
	protected void getProjection() {
		// Arguments are read first so forwardItems is set before any forward can be confirmed; the
		// empty parent id then opens the root contact list.
		onNotFound();
		showContacts("", "");
		memberSelectedAdapter = new AddMemberSelectedAdapter(getContext());
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(memberSelectedAdapter);

		// With this listener, popping the last child entry finishes the activity (see
		// onBackStackChanged).
		getChildFragmentManager().addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) this);
		// Back presses go to handleBack, so back first walks up the nested contact lists before
		// leaving the screen.
		getHostActivity().setBackPressDisabled(true);
		getHostActivity().setBackPressListener(() -> handleBack());
	}

	private void onNotFound() {
		Bundle bundle = getArguments();
		this.forwardItems = (ForwardChatroomItems) bundle.getSerializable("EXTRA_CHATROOM_ITEMS");
	}

	private void showContacts(String parentId, String parentName) {
		// An empty parentId marks the root list and is passed as the fifth argument; the other
		// arguments are fixed for this screen.
		contactsFragment = UserGroupContactsFragment.newInstance(parentId,
				parentName,
				true,
				0,
				TextUtils.isEmpty(parentId),
				true);
		contactsFragment.setContactSelectionListener(this);
		int bottomPanelHeight = getResources().getDimensionPixelSize(R.dimen.add_member_bottom_panel_height);
		contactsFragment.setBottomPadding(bottomPanelHeight);
		contactsFragment.setSelectionEnabled(true);
		// The new list gets the current selection, so contacts already picked show as selected.
		contactsFragment.setSelectedIds(selectedIds);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.forward_message_fragment_frame, contactsFragment);
		// Each level adds one back stack entry named by its parent id; e.g. root then one group
		// gives a count of 2, and back from the group leaves 1.
		transaction.addToBackStack(parentId);
		transaction.commit();
		// Runs the replace now, so the new fragment is already in the frame when handleBack looks
		// it up.
		getChildFragmentManager().executePendingTransactions();

		postToolbarTitle(parentName);
	}

	private void postToolbarTitle(String parentName) {
		// Without a view there is nothing to post to, so the title is left unchanged.
		if (this.getView() == null) return;

		// Posting runs the toolbar update on the view's message queue after the current work
		// finishes.
		this.getView().post(() -> {
			updateToolbar(parentName);
		});
	}

	private void updateToolbar(String parentName) {
		getHostActivity().getToolBarHandler().showLeftImageView();
		getHostActivity().getToolBarHandler().showRightTextView();
		// Both toolbar views route their clicks to onClick below.
		getHostActivity().getToolBarHandler().getLeftImageView().setOnClickListener(this);
		getHostActivity().getToolBarHandler().getRightTextView().setOnClickListener(this);

		// The root list has an empty name, so it gets the forward screen title.
		if (TextUtils.isEmpty(parentName)) {
			parentName = getString(R.string.contacts_forward_title);
		}
		getHostActivity().getToolBarHandler().setTitle(parentName);
	}

	// ===========================================================
	// Click events
	// ===========================================================
	@Override
	public void onContactClicked(UserGroupContactsAdapter.ContactRow contactRow) {
		// Drills into the row's group: its username becomes the parent id and its name the toolbar
		// title.
		showContacts(contactRow.username, contactRow.name);
	}

	@Override
	public void onContactToggled(UserGroupContactsAdapter.ContactRow contactRow) {
		// Toggles by user id; removal scans rows by id rather than relying on ContactRow equality.
		if (selectedIds.contains(contactRow.userId)) {
			selectedIds.remove(contactRow.userId);
			removeContactById(contactRow.userId);
		} else {
			selectedIds.add(contactRow.userId);
			selectedContacts.add(contactRow);
		}
		// Reloading the strip also refreshes the toolbar count, in onContactsLoaded.
		getLoaderManager().restartLoader(1, null, this);
		updateSelectionUi();
	}

	@Override
	public void onContactsSelected(Set<UserGroupContactsAdapter.ContactRow> rows) {
		for (UserGroupContactsAdapter.ContactRow row : rows) {
			// Skips ids already chosen so no second row for the same user enters selectedContacts.
			if (selectedIds.contains(row.userId)) {
				continue;
			}
			selectedIds.add(row.userId);
			selectedContacts.add(row);
		}
		getLoaderManager().restartLoader(1, null, this);
		updateSelectionUi();
	}

	@Override
	public void onContactsDeselected(Set<String> targetUserIds) {
		// Rows are collected first and removed after the loop, since removing from the set while
		// iterating it would throw ConcurrentModificationException.
		List<UserGroupContactsAdapter.ContactRow> toRemove = new ArrayList<>();
		for (UserGroupContactsAdapter.ContactRow row : selectedContacts) {
			if (targetUserIds.contains(row.userId)) {
				toRemove.add(row);
			}
		}
		selectedIds.removeAll(targetUserIds);
		selectedContacts.removeAll(toRemove);
		getLoaderManager().restartLoader(1, null, this);
		updateSelectionUi();
	}

	private void updateSelectionUi() {
		// E.g. 3 selected gives the forward label followed by (3); 0 gives empty text, which
		// disables the button and hides the strip.
		int count = selectedIds.size();
		String selectionText = "";
		if (count > 0) {
			selectionText = getString(R.string.chatroom_message_options_dialog_forward) + "(" + count + ")";
		}
		getHostActivity().getToolBarHandler().setRightText(selectionText);
		if (TextUtils.isEmpty(selectionText)) {
			getHostActivity().getToolBarHandler().disableRightText();
		} else {
			getHostActivity().getToolBarHandler().enableRightText();
		}
		mRecyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
		// Every event from the stream goes to handleEvent; only ValueHolder events are acted on.
		return observable.subscribe(event -> {
			handleEvent(event);
		});
	}

	/**
	 * Handles events received from the subscription.
	 *
	 * @param event The event to handle.
	 */
	private void handleEvent(Object event) throws Exception {
		if (event instanceof ValueHolder) {
			removeContactEvent((ValueHolder) event);
		}
	}

	private void removeContactEvent(ValueHolder holder) {
		// holder.value is a user id: it is unchecked in the visible list and removed from both
		// selection sets, and the reload then refreshes the toolbar.
		contactsFragment.deselectContact(holder.value);
		selectedIds.remove(holder.value);
		removeContactById(holder.value);
		getLoaderManager().restartLoader(1, null, this);
	}

	private void removeContactById(String contactId) {
		// Collects every row with that id, then removes them together, so the set is not changed
		// while it is iterated.
		Set<UserGroupContactsAdapter.ContactRow> rowToRemove = new HashSet<>();
		for (UserGroupContactsAdapter.ContactRow row : selectedContacts) {
			if (row.userId.equals(contactId)) {
				rowToRemove.add(row);
			}
		}
		selectedContacts.removeAll(rowToRemove);
	}

	// ===========================================================
	// Click events
	// ===========================================================
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
			case R.id.toolbar_left_imageview:
				handleBack();
				break;
			case R.id.toolbar_right_textview:
				// A copy is passed, so selection changes after this click do not alter the
				// recipient list the task uses.
				confirmForward(forwardItems, new ArrayList<>(selectedContacts));
				break;
		}
	}

	private void handleBack() {
		// popBackStackImmediate returns false when the child stack is empty; in that case the
		// activity finishes.
		if (getChildFragmentManager().popBackStackImmediate()) {
			// After a pop, the previous level's fragment is back in the frame; it gets its title
			// back and the selection made at deeper levels.
			contactsFragment = (UserGroupContactsFragment) getChildFragmentManager().findFragmentById(R.id.forward_message_fragment_frame);
			if (contactsFragment != null) {
				postToolbarTitle(contactsFragment.getTitle());
				contactsFragment.setSelectedIds(selectedIds);
			}
		} else {
			requireActivity().finish();
		}
	}

	@Override
	public void onBackStackChanged() {
		// Only an empty child stack ends the screen; e.g. popping the root entry takes the count
		// from 1 to 0 and finishes the activity.
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			return;
		}
		requireActivity().finish();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Only loader 1 exists here; any other id is rejected.
		if (id != 1) {
			throw new IllegalArgumentException("Invalid loader id");
		}
		return createContactsLoader();
	}

	private Loader<Cursor> createContactsLoader() {
		String[] args;
		// The first placeholder excludes the active account's own contact row.
		String clause = SoltenorContent.Contacts.Columns.ID.getName() + " <> ?";
		List<String> list = new ArrayList<>(1);
		list.add(SessionManager.getInstance().getActiveAccountId());

		// Adds the clause built from selectedIds; its arguments are appended after the account id
		// so they line up with the placeholders in order.
		SqlUtils.Selection2 sel = SqlUtils.inCollectionSplit(selectedIds, SoltenorContent.Contacts.Columns.ID.getName(), true, true);
		clause += " and " + sel.getClause();
		list.addAll(Arrays.asList(sel.getArgs()));
		args = list.toArray(new String[list.size()]);

		// Rows come back ordered by the contact name column.
		SqlUtils.OrderClause order = new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName()).withNoCase(true);

		return new CursorLoader(requireActivity(), SoltenorContent.Contacts.CONTACTS_URI,
				ForwardMessageProjection.getProjection(),
				clause,
				args,
				order.toClause());
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		onContactsLoaded(loader, data);
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	public void onContactsLoaded(Loader<Cursor> loader, Cursor data) {
		// Swaps the strip's cursor, then refreshes the toolbar count and strip visibility.
		if (loader.getId() == 1) {
			memberSelectedAdapter.changeCursor(data);
			updateSelectionUi();
		}
	}

	protected final void confirmForward(ForwardChatroomItems forwardItems, List<UserGroupContactsAdapter.ContactRow> selectedContacts) {
		// With no recipients nothing is shown or sent; this also keeps the task's contact list
		// non-empty.
		if (selectedContacts.isEmpty()) {
			return;
		}

		StringBuilder toNames = new StringBuilder();
		// Builds a comma-separated list, e.g. Ann, Bo, Cy, for the confirmation text.
		for (UserGroupContactsAdapter.ContactRow row : selectedContacts) {
			if (toNames.length() > 0) {
				toNames.append(", ");
			}
			toNames.append(row.name);
		}

		// Only the positive button starts the forward; the negative one has no listener.
		getHostActivity().getDialogHelper().showConfirmDialog(
				getString(R.string.contact_confirm_forward_message, toNames.toString()),
				(DialogInterface.OnClickListener) null,
				(dialog, which) -> onForwardConfirmed(forwardItems, selectedContacts, dialog, which)
		);
	}

	private void onForwardConfirmed(ForwardChatroomItems forwardItems, List<UserGroupContactsAdapter.ContactRow> selectedContacts, DialogInterface dialog, int which) {
		startForwardTask(forwardItems, selectedContacts);
	}

	private void startForwardTask(final ForwardChatroomItems forwardItems, final List<UserGroupContactsAdapter.ContactRow> selectedContacts) {
		// Runs on the thread pool executor, so it does not wait behind other AsyncTasks on the
		// default serial executor.
		new ForwardSendTask(forwardItems, selectedContacts).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * The pre and post steps run on the main thread and the sending runs on a worker thread in
	 * between; all three use forwardedImagePaths.
	 */
	private class ForwardSendTask extends AsyncTask<Void, Void, Void> {

		private ForwardChatroomItems items;
		private List<UserGroupContactsAdapter.ContactRow> contacts;

		ForwardSendTask(final ForwardChatroomItems items, final List<UserGroupContactsAdapter.ContactRow> contacts) {
			this.items = items;
			this.contacts = contacts;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Clears paths left from an earlier forward, so only files from this run are deleted.
			forwardedImagePaths.clear();
			getHostActivity().getDialogHelper().showProgressDialog();
			// Creates tmp chats for all users and conversation lists.
			prepareChats();
		}

		@Override
		protected Void doInBackground(Void... params) {
			return sendAllItems(params);
		}

		protected Void sendAllItems(Void... params) {
			// Every item goes to each contact in turn, in the message-time order set by
			// ForwardChatroomItems; e.g. 2 contacts and 3 items enqueue 6 jobs with 6×10 + 2×20 =
			// 100 ms of sleeps.
			for (UserGroupContactsAdapter.ContactRow row : contacts) {
				for (ChatroomItem item : items.getItems()) {
					sendForwardedItem(item, row);
					// Sleep 10ms between items.
					sleepQuietly(10);
				}

				// Sleep 20ms between contacts.
				sleepQuietly(20);
			}
			return null;
		}

		/**
		 * An interrupt is logged and the send loop continues.
		 */
		private void sleepQuietly(long millis) {
			try {
				Thread.sleep(millis);
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}

		/**
		 * When forwarding to multiple users, adds their chats to the conversation list
		 * and creates the user chats in advance.
		 */
		private void prepareChats() {
			// Runs only for several recipients; a single recipient's chat is handled in
			// finishForwardToContact after sending.
			if (contacts.size() > 1) {
				for (UserGroupContactsAdapter.ContactRow rowItem : contacts) {
					// Each recipient's chat is added to the conversation list, and a
					// CreateNewUserChatJob is queued when its group id is a temporary one.
					addChatToList(rowItem.groupId);
					createUserChatIfNeeded(rowItem.groupId, rowItem.userId, true);
				}
			}
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			onForwardFinished(aVoid);
		}

		protected void onForwardFinished(Void aVoid) {
			super.onPostExecute(aVoid);

			// Remove the image files used for sending.
			for (String path : forwardedImagePaths) {
				CommonLogger.logDebug("Remove forwarded image file: " + path + ", " +
						"success? " + new File(path).delete());
			}
			forwardedImagePaths.clear();

			// If the fragment was detached while sending, the dialog dismissal, navigation and
			// toast are all skipped.
			if (getContext() == null) return;
			getHostActivity().getDialogHelper().dismissProgressDialog();
			// If only 1 user was selected, open the chatroom automatically,
			// otherwise finish with a result.
			if (contacts.size() <= 1) {
				// contacts has at least one entry because confirmForward returns on an empty list.
				forwardToSingleContact(contacts.get(0));
			} else {
				requireActivity().setResult(Activity.RESULT_OK);
				requireActivity().finish();
			}
			Toast.makeText(getContext(), R.string.chatroom_forward_success, Toast.LENGTH_LONG).show();
		}
	}

	private void trackForwardedImage(String uploadPathOrUri) {
		// For an annotated image, the base path and both annotation files are tracked; e.g.
		// p.jpg_annotation_combined.jpg adds p.jpg, p.jpg_annotation.png and
		// p.jpg_annotation_combined.jpg. The set keeps one entry when the same image goes to
		// several contacts.
		if (uploadPathOrUri.contains("_annotation_combined.jpg")) {
			String originalImagePath = uploadPathOrUri.replace("_annotation_combined.jpg", "");
			forwardedImagePaths.add(originalImagePath);
			forwardedImagePaths.add(originalImagePath + "_annotation.png");
			forwardedImagePaths.add(originalImagePath + "_annotation_combined.jpg");
		} else {
			forwardedImagePaths.add(uploadPathOrUri);
		}
	}

	private String stripSecureUrl(String secureUrl) {
		return secureUrl.replace("secure.url://", "");
	}

	private void sendForwardedItem(final ChatroomItem item, final UserGroupContactsAdapter.ContactRow row) {
		// Each case builds one job aimed at the row's group id; row types not listed here send
		// nothing.
		final JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
		switch (item.rowType) {
			case OTHERS_MSG:
			case MY_MSG:
				// Text is resent as its content with its encryption flag.
				SendMsgJob sendMsgJob = new SendMsgJob(row.groupId)
						.setChatId(row.groupId)
						.setMessage(item.msgContent)
						.setEncrypted(item.isEncrypted);
				jobManager.addJobInBackground(sendMsgJob);
				break;
			case OTHERS_IMAGE:
			case MY_IMAGE:
				final SendImageMsgJob sendImgMsgJob = new SendImageMsgJob(row.groupId)
						.setChatId(row.groupId)
						.setIsEncrypted(item.isEncrypted)
						.setImageCaption(item.msgContent);
				// Only the first attachment is forwarded.
				final ChatroomAttachmentItem attachment = item.getAttachments().get(0);
				// Without an attachment id, the image is sent from its local path with the source
				// kept; otherwise the uploaded image is reused by id.
				if (TextUtils.isEmpty(attachment.attachmentId)) {
					sendImgMsgJob.setPathOrUriAndKeepSource(attachment.uploadPathOrUri, true);
					// Track the local image files so they can be removed after sending.
					trackForwardedImage(attachment.uploadPathOrUri);
				} else {
					sendImgMsgJob.setPreUploadedImageId(attachment.attachmentId);
				}
				jobManager.addJob(sendImgMsgJob);
				break;
			case OTHERS_AUDIO:
			case MY_AUDIO:
				// Audio reuses the uploaded file's id, duration and size.
				SendAudioMsgJob sendAudioMsgJob = new SendAudioMsgJob(row.groupId)
						.setChatId(row.groupId)
						.setPreUploadedAudioFileId(item.getAttachments().get(0).attachmentId)
						.setDuration(item.getAttachments().get(0).durationMs)
						.setPreUploadedAudioFileSize(item.getAttachments().get(0).size)
						.setEncrypted(item.isEncrypted);
				jobManager.addJobInBackground(sendAudioMsgJob);
				break;
			case OTHERS_VIDEO:
			case MY_VIDEO:
				SendVideoMsgJob sendVideoMsgJob = new SendVideoMsgJob(row.groupId)
						.queryChatIdByContact(row.groupId)
						.setPreUploadedVideoId(item.getAttachments().get(0).attachmentId)
						.setPreUploadedPreviewImageId(stripSecureUrl(item.getAttachments().get(0).previewImgId))
						.setPreUploadedFileLength(item.getAttachments().get(0).size)
						.setDuration(item.getAttachments().get(0).durationMs)
						.wakeUpJobs(item.isEncrypted);
				jobManager.addJobInBackground(sendVideoMsgJob);
				break;
			case OTHERS_LOCATION:
			case MY_LOCATION:
				SendLocationMsgJob sendLocationMsgJob = new SendLocationMsgJob(row.groupId)
						.queryChatIdByContact(row.groupId)
						.chatIdExists(item.msgContent)
						.setLatLng(item.lat, item.lng)
						.setEncrypted(item.isEncrypted);
				jobManager.addJobInBackground(sendLocationMsgJob);
				break;
			case OTHERS_DOC:
			case MY_DOC:
				// Documents carry their display file name along with the reused id and size.
				SendDocMsgJob sendDocMsgJob = new SendDocMsgJob(row.groupId)
						.setChatId(row.groupId)
						.setPreUploadedDocId(item.getAttachments().get(0).attachmentId)
						.setPreUploadedFileLength(item.getAttachments().get(0).size)
						.setDisplayFilename(item.getAttachments().get(0).fileName)
						.setIsEncrypted(item.isEncrypted);
				jobManager.addJobInBackground(sendDocMsgJob);
				break;
		}
	}

	private void addChatToList(String groupId) {
		JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
		jobManager.addJobInBackground(new AddChatListJob(groupId));
	}

	private void createUserChatIfNeeded(String targetChatId, String userId, boolean isSingleUser) {
		// Nothing is created without a chat id, or when the id is not a TMP_CHAT_ one.
		if (TextUtils.isEmpty(targetChatId)) {
			return;
		}

		if (!targetChatId.contains("TMP_CHAT_")) {
			return;
		}

		// Delay the creation unless it is for a single user or the contacts hook is searchable.
		ContactsHook contactsHook = (ContactsHook) HookRegistry.createHook("CONTACTS");
		// E.g. isSingleUser false with a non-searchable hook gives 1500; any other combination
		// gives 0.
		int delay = 0;
		if (!isSingleUser && !contactsHook.isSearchable()) {
			delay = 1500;
		}
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CreateNewUserChatJob(userId, targetChatId, delay));
	}

	private void postRefreshEvent() {
		// Dispatches a FlagMarker on the app event bus before the chatroom opens.
		SoltenorApp.getInstance().getEventBus().dispatchEvent(new FlagMarker());
	}

	private void openChatroom(String contactId, int chatGroupType, String groupId, String prefillSendMsg) {
		// Opens the chatroom with contact id, group type and chat id; addChatToList then queues
		// the list job for the same chat.
		Intent intent = new Intent(getContext(), ChatroomActivity.class);
		intent.putExtra("EXTRA_CONTACT_ID", contactId);
		intent.putExtra("EXTRA_CONTACT_TYPE", chatGroupType);
		intent.putExtra("EXTRA_CHAT_ROOM_ID", groupId);
		intent.putExtra("EXTRA_PREFILL_SEND_CONTENT", prefillSendMsg);
		startActivity(intent);
		addChatToList(groupId);
	}

	private void forwardToSingleContact(final UserGroupContactsAdapter.ContactRow contactRow) {
		postRefreshEvent();

		// Waits 500 ms after the refresh event, then opens the chat; the Handler is built on the
		// main thread, since this runs from onPostExecute.
		new Handler().postDelayed(() -> {
			finishForwardToContact(contactRow);
		}, 500);
	}

	private void finishForwardToContact(UserGroupContactsAdapter.ContactRow contactRow) {
		// The fragment may have detached during the delay; in that case nothing opens.
		if (getContext() == null) {
			return;
		}
		// A temporary chat gets a CreateNewUserChatJob with no delay before the chatroom opens.
		createUserChatIfNeeded(contactRow.groupId, contactRow.userId, true);
		openChatroom(contactRow.userId, contactRow.chatGroupType, contactRow.groupId, null);
		// Finish activity.
		requireActivity().finish();
	}

	/**
	 * 是否需要使用parcelable避免序列化的消耗与错误？
	 */
	public static class ForwardChatroomItems implements Serializable {

		private static final long serialVersionUID = 915798312179793428L;

		/**
		 * Holds the list passed to the constructor, sorted in place; getItems returns this same
		 * list.
		 */
		private ArrayList<ChatroomItem> mmChatroomItems;

		public ForwardChatroomItems(ArrayList<ChatroomItem> items) {
			this.mmChatroomItems = items;
			sortItems();
		}

		public ArrayList<ChatroomItem> getItems() {
			return mmChatroomItems;
		}

		/**
		 * 根据消息发送时间由早到晚排序消息
		 */
		private void sortItems() {
			Collections.sort(mmChatroomItems, (o1, o2) -> compareByTime(o1, o2));
		}

		/**
		 * Orders by ascending messageTime, e.g. 200 before 500; returns 1 whenever either item is
		 * null.
		 */
		private static int compareByTime(ChatroomItem o1, ChatroomItem o2) {
			if (o1 == null || o2 == null) {
				return 1;
			}
			return Long.compare(o1.messageTime, o2.messageTime);
		}
	}

	/**
	 * Column names of contacts.
	 */
	public static class ContactsColumns extends AbstractBase {

		/**
		 * The names are taken from SoltenorContent when the class is initialized, so they always
		 * match the provider's columns.
		 */
		public static final String columnId = SoltenorContent.Contacts.Columns.ID.getName();
		public static final String columnName = SoltenorContent.Contacts.Columns.NAME.getName();
		public static final String columnAvatarId = SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
		public static final String columnDescription = SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
		public static final String columnDepartment = SoltenorContent.Contacts.Columns.DEPARTMENT.getName();
		public static final String columnPublicMessage = SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();
		public static final String columnDeviceCount = SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName();
		public static final String columnPhoneNum = SoltenorContent.Contacts.Columns.PHONE_NUM.getName();
		public static final String columnJobFunction = SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName();
		public static final String columnStoreName = SoltenorContent.Contacts.Columns.STORE_NAME.getName();
		public static final String columnContactType = SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();
	}
}
