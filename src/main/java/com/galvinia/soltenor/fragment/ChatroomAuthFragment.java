/*
 * Shows a password screen in front of a chat room and, once the inherited login flow reports
 * success or not-found, reopens the chat room with an authenticated flag. newInstance packs the
 * user name and the chat room's extras into the arguments. Both login callbacks funnel into
 * flagLoginLocked, which reads those extras back, starts ChatroomActivity and finishes the host
 * activity.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.hkgcommunity.R;

public class ChatroomAuthFragment extends InputPasswordFragment {

	/**
	 * Arguments must come from here, because flagLoginLocked reads EXTRA_CHATROOM_BUNDLE from
	 * getArguments() without checking that the arguments themselves exist.
	 */
	public static InputPasswordFragment newInstance(String userName, Bundle chatroomBundle) {
		ChatroomAuthFragment fragment = new ChatroomAuthFragment();

		Bundle arguments = new Bundle();
		arguments.putString("EXTRA_USER_NAME", userName);
		arguments.putBundle("EXTRA_CHATROOM_BUNDLE", chatroomBundle);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chatroom_auth, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	protected void onLoginSuccess(LoginResponse resp, String password) {
		flagLoginLocked();
	}

	@Override
	protected void onNotFound() {
		flagLoginLocked();
	}

	private void flagLoginLocked() {
		Bundle chatroomBundle = this.getArguments().getBundle("EXTRA_CHATROOM_BUNDLE");
		// A missing bundle leaves no chat room to return to, so the host activity just closes.
		if (chatroomBundle == null) {
			this.getActivity().finish();
			return;
		}

		Intent intent = new Intent(this.getContext(), ChatroomActivity.class);
		intent.putExtra("EXTRA_CHAT_ROOM_ID", chatroomBundle.getString("EXTRA_CHAT_ROOM_ID"));
		intent.putExtra("EXTRA_CONTACT_ID", chatroomBundle.getString("EXTRA_CONTACT_ID"));
		// Absent ints fall back to 0 and absent strings to null, so a partial bundle still
		// produces a launchable intent.
		intent.putExtra("EXTRA_CONTACT_TYPE", chatroomBundle.getInt("EXTRA_CONTACT_TYPE", 0));
		intent.putExtra("EXTRA_JUMP_TO_DISPLAY_MSG_ID", chatroomBundle.getString("EXTRA_JUMP_TO_DISPLAY_MSG_ID"));
		intent.putExtra("EXTRA_UNREAD_MSG_COUNT", chatroomBundle.getInt("EXTRA_UNREAD_MSG_COUNT", 0));
		intent.putExtra("EXTRA_PREFILL_SEND_CONTENT", chatroomBundle.getString("EXTRA_PREFILL_SEND_CONTENT"));
		// Marks this chat room launch as already past the password check.
		intent.putExtra("EXTRA_CHATROOM_AUTHED", true);
		startActivity(intent);

		this.getActivity().finish();
	}
}
