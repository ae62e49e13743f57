/*
 * Shows and edits the settings of one group chat: name, avatar, members, admins, leave or delete,
 * muting and ringtone. Data arrives through three chained cursor loaders. The member loader feeds
 * an AsyncTask that fills memberIds and sets membersLoaded, then restarts the contact loader.
 * bindGroupInfo then sets the visibility of each control and restarts the ringtone loader. User
 * actions either start other activities with the chat id and group fields as extras, or queue
 * background jobs. Job results come back as events on the base class's event stream and are
 * matched to the latest request through the request id fields.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.event.TextEnabled;
import com.galvinia.soltenor.event.TextMarked;
import com.galvinia.soltenor.event.TitledSelection;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.activity.AddGroupAdminActivity;
import com.galvinia.soltenor.activity.AddGroupMemberActivity;
import com.galvinia.soltenor.activity.AssignGroupAdminActivity;
import com.galvinia.soltenor.activity.ChatGroupSelectionActivity;
import com.galvinia.soltenor.activity.ChatroomMemberActivity;
import com.galvinia.soltenor.activity.EditGroupInfoActivity;
import com.galvinia.soltenor.activity.GroupManageMemberActivity;
import com.galvinia.soltenor.activity.GroupSetNotificationRingtoneActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.groupsettings.GroupSettingsIdProjection;
import com.galvinia.soltenor.fragment.groupsettings.GroupSettingsKeyProjection;
import com.galvinia.soltenor.fragment.groupsettings.GroupSettingsProjection;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.CreateOrUpdateGroupChatJob;
import com.galvinia.soltenor.job.KickAllMembersjob;
import com.galvinia.soltenor.job.LeaveChatJob;
import com.galvinia.soltenor.job.ToggleMuteNotificationJob;
import com.galvinia.soltenor.util.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.soltenor.base.AbstractBase;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GroupSettingsFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks<Cursor>, ImageSourceSheetFragment.OnImageRemoveListener {

    /**
     * Request codes tell the results apart in onActivityResult. IMAGE_PICK is also the request
     * code given to the image source sheet through setTargetFragment.
     */
    private static final int IMAGE_PICK_REQUEST_CODE = 1;
    private static final int ADD_NEW_MEMBER_REQUEST_CODE = 2;
    private static final int CHAT_MEMBER_REQUEST_CODE = 3;

    /**
     * Each loader id has a branch in onCreateLoader and one in handleLoadResult, so a new id needs
     * both.
     */
    private static final int CONTACT_LOADER_ID = 0;
    private static final int CHAT_MEMBER_LOADER_ID = 1;
    private static final int NOTIFICATION_SOUNDS_LOADER_ID = 2;

    /**
     * The ids are stored under keys that getProjection reads back, where a null id becomes an
     * empty string.
     */
    public static GroupSettingsFragment newInstance(String chatId, String contactId) {
        GroupSettingsFragment fragment = new GroupSettingsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CHAT_ID", chatId);
        args.putString("EXTRA_CONTACT_ID", contactId);
        fragment.setArguments(args);
        return fragment;
    }

    public static class ChatMemberColumnNames extends AbstractBase {

        /**
         * The value is read once, when the class is first loaded, from the column enum of the
         * provider contract.
         */
        public static final String userIdColumn =
                SoltenorContent.ChatMember.Columns.USER_ID.getName();
    }

    public static class ModuleColumnNames extends AbstractBase {

        public static final String moduleIdColumn =
                SoltenorContent.Module.Columns.MODULE_ID.getName();
    }

    /**
     * Each name is prefixed with the contacts or chatInfo table qualifier, the same form the
     * contact loader's selection uses, so a column keeps one meaning when both tables appear in
     * one query.
     */
    public static class GroupInfoQuery extends AbstractBase {

        public static final String contactsIdColumn =
                "contacts." +
                SoltenorContent.Contacts.Columns.ID.getName();

        public static final String contactsNameColumn =
                "contacts." +
                SoltenorContent.Contacts.Columns.NAME.getName();

        public static final String contactsAvatarIdColumn =
                "contacts." +
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName();

        public static final String contactsPublicMessageColumn =
                "contacts." +
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();

        public static final String contactsContactTypeColumn =
                "contacts." +
                SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();

        public static final String chatInfoCreatorIdColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName();

        public static final String chatInfoLeaveEnableColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.IS_LEAVE_ENABLE.getName();

        public static final String chatInfoMuteEnableColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.IS_MUTE_ENABLE.getName();

        public static final String chatInfoNotificationEnableColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.IS_NOTIFICATION_ENABLE.getName();

        public static final String chatInfoClassificationLevelColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName();

        public static final String chatInfoCanAppManageMemberColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.CAN_APP_MANAGE_MEMBER.getName();

        public static final String chatInfoCanAppManageAdminColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.CAN_APP_MANAGE_ADMIN.getName();

        public static final String chatInfoCanPushToTalkColumn =
                "chatInfo." +
                SoltenorContent.ChatInfo.Columns.CAN_PUSH_TO_TALK.getName();
    }

    /**
     * When the switch is turned on, a dialog asks for a mute duration and OK queues a mute job.
     * Turning it off queues an unmute job at once. One instance is shared through
     * notificationSwitchListener, so its fields carry over from one dialog to the next.
     */
    private class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

        private CompoundButton switchView;

        /**
         * Mute length in seconds, with -1 for no end. It starts at 0 and keeps the last choice, so
         * pressing OK without picking sends whatever was chosen last time, or 0 the first time.
         */
        private int selectedDuration;

        private void onOneHourSelected(View view) {
            selectedDuration = 3600;
        }

        private void onTwoHoursSelected(View view) {
            selectedDuration = 2 * 3600;
        }

        private void onEightHoursSelected(View view) {
            selectedDuration = 8 * 3600;
        }

        private void onOneWeekSelected(View view) {
            // 7 * 24 * 3600 = 604800 seconds.
            selectedDuration = 7 * 24 * 3600;
        }

        private void onOneYearSelected(View view) {
            // 365 * 24 * 3600 = 31536000 seconds, well within int range.
            selectedDuration = 365 * 24 * 3600;
        }

        private void onForeverSelected(View view) {
            selectedDuration = -1;
        }

        /**
         * The dialog cannot be dismissed by back or by an outside tap, so it only closes through
         * OK, which sends the job, or Cancel, which reverts the switch.
         */
        private void showNotificationDialog() {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_group_settings_notification_dialog, null);
            bindNotificationDialog(view);
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.group_settings_notification)
                    .setView(view)
                    .setPositiveButton(R.string.ok, (dialog, i) -> onDialogOk(dialog, i))
                    .setNegativeButton(R.string.cancel, (dialog, i) -> onDialogCancel(dialog, i))
                    .setCancelable(false)
                    .show();

        }

        private void onDialogOk(DialogInterface dialog, int which) {
            muteNotification();
        }

        // Cancelling the dialog puts the switch back without triggering the listener
        private void onDialogCancel(DialogInterface dialog, int which) {
            switchView.setOnCheckedChangeListener(null);
            // The switch is already checked at this point, so negating isChecked returns it to
            // off.
            switchView.setChecked(!switchView.isChecked());
            switchView.setOnCheckedChangeListener(notificationSwitchListener);
        }

        /**
         * Each flag index controls one option: 4 one hour, 5 two hours, 0 eight hours, 1 one week,
         * 2 one year, 3 forever. SparseBooleanArray.get returns false for a missing key, so any
         * index the hook does not set hides its option.
         */
        private void bindNotificationDialog(View view) {
            SparseBooleanArray defaultButtonFlags = chatroomHook.getDefaultButtonFlags();
            view.findViewById(R.id.group_settings_notification_dialog_one_hour_radiobutton)
                    .setOnClickListener(v -> onOneHourSelected(v));
            view.findViewById(R.id.group_settings_notification_dialog_one_hour_radiobutton)
                    .setVisibility(defaultButtonFlags.get(4) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.group_settings_notification_dialog_two_hours_radiobutton)
                    .setOnClickListener(v -> onTwoHoursSelected(v));
            view.findViewById(R.id.group_settings_notification_dialog_two_hours_radiobutton)
                    .setVisibility(defaultButtonFlags.get(5) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.group_settings_notification_dialog_eight_hours_radiobutton)
                    .setOnClickListener(v -> onEightHoursSelected(v));
            view.findViewById(R.id.group_settings_notification_dialog_eight_hours_radiobutton)
                    .setVisibility(defaultButtonFlags.get(0) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.group_settings_notification_dialog_one_week_radiobutton)
                    .setOnClickListener(v -> onOneWeekSelected(v));
            view.findViewById(R.id.group_settings_notification_dialog_one_week_radiobutton)
                    .setVisibility(defaultButtonFlags.get(1) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.group_settings_notification_dialog_one_year_radiobutton)
                    .setOnClickListener(v -> onOneYearSelected(v));
            view.findViewById(R.id.group_settings_notification_dialog_one_year_radiobutton)
                    .setVisibility(defaultButtonFlags.get(2) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.group_settings_notification_dialog_forever_radiobutton)
                    .setOnClickListener(v -> onForeverSelected(v));
            view.findViewById(R.id.group_settings_notification_dialog_forever_radiobutton)
                    .setVisibility(defaultButtonFlags.get(3) ? View.VISIBLE : View.GONE);
        }

        private void muteNotification() {
            // The progress dialog stays up until a TitledSelection event reaches
            // onNotificationToggleResult.
            getHostActivity().getDialogHelper().showProgress();
            SoltenorApp.getInstance().getOrCreateJobManager()
                    .addJobInBackground(new ToggleMuteNotificationJob(chatId, true,
                            selectedDuration));
        }

        private void unmuteNotification() {
            getHostActivity().getDialogHelper().showProgress();
            SoltenorApp.getInstance().getOrCreateJobManager()
                    .addJobInBackground(new ToggleMuteNotificationJob(chatId, false, 0));
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps the switch so onDialogCancel can flip the same view back.
            switchView = buttonView;
            if (isChecked) {
                showNotificationDialog();
            } else {
                unmuteNotification();
            }
        }
    }

    /**
     * Reads the chat member cursor off the main thread into a HashSet, which drops duplicate ids,
     * then publishes the result on the main thread. memberIds therefore follows the set's
     * iteration order, not the order of the cursor rows.
     */
    private class MemberIdsLoadTask extends AsyncTask<Cursor,Void,Void> {

        private HashSet<String> memberIdSet = new HashSet<>();

        @Override
        protected Void doInBackground(Cursor... cursors) {
            Cursor cursor = cursors[0];
            // A null or empty cursor leaves the set empty, and the task still goes on to publish
            // it.
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            memberIdSet.add(GroupSettingsIdProjection.getId(cursor));
                        } while (!isCancelled() && cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // Any exception is logged and the ids read so far are still published.
                    CommonLogger.logException(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // getContext is null once the fragment is detached. In that case nothing is published
            // and the contact loader is not started.
            if (getContext() == null) {
                return;
            }
            // AsyncTask does not call onPostExecute for a cancelled task, so only the latest load
            // replaces memberIds.
            memberIds.clear();
            memberIds.addAll(memberIdSet);
            membersLoaded = true;
            // The contact loader starts only now because bindGroupInfo reads memberIds.size().
            getLoaderManager().restartLoader(CONTACT_LOADER_ID, null,
                    GroupSettingsFragment.this);
        }
    }

    /**
     * The view fields are set by the view binder in onCreateView and are null again after
     * onDestroyView.
     */
    TextView mNameTextView;

    TextView mNameBtnTextView;

    View mNameBtn;

    View mAddMemberBtn;

    View mRemoveMemberBtn;

    View mLeaveBtn;

    ImageView mAvatarImageView;

    View mTakeAvatarBtn;

    View mAssignAdminBtn;

    View mAddAdminBtn;

    View mAddMemberFromGroupBtn;

    View mDeleteGroupBtn;

    View mNotificationToggleBar;

    SwitchCompat mNotificationSwitch;

    TextView mNotificationUntilTextView;

    View mNotificationRingtoneBtn;

    ImageView mNameRightArrowImageView;

    View mMemberListBtn;

    /**
     * The hook is looked up in getProjection and supplies the feature flags that bindGroupInfo,
     * updateMemberControls and the mute dialog use.
     */
    private ChatroomHook chatroomHook;

    private String chatId;

    private String contactId;

    private String groupName;

    private String groupPublicMsg;

    private String groupImageUri;

	/**
	 * Add, add-from-group and remove member do nothing until the first member load has been
	 * published.
	 */
	private boolean membersLoaded;

    /**
     * Holds a timestamp id for the latest leave or group update request. Each new request
     * overwrites it, so a result for an older request no longer matches and is ignored.
     */
    private String pendingRequestId;

    /**
     * Delete keeps its own id, so a pending leave or update id is not overwritten by it.
     */
    private String deleteRequestId;

    /**
     * Filled from the chat member loader. Its toString form, for example "[a, b]", is sent as an
     * extra and as the base for the job's member string.
     */
    private ArrayList<String> memberIds = new ArrayList<>();

    /**
     * Parsed from the comma-separated id string in the group's contact row. It decides whether the
     * active account is a member.
     */
    private List<String> currentMemberIds = new ArrayList<>();

    private boolean isAdmin;

	/**
	 * An empty value means no avatar. updateGroupInfo passes TextUtils.isEmpty(avatarUri) to the
	 * job as a flag.
	 */
	private String avatarUri = "";

	/**
	 * True for a picked media item or URL, false for a TopicRecord key.
	 */
	private boolean avatarFromLocal;

    private int contactType;

    private int securityLevel;

    private int canPushToTalk;

    /**
     * Set when the image sheet opens. Image events are acted on only while it is true, and it is
     * cleared by a cancelled pick or by the first accepted image.
     */
    private boolean awaitingImagePick;

    /**
     * One instance is detached and re-attached around every programmatic setChecked, so those
     * changes never open the dialog or queue a job.
     */
    private CompoundButton.OnCheckedChangeListener notificationSwitchListener = new NotificationToggleListener();

    private GroupSettingsFragment.MemberIdsLoadTask memberLoadTask;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // All three loaders deliver here, and handleLoadResult routes the cursor by loader id.
        handleLoadResult(loader, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on every bound view field is null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void getProjection() {
        // This setup runs through the base class hook, and it fills chatId, contactId and
        // chatroomHook before any loader or action uses them.
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightButton();
        chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        isAdmin = chatroomHook.isCameraEnabled();
        // A missing argument becomes an empty string, so the equals calls on chatId below cannot
        // hit null.
        chatId = CompressUtils.nullToEmpty(getArguments().getString("EXTRA_CHAT_ID"));
        contactId = CompressUtils.nullToEmpty(getArguments().getString("EXTRA_CONTACT_ID"));
        // restartLoader, not initLoader, so each setup reloads the members and the rest of the
        // chain after them.
        getLoaderManager().restartLoader(CHAT_MEMBER_LOADER_ID, null, this);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventStream) {
        // Every event from the stream goes to dispatchEvent, and the returned Disposable is left
        // to the base class.
        return eventStream.subscribe(eventList -> {
            dispatchEvent(eventList);
        });
    }

    /**
     * Routes each result event by type: TextMarked to leave, TextEnabled to delete, TopicRecord
     * and TopicDraft to the avatar, ChatPresenceEvent to group update, TitledSelection to mute.
     * Any other type is ignored.
     */
    private void dispatchEvent(Object eventObj) throws Exception {
        if (eventObj instanceof TextMarked) {
            onLeaveResult((TextMarked) eventObj);
        } else if (eventObj instanceof TextEnabled) {
            onDeleteResult((TextEnabled) eventObj);
        } else if (eventObj instanceof TopicRecord) {
            onImageUriSelected((TopicRecord) eventObj);
        } else if (eventObj instanceof TopicDraft) {
            onMediaPicked((TopicDraft) eventObj);
        } else if (eventObj instanceof ChatPresenceEvent) {
            onGroupUpdateResult((ChatPresenceEvent) eventObj);
        } else if (eventObj instanceof TitledSelection) {
            onNotificationToggleResult((TitledSelection) eventObj);
        }
    }

    void addMemberFromGroup() {
        if (!membersLoaded) {
            return;
        }
        // The picked group comes back to onActivityResult under ADD_NEW_MEMBER_REQUEST_CODE.
        startActivityForResult(new Intent(getContext(),
                        ChatGroupSelectionActivity.class),
                GroupSettingsFragment.ADD_NEW_MEMBER_REQUEST_CODE);
    }

    void addMember() {
        if (!membersLoaded) {
            return;
        }
        // An empty chat id means the add screen opens with no group to preselect from.
        openAddMember("");
    }

    void removeMember() {
        if (!membersLoaded) {
            return;
        }
        openManageMember();
    }

    /**
     * Admin screens take only the chat id and are not gated on membersLoaded.
     */
    void assignAdmin() {
        Intent intent = new Intent(getActivity(), AssignGroupAdminActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        startActivity(intent);
    }

    void addAdmin() {
        Intent intent = new Intent(getActivity(), AddGroupAdminActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        startActivity(intent);
    }

    void changeNotificationRingtone() {
        Intent intent = new Intent(getContext(),
                GroupSetNotificationRingtoneActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            // The toolbar back button closes the host activity, not just this fragment.
            getActivity().finish();
        }
    }

    void leaveGroup() {
        // The confirm dialog's positive button runs confirmLeaveGroup. The null argument is passed
        // through to the dialog helper as given.
        getHostActivity().getDialogHelper().createConfirmDialog(R.string.group_leave_group_confirm, null,
                (dialog, which) -> confirmLeaveGroup(dialog, which)).show();
    }

    private void confirmLeaveGroup(DialogInterface dialog, int which) {
        getHostActivity().getDialogHelper().showProgress();
        // The millisecond timestamp becomes the request id, which onLeaveResult compares with the
        // text of each TextMarked event.
        pendingRequestId = String.valueOf(System.currentTimeMillis());
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new LeaveChatJob(chatId, pendingRequestId));
    }

    void deleteGroup() {
        getHostActivity().getDialogHelper().createConfirmDialog(R.string.group_delete_group_confirm, null,
                (dialog, which) -> confirmDeleteGroup(dialog, which)).show();
    }

    private void confirmDeleteGroup(DialogInterface dialog, int which) {
        getHostActivity().getDialogHelper().showProgress();
        // deleteGroup runs KickAllMembersjob under its own timestamp id, which onDeleteResult
        // matches against TextEnabled events.
        deleteRequestId = String.valueOf(System.currentTimeMillis());
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new KickAllMembersjob(chatId, deleteRequestId));
    }

    public void onLeaveResult(TextMarked event) {
        // Events for other requests are ignored. On success the progress dialog closes and the
        // host activity finishes. On failure an error is shown.
        if (event.text.equals(pendingRequestId)) {
            if (event.marked) {
                getHostActivity().getDialogHelper().dismissProgress();
                getActivity().finish();
            } else {
                getHostActivity().getDialogHelper().showError();
            }
        }
    }

    public void onDeleteResult(TextEnabled event) {
        if (event.text.equals(deleteRequestId)) {
            if (event.enabled) {
                getHostActivity().getDialogHelper().dismissProgress();
                getActivity().finish();
            } else {
                getHostActivity().getDialogHelper().showError();
            }
        }
    }

    void openEditInfoScreen() {
        Intent intent = new Intent(getActivity(), EditGroupInfoActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        // The member list goes over in toString form, for example "[u1, u2]".
        intent.putExtra("EXTRA_GROUP_MEMBERS", memberIds.toString());
        intent.putExtra("EXTRA_GROUP_PUBLIC_MSG",
                groupPublicMsg);
        intent.putExtra(
                "EXTRA_GROUP_SERVER_IMAGE_URI", groupImageUri);
        intent.putExtra(
                "EXTRA_GROUP_CONTACT_TYPE", contactType);
        intent.putExtra(
                "EXTRA_GROUP_SECURITY_LEVEL",
                securityLevel);
        intent.putExtra("EXTRA_GROUP_CAN_PUSH_TO_TALK",
                canPushToTalk);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick clears awaitingImagePick so later image events are ignored. An OK from
        // group selection reopens add member with that group preselected. Any result from the
        // member screen goes to finishWithResult, which acts only on RESULT_OK.
        if (requestCode == IMAGE_PICK_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            awaitingImagePick = false;
        } else if (requestCode == ADD_NEW_MEMBER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String preSelectChatId =
                    data.getStringExtra("EXTRA_RETURN_SELECTED_CHAT_ID");
            openAddMember(preSelectChatId);
        } else if (requestCode == CHAT_MEMBER_REQUEST_CODE) {
            finishWithResult(resultCode, data);
        }
    }

    void openChatroomMemberScreen() {
        Intent intent = new Intent(getActivity(), ChatroomMemberActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        // The member screen's result returns under CHAT_MEMBER_REQUEST_CODE.
        startActivityForResult(intent, CHAT_MEMBER_REQUEST_CODE);
    }

    private void finishWithResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Passes the member screen's result and data on to this activity's caller, then
            // closes.
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }

    void openImageSourceBottomSheet() {
        // Set before the sheet is shown, because its result arrives later as a TopicRecord or
        // TopicDraft event.
        awaitingImagePick = true;
        ImageSourceSheetFragment imageSourceSheet =
                ImageSourceSheetFragment.newInstance(true, true, true);
        // Making this fragment the target lets the sheet call onNotFound on it and report under
        // IMAGE_PICK_REQUEST_CODE.
        imageSourceSheet.setTargetFragment(GroupSettingsFragment.this,
                IMAGE_PICK_REQUEST_CODE);
        imageSourceSheet.show(getFragmentManager(), "");
    }

    @Override
    public void onNotFound() {
        // Clears the avatar and pushes an update whose empty avatarUri sets the job's flag for no
        // avatar.
        avatarUri = "";
        updateGroupInfo();
    }

	public void onImageUriSelected(TopicRecord imageUri) {
        if (!awaitingImagePick) {
            return;
        }
        awaitingImagePick = false;
		// The record's key is used as the avatar URI and is marked as not local.
		avatarUri = imageUri.key;
		avatarFromLocal = false;
        updateGroupInfo();
	}

	public void onMediaPicked(TopicDraft media) {
        if (!awaitingImagePick) {
            return;
        }
        awaitingImagePick = false;
        if (media.items != null) {
            avatarUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    media.items.get(0)).toString();
        } else if (!TextUtils.isEmpty(media.url)) {
            avatarUri = media.url;
        }
        avatarFromLocal = true;
        updateGroupInfo();
	}

	private void updateGroupInfo() {
        // With no network, only a notice is shown: no request id is created and no job is queued.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            getHostActivity().getDialogHelper().showNoNetwork();
        } else {
            getHostActivity().getDialogHelper().showProgress(R.string.group_settings_updating);
            // This id is matched against each ChatPresenceEvent's requestId in
            // onGroupUpdateResult.
            pendingRequestId = String.valueOf(System.currentTimeMillis());
            // "[a, b]" becomes "a b"
            String memberIdsStr = memberIds.toString();
            memberIdsStr = memberIdsStr.replace("[", "")
                    .replace("]", "")
                    .replace(",", "");
            // Sends the full current group state with the new avatar. The type argument is 4 when
            // contactType is 2 and 3 otherwise, and the boolean after it is true when avatarUri is
            // empty.
            CreateOrUpdateGroupChatJob job = new CreateOrUpdateGroupChatJob(
                    groupName,
                    groupPublicMsg,
                    memberIdsStr,
                    avatarUri,
                    avatarFromLocal,
                    pendingRequestId,
                    chatId,
                    "",
                    contactType == 2 ? 4 : 3,
                    TextUtils.isEmpty(avatarUri),
                    securityLevel,
                    canPushToTalk);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
        }
	}

    public void onGroupUpdateResult(ChatPresenceEvent event) {
        // Results for older requests, or results that arrive after the fragment or its view is
        // gone, are dropped before any view is touched.
        if (!event.requestId.equals(pendingRequestId) ||
                getContext() == null || getView() == null) {
            return;
        }
        getHostActivity().getDialogHelper().dismissProgress();
        if (event.success) {
            Snackbar.make(getView(), R.string.group_settings_updated, Snackbar.LENGTH_SHORT).show();
        } else {
            getHostActivity().getDialogHelper().showError();
        }
    }

    private void openAddMember(String preSelectChatId) {
        Intent intent = new Intent(getContext(), AddGroupMemberActivity.class);
        intent.putExtra("EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID",
                preSelectChatId);
        // The member list is compressed in toString form, "[a, b]", before it goes into the extra.
        intent.putExtra("EXTRA_PRE_SELECTED_CONTACT_IDS",
                CompressUtils.compress(memberIds.toString()));
        intent.putExtra("EXTRA_GROUP_PUBLIC_MSG",
                groupPublicMsg);
        intent.putExtra(
                "EXTRA_GROUP_SERVER_IMAGE_URI", groupImageUri);
        intent.putExtra(
                "EXTRA_GROUP_NAME", groupName);
        intent.putExtra(
                "EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID",
                preSelectChatId);
        intent.putExtra(
                "EXTRA_GROUP_CONTACT_TYPE",
                contactType);
        intent.putExtra(
                "EXTRA_GROUP_SECURITY_LEVEL",
                securityLevel);
        intent.putExtra(
                "EXTRA_GROUP_CAN_PUSH_TO_TALK",
                canPushToTalk);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        startActivity(intent);
    }

    private void openManageMember() {
        Intent intent = new Intent(getActivity(), GroupManageMemberActivity.class);
        intent.putExtra("EXTRA_INCLUDE_CONTACT_IDS",
                CompressUtils.compress(memberIds.toString()));
        // False sets this manage screen up for removing, not adding.
        intent.putExtra("EXTRA_IS_ADD_MEMBER", false);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        intent.putExtra("EXTRA_GROUP_PUBLIC_MSG",
                groupPublicMsg);
        intent.putExtra(
                "EXTRA_GROUP_SERVER_IMAGE_URI",
                groupImageUri);
        intent.putExtra(
                "EXTRA_GROUP_NAME", groupName);
        intent.putExtra(
                "EXTRA_GROUP_CONTACT_TYPE",
                contactType);
        intent.putExtra(
                "EXTRA_GROUP_SECURITY_LEVEL",
                securityLevel);
        intent.putExtra(
                "EXTRA_GROUP_CAN_PUSH_TO_TALK",
                canPushToTalk);
        startActivity(intent);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case CONTACT_LOADER_ID: {
                return createContactLoader();
            }
            case CHAT_MEMBER_LOADER_ID: {
                return createChatMemberLoader();
            }
            case NOTIFICATION_SOUNDS_LOADER_ID: {
                return createRingtoneLoader();
            }
        }
        // An unknown id gets no loader.
        return null;
    }

    private Loader<Cursor> createRingtoneLoader() {
        // Matches module rows whose id is chat_ringtone. updateRingtoneVisibility uses only their
        // count.
        return new CursorLoader(getContext(), SoltenorContent.Module.moduleUri,
                GroupSettingsKeyProjection.getProjection(),
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[] {"chat_ringtone"}, null);
    }

    private Loader<Cursor> createContactLoader() {
        // Loads the single joined row for contactId. The id goes in as a selection argument, not
        // into the SQL text.
        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.contactsChatInfoUri,
                GroupSettingsProjection.getProjection(),
            "contacts." + SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
            new String[] {contactId}, null);
    }

    private Loader<Cursor> createChatMemberLoader() {
        // One row per member of chatId. Only the id column is read, by MemberIdsLoadTask.
        return new CursorLoader(getContext(), SoltenorContent.ChatMember.contentUri,
                GroupSettingsIdProjection.getProjection(),
                SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?",
                new String[] {chatId}, null);
    }

    public void handleLoadResult(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case CONTACT_LOADER_ID: {
                bindGroupInfo(cursor);
                break;
            }
            case CHAT_MEMBER_LOADER_ID: {
                loadMembers(cursor);
                break;
            }
            case NOTIFICATION_SOUNDS_LOADER_ID: {
                // This is the last case, so no break is needed.
                updateRingtoneVisibility(cursor);
            }
        }
    }

    /**
     * Every flag starts false, so a missing row or an exception hides the leave, delete, mute and
     * member controls. Fields read before an exception keep their new values.
     */
    private void bindGroupInfo(Cursor cursor) {
        boolean isLoggedinMember = false;

        boolean canAppManageMember = false;
        boolean canAppManageAdmin = false;
        boolean leaveEnabled = false;
        boolean isMute = false;
        long muteUntil = 0;
        boolean showOthers = false;
        boolean muteEnabled = false;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                groupName = GroupSettingsProjection.getGroupName(cursor);
                groupImageUri = GroupSettingsProjection.getDescription(cursor);
                groupPublicMsg = GroupSettingsProjection.getAvatarUrl(cursor);
                contactType = GroupSettingsProjection.getMuteState(cursor);
                securityLevel = GroupSettingsProjection.getMemberLimit(cursor);
                canPushToTalk = GroupSettingsProjection.getMaxAdmins(cursor);
                currentMemberIds.clear();
                // The stored ids are comma-separated, so "u1,u2" splits to [u1, u2]. An empty
                // string splits to one empty element, which never matches the active account id.
                String idStr = CompressUtils.nullToEmpty(GroupSettingsProjection.getInviteCode(cursor));
                String[] idArr = idStr.split(",");
                if (idArr.length > 0) {
                    currentMemberIds = new ArrayList<>(Arrays.asList(idArr));
                }
                isLoggedinMember = currentMemberIds.contains(SessionManager.getInstance().getActiveAccountId());
                boolean hasOthers = currentMemberIds.size() > 1;
                // isOne uses memberIds from the member loader, which is why this loader runs only
                // after that one finishes. hasOthers counts the ids in the contact row.
                boolean isOne = memberIds != null && memberIds.size() == 1;
                boolean leaveAllowed = GroupSettingsProjection.getNotify(cursor) == 1;
                int pinned = GroupSettingsProjection.getPinned(cursor);
                // Mute controls are allowed when the pinned value is 1 or -1.
                muteEnabled = (pinned == 1 || pinned == -1);
                // Leave shows only when the row allows it and for the chat whose id equals the
                // contact id. A listed member also needs another listed member or exactly one
                // loaded member. Example: the list is only the active account, three members are
                // loaded, so leave is hidden.
                leaveEnabled = leaveAllowed
                        && (!isLoggedinMember || isOne || hasOthers);
                leaveEnabled = leaveEnabled && chatId.equals(contactId);
                if (isLoggedinMember) {
                    showOthers = chatroomHook.isReadReceiptEnabled() && chatId.equals(contactId);
                }
                muteUntil = GroupSettingsProjection.getCreatedTime(cursor);
                // A stored time of 0 counts as muted forever. Otherwise the chat is muted while
                // the current time is before muteUntil.
                isMute = muteUntil == 0 || (System.currentTimeMillis() < muteUntil);
                canAppManageMember = GroupSettingsProjection.getJoinMode(cursor) != 0;
                canAppManageAdmin = GroupSettingsProjection.getVerified(cursor) != 0;
            } else {
                // With no row only the title is cleared, and all the flags above stay false.
                getHostActivity().getToolBarHandler().setTitle("");
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // The hook's typing indicator flag hides leave whatever the row says.
        if (chatroomHook.isTypingIndicatorEnabled()) {
            leaveEnabled = false;
        }

        mNameTextView.setText(groupName);
        mNameBtnTextView.setText(groupName);
        mLeaveBtn.setVisibility(leaveEnabled ? View.VISIBLE : View.GONE);
        mDeleteGroupBtn.setVisibility(showOthers ? View.VISIBLE : View.GONE);
        mMemberListBtn.setVisibility(chatId.equals(contactId) ? View.VISIBLE : View.GONE);
        boolean hideMeeting = chatroomHook.isVideoEnabled();

        // Recomputed outside the try so it holds even when the row was missing: a member gets edit
        // controls only if the hook's video flag is off and chatId equals contactId.
        isLoggedinMember = currentMemberIds.contains(SessionManager.getInstance().getActiveAccountId())
                && (!hideMeeting);

        isLoggedinMember = isLoggedinMember && chatId.equals(contactId);

        updateMemberControls(isLoggedinMember, chatId.equals(contactId), canAppManageMember, canAppManageAdmin);
        updateNotificationBar(muteEnabled, isMute, muteUntil);
        // The avatar URL is built from groupImageUri. RGB_565 uses half the memory of ARGB_8888,
        // and the image is resized to a square of the avatar dimension.
        Picasso.with(getContext())
                .load(ApiHelper.buildUrl(groupImageUri, true))
                .placeholder(R.drawable.contacts_group_placeholder)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .resizeDimen(R.dimen.group_settings_avatar_img_size, R.dimen.group_settings_avatar_img_size)
                .into(mAvatarImageView);
        // The ringtone loader restarts after each contact load, so the ringtone button is
        // refreshed too.
        getLoaderManager().restartLoader(NOTIFICATION_SOUNDS_LOADER_ID, null, this);
    }

    private void updateRingtoneVisibility(Cursor cursor) {
        boolean enableRingtone = false;
        try {
            Map<String, Integer> ringtoneMap = chatroomHook.getNotificationSounds();
            // The button shows only when at least one chat_ringtone row exists and the hook
            // returns a sound map. A null cursor throws here and is logged, leaving the button
            // hidden.
            enableRingtone = (cursor.getCount() > 0 && ringtoneMap != null);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        mNotificationRingtoneBtn.setVisibility(enableRingtone ? View.VISIBLE : View.GONE);
    }

    private void updateNotificationBar(boolean muteEnabled, boolean on, long muteUntil) {
        // Both views are hidden first so that the early return leaves them hidden. The app setting
        // must be exactly "1".
        mNotificationToggleBar.setVisibility(View.GONE);
        mNotificationUntilTextView.setVisibility(View.GONE);
        if (!"1".equals(
                SoltenorApp.getInstance().getAppPref().getValue("ALLOW_MUTE_GROUP_NOTIFICATION")) || !muteEnabled) {
            return;
        }
        mNotificationToggleBar.setVisibility(View.VISIBLE);
        // The listener is detached so that setting the switch from data does not open the mute
        // dialog or queue an unmute job.
        mNotificationSwitch.setOnCheckedChangeListener(null);
        mNotificationSwitch.setChecked(on);
        mNotificationSwitch.setOnCheckedChangeListener(notificationSwitchListener);
        if (on) {
            // Shows the forever text when muteUntil is 0, or else muteUntil formatted as a slash
            // date and time.
            String tag = getString(R.string.group_settings_notification_until,
                    muteUntil == 0 ? getString(R.string.group_settings_notification_forever)
                            : DateTimeUtils.formatDate(muteUntil, DateFormats.formatSlashDateTime()));
            mNotificationUntilTextView.setVisibility(View.VISIBLE);
            mNotificationUntilTextView.setText(tag);
        }
    }

    /**
     * Members get avatar, name and member editing. Add-from-group also needs the hook's PTT flag.
     * When admin management is on, isAdmin picks the add-admin row and otherwise the assign-admin
     * row.
     */
    private void updateMemberControls(boolean isLoggedinMember, boolean contactIsChatId, boolean canAppManageMember, boolean canAppManageAdmin) {
        if (isLoggedinMember) {
            boolean canPtt = chatroomHook.isPttEnabled();
            mTakeAvatarBtn.setVisibility(View.VISIBLE);
            mAddMemberBtn.setVisibility(canAppManageMember ? View.VISIBLE : View.GONE);
            mAddMemberFromGroupBtn.setVisibility(canAppManageMember && canPtt ? View.VISIBLE : View.GONE);
            mRemoveMemberBtn.setVisibility(canAppManageMember ? View.VISIBLE : View.GONE);
            mNameBtn.setVisibility(View.VISIBLE);
            mNameBtn.setEnabled(true);
            mNameRightArrowImageView.setVisibility(View.VISIBLE);
            if (canAppManageAdmin) {
                mAssignAdminBtn.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
                mAddAdminBtn.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            } else {
                mAssignAdminBtn.setVisibility(View.GONE);
                mAddAdminBtn.setVisibility(View.GONE);
            }
        } else {
            mTakeAvatarBtn.setVisibility(View.GONE);
            mAddMemberBtn.setVisibility(View.GONE);
            mAddMemberFromGroupBtn.setVisibility(View.GONE);
            mRemoveMemberBtn.setVisibility(View.GONE);
            // Non-members see the name row only for the chat whose id equals the contact id, and
            // the row is disabled.
            mNameBtn.setVisibility(contactIsChatId ? View.VISIBLE : View.GONE);
            mNameBtn.setEnabled(false);
            mNameRightArrowImageView.setVisibility(View.GONE);
            mAssignAdminBtn.setVisibility(View.GONE);
            mAddAdminBtn.setVisibility(View.GONE);
        }
    }

    private void onNotificationToggleResult(TitledSelection event) {
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().dismissProgress();
        // On failure the switch is flipped back with its listener detached, so the revert queues
        // no new job. On success the switch is left as the user set it.
        if (!event.selected) {
                getHostActivity().getDialogHelper().showError();
                mNotificationSwitch.setOnCheckedChangeListener(null);
                mNotificationSwitch.setChecked(!mNotificationSwitch.isChecked());
                mNotificationSwitch.setOnCheckedChangeListener(notificationSwitchListener);
        }
    }

    public void cancelMemberLoad() {
        if (memberLoadTask != null) {
            // cancel(true) may interrupt the worker thread. The scan loop also checks isCancelled
            // between rows.
            memberLoadTask.cancel(true);
        }
    }

    public void loadMembers(Cursor cursor) {
        // Any running scan is cancelled first so only the newest cursor publishes. The thread pool
        // executor lets this task run without waiting behind other AsyncTasks.
        cancelMemberLoad();
        memberLoadTask = new GroupSettingsFragment.MemberIdsLoadTask();
        memberLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
    }

    /**
     * No adapter keeps a cursor here, so nothing is released on reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
