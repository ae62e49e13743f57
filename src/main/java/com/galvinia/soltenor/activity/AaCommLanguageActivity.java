/*
 * Lets the user pick between two app languages and tells the rest of the app when the language has
 * changed. setupContent records, in the intent, the language in effect when the screen first
 * opened. A click applies the new language through AppLanguageManager and, on newer SDKs, restarts
 * the screen with that same intent. finish posts a ReadyMarker on the event bus only when the
 * current language differs from the recorded one and no restart is in progress.
 */
package com.galvinia.soltenor.activity;

import android.os.Build;
import android.view.View;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ReadyMarker;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.hkgcommunity.R;

public class AaCommLanguageActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {
    /**
     * Set just before the self-restart so that this instance's finish does not post the change
     * event; the restarted instance posts it when it closes.
     */
    private boolean restartPending;
    private int initialLanguage;

    AaCommToolbar mToolbar;
    View mEnglishBtn;
    View mTcBtn;

    @Override
    protected void setupContent() {
        // Inflate
        setContentView(R.layout.activity_aa_comm_language);
        ButterKnife.bind(this);

        // Toolbar
        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);
        mToolbar.setTitle(R.string.aa_comm_language_title);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        // Determine the current language
        // Create the intent extra if it does not exist yet
        initialLanguage = getIntent().getIntExtra("EXTRA_INIT_LANG", -1);
        // -1 means the extra is missing, which happens on first opening. The value is written back
        // because applyLanguage restarts with getIntent(), so the restarted screen keeps the
        // language from before the first switch. Example: the screen opens in English and the user
        // taps Tc; the new instance reads English from the extra, and closing it posts the event
        // because the current language now differs.
        if (initialLanguage == -1) {
            initialLanguage = AppLanguageManager.getCurrentLanguage();
            getIntent().putExtra("EXTRA_INIT_LANG", initialLanguage);
        }
        if (AppLanguageManager.isEnglish()) {
            mEnglishBtn.setSelected(true);
        } else {
            mTcBtn.setSelected(true);
        }
    }

    /**
     * Icon id 0 is the back button added in setupContent.
     */
    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            // Back button
            finish();
        }
    }

    /**
     * Index 0 is passed for the English button and 1 for the Tc button.
     */
    void onEnglishBtnClick() {
        applyLanguage(0);
        checkKeyboardVisibility(mEnglishBtn);
    }

    void onTcBtnClick() {
        applyLanguage(1);
        checkKeyboardVisibility(mTcBtn);
    }

    /**
     * Radio-style selection: both buttons are cleared, then only the given one is marked.
     */
    private void checkKeyboardVisibility(View view) {
        mEnglishBtn.setSelected(false);
        mTcBtn.setSelected(false);
        view.setSelected(true);
    }

    private void applyLanguage(int languageIndex) {
        AppLanguageManager.wrapWithLanguageIndex(this, languageIndex);
        // On SDKs above N the whole screen is recreated so every string reloads in the new
        // language; on older ones only the toolbar title is read again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // Rebuild the activity manually without a transition
            restartPending = true;
            startActivity(getIntent());
            finish();
            // Called after finish so that both the restart and the close run with no animation.
            overridePendingTransition(0, 0);
        } else {
            // Only refresh the toolbar title
            mToolbar.setTitle(R.string.aa_comm_language_title);
        }
    }

    @Override
    public void finish() {
        if (initialLanguage != AppLanguageManager.getCurrentLanguage() && !restartPending) {
            // Only send this event when the language is changed and
            // the activity is not being restarted
            SoltenorApp.getInstance().getEventBus().post(new ReadyMarker());
        }
        super.finish();
    }
}
