/*
 * Hosts a new InputUserIdFragment in a container layout without a toolbar, reading no intent
 * extras.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.InputUserIdFragment;
import com.hkgcommunity.R;

public class InputUserIdActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);
        // Clears the window background so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(null);
        InputUserIdFragment inputUserIdFragment = InputUserIdFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, inputUserIdFragment);
        transaction.commit();
    }
}
