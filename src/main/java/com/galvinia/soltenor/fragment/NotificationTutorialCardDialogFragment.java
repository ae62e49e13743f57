/*
 * Shows the notification tutorial cards in a dialog. The dialog's content is a ViewPager built in
 * code rather than inflated, and each dismissal writes the shown flag to the app preferences.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.NotificationTutorialPagerAdapter;
import com.hkgcommunity.R;

/**
 * The notification tutorial cards (NotificationTutorialPagerAdapter) in a dialog, shown once by
 * MainScreenActivity; closing it records NOTIFICATION_TUTORIAL_SHOWN.
 */
public class NotificationTutorialCardDialogFragment extends DialogFragment {

    public static NotificationTutorialCardDialogFragment newInstance() {
        return new NotificationTutorialCardDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // A pager built in code has no id, and the adapter's child fragments need a container id.
        // generateViewId gives one that does not clash with other views.
        pager.setId(View.generateViewId());
        pager.setAdapter(new NotificationTutorialPagerAdapter(getChildFragmentManager(),
                getString(R.string.app_name), inflater.getContext()));
        return pager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is stored as the string "true" and is written on every dismissal, however the
        // dialog was closed.
        SoltenorApp.getInstance().getAppPref().putString("NOTIFICATION_TUTORIAL_SHOWN", "true");
    }
}
