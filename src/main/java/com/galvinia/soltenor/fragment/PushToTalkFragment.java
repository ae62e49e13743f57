/*
 * Runs a push-to-talk screen for one chat. It reads a chat id and a contact id from its arguments,
 * then checks the audio permission. It loads the contact's name and avatar through a cursor
 * loader. After the first load it starts the push-to-talk service with those details. Record start
 * and stop from the PushToTalkView, and the leave button, become intents sent to that same service
 * class. PttServiceState events from the base class's event stream update the view and the status
 * text, and the serviceStarted flag keeps the start intent to one per fragment instance.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.Logger;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.PttServiceState;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.soltenor.pushtotalk.PushToTalk;
import com.soltenor.pushtotalk.ui.PushToTalkView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PushToTalkFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks<Cursor>, PushToTalkView.PushToTalkViewListener {

    /**
     * chatId and contactId come from the arguments; chatName and avatarId are filled by
     * bindCursor.
     */
    private String chatId;
    private String contactId;
    private String chatName;
    private String avatarId;

    /**
     * Set on the first bindCursor and never cleared here, so later loader deliveries do not send
     * ACTION_START again.
     */
    private boolean serviceStarted;

    /**
     * These view fields are package-private so the view binder can assign them; they are null
     * after onDestroyView.
     */
    TextView mNameTextView;

    ImageView mAvatarImageView;

    PushToTalkView mPushToTalkView;

    TextView mStatusDescTextView;

    /**
     * The bundle keys must match the ones readArguments reads back; a null or empty id makes the
     * screen close.
     */
    public static PushToTalkFragment newInstance(String chatId, String contactId) {
        PushToTalkFragment pushToTalkFragment = new PushToTalkFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CHAT_ID", chatId);
        args.putString("EXTRA_CONTACT_ID", contactId);
        pushToTalkFragment.setArguments(args);
        return pushToTalkFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_to_talk, container, false);
        // Fills the four view fields and the leave-button listener from the inflated view.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected void getProjection() {
        // readArguments may already have asked the activity to finish; the early return skips
        // toolbar and permission setup.
        readArguments();
        if(TextUtils.isEmpty(chatId) || TextUtils.isEmpty(contactId)) {
            return;
        }

        getHostActivity().getToolBarHandler().setTitle(R.string.contact_header_ptt);
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        // This fragment now receives onPttStartRecord and onPttStopRecord from the view.
        mPushToTalkView.setListener(this);

        // The permission helper decides which callback of this fragment runs next.
        PushToTalkPermissions.checkAudioPermission(this);
    }


    void onNotFound() {
        // restartLoader drops any existing loader 0 and builds a new one through onCreateLoader,
        // so each call runs a fresh query. The service is still started only once, because of
        // serviceStarted.
        getLoaderManager().restartLoader(0, null, this);
    }

    void showPermissionDenied() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
        // Without the permission the hosting activity is closed.
        requireActivity().finish();
    }

    void showNeverAskAgainDialog() {
        getHostActivity().getDialogHelper().showMessage(R.string.permission_never_hint, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The settings screen is opened first, and then this activity is closed.
                PermissionSettings.openAppSettings(PushToTalkFragment.this.requireContext());
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper reads requestCode and grantResults to pick its outcome.
        PushToTalkPermissions.onAudioPermissionResult(this, requestCode, grantResults);
    }

    private void readArguments() {
        chatId = getArguments().getString("EXTRA_CHAT_ID");
        contactId = getArguments().getString("EXTRA_CONTACT_ID");

        // finish() only asks the activity to close; getProjection checks the ids again and stops
        // before setting up the toolbar and checking the permission.
        if(TextUtils.isEmpty(chatId) || TextUtils.isEmpty(contactId)) {
            Logger.log("empty chatId or contactId for PTT");
            getActivity().finish();
        }
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventObservable) {
        // Events that are not PttServiceState are ignored.
        return eventObservable
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o instanceof PttServiceState) {
                            showState((PttServiceState) o);
                        }
                    }
                });
    }

    private void showState(PttServiceState state) {
        // The state drives the talk view, and the description text is shown as given.
        mPushToTalkView.updateState(state.pttState);
        mStatusDescTextView.setText(state.statusDescription);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This closes the activity without sending ACTION_STOP, unlike the confirmed leave action.
        if(v.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 0 is known; any other id returns null.
        switch (id) {
            case 0: return createLoader();
        }

        return null;
    }

    private Loader<Cursor> createLoader() {
        // Joins contacts with chatInfo for the one contact whose id equals contactId. The id is
        // bound as a selection argument, and the columns are returned in GroupInfoQuery order.
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsChatInfoUri
                , GroupInfoQuery.getProjection()
                , "contacts." + SoltenorContent.Contacts.Columns.ID.getName() + " = ?"
                , new String[] {contactId}
                , null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 0) {
            bindCursor(data);
        }
    }

    private void bindCursor(Cursor data) {
        try {

            if (data != null) {

                // Only the first row is read. With a null or empty cursor, chatName and avatarId
                // keep their earlier values (null on the first load), and the views below are
                // still set from them.
                if (data.moveToFirst()) {
                    chatName = data.getString(GroupInfoQuery.GROUP_INFO_PROJ_COL.NAME.ordinal());
                    avatarId = data.getString(GroupInfoQuery.GROUP_INFO_PROJ_COL.AVATAR_ID.ordinal());
                }
            }

        } catch (Exception e) {
            // A read failure is only logged; binding and the service start still go ahead.
            Logger.logException(e);
        }

        mNameTextView.setText(chatName);

        // The placeholder shows until the avatar arrives. The image is resized to the same
        // dimension on both sides and then center-cropped, which gives a square.
        Picasso.with(getContext())
                .load(ApiHelper.buildUrl(avatarId, true))
                .placeholder(R.drawable.contacts_group_placeholder)
                .centerCrop()
                .resizeDimen(R.dimen.push_to_talk_avatar_img_size, R.dimen.push_to_talk_avatar_img_size)
                .into(mAvatarImageView);

        // Because the service starts here, it only begins after a load finishes, so chatName can
        // be sent with it.
        if(!serviceStarted) {
            serviceStarted = true;
            startPttService();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private void startPttService() {
        Intent intent = new Intent(getContext(), PushToTalk.getServiceClass());
        intent.setAction("ACTION_START");
        // The service reads these extras with the start action; chatName may still be null.
        intent.putExtra("EXTRA_PTT_CHAT_ID", chatId);
        intent.putExtra("EXTRA_PTT_CONTACT_ID", contactId);
        intent.putExtra("EXTRA_PTT_CHAT_NAME", chatName);
        // Every command, start and stop alike, is sent with startService, and the action string
        // selects it.
        getContext().startService(intent);
    }

    private void stopPttService() {
        Intent intent = new Intent(getContext(), PushToTalk.getServiceClass());
        // The stop intent carries no ids.
        intent.setAction("ACTION_STOP");
        getContext().startService(intent);
    }

    @Override
    public void onPttStartRecord() {
        Intent intent = new Intent(getContext(), PushToTalk.getServiceClass());
        // Sent when the talk view starts recording; no extras are needed.
        intent.setAction("ACTION_START_STREAM");
        getContext().startService(intent);
    }

    @Override
    public void onPttStopRecord() {
        Intent intent = new Intent(getContext(), PushToTalk.getServiceClass());
        // Sent when the talk view stops recording.
        intent.setAction("ACTION_STOP_STREAM");
        getContext().startService(intent);
    }

    void onLeaveChannelClick() {
        // Only the confirming button stops the service and closes the activity; dismissing the
        // dialog changes nothing.
        getHostActivity().getDialogHelper().showConfirm(R.string.push_to_talk_confirm_leave, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopPttService();
                getHostActivity().finish();
            }
        });
    }

    /**
     * The projection order must match the GROUP_INFO_PROJ_COL ordinals. For example,
     * NAME.ordinal() is 1, which selects the "contacts." name column, and AVATAR_ID.ordinal() is
     * 2. A new column has to go at the same position in both.
     */
    static class GroupInfoQuery {

        private static String[] projection = new String[]{
                "contacts." + SoltenorContent.Contacts.Columns.ID.getName(), //0
                "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),

                "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName(),
                "chatInfo." + SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName(),
                "chatInfo." + SoltenorContent.ChatInfo.Columns.IS_LEAVE_ENABLE.getName(),
                "chatInfo." + SoltenorContent.ChatInfo.Columns.IS_MUTE_ENABLE.getName(),

                "chatInfo." + SoltenorContent.ChatInfo.Columns.IS_NOTIFICATION_ENABLE.getName(),
                "chatInfo." + SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName(),
        };

        static String[] getProjection() {
            // Returns the same static array on every call.
            return projection;
        }

        /**
         * Each constant's ordinal is the index of its column in the projection.
         */
        enum GROUP_INFO_PROJ_COL {
            ID,
            NAME,
            AVATAR_ID,
            PUBLIC_MESSAGE,
            CONTACT_TYPE,
            CHAT_CREATOR_ID,
            IS_LEAVE_ENABLE,
            IS_MUTE_ENABLE,
            IS_NOTIFICATION_ENABLE,
            CLASSIFICATION_LEVEL,

        }
    }

}
