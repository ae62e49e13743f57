/*
 * Language picker screen. It shows a button for each language that LanguageHook reports as
 * supported and marks the current language. A tap applies the language, broadcasts a SyncMarker,
 * re-registers push channels, saves the index and queues a user group job. It then restarts the
 * host activity. Index 0 is English, 1 is traditional Chinese and 2 is simplified Chinese, as the
 * switch methods use them.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.SyncMarker;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.LanguageHook;
import com.galvinia.soltenor.job.RequestUsergroupJob;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.NotificationHelper;
import com.google.android.material.snackbar.Snackbar;
import com.hkgcommunity.R;

public class ChangeLanguageFragment extends BaseSoltenorFragment {

    ImageView mTcImageView;
    ImageView mScImageView;
    ImageView mEnImageView;

    View mTcBtn;
    View mScBtn;
    View mEnBtn;

    /**
     * getProjection reads this argument, so the fragment must be created here; otherwise
     * getArguments() is null.
     */
    public static ChangeLanguageFragment newInstance(final boolean languageChanged) {
        final ChangeLanguageFragment fragment = new ChangeLanguageFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_LANGUAGE_CHANGED", languageChanged);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_language, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().resetToolbar();
        getHostActivity().getToolBarHandler().setTitle(R.string.more_language);
        // SparseBooleanArray.get returns false for a missing key, so any language that is not
        // listed has its button hidden.
        SparseBooleanArray languages = ((LanguageHook) HookRegistry.createHook("LANGUAGE")).getSupportedLanguages();

        boolean isEnabledTc = languages.get(1);
        boolean isEnabledSc = languages.get(2);
        boolean isEnabledEn = languages.get(0);

        mTcBtn.setVisibility(isEnabledTc ? View.VISIBLE : View.GONE);
        mScBtn.setVisibility(isEnabledSc ? View.VISIBLE : View.GONE);
        mEnBtn.setVisibility(isEnabledEn ? View.VISIBLE : View.GONE);


        // All three ticks are cleared first, so exactly one ends up selected.
        mTcImageView.setSelected(false);
        mScImageView.setSelected(false);
        mEnImageView.setSelected(false);

        // English is checked first, then traditional, then simplified Chinese. If the current
        // language is none of these, or its button is hidden, the English tick is shown even when
        // English itself is disabled.
        if (LanguageHelper.isEnglish() && isEnabledEn) {
            mEnImageView.setSelected(true);
        } else if (LanguageHelper.isTraditionalChinese() && isEnabledTc) {
            mTcImageView.setSelected(true);
        } else if (LanguageHelper.isSimplifiedChinese() && isEnabledSc) {
            mScImageView.setSelected(true);
        } else {
            mEnImageView.setSelected(true);
        }

        // Shows the success snackbar when newInstance was given true.
        if (getArguments().getBoolean("EXTRA_LANGUAGE_CHANGED")) {
            Snackbar.make(getView(), R.string.change_language_success, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void switchToTc() {
        changeLanguage(1);
    }

    public void switchToSc() {
        changeLanguage(2);
    }

    public void switchToEn() {
        changeLanguage(0);
    }

    /**
     * Applies the language before the other steps. The saved index is read back from
     * LanguageHelper and stored as a decimal string, and a user group job is queued in the
     * background.
     */
    private void changeLanguage(final int languageIndex) {
        LanguageHelper.applyLanguageIndex(getActivity(), languageIndex);
        final SyncMarker marker = new SyncMarker();
        SoltenorApp.getInstance().getEventBus().dispatchEvent(marker);
        onNotFound();
        NotificationHelper.registerPushChannels();

        SoltenorApp.getInstance().getAppPref().putString("APP_FIRST_LOGIN_LANGUAGE_CODE", "" + LanguageHelper.getSavedLanguageIndex());

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUsergroupJob());
    }

    /**
     * Restarts the host after 100 ms. It reuses the host's own intent with the changed flag added,
     * starts it and finishes the current activity. If the view is already gone, no restart
     * happens.
     */
    private void onNotFound() {
        if (getView() == null) {
            return;
        }
        getView().postDelayed(new Runnable() {

            @Override
            public void run() {
                final Intent intent = getHostActivity().getIntent();
                intent.putExtra("EXTRA_LANGUAGE_CHANGED", true);
                ChangeLanguageFragment.this.startActivity(intent);
                getHostActivity().finish();
            }

        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // The toolbar's left icon closes the whole host activity.
        if (v.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }
}
