/*
 * Shows the active account's own contact record for editing and submits changes as a background
 * job. getProjection creates a ProfileHook, adds one row for each additional screen the hook
 * lists, and starts loader 0. bindProfile copies that loader's cursor into the views; then
 * applyEditableFields and applyHiddenFields use two bitmasks from the hook to unlock some sections
 * and hide others. The first text edit after loading shows a tick in the toolbar, and tapping the
 * tick runs saveProfile, which tags an UpdateProfileJob with a time-based id. A NameFlag event
 * with that id then closes the progress dialog and, on success, reloads the profile.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.BitFlags;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.NameFlag;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.ProfileHook;
import com.galvinia.soltenor.job.UpdateProfileJob;
import com.galvinia.soltenor.util.config.ScreenInfo;
import com.galvinia.soltenor.util.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditProfileFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * These package-private view fields are assigned in the ViewBinder's bind and set to null in
     * its unbind, so they are null before onCreateView and after onDestroyView.
     */
    ImageView mAvatarImageView;

    TextView mNameTextView;

    TextView mMobileEditText;

    View mMobileLayout;

    EditText mPublicMsgEditView;

    View mEmailLayout;

    TextView mEmailEditText;

    View mDepartmentLayout;

    TextView mDepartmentTextView;

    View mStaffIdLayout;

    TextView mStaffIdTextView;

    View mPublicMsgLayout;

    LinearLayout mAdditionalSettingsLayout;

    View mSkypeIdLayout;

    EditText mSkypeIdEditText;

    /**
     * Avatar id from the last bound profile row. It builds the avatar image URL and is passed
     * unchanged to UpdateProfileJob on save.
     */
    private String avatarId;

    /**
     * Id of the last UpdateProfileJob queued: the current time in milliseconds, as a string.
     * onProfileUpdated ignores any NameFlag event whose name differs from it.
     */
    private String pendingJobId;

    /**
     * Set by textWatcher on the first edit, so the tick icon is set only once.
     */
    private boolean hasPendingChanges;

    /**
     * Becomes true once bindProfile has filled the views; until then textWatcher ignores text
     * changes.
     */
    private boolean profileLoaded;

    /**
     * Hook that HookRegistry creates for "PROFILE" in getProjection. It supplies the list of
     * additional screens and the two field bitmasks, so it must exist before bindProfile runs.
     */
    private ProfileHook profileHook;

    public EditProfileFragment() {
    }

    /**
     * Returns a new instance with no arguments set, the same as calling the public constructor.
     */
    public static EditProfileFragment onNotFound() {
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        return editProfileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Order matters here: profileHook must be assigned before addAdditionalSettings reads it. It
     * must also be set before loader 0 can deliver a cursor to bindProfile, which reads it again.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().refresh();

        profileHook = (ProfileHook) HookRegistry.createHook("PROFILE");

        addAdditionalSettings();

        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Inflates one row for each ScreenInfo from the hook into mAdditionalSettingsLayout and shows
     * its title and icon resources. Tapping a row starts screenInfo.screenClass as a new activity.
     * The inflate passes attachToRoot as false, so the row gets the container's layout params but
     * is added only by the explicit addView.
     */
    private void addAdditionalSettings() {
        for (final ScreenInfo screenInfo : profileHook.getProfileItems()) {
            View additionalSettingLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_profile_additional_settings_item, mAdditionalSettingsLayout, false);

            TextView title = additionalSettingLayout.findViewById(R.id.edit_profile_profile_additional_item_textview);
            title.setText(screenInfo.titleRes);

            ImageView icon = additionalSettingLayout.findViewById(R.id.edit_profile_additional_settings_item_imageview);
            icon.setImageResource(screenInfo.iconRes);

            additionalSettingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), screenInfo.screenClass);
                    startActivity(intent);
                }
            });

            mAdditionalSettingsLayout.addView(additionalSettingLayout);
        }
    }

    /**
     * Column list for the profile loader. bindProfile reads columns by PROJ_COL ordinal, so the
     * enum must list the columns in exactly the projection's order. For example, SKYPE_ID has
     * ordinal 9 and so reads the tenth column. Adding or reordering a column means changing both
     * lists.
     */
    static class ProfileQuery {
        private static String projection[] = new String[]{SoltenorContent.Contacts.Columns.ID.getName(), // 0
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName(), // 1
                SoltenorContent.Contacts.Columns.NAME.getName(), // 2
                SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
                SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),
                SoltenorContent.Contacts.Columns.EMAIL.getName(),
                SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),
                SoltenorContent.Contacts.Columns.STAFF_ID.getName(),
                SoltenorContent.Contacts.Columns.SKYPE_ID.getName()};

        enum PROJ_COL {
            ID, AVATAR_ID, NAME, DESCRIPTION, DEPARTMENT, EMAIL, PHONE_NUM, PUBLIC_MESSAGE, STAFF_ID, SKYPE_ID
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The left toolbar icon closes the host activity. The right icon, which textWatcher shows,
        // saves the profile.
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_imageview:
                saveProfile();
                break;
        }
    }

    /**
     * Returns before doing any work if the email is invalid or there is no network, showing a
     * message for each case. Otherwise it shows a progress dialog that stays open until
     * onProfileUpdated gets the job's result. The job gets the trimmed public message, the cached
     * avatarId, an empty string, the job id, and the trimmed mobile and email text.
     */
    private void saveProfile() {

        if (!validateEmail()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            getHostActivity().getDialogHelper().showNoNetworkMessage();
            return;
        }

        getHostActivity().getDialogHelper().showProgress(R.string.profile_updating);

        // This id links the later NameFlag event to this particular save.
        pendingJobId = String.valueOf(System.currentTimeMillis());

        UpdateProfileJob updateProfileJob = new UpdateProfileJob(mPublicMsgEditView.getText().toString().trim(),
                avatarId,
                "",
                pendingJobId,
                mMobileEditText.getText().toString().trim(),
                mEmailEditText.getText().toString().trim());

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(updateProfileJob);
    }

    private boolean validateEmail() {
        boolean valid = true;

        String email = mEmailEditText.getText().toString().trim();

        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
            getHostActivity().getDialogHelper().showMessage(R.string.edit_profile_invalid_email);
        }

        return valid;
    }

    /**
     * Passes only NameFlag events from the bus to onProfileUpdated; events of any other type are
     * ignored.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> rxBusListener) {
        return rxBusListener.subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object event) throws Exception {
                if (event instanceof NameFlag) {
                    onProfileUpdated((NameFlag) event);
                }
            }
        });
    }

    /**
     * The id check drops events for other jobs and for earlier saves. If enabled is true, the save
     * counts as a success: a snackbar is shown when the view still exists, and loader 0 is
     * restarted, because bindProfile destroyed it, so the saved values are read back. If enabled
     * is false, the generic error dialog is shown.
     */
    public void onProfileUpdated(NameFlag jobListener) {
        if (jobListener.name.equals(pendingJobId)) {
            getHostActivity().getDialogHelper().dismissProgress();

            if (jobListener.enabled) {
                if (getView() != null) {
                    Snackbar.make(getView(), R.string.profile_updated, Snackbar.LENGTH_SHORT).show();
                }

                getLoaderManager().restartLoader(0, null, this);
            } else {
                getHostActivity().getDialogHelper().showErrorMessage();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // This fragment uses only loader id 0; any other id returns null.
        switch (id) {
            case 0:
                return createProfileLoader();
        }
        return null;
    }

    private Loader<Cursor> createProfileLoader() {
        // Selects the rows whose ID equals the active account id, with no sort order; bindProfile
        // uses only the first row.
        return new CursorLoader(getActivity(),
                SoltenorContent.Contacts.CONTACTS_URI,
                ProfileQuery.projection,

                // Select the active account's own contact
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                new String[]{SessionManager.getInstance().getActiveAccountId()},
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        onProfileLoaded(loader, cursor);
    }

    /**
     * Dispatches by loader id. Only loader 0 has a handler, so cursors from any other id are
     * ignored.
     */
    public void onProfileLoaded(Loader<Cursor> eventLoader, Cursor data) {
        switch (eventLoader.getId()) {
            case 0:
                bindProfile(data);
                break;
        }
    }

    /**
     * Does nothing when the cursor is null or empty. The text is filled in before
     * applyEditableFields attaches the watchers, so loading the values never counts as a user
     * edit. Any exception is logged, and the views not yet filled stay as they were.
     */
    private void bindProfile(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                avatarId = cursor.getString(ProfileQuery.PROJ_COL.AVATAR_ID.ordinal());

                Picasso.with(getActivity())
                        .load(ApiHelper.buildUrl(avatarId, true))
                        .placeholder(R.drawable.contacts_placeholder)
                        .resizeDimen(R.dimen.edit_profile_avatar_img_size, R.dimen.edit_profile_avatar_img_size)
                        .centerCrop()
                        .into(mAvatarImageView);

                mNameTextView.setText(cursor.getString(ProfileQuery.PROJ_COL.NAME.ordinal()));
                mPublicMsgEditView.setText(cursor.getString(ProfileQuery.PROJ_COL.PUBLIC_MESSAGE.ordinal()));

                String mobile = cursor.getString(ProfileQuery.PROJ_COL.PHONE_NUM.ordinal());
                mMobileEditText.setText(mobile);
                // Each optional section starts hidden when its value is empty or null; the two
                // bitmask passes below can override this.
                mMobileLayout.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);

                String email = cursor.getString(ProfileQuery.PROJ_COL.EMAIL.ordinal());
                mEmailEditText.setText(email);
                mEmailLayout.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);

                String department = cursor.getString(ProfileQuery.PROJ_COL.DEPARTMENT.ordinal());
                mDepartmentTextView.setText(department);
                mDepartmentLayout.setVisibility(TextUtils.isEmpty(department) ? View.GONE : View.VISIBLE);

                String employment = cursor.getString(ProfileQuery.PROJ_COL.STAFF_ID.ordinal());
                mStaffIdTextView.setText(employment);
                mStaffIdLayout.setVisibility(TextUtils.isEmpty(employment) ? View.GONE : View.VISIBLE);

                String skypeId = cursor.getString(ProfileQuery.PROJ_COL.SKYPE_ID.ordinal());
                mSkypeIdEditText.setText(skypeId);
                mSkypeIdLayout.setVisibility(TextUtils.isEmpty(skypeId) ? View.GONE : View.VISIBLE);

                profileLoaded = true;

                // applyHiddenFields runs last, so its hide rules win. A section that is editable
                // but not allowed to show ends up GONE, even though applyEditableFields made it
                // VISIBLE.
                applyEditableFields();
                applyHiddenFields();

                // Destroying loader 0 stops further cursor deliveries, so later provider changes
                // cannot overwrite text the user is editing. onProfileUpdated restarts the loader
                // after a successful save.
                getLoaderManager().destroyLoader(0);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Treats the hook's getDividerAlpha value as a bitmask of the sections allowed to show: 2
     * department, 4 staff id, 8 email, 16 mobile, 32 public message, 64 Skype id. It only hides; a
     * section whose bit is present keeps the visibility set earlier. For example, a mask for which
     * hasFlags reports only 8 and 16 leaves email and mobile as they were and hides the other
     * four.
     */
    private void applyHiddenFields() {
        int visibleFields = profileHook.getDividerAlpha();
        if (!BitFlags.hasFlags(visibleFields, 2)) {
            mDepartmentLayout.setVisibility(View.GONE);
        }

        if (!BitFlags.hasFlags(visibleFields, 4)) {
            mStaffIdLayout.setVisibility(View.GONE);
        }

        if (!BitFlags.hasFlags(visibleFields, 8)) {
            mEmailLayout.setVisibility(View.GONE);
        }

        if (!BitFlags.hasFlags(visibleFields, 16)) {
            mMobileLayout.setVisibility(View.GONE);
        }

        if (!BitFlags.hasFlags(visibleFields, 32)) {
            mPublicMsgLayout.setVisibility(View.GONE);
        }

        if (!BitFlags.hasFlags(visibleFields, 64)) {
            mSkypeIdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Treats the hook's getIconPadding value as a bitmask of editable sections, using the same
     * bits as applyHiddenFields: email 8, mobile 16, public message 32. Each editable field is
     * enabled, shown even when empty so a value can be entered, and watched for changes.
     * Department, staff id and Skype id are not enabled here.
     */
    private void applyEditableFields() {
        int editableFields = profileHook.getIconPadding();

        if (BitFlags.hasFlags(editableFields, 8)) {
            mEmailEditText.setEnabled(true);
            mEmailLayout.setVisibility(View.VISIBLE);

            mEmailEditText.addTextChangedListener(textWatcher);
        }

        if (BitFlags.hasFlags(editableFields, 16)) {
            mMobileEditText.setEnabled(true);
            mMobileLayout.setVisibility(View.VISIBLE);

            mMobileEditText.addTextChangedListener(textWatcher);
        }

        if (BitFlags.hasFlags(editableFields, 32)) {
            mPublicMsgEditView.setEnabled(true);
            mPublicMsgLayout.setVisibility(View.VISIBLE);

            mPublicMsgEditView.addTextChangedListener(textWatcher);
        }
    }

    /**
     * One watcher is shared by every editable field; any text change after loading marks the form
     * as changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // profileLoaded blocks changes made while binding, and the host activity check skips
            // the update when getHostActivity returns null.
            if (!hasPendingChanges && profileLoaded && getHostActivity() != null) {
                hasPendingChanges = true;

                // Shows the tick as the right toolbar icon, which onClick routes to saveProfile.
                getHostActivity().getToolBarHandler().setRightIcon(R.drawable.toolbar_tick, true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Nothing to release here: bindProfile copies values into the views and keeps no reference to
     * the cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Unbinding after super.onDestroyView sets every view field to null, so any callback that
     * arrives later finds null fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
