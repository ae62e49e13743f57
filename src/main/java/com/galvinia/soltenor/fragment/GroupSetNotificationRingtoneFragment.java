/*
 * Opens the active account's Realm in onCreateView and closes it in onDestroyView, so every query
 * and the write happen while the view exists. getProjection lists the ringtones with the chat's
 * saved key, or none, preselected. Each row tap previews the sound and reveals the confirm text;
 * confirming stores the key and finishes the activity. One MediaPlayer at a time is kept and is
 * released before the next preview and when the view is destroyed.
 */
package com.galvinia.soltenor.fragment;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.GroupRingtoneAdapter;
import com.galvinia.soltenor.hook.PushHook;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmChatRingtone;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.realm.Realm;

/**
 * Picks the notification ringtone for one chat. The choice is saved on the Realm RealmChatRingtone that has
 * that chatId.
 */
public class GroupSetNotificationRingtoneFragment extends BaseSoltenorFragment {

	ListView mListView;

	private String chatId;
	/**
	 * Open only between onCreateView and onDestroyView.
	 */
	private Realm realm;
	private GroupRingtoneAdapter ringtoneAdapter;
	/**
	 * Set by onItemClick; onNotFound reads its key.
	 */
	private GroupRingtoneAdapter.RingtoneItem selectedRingtone;
	private MediaPlayer mediaPlayer;

	public static GroupSetNotificationRingtoneFragment newInstance(String chatId) {
		GroupSetNotificationRingtoneFragment fragment = new GroupSetNotificationRingtoneFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_CHAT_ID", chatId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		realm = RealmFactory.openUserRealm(getContext(),
				SessionManager.getInstance().getActiveAccountId());
		View view = inflater.inflate(R.layout.fragment_group_set_notification_ringtone, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void getProjection() {
		chatId = getArguments().getString("EXTRA_CHAT_ID");
		getHostActivity().getToolBarHandler().setTitleRes(R.string.group_settings_notification_ringtone);
		getHostActivity().getToolBarHandler().showLeftImageView();
		getHostActivity().getToolBarHandler().showRightTextView();
		// The confirm text stays hidden until onItemClick shows it, so nothing can be saved before
		// a ringtone is chosen.
		getHostActivity().getToolBarHandler().getRightTextView().setVisibility(View.GONE);

		// When no RealmChatRingtone exists yet, the adapter gets a null ringtone key.
		RealmChatRingtone contact = realm.where(RealmChatRingtone.class)
				.equalTo("chatId", chatId).findFirst();
		ringtoneAdapter = new GroupRingtoneAdapter(getContext(),
				contact == null ? null : contact.getRingtoneKey());
		mListView.setAdapter(ringtoneAdapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.toolbar_left_imageview:
				getActivity().finish();
				break;
			case R.id.toolbar_right_textview:
				onNotFound();
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closing the Realm here ends every query object made from it; releasing the player stops
		// a preview along with the view.
		realm.close();
		ButterKnife.unbind(this);
		releasePlayer();
	}

	/**
	 * Saves the chosen key on the RealmChatRingtone for chatId, creating it if needed. The push ringtone cache is
	 * cleared after the write.
	 */
	void onNotFound() {
		// The lookup runs inside the transaction, so the found or new object is written in the
		// same commit.
		realm.beginTransaction();

		RealmChatRingtone contact = realm.where(RealmChatRingtone.class)
				.equalTo("chatId", chatId).findFirst();
		if (contact == null) {
			contact = new RealmChatRingtone();
			contact.setChatId(chatId);
		}
		contact.setRingtoneKey(selectedRingtone.getKey());

		// One upsert call writes both a new object and an existing one.
		realm.copyToRealmOrUpdate(contact);
		realm.commitTransaction();
		PushHook.clearRingtoneCache();

		getActivity().finish();
	}

	void onItemClick(int position) {
		GroupRingtoneAdapter.RingtoneItem item = (GroupRingtoneAdapter.RingtoneItem) mListView.getItemAtPosition(position);
		selectedRingtone = item;
		ringtoneAdapter.selectRingtone(item);
		// The preview plays on every tap and replaces any sound already playing.
		playRingtone(item.getResId());
		getHostActivity().getToolBarHandler().showRightText(R.string.group_set_notification_ringtone_confirm);
	}

	private void releasePlayer() {
		// The null check lets this run with no player, e.g. before any tap or twice in a row.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void playRingtone(int ringtoneId) {
		try {
			releasePlayer();
			// -1 selects the device's default notification sound; any other value is played as a
			// resource id.
			if (ringtoneId == -1) {
				Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				mediaPlayer = MediaPlayer.create(getContext(), uri);
				mediaPlayer.start();
			} else {
				mediaPlayer = MediaPlayer.create(getContext(), ringtoneId);
				mediaPlayer.start();
			}
		} catch (Exception e) {
			// A preview failure is only logged; the selection itself is already recorded.
			CommonLogger.logException(e);
		}
	}
}
