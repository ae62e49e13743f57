/*
 * Keeps the profile screen in step with the stored account row and gathers the user's edits until
 * the screen closes. setupContent binds the views and queues a profile fetch, then
 * handleSessionExpired attaches an async Realm query whose listener feeds bindProfile. Edit clicks
 * either edit the name in place, open a tag spinner, or start a child screen whose result
 * onActivityResult handles. The back button and the toolbar back icon pass through an empty-name
 * check before finish, which runs runDelayedCheck. The realm field is opened in setupContent and
 * closed in onDestroy.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.AaCommGetCurrentPhaseResponse;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse.AaCommGetProfileAvailableTags;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse.AaCommGetProfileTag;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.job.AaCommAcceptMarketingJob;
import com.galvinia.soltenor.job.AaCommGetProfileJob;
import com.galvinia.soltenor.job.AaCommSetProfileJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommAccountInfoItem;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows and edits the stored profile. The views are rebound whenever the stored AaCommRealmAccountInfo
 * results change. On finish, mobile, email and tag ids are written locally, and jobs are queued to
 * send name, company, tags and the marketing choice.
 */
public class AaCommAccountInfoActivity extends SoltenorBaseActivity
        implements AaCommAccountInfoItem.AccountInfoItemListener, AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    AaCommAccountInfoItem mNameItem;

    AaCommAccountInfoItem mMobileItem;
    AaCommAccountInfoItem mEmailItem;
    AaCommAccountInfoItem mCompanyItem;

    AaCommAccountInfoItem mGenderItem;
    AaCommAccountInfoItem mBirthItem;

    TextView mMarketingTextView;

    ImageView mWarnImageView;
    View mVerificationLayout;

    /**
     * UI-thread Realm used for the queries and for starting async transactions; opened in
     * setupContent and closed in onDestroy.
     */
    private Realm realm;
    /**
     * Kept so the change listener can be removed in runDelayedCheck and in onDestroy.
     */
    private RealmResults<AaCommRealmAccountInfo> profileResults;

    @Override protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_account_info);
        ButterKnife.bind(this);
        realm = AaCommRealmProvider.openAaCommRealm(this);
        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);
        mToolbar.setTitle(R.string.aa_comm_account_info_title);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mNameItem.setListener(this);
        mMobileItem.setListener(this);
        mEmailItem.setListener(this);
        mCompanyItem.setListener(this);

        mGenderItem.setListener(this);
        mBirthItem.setListener(this);
        // Queued in the background, so setupContent returns without waiting for the profile
        // request.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetProfileJob());
        handleSessionExpired();
    }

    private void handleSessionExpired() {
        // findAllAsync returns a not-yet-loaded result; the listener fires once loading finishes
        // and again on every later change to AaCommRealmAccountInfo rows.
        profileResults = realm.where(AaCommRealmAccountInfo.class).findAllAsync();
        profileResults.addChangeListener(this::onProfileChanged);

        // Read synchronously once; a stored value3 of "true" in any letter case selects the
        // marketing text, while a missing row, null or any other value leaves it unselected.
        AaCommRealmPref marketing = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_TERMS_ACCEPT_MARKETING").findFirst();
        if (marketing != null && Boolean.parseBoolean(marketing.getValue3())) {
            mMarketingTextView.setSelected(true);
        }
    }

    /**
     * Only the first row is shown; an empty result passes null, which bindProfile ignores, so the
     * views keep their previous values.
     */
    private void onProfileChanged(RealmResults<AaCommRealmAccountInfo> sessions, OrderedCollectionChangeSet ignored) {
        bindProfile(sessions.isEmpty() ? null : sessions.first());
    }

    private void bindProfile(AaCommRealmAccountInfo session) {
        if (session == null) {
            return;
        }
        // A profile that cannot be parsed stops the bind and leaves every view unchanged.
        AaCommGetProfileResponse profile = session.parseProfile();
        if (profile == null) {
            return;
        }
        LoginResponse loginResponse = session.parseLoginResponse();
        // The alert icon and the verification row are changed only when the login response has
        // aca; otherwise their visibility stays as it was.
        if (loginResponse != null && loginResponse.aca != null) {
            LoginResponse.Aca aca = loginResponse.aca;
            mWarnImageView.setVisibility(aca.is_show_alert ? View.VISIBLE : View.GONE);

            AaCommRealmPref phaseConfig = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_CURRENT_PHASE_CONFIG").findFirst();
            if (phaseConfig != null) {
                // A phase config that fails to parse is logged and leaves the verification row's
                // visibility unchanged.
                try {
                    AaCommGetCurrentPhaseResponse resp =
                            JsonMapperUtils.createMapper().readValue(phaseConfig.getValue3(), AaCommGetCurrentPhaseResponse.class);
                    // Both flags must be true to show the row; for example, with_verify true and
                    // is_show_identities false hides it.
                    mVerificationLayout.setVisibility(resp.with_verify && aca.is_show_identities ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
        }
        mNameItem.setDesc(profile.name);
        mMobileItem.setInputType(InputType.TYPE_CLASS_PHONE).setDesc(profile.mobile);
        mEmailItem.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).setDesc(profile.email);

        // The tag rows are rebound only when the profile lists available tags; name, mobile and
        // email were already set above.
        AaCommGetProfileAvailableTags availableTags = profile.available_tags;
        if (availableTags != null) {
            AaCommGetProfileTag genderTag = null;
            AaCommGetProfileTag birthTag = null;
            AaCommGetProfileTag companyTag = null;
            List<String> accountTagIds = profile.account_tags;
            // Each of the three loops walks account_tags in order and keeps the first id found in
            // its own category, so with ids [x, g1, g2] where g1 and g2 are both gender tags,
            // gender becomes g1 and g2 is ignored.
            if (accountTagIds != null && !accountTagIds.isEmpty()) {
                for (String tagId: accountTagIds) {
                    genderTag = findGenderTag(availableTags, tagId);
                    if (genderTag != null) {
                        break;
                    }
                }
                for (String tagId: accountTagIds) {
                    birthTag = findBirthTag(availableTags, tagId);
                    if (birthTag != null) {
                        break;
                    }
                }
                for (String tagId: accountTagIds) {
                    companyTag = findCompanyTag(availableTags, tagId);
                    if (companyTag != null) {
                        break;
                    }
                }
            }
            // With no match the text is cleared and a null selected id is passed to setTags.
            mGenderItem.setDesc(genderTag == null ? "" : genderTag.tag).setTags(availableTags.gender, genderTag == null ? null : genderTag.tag_id);
            mBirthItem.setDesc(birthTag == null ? "" : birthTag.tag).setTags(availableTags.month_of_birth, birthTag == null ? null : birthTag.tag_id);
            // the special company tag is shown with the profile's own store name
            if (companyTag != null && AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID.equals(companyTag.tag_id)) {
                // A new tag replaces the matched one, so the selected tag carries store_name as
                // its text, with the special id as both tag_id and tag_type_id.
                companyTag = new AaCommGetProfileTag();
                companyTag.tag = profile.store_name;
                companyTag.tag_id = AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID;
                companyTag.tag_type_id = AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID;
                mCompanyItem.setDesc(profile.store_name);
                mCompanyItem.setSelectedTag(companyTag);
            } else {
                mCompanyItem.setDesc(companyTag == null ? "" : companyTag.tag);
                // With no company match, whatever tag mCompanyItem already holds is left in place.
                if (companyTag != null) {
                    mCompanyItem.setSelectedTag(companyTag);
                }
            }
            // The company list is rewritten on every bind in a background transaction; the
            // lambda's realm parameter is that transaction's instance and shadows the field.
            realm.executeTransactionAsync(realm -> { saveCompanyTags(availableTags, realm); });
        }
    }

    /**
     * Creates the AaCommRealmPref row on first use, then overwrites value3 with the company list as JSON.
     */
    private static void saveCompanyTags(AaCommGetProfileAvailableTags tags, Realm realm) {
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_ACCOUNT_COMPANY_TAGS").findFirst();
        if (tag == null) {
            // The key is passed as the primary-key value, so a row is created only when the lookup
            // above found none.
            tag = realm.createObject(AaCommRealmPref.class, "KEY_ACCOUNT_COMPANY_TAGS");
        }
        tag.setValue3(JsonMapperUtils.toJson(tags.company));
    }

    /**
     * Linear search of the gender list by exact tag_id; a null list or no match returns null, and
     * tagId must be non-null because equals is called on it.
     */
    private AaCommGetProfileTag findGenderTag(AaCommGetProfileAvailableTags tags, String tagId) {
        if (tags.gender != null) {
            for (AaCommGetProfileTag tag: tags.gender) {
                if (tagId.equals(tag.tag_id)) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * The same search over the month_of_birth list.
     */
    private AaCommGetProfileTag findBirthTag(AaCommGetProfileAvailableTags tags, String tagId) {
        if (tags.month_of_birth != null) {
            for (AaCommGetProfileTag tag: tags.month_of_birth) {
                if (tagId.equals(tag.tag_id)) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * The same search over the company list.
     */
    private AaCommGetProfileTag findCompanyTag(AaCommGetProfileAvailableTags tags, String tagId) {
        if (tags.company != null) {
            for (AaCommGetProfileTag tag: tags.company) {
                if (tagId.equals(tag.tag_id)) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * Index 0 is the back icon added in setupContent; it runs the same empty-name check as the
     * system back button.
     */
    @Override public void onButtonClick(int index) {
        switch (index) {
            case 0:
                setupKeyboardListener();
                break;
        }
    }

    /**
     * Mobile and email are made read-only on every edit click before dispatching, so only the name
     * row can end up editable in place.
     */
    @Override public void onEditClick(AaCommAccountInfoItem item) {
        mMobileItem.disableEditing();
        mEmailItem.disableEditing();
        if (item == mNameItem) {
            mNameItem.enableEditing();
            hideKeyboard();
        } else if (item == mMobileItem) {
            // Request code 0, with type 0 for mobile and 1 for email; a successful return queues a
            // fresh profile fetch in onActivityResult.
            openChangeAccountInfo(0);
        } else if (item == mEmailItem) {
            openChangeAccountInfo(1);
        } else if (item == mGenderItem) {
            mGenderItem.openTagSpinner();
        } else if (item == mBirthItem) {
            mBirthItem.openTagSpinner();
        } else if (item == mCompanyItem) {
            // Opens the company picker with request code 1; its result is applied in
            // handleCompanyResult.
            isStartUpActivity();
        }
    }

    /**
     * Asks the input method to show the soft keyboard for the focused view, if any; any exception
     * is logged, not thrown.
     */
    private void hideKeyboard() {
        try {
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void openChangeAccountInfo(int type) {
        Intent intent = new Intent(this, AaCommChangeAccountInfoActivity.class);
        intent.putExtra("EXTRA_CHANGE_TYPE", type);
        startActivityForResult(intent, 0);
    }

    private void isStartUpActivity() {
        Intent intent = new Intent(this, AaCommAccountInfoCompanyActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match openChangeAccountInfo (0) and isStartUpActivity (1); cancelled
        // results and any other codes do nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetProfileJob());
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            handleCompanyResult(data);
        }
    }

    private void handleCompanyResult(Intent data) {
        if (data == null) {
            return;
        }
        // The picker returns the chosen tag as JSON in this extra; anything the mapper rejects is
        // logged and the company row keeps its current tag.
        String extra = data.getStringExtra("EXTRA_RETURN_SELECTED_TAG");
        try {
            AaCommGetProfileTag tag = JsonMapperUtils.createMapper().readValue(extra, AaCommGetProfileTag.class);
            mCompanyItem.setDesc(tag.tag).setSelectedTag(tag);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Only the row text changes here; runDelayedCheck later reads the chosen tag through
     * getSelectedTag.
     */
    @Override public void onTagSelected(AaCommAccountInfoItem item, AaCommGetProfileTag tag) {
        if (item == mGenderItem) {
            mGenderItem.setDesc(tag != null ? tag.tag : "");
        } else if (item == mBirthItem) {
            mBirthItem.setDesc(tag != null ? tag.tag : "");
        } else if (item == mCompanyItem) {
            // The special all-company tag leaves the text set by bindProfile or
            // handleCompanyResult.
            if (tag != null && tag.tag_id.equals(AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID)) {
                // non handle company result
                return;
            }
            mCompanyItem.setDesc(tag != null ? tag.tag : "");
        }
    }

    @Override protected void onDestroy() {
        // Listeners are removed before the Realm closes; the null checks cover a destroy that
        // happens before setupContent set these fields.
        super.onDestroy();
        if (profileResults != null) {
            profileResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * An empty or whitespace-only name shows an OK dialog and the screen stays open; otherwise
     * finish saves and closes. For example, "  " trims to "" and shows the dialog.
     */
    private void setupKeyboardListener() {
        if (TextUtils.isEmpty(mNameItem.getDesc().trim())) {
            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_account_info_empty_name))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create().show();
        } else {
            finish();
        }
    }

    /**
     * Every finish, including the one from the empty-name check, first saves the edits locally and
     * queues the upload jobs.
     */
    @Override public void finish() {
        runDelayedCheck();
        super.finish();
    }

    /**
     * Replaces the default back behaviour, so back never closes the screen while the name is
     * blank.
     */
    @Override public void onBackPressed() {
        setupKeyboardListener();
    }

    private void runDelayedCheck() {
        String mobile = mMobileItem.getDesc().trim();
        String email = mEmailItem.getDesc().trim();
        // Ids are added in the order gender, birth, company, and only for rows that have a
        // selected tag; gender and company set gives a list of two.
        List<String> accountTagIds = new ArrayList<String>();
        if (mGenderItem.getSelectedTag() != null) {
            accountTagIds.add(mGenderItem.getSelectedTag().tag_id);
        }
        if (mBirthItem.getSelectedTag() != null) {
            accountTagIds.add(mBirthItem.getSelectedTag().tag_id);
        }
        // company stays empty unless the special all-company tag is selected, in which case that
        // tag's text is sent as the store name.
        String company = "";
        if (mCompanyItem.getSelectedTag() != null) {
            accountTagIds.add(mCompanyItem.getSelectedTag().tag_id);
            if (AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID.equals(mCompanyItem.getSelectedTag().tag_id)) {
                company = mCompanyItem.getSelectedTag().tag;
            }
        }
        // Effectively final copy for the lambda, because company is reassigned above.
        String storeName = company;
        realm.executeTransactionAsync(realm -> {
            updateProfileLocal(mobile, email, accountTagIds, storeName, realm);
        });
        // Once the listener is removed, the local write above no longer reaches bindProfile while
        // the screen closes.
        if (profileResults != null) {
            profileResults.removeAllChangeListeners();
        }

        // The name goes only to the server job; updateProfileLocal does not store it. company is
        // "" unless the special tag was chosen.
        JobManagerProvider.getJobManager().addJobInBackground(
                new AaCommSetProfileJob(mNameItem.getDesc().trim(), company, JsonMapperUtils.toJson(accountTagIds)));
        // Queued on every finish, whether or not the marketing choice changed.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommAcceptMarketingJob());
    }

    /**
     * Runs inside the background transaction; with no stored row or an unparsable profile nothing
     * is written, and an empty storeName keeps the existing store_name.
     */
    private static void updateProfileLocal(String mobile, String email, List<String> accountTagIds, String storeName, Realm realm) {
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo != null) {
            AaCommGetProfileResponse profile = accountInfo.parseProfile();
            if (profile != null) {
                profile.mobile = mobile;
                profile.email = email;
                profile.account_tags = accountTagIds;
                if (!TextUtils.isEmpty(storeName)) {
                    profile.store_name = storeName;
                }
                accountInfo.setProfileJson(JsonMapperUtils.toJson(profile));
            }
        }
    }

    /**
     * saveMarketingTerm reads the choice back from the view's selected state, so the toggle must
     * happen before the transaction is queued.
     */
    void onMarketingClick() {
        mMarketingTextView.setSelected(!mMarketingTextView.isSelected());
        realm.executeTransactionAsync(this::saveMarketingTerm);
    }

    private void saveMarketingTerm(Realm realm) {
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_TERMS_ACCEPT_MARKETING").findFirst();
        if (tag == null) {
            tag = realm.createObject(AaCommRealmPref.class, "KEY_TERMS_ACCEPT_MARKETING");
        }
        // Stored as "true" or "false", the form that handleSessionExpired parses back.
        tag.setValue3(Boolean.toString(mMarketingTextView.isSelected()));
    }

    void onVerificationClick() {
        // A plain start; no result is expected back.
        startActivity(new Intent(this, AaCommAccountVerificationActivity.class));
    }
}
