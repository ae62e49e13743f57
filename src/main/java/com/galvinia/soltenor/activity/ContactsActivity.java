/*
 * Hosts ContactsFragment in the generic fragment container. The fragment is built from optional
 * share data in the launching intent: a share type, text, a media URI, or chatroom items to
 * forward. It is then placed with a replace transaction.
 */
package com.galvinia.soltenor.activity;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.BaseContactsFragment;
import com.galvinia.soltenor.fragment.ContactsFragment;
import com.hkgcommunity.R;

public class ContactsActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // A missing share type defaults to -1. The media URI is read as a Parcelable and the
        // chatroom items as a Serializable; either is null when absent.
        ContactsFragment fragment = ContactsFragment.newInstance(
                getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1),
                getIntent().getStringExtra("EXTRA_SHARE_TEXT"),
                (Uri) getIntent().getParcelableExtra("EXTRA_SHARE_MEDIA_URI"),
                (BaseContactsFragment.ForwardChatroomItems) getIntent().getSerializableExtra("EXTRA_CHATROOM_ITEMS"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, fragment);
        fragmentTransaction.commit();
    }
}
