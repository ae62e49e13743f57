/*
 * Shows one contact as a full-screen card dialog and lets the user start a chat or whisper, dial,
 * email, or open the avatar. onActivityCreated hides the action bar, restarts a CursorLoader for
 * the contact id given to newInstance, and creates the card and watermark hooks. When the row
 * arrives, bindCursor fills five hook-chosen text rows and stores phone, email, skypeId and chat
 * id in fields; updateActionButtons then shows only the actions allowed by both the argument mask
 * and that data. Chat and whisper store a result intent that onDismiss hands to the target
 * fragment, while dial and email go to external apps. A background task can also draw a watermark
 * bitmap sized to the card.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.BitFlags;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.ContactImageViewerActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.ContactCardHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.soltenor.externalappintegrator.intent.DialAction;
import com.soltenor.externalappintegrator.intent.EmailAction;
import com.soltenor.externalappintegrator.callback.ActionCallback;

public class ContactCardDialogFragment extends DialogFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Argument keys written by newInstance and read back through getArguments() in
     * updateActionButtons, saveActionResult and createContactLoader.
     */
    private static final String EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID";
    private static final String EXTRA_AVAILABLE_ACTION = "EXTRA_AVAILABLE_ACTION";

    private static final int CARD_CONTACT_LOADER = 0;

    /**
     * Bits of the available-action mask. ACTION_TYPE_NOT_CHAT is tested by equality, not as a bit:
     * only a mask of exactly 1 hides the action bar, while a value such as 3 still takes the
     * button path.
     */
    private static final int ACTION_TYPE_NOT_CHAT = 1;
    private static final int ACTION_TYPE_CHAT = 1 << 1;
    private static final int ACTION_TYPE_WHISPER = 1 << 2;
    private static final int ACTION_TYPE_DIAL = 1 << 3;
    private static final int ACTION_TYPE_EMAIL = 1 << 4;

    /**
     * Keys of the result intent that onDismiss delivers to the target fragment.
     * CARD_ACTION_TYPE_CHAT and CARD_ACTION_TYPE_WHISPER carry the same values as the chat and
     * whisper mask bits.
     */
    public static final String EXTRA_CARD_CONTACT_ID = "EXTRA_CARD_CONTACT_ID";
    public static final String EXTRA_CARD_CONTACT_TYPE = "EXTRA_CARD_CONTACT_TYPE";
    public static final String EXTRA_CARD_CHAT_ID = "EXTRA_CARD_CHAT_ID";
    public static final String EXTRA_CARD_ACTION_TYPE = "EXTRA_CARD_ACTION_TYPE";
    public static final int CARD_ACTION_TYPE_CHAT = 2;
    public static final int CARD_ACTION_TYPE_WHISPER = 4;

    /**
     * Assigned by the binder in onCreateView and set back to null in onDestroyView. Code that can
     * run after the view is gone must check them for null, as enableActionsRunnable,
     * cancelWatermark and onPostExecute do.
     */
    TextView mNameTextView;
    TextView mFirstTextView;
    TextView mFifthTextView;
    TextView mSecondTextView;
    TextView mForthTextView;
    TextView mThirdTextView;
    ImageView mAvatarImageView;

    View mWhisperDivider;
    View mActionLayout;
    View mBgLayout;
    ImageView mDeviceImageView;
    View mChatBtn;
    View mWhisperBtn;
    View mDialDivider;
    View mDialBtn;
    View mEmailDivider;
    View mEmailBtn;
    ImageView mWatermarkImageView;
    TextView mOutOfOfficeTextView;


    private WatermarkLoadTask watermarkTask;
    private ContactCardHook cardHook;

    /**
     * Filled from the loaded row in bindContactData; until then they are null, which
     * TextUtils.isEmpty in dialPhone and sendEmail treats as empty.
     */
    private String phoneNum;
    private String skypeId;
    private String email;

    /**
     * Stays 0 until a row is bound.
     */
    private int contactType;

    private String avatarId;
    private String chatId;

    /**
     * Null unless chat or whisper was tapped; onDismiss passes it to the target fragment with
     * RESULT_OK either way.
     */
    private Intent resultIntent;
    /**
     * A value of 1 marks a deleted contact: a suffix is added to the name and the actions collapse
     * to ACTION_TYPE_NOT_CHAT.
     */
    private int contactDeleted;
    private Handler handler = new Handler();

    private Runnable enableActionsRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any further queued posts of this runnable, so two quick loads re-enable the
            // buttons only once.
            handler.removeCallbacks(this);
            // The null checks cover a post that fires after the binder has cleared the views.
            if (mChatBtn != null) {
                mChatBtn.setEnabled(true);
            }
            if (mWhisperBtn != null) {
                mWhisperBtn.setEnabled(true);
            }
        }
    };

    /**
     * availableActions is a bit mask of the ACTION_TYPE_* values; for example, 2|8 = 10 offers
     * chat and dial. Both values go into the arguments so they survive fragment re-creation.
     */
    public static ContactCardDialogFragment newInstance(String contactId, int availableActions) {
        ContactCardDialogFragment fragment = new ContactCardDialogFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_CONTACT_ID, contactId);
        args.putInt(EXTRA_AVAILABLE_ACTION, availableActions);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature and the transparent window background are set before the dialog's
        // content view exists, leaving the card layout to draw its own shape.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.fragment_contact_card, container, false);
        // Must happen before onActivityCreated, which already uses mActionLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    private void updateActionButtons() {
        // Read from the arguments on every call rather than cached, then overridden for a deleted
        // contact.
        int availableAction = getArguments().getInt(EXTRA_AVAILABLE_ACTION);
        if (contactDeleted == 1) {
            availableAction = ACTION_TYPE_NOT_CHAT;
        }

        if (availableAction == ACTION_TYPE_NOT_CHAT) {
            // Hide action layout
            mActionLayout.setVisibility(View.GONE);
            // With no actions, the background shrinks to the content height minus the action panel
            // height; for example, 300px and 60px give 240px.
            mBgLayout.getLayoutParams().height = getResources().
                    getDimensionPixelSize(R.dimen.contact_card_content_height)
                    - getResources().getDimensionPixelSize(R.dimen.contact_card_action_panel_height);
        } else {
            // Default show all
            mActionLayout.setVisibility(View.VISIBLE);

            boolean enableChat = BitFlags.hasFlags(availableAction, ACTION_TYPE_CHAT);
            boolean enableWhisper = BitFlags.hasFlags(availableAction, ACTION_TYPE_WHISPER);
            // Dial also needs the card hook's permission, so cardHook must already be set, which
            // happens in onActivityCreated.
            boolean enableDial = BitFlags.hasFlags(availableAction, ACTION_TYPE_DIAL) && cardHook.isDialEnabled();
            boolean enableEmail = BitFlags.hasFlags(availableAction, ACTION_TYPE_EMAIL);

            // Everything is made visible first and then hidden rule by rule, so a repeat call
            // after the data changes starts from a known state.
            mWhisperDivider.setVisibility(View.VISIBLE);
            mChatBtn.setVisibility(View.VISIBLE);
            mWhisperBtn.setVisibility(View.VISIBLE);
            mDialDivider.setVisibility(View.VISIBLE);
            mDialBtn.setVisibility(View.VISIBLE);
            mEmailDivider.setVisibility(View.VISIBLE);
            mEmailBtn.setVisibility(View.VISIBLE);

            // Adjust the action display
            if (!enableChat) {
                // The whisper divider is hidden whenever chat or whisper is missing, so it shows
                // only when both buttons do.
                mWhisperDivider.setVisibility(View.GONE);
                mChatBtn.setVisibility(View.GONE);
            }

            if (!enableWhisper) {
                mWhisperDivider.setVisibility(View.GONE);
                mWhisperBtn.setVisibility(View.GONE);
            }

            // Dial needs the permission and at least one of phoneNum or skypeId.
            if (!enableDial || (TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(skypeId))) {
                mDialDivider.setVisibility(View.GONE);
                mDialBtn.setVisibility(View.GONE);
            }

            if (!enableEmail || TextUtils.isEmpty(email)) {
                mEmailDivider.setVisibility(View.GONE);
                mEmailBtn.setVisibility(View.GONE);
            }

            // With no chat or whisper, dial becomes the first item and its divider would lead. If
            // dial is also not shown, the email divider is hidden for the same reason.
            if (!enableChat && !enableWhisper) {
                // Example: with mask 24 (dial and email) and both values present, chat, whisper
                // and their divider go first, then the dial divider here; dial stays visible, so
                // the email divider stays. With mask 16, dial is also hidden, the email divider
                // goes too, and email stands alone.
                mDialDivider.setVisibility(View.GONE);
                if (mDialBtn.getVisibility() == View.GONE) {
                    mEmailDivider.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The action bar stays hidden until a row is bound; with an empty result it never appears.
        mActionLayout.setVisibility(View.GONE);
        // restartLoader drops any earlier loader with this id and queries again, so each activity
        // creation reloads the row.
        getLoaderManager().restartLoader(CARD_CONTACT_LOADER, null, this);
        // cardHook is read by getColumnText and updateActionButtons while the row is bound.
        cardHook = (ContactCardHook) HookRegistry.createHook("CONTACT_CARD");

        WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        // Without the watermark hook enabled no task starts, and the watermark view is left as the
        // layout defines it.
        if (watermarkHook.isWatermarkEnabled()) {
            loadWatermark();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to the screen size on every start, so the transparent window
        // spans the whole screen.
        getDialog().getWindow().setLayout(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The target is notified on every dismissal, with a null intent when no chat or whisper
        // action was chosen.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
        }

        // Stops a pending re-enable from running after the dialog is gone.
        handler.removeCallbacks(enableActionsRunnable);
    }

    void onChatBtnClick() {
        // The result is stored before dismissing because onDismiss is what delivers it.
        saveActionResult(CARD_ACTION_TYPE_CHAT);
        dismissAllowingStateLoss();
    }

    void onWhisperBtnClick() {
        saveActionResult(CARD_ACTION_TYPE_WHISPER);
        dismissAllowingStateLoss();
    }

    void onDialBtnClick() {
        // Does not dismiss here: dialNumber dismisses after requesting the dial, so cancelling the
        // confirm dialog or the number chooser leaves the card open.
        dialPhone();
    }

    void onEmailBtnClick() {
        sendEmail();
        // Dismisses even when the email was empty and only a toast was shown.
        dismissAllowingStateLoss();
    }

    private void sendEmail() {
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getContext(), R.string.contact_card_email_empty, Toast.LENGTH_LONG).show();
        } else {
            // Only failures are reported back to the user, as a toast; success needs no action.
            new EmailAction(email).send(getContext(), new ActionCallback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(Exception e) {
                    Toast.makeText(getContext(), R.string.external_app_email_na, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void dialPhone() {
        if (TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(skypeId)) {
            Toast.makeText(getContext(), R.string.contact_card_phone_empty, Toast.LENGTH_LONG).show();
        } else {
            // When the card hook enables it, the user must confirm in a non-cancelable dialog
            // first; otherwise dialing starts at once.
            if (cardHook.isCardEnabled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.phone_dial_dialog_title)
                        .setPositiveButton(R.string.phone_dial_dialog_call, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialAvailableNumber();
                            }
                        })
                        .setNegativeButton(R.string.phone_dial_dialog_cancel, null).setCancelable(false);
                builder.create().show();
            } else {
                dialAvailableNumber();
            }
        }
    }

    private void dialAvailableNumber() {
        // Picks the only non-empty number, since dialPhone has already ruled out both being empty;
        // for example, an empty phoneNum with skypeId set dials skypeId.
        if (TextUtils.isEmpty(phoneNum)) {
            dialNumber(skypeId);
        } else if (TextUtils.isEmpty(skypeId)) {
            dialNumber(phoneNum);
        } else {
            chooseDialNumber();
        }
    }

    private void chooseDialNumber() {
        // The list order fixes the index: 0 dials phoneNum and 1 dials skypeId.
        final String[] numbers = new String[] { phoneNum, skypeId };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.contact_card_dial)
                .setItems(numbers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialNumber(numbers[which]);
                    }
                });
        builder.show();
    }

    private void dialNumber(String number) {
        // Failures only show a toast, and the card is dismissed right after dial() returns.
        new DialAction(number).dial(getActivity(), new ActionCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onError(Exception e) {
                Toast.makeText(getContext(), R.string.external_app_phone_na, Toast.LENGTH_LONG).show();
            }
        });
        dismissAllowingStateLoss();
    }

    void closeDialog() {
        dismissAllowingStateLoss();
    }

    void openAvatarImage() {
        // Without an avatar id there is nothing to show, so the tap is ignored.
        if (TextUtils.isEmpty(avatarId)) {
            return;
        }

        Intent intent = new Intent(getActivity(), ContactImageViewerActivity.class);
        // Uses the same URL form as the card's own avatar load.
        intent.putExtra("EXTRA_IMAGE_URI", ApiHelper.buildUrl(avatarId, true));
        startActivity(intent);
    }

    private void saveActionResult(int actionType) {
        resultIntent = new Intent();
        // The contact id comes from the arguments, the chat id and type come from the bound row,
        // and the chosen action code is added last.
        resultIntent.putExtra(EXTRA_CARD_CONTACT_ID, getArguments().getString(EXTRA_CONTACT_ID));
        resultIntent.putExtra(EXTRA_CARD_CHAT_ID, chatId);
        resultIntent.putExtra(EXTRA_CARD_CONTACT_TYPE, contactType);
        resultIntent.putExtra(EXTRA_CARD_ACTION_TYPE, actionType);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only the contact loader is handled; any other id gets null.
        if (id != CARD_CONTACT_LOADER) {
            return null;
        }

        return createContactLoader();
    }

    private Loader<Cursor> createContactLoader() {
        // Selects the row whose ID column equals the contact id argument, with the columns of
        // ContactsQuery.PROJECTION and no sort order.
        return new CursorLoader(getActivity(), SoltenorContent.Contacts.CONTACTS_URI,
                ContactsQuery.PROJECTION,
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                new String[] { getArguments().getString(EXTRA_CONTACT_ID) }, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks interface is used raw, so the data arrives as Object and is cast to
        // Cursor.
        onContactLoaded(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {}

    public void onContactLoaded(Loader<Cursor> loader, Cursor cursor) {
        // The id check ensures only the contact loader's result is bound.
        if (loader.getId() == CARD_CONTACT_LOADER) {
            bindCursor(cursor);
        }
    }

    private void bindCursor(Cursor cursor) {
        try {
            // A null or empty cursor shows the no-member state, and the action bar stays hidden.
            if (cursor == null || cursor.getCount() <= 0) {
                showEmptyState();
            } else {
                bindContactData(cursor);
                updateActionButtons();
            }
        } catch (Exception e) {
            // Any exception while binding is logged and swallowed, such as a malformed expiry
            // value in Double.parseDouble. The rest of that binding is then skipped, including
            // updateActionButtons and the button re-enable post.
            CommonLogger.logException(e);
        }
    }

    private void showEmptyState() {
        mNameTextView.setText(R.string.name_no_member);
        // contactType is still 0 unless a row was bound earlier, so this normally picks the
        // single-contact placeholder.
        mAvatarImageView.setImageResource(getAvatarPlaceholder());
    }

    private String getColumnText(Cursor cursor, int column) {
        // Phone text is blanked whenever the hook disables dialing, whichever row the hook maps
        // PHONE_NUM (ordinal 9) to.
        if (column == ContactsQuery.PROJ_COL.PHONE_NUM.ordinal() && !cardHook.isDialEnabled()) {
            return "";
        }
        // A -1 from a hook column getter means the row is unused; it becomes empty and is then
        // hidden.
        if (column == -1) {
            return "";
        } else {
            return cursor.getString(column);
        }
    }

    private void setTextViewVisibility(String str, TextView textView) {
        // Null or empty text hides the row entirely instead of leaving a blank line.
        textView.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
    }

    private void bindContactData(Cursor cursor) {
        // Only the first row is read, as the query selects by ID.
        cursor.moveToFirst();

        contactDeleted = cursor.getInt(ContactsQuery.PROJ_COL.DELETED.ordinal());

        String contactName = cursor.getString(ContactsQuery.PROJ_COL.NAME.ordinal());
        if (contactDeleted == 1) {
            // A deleted contact keeps its name with the name_deleted string appended.
            contactName += getString(R.string.name_deleted);
        }

        avatarId = cursor.getString(ContactsQuery.PROJ_COL.AVATAR_ID.ordinal());
        String avatarUrl = ApiHelper.buildUrl(avatarId, true);
        mNameTextView.setText(contactName);

        // The hook decides which column fills each of the five rows, returning a PROJ_COL ordinal
        // or -1.
        String first = getColumnText(cursor, cardHook.getDescriptionColumn());
        mFirstTextView.setText(first);
        setTextViewVisibility(first, mFirstTextView);

        String second = getColumnText(cursor, cardHook.getDepartmentColumn());
        mSecondTextView.setText(second);
        setTextViewVisibility(second, mSecondTextView);

        String third = getColumnText(cursor, cardHook.getEmailColumn());
        mThirdTextView.setText(third);
        setTextViewVisibility(third, mThirdTextView);

        String forth = getColumnText(cursor, cardHook.getPhoneColumn());
        mForthTextView.setText(forth);
        setTextViewVisibility(forth, mForthTextView);

        String fifth = getColumnText(cursor, cardHook.getPublicMessageColumn());
        mFifthTextView.setText(fifth);
        setTextViewVisibility(fifth, mFifthTextView);

        contactType = cursor.getInt(ContactsQuery.PROJ_COL.CONTACT_TYPE.ordinal());

        chatId = cursor.getString(ContactsQuery.PROJ_COL.CHAT_ID.ordinal());
        // These are read straight from their columns regardless of the hook's row mapping;
        // updateActionButtons, dialPhone, sendEmail and saveActionResult rely on them.
        phoneNum = cursor.getString(ContactsQuery.PROJ_COL.PHONE_NUM.ordinal());
        email = cursor.getString(ContactsQuery.PROJ_COL.EMAIL.ordinal());
        skypeId = cursor.getString(ContactsQuery.PROJ_COL.SKYPE_ID.ordinal());

        int deviceCount = cursor.getInt(ContactsQuery.PROJ_COL.DEVICE_COUNT.ordinal());
        // The device icon shows only for a positive device count.
        mDeviceImageView.setVisibility(deviceCount > 0 ? View.VISIBLE : View.GONE);

        String user_state = cursor.getString(ContactsQuery.PROJ_COL.USER_STATE.ordinal());
        String user_state_expired_at = cursor.getString(ContactsQuery.PROJ_COL.USER_STATE_EXPIRED_AT.ordinal());
        // Out of office needs a user state of exactly "1" and a non-empty expiry.
        boolean isOutOfOffice = !TextUtils.isEmpty(user_state) && user_state.equals("1")
                && !TextUtils.isEmpty(user_state_expired_at);

        if (isOutOfOffice) {
            // The expiry string is parsed as a double and converted by DateTimeUtils. Only an
            // expiry still in the future shows the until-text; a passed one hides the view just
            // like no state at all.
            long outOfOfficeMillis = DateTimeUtils.toMillisDouble(Double.parseDouble(user_state_expired_at));
            if (outOfOfficeMillis > System.currentTimeMillis()) {
                String outOfOfficeStr = getString(R.string.chatroom_out_of_office_until,
                        DateTimeUtils.formatDate(outOfOfficeMillis, DateFormats.formatSlashDateTimeAlt()));

                mOutOfOfficeTextView.setText(outOfOfficeStr);
                mOutOfOfficeTextView.setVisibility(View.VISIBLE);

            } else {
                mOutOfOfficeTextView.setVisibility(View.GONE);
            }
        } else {
            mOutOfOfficeTextView.setVisibility(View.GONE);
        }

        // Picasso loads the avatar asynchronously into the view, showing the type-based
        // placeholder meanwhile. It resizes the image to the square avatar dimension, then
        // center-crops it.
        Picasso.with(getActivity())
                .load(avatarUrl)
                .placeholder(getAvatarPlaceholder()).resizeDimen(R.dimen.contact_card_avatar_img_size, R.dimen.contact_card_avatar_img_size)
                .centerCrop().into(mAvatarImageView);

        // Re-enables chat and whisper half a second after the data is bound.
        handler.postDelayed(enableActionsRunnable, 500);
    }

    private int getAvatarPlaceholder() {
        // Type 0 gets the single-contact placeholder, and any other type gets the group
        // placeholder.
        return contactType == 0 ?
                R.drawable.contacts_placeholder : R.drawable.contacts_group_placeholder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses and shows this same instance again with no tag, so the dialog and its views
        // are built anew under the new configuration.
        dismissAllowingStateLoss();
        show(getFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so cancelWatermark below finds mWatermarkImageView already
        // null and only cancels the task.
        ButterKnife.unbind(this);

        cancelWatermark();
    }

    public void loadWatermark() {
        // Any running task is cancelled first, so at most one watermark task runs per fragment.
        cancelWatermark();
        watermarkTask = new WatermarkLoadTask();
        watermarkTask.execute();
    }

    private void cancelWatermark() {
        if (mWatermarkImageView != null) {
            mWatermarkImageView.setImageBitmap(null);
        }
        if (watermarkTask != null) {
            // cancel(true) may interrupt the background work, and dropping the reference lets
            // loadWatermark start clean.
            watermarkTask.cancel(true);
            watermarkTask = null;
        }
    }

    private class WatermarkLoadTask extends AsyncTask<Void, Void, Void> {
        private Bitmap bitmap;

        @Override
        protected Void doInBackground(Void... params) {
            // Width is the activity width minus the card margin on both sides; height is the card
            // content height.
            int width = ScreenUtils.getActivityWidth(getActivity()) -
                    getResources().getDimensionPixelSize(R.dimen.contact_card_margin) * 2;

            int height = getResources().getDimensionPixelSize(R.dimen.contact_card_content_height);

            int size = width < height ? width : height;

            // Scale down so that the shorter side is at most 640px
            if (size > 640) {
                // Keeps the aspect ratio: 1000x800 gives size 800, scale 0.8 and 800x640, with
                // +0.5f rounding to the nearest pixel. Cards whose shorter side is 640 or less
                // keep their size.
                float scale = 640 / (size * 1.0f);
                width = (int) (width * scale + 0.5f);
                height = (int) (height * scale + 0.5f);
            }

            bitmap = WatermarkUtils.createWatermarkBitmap(width, height);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // If unbinding cleared the view before the task finished, the unused bitmap is
            // recycled.
            if (bitmap != null) {
                if (mWatermarkImageView != null) {
                    mWatermarkImageView.setImageBitmap(bitmap);
                    mWatermarkImageView.setVisibility(View.VISIBLE);
                } else {
                    bitmap.recycle();
                }
            }
        }
    }

    public static class ContactsQuery {

        /**
         * Column order here must match PROJ_COL because columns are read by ordinal. Both list 17
         * entries, so adding or moving a column means changing both.
         */
        private final static String[] PROJECTION = {
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
                SoltenorContent.Contacts.Columns.NAME.getName(),
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),
                SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName(),
                SoltenorContent.Contacts.Columns.CHAT_ID.getName(),
                SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),
                SoltenorContent.Contacts.Columns.STAFF_ID.getName(),
                SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),
                SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),
                SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),
                SoltenorContent.Contacts.Columns.EMAIL.getName(),
                SoltenorContent.Contacts.Columns.SKYPE_ID.getName(),
                SoltenorContent.Contacts.Columns.USER_STATE.getName(),
                SoltenorContent.Contacts.Columns.USER_STATE_EXPIRED_AT.getName(),
                SoltenorContent.Contacts.Columns.STORE_NAME.getName(),
                SoltenorContent.Contacts.Columns.DELETED.getName(),
        };

        /**
         * Ordinals index the cursor columns; for example, PHONE_NUM is 9 and DELETED is 16.
         */
        public enum PROJ_COL {
            AVATAR_ID,
            DESCRIPTION,
            NAME,
            PUBLIC_MESSAGE,
            CONTACT_TYPE,
            CHAT_ID,
            DEPARTMENT,
            STAFF_ID,
            DEVICE_COUNT,
            PHONE_NUM,
            JOB_FUNCTION,
            EMAIL,
            SKYPE_ID,
            USER_STATE,
            USER_STATE_EXPIRED_AT,
            STORE_NAME,
            DELETED,
        }

    }
}
