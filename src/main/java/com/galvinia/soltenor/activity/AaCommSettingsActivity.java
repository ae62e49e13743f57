/*
 * Shows the settings screen: a toolbar with a back button, the app's version name, a contact
 * address, and buttons that each open another screen or compose an email. Button clicks reach the
 * handlers through the view binder, while toolbar buttons report their tag to onButtonClick.
 * Objects from the stream given to bindSubscription are checked for ReadyMarker, which rebuilds
 * the activity. A Realm is opened in setupContent and closed in onDestroy.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.event.ReadyMarker;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.EmailAction;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class AaCommSettingsActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    @Bind(R.id.aa_comm_settings_toolbar)
    AaCommToolbar mToolbar;

    @Bind(R.id.aa_comm_settings_version_textview)
    TextView mVersionTextView;

    @Bind(R.id.aa_comm_settings_contact_us_email_textview)
    TextView mContactUsEmailTextView;

    private Realm realm;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_settings);
        ButterKnife.bind(this);
        realm = AaCommRealmProvider.openAaCommRealm(AaCommSettingsActivity.this);

        mToolbar.setListener(AaCommSettingsActivity.this);
        mToolbar.setShowDivider(true);
        mToolbar.setTitle(R.string.aa_comm_settings_title);
        // Tag 0 given to the back icon here is the value onButtonClick checks, so changing one
        // requires changing the other.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        mVersionTextView.setText(DeviceUtils.getVersionName(AaCommSettingsActivity.this));
        mContactUsEmailTextView.setText("support@contact.example");
    }

    @Override
    public void onButtonClick(int buttonTag) {
        // Only tag 0 is handled; any other tag is ignored.
        switch (buttonTag) {
            case 0:
                // back btn
                finish();
                break;
        }
    }

    @OnClick(R.id.aa_comm_settings_account_info_btn)
    void onAccountInfoBtnClick() {
        startActivity(new Intent(AaCommSettingsActivity.this, AaCommOpenAccountInfoActivity.class));
    }

    @OnClick(R.id.aa_comm_settings_notifications_btn)
    void onNotificationsBtnClick() {
        startActivity(new Intent(AaCommSettingsActivity.this, AaCommManageTopicActivity.class));
    }

    @OnClick(R.id.aa_comm_settings_language_btn)
    void onLanguageBtnClick() {
        startActivity(new Intent(AaCommSettingsActivity.this, AaCommLanguageActivity.class));
    }

    @OnClick(R.id.aa_comm_settings_faq_btn)
    void onFaqBtnClick() {
    }

    @OnClick(R.id.aa_comm_settings_clear_cache_btn)
    void onClearCacheBtnClick() {
    }

    @OnClick(R.id.aa_comm_settings_delete_account_btn)
    void onDeleteAccount() {
        startActivity(new Intent(AaCommSettingsActivity.this, AaCommDeleteAccountActivity.class));
    }

    @OnClick(R.id.aa_comm_settings_logout_btn)
    void onLogoutBtnClick() {
        startActivity(new Intent(AaCommSettingsActivity.this, AaCommLogoutActivity.class));
    }

    @OnClick(R.id.aa_comm_settings_terms_btn)
    void onTermsBtnClick() {
        Intent intent = new Intent(AaCommSettingsActivity.this, AaCommTermsActivity.class);
        intent.putExtra("EXTRA_IS_VIEW_MODE", true);
        startActivity(intent);
    }

    @OnClick(R.id.aa_comm_settings_contact_us_btn)
    void onContactUsBtnClick() {
        new EmailAction("support@contact.example").send(this, null);
    }

    @Override
    protected Disposable bindSubscription(Observable<Object> stream) {
        // Every object the stream emits is passed to onEventReceived, which drops anything that is
        // not a ReadyMarker.
        return stream.subscribe(this::onEventReceived);
    }

    private void onEventReceived(Object obj) throws Exception {
        if (obj instanceof ReadyMarker) {
            onLanguageChanged((ReadyMarker) obj);
        }
    }

    private void onLanguageChanged(ReadyMarker maker) {
        // recreate rebuilds the activity through a full destroy-and-create cycle, so onDestroy
        // closes this instance's Realm and the screen's strings are loaded again.
        recreate();
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the Realm is closed. The null check covers a destroy that happens
        // before setupContent assigned it.
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        disposables.clear();
    }
}
