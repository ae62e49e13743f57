/*
 * Password screen that, when the inherited login flow succeeds or reports not-found, posts a
 * DetailedStatus carrying the stored id and true on the app event bus, then closes the host
 * activity.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.event.DetailedStatus;
import com.hkgcommunity.R;

public class EncryptedMsgAuthFragment extends InputPasswordFragment {

	/**
	 * Builds the fragment without contacting anything. The second argument is stored under
	 * EXTRA_CHATROOM_ID, which is the value flagLoginLocked later posts.
	 */
	public static InputPasswordFragment performLogin(String userName, String password) {
		EncryptedMsgAuthFragment fragment = new EncryptedMsgAuthFragment();

		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_USER_NAME", userName);
		bundle.putString("EXTRA_CHATROOM_ID", password);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_encrypted_msg_auth, container, false);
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
		this.flagLoginLocked();
	}

	@Override
	protected void onNotFound() {
		this.flagLoginLocked();
	}

	private void flagLoginLocked() {
		// Reads the id from the arguments, so the fragment must be created through performLogin,
		// or getArguments() is null.
		SoltenorApp.getInstance().getEventBus().post(
				new DetailedStatus(getArguments().getString("EXTRA_CHATROOM_ID"), true)
		);

		this.getActivity().finish();
	}
}
