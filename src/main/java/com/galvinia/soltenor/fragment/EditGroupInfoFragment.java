/*
 * Edits a group chat's name and saves it through a background job. newInstance puts the group's
 * other settings in the arguments. getProjection reads them, sets up the name field and starts a
 * loader that fills in the current name once and is then destroyed. The toolbar tick appears only
 * when the name has been loaded and the field is not blank. Tapping the tick shows a progress
 * dialog and queues the update job tagged with a request id. The result arrives as a
 * ChatPresenceEvent on the rx bus, and only an event with the matching request id closes the
 * dialog and reports success or failure.
 */
package com.galvinia.soltenor.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.CreateOrUpdateGroupChatJob;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.google.android.material.snackbar.Snackbar;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditGroupInfoFragment extends BaseSoltenorFragment  
		implements LoaderManager.LoaderCallbacks {

	private static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";
	private static final String EXTRA_GROUP_PUBLIC_MSG = "EXTRA_GROUP_PUBLIC_MSG";
	private static final String EXTRA_GROUP_SERVER_IMAGE_URI = "EXTRA_GROUP_SERVER_IMAGE_URI";
	private static final String EXTRA_GROUP_MEMBERS = "EXTRA_GROUP_MEMBERS";
	private static final String EXTRA_GROUP_CONTACT_TYPE = "EXTRA_GROUP_CONTACT_TYPE";
	private static final String EXTRA_GROUP_SECURITY_LEVEL = "EXTRA_GROUP_SECURITY_LEVEL";
	private static final String EXTRA_GROUP_CAN_PUSH_TO_TALK = "EXTRA_GROUP_CAN_PUSH_TO_TALK";
	private static final int QUERY_GROUP_INFO = 0;

	private String chatId;
	private String publicMessage;
	private String serverImageUri;
	private String members;
	/**
	 * Set on each save. It is null until the first save, so events that arrive before then never
	 * match.
	 */
	private String requestId;
	private int contactType, securityLevel, canPushToTalk;

	/**
	 * Becomes true only after the stored name has been written into the field; it gates the tick
	 * button.
	 */
	private boolean nameLoaded;

	private EditText nameEditText;
	private AlertDialog progressDialog;

	public static EditGroupInfoFragment newInstance(String chatId,
													String publicMessage,
													String serverImageUri,
													String members,
													int contactType,
													int securityLevel,
													int canPushToTalk) {
		EditGroupInfoFragment fragment = new EditGroupInfoFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_CHAT_ID, chatId);
		args.putString(EXTRA_GROUP_PUBLIC_MSG, publicMessage);
		args.putString(EXTRA_GROUP_SERVER_IMAGE_URI, serverImageUri);
		args.putString(EXTRA_GROUP_MEMBERS, members);
		args.putInt(EXTRA_GROUP_CONTACT_TYPE, contactType);
		args.putInt(EXTRA_GROUP_SECURITY_LEVEL, securityLevel);
		args.putInt(EXTRA_GROUP_CAN_PUSH_TO_TALK, canPushToTalk);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
							 Bundle savedInstanceState) {
		return getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_group_info, null);
	}

	@Override
	protected void getProjection() {
		getHostActivity().getToolBarHandler().showBackButton();
		getHostActivity().getToolBarHandler().hideRightButton();
		chatId = getArguments().getString(EXTRA_CHAT_ID);
		publicMessage = getArguments().getString(EXTRA_GROUP_PUBLIC_MSG);
		serverImageUri = getArguments().getString(EXTRA_GROUP_SERVER_IMAGE_URI);
		members = getArguments().getString(EXTRA_GROUP_MEMBERS);
		contactType = getArguments().getInt(EXTRA_GROUP_CONTACT_TYPE);
		securityLevel = getArguments().getInt(EXTRA_GROUP_SECURITY_LEVEL);
		canPushToTalk = getArguments().getInt(EXTRA_GROUP_CAN_PUSH_TO_TALK);

		// -1 means the group name length is not limited
		int groupNameLen = SharedManagerProvider.getSharedManager().getGroupNameMaxLength();
		nameEditText = (EditText) getView().findViewById(R.id.edit_group_name_edittext);
		// setFilters replaces the field's existing input filters. With a limit of 20, for example,
		// typing or pasting beyond 20 characters is cut off.
		if (groupNameLen != -1) {
			InputFilter[] filterArray = new InputFilter[1];
			filterArray[0] = new InputFilter.LengthFilter(groupNameLen);
			nameEditText.setFilters(filterArray);
		}

		nameEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is trimmed, so a name made only of spaces counts as blank.
				boolean textFilled = nameLoaded && !TextUtils.isEmpty(nameEditText.getText().toString().trim());
				if (textFilled) {
					getHostActivity().getToolBarHandler().setRightButtonImage(R.drawable.toolbar_tick, true);
				} else {
					getHostActivity().getToolBarHandler().hideRightButton();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		getLoaderManager().restartLoader(QUERY_GROUP_INFO, null, this);
	}

	@Override
	protected Disposable createSubscription(io.reactivex.Observable<Object> rxBusSubscription) {
		// Every bus event passes through here; only ChatPresenceEvent is acted on, and other types
		// are ignored.
		return rxBusSubscription
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object event) throws Exception {
						if (event instanceof ChatPresenceEvent) {
							onGroupUpdated((ChatPresenceEvent) event);
						}
					}
				});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			// The left arrow closes the activity without saving.
			case R.id.toolbar_left_imageview:
				getActivity().finish();
				break;
			case R.id.toolbar_right_imageview:
				onNotFound();
				break;
		}
	}

	/**
	 * Sends the trimmed name. A blank name does nothing, and with no network the no-network dialog
	 * is shown before any progress dialog or job is created. The progress dialog cannot be
	 * cancelled by the user, so it stays up until onGroupUpdated sees the matching result.
	 */
	private void onNotFound() {
		String name = nameEditText.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			getHostActivity().getDialogHelper().showNoNetworkDialog();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.group_settings_updating).setCancelable(false);
		progressDialog = builder.create();
		progressDialog.show();

		// used to match the update result event to this request
		requestId = String.valueOf(System.currentTimeMillis());
		// Strips brackets and commas from the members text; for example, "[a, b]" becomes "a b".
		String membersList = members.replace("[", "").replace("]","").replace(",","");
		// A contact type of 2 is sent as 4, and any other value as 3.
		int contactType = this.contactType == 2 ?
				4 :
				3;
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new
				CreateOrUpdateGroupChatJob(name, publicMessage, membersList, "", false,
				requestId, chatId, serverImageUri, contactType, false, securityLevel, canPushToTalk));

	}

	/**
	 * Both outcomes cancel the progress dialog. Setting the trimmed text again fires the text
	 * watcher with nameLoaded true, so the tick is shown again for a non-blank name.
	 */
	public void onGroupUpdated(ChatPresenceEvent event) {
		if (event.requestId.equals(requestId)) {
			if (event.success) {
				progressDialog.cancel();
				nameEditText.setText(nameEditText.getText().toString().trim());
				Snackbar.make(getView(), R.string.group_settings_updated,
						Snackbar.LENGTH_SHORT).show();
			} else {
				progressDialog.cancel();
				getHostActivity().getDialogHelper().showErrorDialog();
			}
		}
	}


	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle data) {
		switch (id) {
			case QUERY_GROUP_INFO:
				return new CursorLoader(getActivity(),
						SoltenorContent.Contacts.CONTACTS_URI, GroupInfoQuery.groupInfoProjection,
						SoltenorContent.Contacts.Columns.ID.getName() + " = " + "?", new String[] { chatId }, null);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (Cursor) data);
    }

	public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
			case QUERY_GROUP_INFO:
				bindName(data);
				// Destroying the loader after its first result stops later changes to the contact
				// row from overwriting what the user is typing.
				getLoaderManager().destroyLoader(QUERY_GROUP_INFO);
				break;
		}
	}

	private void bindName(Cursor cursor) {
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				String groupName = cursor.getString(GroupInfoQuery.PROJ_COL.NAME.ordinal());
				// setText fires the text watcher while nameLoaded is still false, so after loading
				// the tick stays hidden until the user edits the name.
				nameEditText.setText(groupName);
				nameLoaded = true;
			}
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	/**
	 * NAME's ordinal 0 is its index in groupInfoProjection, so the enum and the projection must
	 * keep the same order.
	 */
	public static class GroupInfoQuery {
		private static String[] groupInfoProjection = {
				SoltenorContent.Contacts.Columns.NAME.getName() // 0
		};
		public enum PROJ_COL {
			NAME
		}
	}
}
