/*
 * Shows the active account's contact row and lets the user replace or remove their avatar.
 * getProjection creates the PROFILE hook, whose flags decide the toolbar, QR mode, long-press
 * copying and which fields may show. It then checks in the background whether avatar editing is
 * prohibited and starts cursor loader 0, whose row bindCursor renders. An avatar change goes
 * through pickAvatar, a picked-image event routed by createSubscription and dispatchEvent, and
 * then uploadProfile, which queues an UpdateProfileJob tagged with pendingUpdateId. A NameFlag
 * event carrying that tag closes the progress dialog.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.BitFlags;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.ui.clipper.ClipboardHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.EditProfileActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NameFlag;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.ProfileHook;
import com.galvinia.soltenor.job.UpdateProfileJob;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.util.EnumMap;
import java.util.Map;

public class ProfileFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, ProfileImageSheetFragment.RemovePicListener {

    /**
     * Read from the arguments in getProjection; it both shows the toolbar back button and makes
     * that button finish the activity instead of passing the click to the host.
     */
    private boolean showBackButton;

    private TextView nameView;
    private TextView descView;
    private TextView jobFunctionView;

    private ImageView avatarView;
    private ImageView qrCodeView;
    private ImageView qrCodeAvatarView;
    /**
     * URI sent with the next upload: set by a pick event, set to empty by onRemovePicConfirmed,
     * and otherwise kept from the previous pick.
     */
    private String avatarUri = "";
    /**
     * True only between opening the picker sheet and the first accepted pick event or a cancel, so
     * image events this fragment did not ask for are ignored.
     */
    private boolean awaitingPick;

    /**
     * Millisecond timestamp of the last queued update, as a string; it is null until the first
     * upload, so every NameFlag before then is ignored.
     */
    private String pendingUpdateId;

    private View takeAvatarButton;

    private TextView mobileView;
    private TextView departmentView;
    private TextView staffIdView;
    private TextView emailView;
    private TextView publicMsgView;
    private TextView skypeView;

    private View mobileLayout;
    private View departmentLayout;
    private View staffIdLayout;
    private View emailLayout;
    private View publicMsgLayout;
    private View skypeLayout;

    /**
     * Held so onDestroyView can stop the background permission check before it reaches the button
     * of a destroyed view.
     */
    private io.reactivex.disposables.Disposable loadDisposable;
    private ProfileHook profileHook;

    public ProfileFragment() {
    }

    /**
     * A missing arguments bundle counts as false in getProjection, so a back button needs this
     * factory with true.
     */
    public static ProfileFragment newInstance(boolean showBackButton) {

        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_SHOW_BACK_BTN", showBackButton);

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_profile, null);
    }

    /**
     * All lookups go through getView(), so the view must exist; the hook is created first because
     * the toolbar and view-mode steps below read it.
     */
    @Override
    protected void getProjection() {
        profileHook = (ProfileHook) HookRegistry.createHook("PROFILE");

        getHostActivity().getToolBarHandler().setTitle(R.string.content_profile);
        // The edit image, which opens EditProfileActivity through onClick, is shown only when the
        // hook allows it.
        if (profileHook.isHeaderVisible()) {
            getHostActivity().getToolBarHandler().setRightImage(R.drawable.toolbar_edit, true);
        } else {
            getHostActivity().getToolBarHandler().hideRightButton();
        }

        showBackButton = getArguments() != null && getArguments().getBoolean("EXTRA_IS_SHOW_BACK_BTN");
        if (showBackButton) {
            getHostActivity().getToolBarHandler().showBackButton();
        }

        avatarView = (ImageView) getView().findViewById(R.id.profile_avatar_imageview);

        nameView = (TextView) getView().findViewById(R.id.profile_name_textview);
        descView = (TextView) getView().findViewById(R.id.profile_desc_textview);
        jobFunctionView = (TextView) getView().findViewById(R.id.profile_job_function_textview);

        mobileView = (TextView) getView().findViewById(R.id.profile_item_mobile_textview);
        mobileLayout = getView().findViewById(R.id.profile_item_mobile_layout);
        publicMsgView = (TextView) getView().findViewById(R.id.profile_item_public_msg_textview);
        departmentView = (TextView) getView().findViewById(R.id.profile_item_department_textview);
        departmentLayout = getView().findViewById(R.id.profile_item_department_layout);
        emailView = (TextView) getView().findViewById(R.id.profile_item_email_textview);
        emailLayout = getView().findViewById(R.id.profile_item_email_layout);
        staffIdView = (TextView) getView().findViewById(R.id.profile_item_staff_id_textview);
        staffIdLayout = getView().findViewById(R.id.profile_item_staff_id_layout);
        publicMsgLayout = getView().findViewById(R.id.profile_item_public_msg_layout);
        skypeView = (TextView) getView().findViewById(R.id.profile_item_skype_textview);
        skypeLayout = getView().findViewById(R.id.profile_item_skype_layout);

        qrCodeView = (ImageView) getView().findViewById(R.id.profile_qr_code_imageview);
        qrCodeAvatarView = (ImageView) getView().findViewById(R.id.profile_qr_code_avatar_imageview);

        takeAvatarButton = getView().findViewById(R.id.profile_take_avatar_btn);

        // QR mode: the plain avatar becomes INVISIBLE, keeping its space, the take-avatar button
        // is removed, and the QR image with its own avatar view is shown.
        if (profileHook.isSearchEnabled()) {
            avatarView.setVisibility(View.INVISIBLE);
            takeAvatarButton.setVisibility(View.GONE);

            qrCodeView.setVisibility(View.VISIBLE);
            qrCodeAvatarView.setVisibility(View.VISIBLE);
        }

        subscribeAvatarPermission();

        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    private void subscribeAvatarPermission() {
        // The module lookup runs on the io scheduler and its result is delivered on the main
        // thread, where views may be changed; an error is only logged and leaves the button
        // unchanged.
        loadDisposable = io.reactivex.Observable.fromCallable(() -> queryAvatarEditProhibited())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(prohibited -> updateAvatarButton(prohibited),
                        (Consumer<Throwable>) CommonLogger::logException);
    }

    private static Boolean queryAvatarEditProhibited() throws Exception {
        return ModuleQueries.hasModule("user_pic_edit_prohibit");
    }

    private void updateAvatarButton(Boolean prohibited) throws Exception {
        // In QR mode the avatar button stays hidden.
        if (profileHook.isSearchEnabled()) {
            return;
        }
        // When prohibited the button is GONE and gets no listener, so pickAvatar cannot be reached
        // from it.
        takeAvatarButton.setVisibility(prohibited ? View.GONE : View.VISIBLE);
        if (!prohibited) {
            takeAvatarButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Left toolbar finishes or defers to the host, the right toolbar opens the editor, and the
        // avatar button opens the picker.
        switch (view.getId()) {
            case R.id.toolbar_left_imageview:
                if (showBackButton) {
                    getActivity().finish();
                } else {
                    getHostActivity().onClick(view);
                }
                break;

            case R.id.toolbar_right_imageview:
                onNotFound();
                break;

            case R.id.profile_take_avatar_btn:
                pickAvatar();
                break;
        }
    }

    protected void onNotFound() {
        startActivity(new Intent(getActivity(), EditProfileActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker sheet was cancelled
        if (requestCode == 1
                && resultCode == Activity.RESULT_CANCELED) {
            awaitingPick = false;

            return;
        }
    }

    private void pickAvatar() {
        // Set before the sheet opens so the pick events that follow are accepted.
        awaitingPick = true;

        ProfileImageSheetFragment bottomSheetFragment = ProfileImageSheetFragment.newInstance(true);
        bottomSheetFragment.setTargetFragment(this, 1);
        bottomSheetFragment.show(getFragmentManager(), "");
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> events) {
        // Each event from the given stream goes to dispatchEvent, and the subscription is returned
        // to the caller.
        return events.subscribe(event -> dispatchEvent(event));
    }

    /**
     * Routes by runtime type; any other event type is ignored.
     */
    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof TopicRecord) {
            onPhotoPicked((TopicRecord) event);
        } else if (event instanceof TopicDraft) {
            onGalleryPicked((TopicDraft) event);
        } else if (event instanceof NameFlag) {
            onProfileUpdated((NameFlag) event);
        }
    }

    public void onPhotoPicked(TopicRecord event) {
        // Events outside a pick, or arriving after the fragment lost its context, do nothing;
        // otherwise the event key becomes the avatar URI and is uploaded at once.
        if (!awaitingPick || getContext() == null) {
            return;
        }

        awaitingPick = false;

        avatarUri = event.key;

        uploadProfile();
    }

    public void onGalleryPicked(TopicDraft event) {
        if (!awaitingPick || getContext() == null) {
            return;
        }

        awaitingPick = false;

        // A gallery item id becomes a MediaStore URI, for example item 42 gives the external
        // images URI ending in /42, and only the first item is used. Without items a non-empty url
        // is taken, and with neither the earlier avatarUri is uploaded again.
        if (event.items != null) {
            avatarUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, event.items.get(0)).toString();
        } else if (!TextUtils.isEmpty(event.url)) {
            avatarUri = event.url;
        }

        uploadProfile();
    }

    private void uploadProfile() {
        // Without a network nothing is queued, and awaitingPick is already cleared, so the user
        // must pick again.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            getHostActivity().getDialogHelper().showNoNetworkDialog();
            return;
        }

        getHostActivity().getDialogHelper().showProgressDialog(R.string.profile_updating);

        // A fresh tag per upload means only the response to the most recent upload is handled;
        // responses to earlier uploads no longer match and are ignored.
        pendingUpdateId = String.valueOf(System.currentTimeMillis());
        // The job receives the currently displayed public message, mobile and email along with the
        // avatar URI, so those values are resent unchanged with each avatar change; the second
        // value is passed as empty.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new UpdateProfileJob(publicMsgView.getText().toString(),
                        "",
                        avatarUri,
                        pendingUpdateId,
                        mobileView.getText().toString(),
                        emailView.getText().toString()));
    }

    @Override
    public void onRemovePicConfirmed() {
        // An empty avatarUri is what the upload sends to remove the picture.
        avatarUri = "";
        uploadProfile();
    }

    public void onProfileUpdated(NameFlag event) {
        // Responses with another tag, or arriving without a context, are ignored; a matching one
        // dismisses the progress dialog before success or failure is shown.
        if (!event.name.equals(pendingUpdateId) || getContext() == null) {
            return;
        }

        getHostActivity().getDialogHelper().dismissProgressDialog();

        if (event.enabled) {
            if (getView() != null) {
                // The snackbar needs a view to attach to, so success is silent when the view is
                // gone.
                Snackbar.make(getView(), R.string.profile_updated, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            getHostActivity().getDialogHelper().showErrorDialog();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader 0 selects the contact whose id equals the active account id, with columns in
        // ProfileQuery order.
        switch (id) {
            case 0:
                return new CursorLoader(getActivity(),
                        SoltenorContent.Contacts.CONTACTS_URI,
                        ProfileQuery.projection,
                        SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                        new String[] { SessionManager.getInstance().getActiveAccountId() },
                        null);
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        onCursorLoaded(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                bindCursor(cursor);
                break;
        }
    }

    private void bindCursor(Cursor cursor) {
        try {
            // An empty or missing result leaves every view as inflated.
            if (cursor == null || cursor.getCount() <= 0) {
                return;
            }

            cursor.moveToFirst();

            // In QR mode the avatar goes into the smaller view in the QR area at its own size;
            // otherwise it goes into the main avatar view.
            boolean shouldShowQrCode = profileHook.isSearchEnabled();

            int avatarSizeRes = shouldShowQrCode ? R.dimen.profile_qr_code_avatar_img_size : R.dimen.profile_avatar_img_size;
            ImageView imageView = shouldShowQrCode ? qrCodeAvatarView : avatarView;
            Picasso.with(getContext())
                    .load(ApiHelper.buildUrl(
                            cursor.getString(ProfileQuery.PROJ_COL.AVATAR_ID.ordinal()),
                            true))
                    .placeholder(R.drawable.contacts_placeholder)
                    .resizeDimen(avatarSizeRes, avatarSizeRes)
                    .centerCrop()
                    .into(imageView);

            String uid = cursor.getString(ProfileQuery.PROJ_COL.ID.ordinal());
            String name = cursor.getString(ProfileQuery.PROJ_COL.NAME.ordinal());
            nameView.setText(name);

            descView.setText(cursor.getString(ProfileQuery.PROJ_COL.DESCRIPTION.ordinal()));
            jobFunctionView.setText(cursor.getString(ProfileQuery.PROJ_COL.JOB_FUNCTION.ordinal()));
            publicMsgView.setText(cursor.getString(ProfileQuery.PROJ_COL.PUBLIC_MESSAGE.ordinal()));

            String mobile = cursor.getString(ProfileQuery.PROJ_COL.PHONE_NUM.ordinal());
            mobileView.setText(mobile);
            // Each optional row is hidden when its value is empty; the public message row is not,
            // and depends only on the mask in applyVisibilityFlags.
            mobileLayout.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);

            String department = cursor.getString(ProfileQuery.PROJ_COL.DEPARTMENT.ordinal());
            departmentView.setText(department);
            departmentLayout.setVisibility(TextUtils.isEmpty(department) ? View.GONE : View.VISIBLE);

            String email = cursor.getString(ProfileQuery.PROJ_COL.EMAIL.ordinal());
            emailView.setText(email);
            emailLayout.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);

            String staffId = cursor.getString(ProfileQuery.PROJ_COL.STAFF_ID.ordinal());
            staffIdView.setText(staffId);
            staffIdLayout.setVisibility(TextUtils.isEmpty(staffId) ? View.GONE : View.VISIBLE);

            String skypeId = cursor.getString(ProfileQuery.PROJ_COL.SKYPE_ID.ordinal());
            skypeView.setText(skypeId);
            skypeLayout.setVisibility(TextUtils.isEmpty(skypeId) ? View.GONE : View.VISIBLE);

            String departmentCode = cursor.getString(ProfileQuery.PROJ_COL.DEPARTMENT_CODE.ordinal());

            // Long-press copying is attached only when the hook enables it; each listener holds a
            // text view, so it copies whatever that view shows at press time.
            if (profileHook.isDividerVisible()) {
                mobileLayout.setOnLongClickListener(new LongClickCopyListener(mobileView));
                departmentLayout.setOnLongClickListener(new LongClickCopyListener(departmentView));
                emailLayout.setOnLongClickListener(new LongClickCopyListener(emailView));
                staffIdLayout.setOnLongClickListener(new LongClickCopyListener(staffIdView));
                skypeLayout.setOnLongClickListener(new LongClickCopyListener(skypeView));
            }

            // Runs after the empty checks and only hides rows, so a row shows only if its value is
            // non-empty and its bit is set.
            applyVisibilityFlags();

            if (shouldShowQrCode) {
                // The hook builds the QR content and both colours from the email, uid, staff id
                // and department code.
                String qrCode = profileHook.getProfileSubtitle(email, uid, staffId, departmentCode);

                int bgColor = profileHook.getHeaderColor(email, uid, staffId, departmentCode);
                int codeColor = profileHook.getTextColor(email, uid, staffId, departmentCode);

                int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.profile_qr_code_img_size);
                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                // UTF-8 for the content, a margin of 3 modules around the code, and error
                // correction level H, the highest, so the code can still be read when part of it
                // is damaged or hidden.
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hints.put(EncodeHintType.MARGIN, 3);
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                // Square bitmap, the QR dimension in pixels on each side, drawn with the hook's
                // background and code colours.
                Bitmap bitmap = new com.galvinia.soltenor.util.ColorBarcodeEncoder().encodeBitmap(qrCode, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints, bgColor, codeColor);
                qrCodeView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any binding error is logged, leaving the screen partly filled instead of crashing.
            CommonLogger.logException(e);
        }
    }

    static class ProfileQuery {
        /**
         * Order must match projection exactly, since each ordinal is used as the cursor column
         * index.
         */
        enum PROJ_COL {
            ID,
            AVATAR_ID,
            NAME,
            DESCRIPTION,
            DEPARTMENT,
            EMAIL,
            PHONE_NUM,
            PUBLIC_MESSAGE,
            STAFF_ID,
            JOB_FUNCTION,
            SKYPE_ID,
            DEPARTMENT_CODE,
        }

        private static String[] projection = new String [] {
                SoltenorContent.Contacts.Columns.ID.getName(),
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                SoltenorContent.Contacts.Columns.NAME.getName(),
                SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
                SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),
                SoltenorContent.Contacts.Columns.EMAIL.getName(),
                SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),
                SoltenorContent.Contacts.Columns.STAFF_ID.getName(),
                SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),
                SoltenorContent.Contacts.Columns.SKYPE_ID.getName(),
                SoltenorContent.Contacts.Columns.DEPARTMENT_CODE.getName(),
        };
    }

    /**
     * Copies one field's current text on long press; being static, it holds only the text view and
     * not the fragment.
     */
    private static class LongClickCopyListener implements View.OnLongClickListener {
        private TextView textView;

        LongClickCopyListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public boolean onLongClick(View v) {
            if (textView != null) {
                copyText(textView.getContext(), textView.getText().toString());
            }

            // Consumes the long press even when there was nothing to copy.
            return true;
        }

        /**
         * The result depends only on the module check; the context is not used.
         */
        private boolean canCopyExternally(Context context) {
            return ModuleQueries.hasModule("external_copy");
        }

        private void copyText(Context context, String text) {
            // A null context or empty text copies nothing and shows no toast.
            if (context == null || TextUtils.isEmpty(text)) {
                return;
            }

            // With the external_copy module the text goes to the system clipboard under the label
            // copy; otherwise ClipboardHelper keeps it. The toast appears in both cases.
            if (canCopyExternally(context)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy", text);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            } else {
                // Keep the text in the app's own clipboard only
                ClipboardHelper.store(text);
            }

            Toast.makeText(context, R.string.profile_field_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    // Hides every field whose bit is not set in the hook's field mask
    private void applyVisibilityFlags() {
        // The value is read as a bit mask: 2 department, 4 staff id, 8 email, 16 mobile, 32 public
        // message, 64 skype; bit 1 is not checked. For example 10 (2 + 8) leaves only the
        // department and email rows able to show.
        int alpha = profileHook.getDividerAlpha();

        if (!BitFlags.hasFlags(alpha, 2)) {
            departmentLayout.setVisibility(View.GONE);
        }
        if (!BitFlags.hasFlags(alpha, 4)) {
            staffIdLayout.setVisibility(View.GONE);
        }
        if (!BitFlags.hasFlags(alpha, 8)) {
            emailLayout.setVisibility(View.GONE);
        }
        if (!BitFlags.hasFlags(alpha, 16)) {
            mobileLayout.setVisibility(View.GONE);
        }
        if (!BitFlags.hasFlags(alpha, 32)) {
            publicMsgLayout.setVisibility(View.GONE);
        }
        if (!BitFlags.hasFlags(alpha, 64)) {
            skypeLayout.setVisibility(View.GONE);
        }
    }

}
