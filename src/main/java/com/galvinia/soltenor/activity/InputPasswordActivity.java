/*
 * Hosts an InputPasswordFragment for the user name in EXTRA_USER_NAME, inside a container layout
 * without a toolbar.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.InputPasswordFragment;
import com.hkgcommunity.R;

public class InputPasswordActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);
        // Clears the window background so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(null);
        InputPasswordFragment inputPasswordFragment = InputPasswordFragment.newInstance(
                getIntent()
                .getStringExtra("EXTRA_USER_NAME"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, inputPasswordFragment);
        transaction.commit();
    }

}
