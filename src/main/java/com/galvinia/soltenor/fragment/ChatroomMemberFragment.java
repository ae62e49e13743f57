/*
 * Lists a chat room's members and opens a contact card for a tapped member. getProjection binds
 * the list and starts three loaders keyed by the room id: the members for the adapter, the chat's
 * creator ids for the adapter, and a contacts row whose name becomes the toolbar title. Tapping a
 * member runs ContactPermissionTask in the background, and its result decides whether the card
 * opens read-only or with flags built from the contact card hook. The card's result returns
 * through onActivityResult, which either hands a member action back to the caller or opens a chat
 * with the member, then finishes. Resuming, and each enabled StatePair on the bus after an 800 ms
 * delay, queue a SubscribeChatJob for the room.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.BitFlags;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.StatePair;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.adapter.ChatroomMemberAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.ContactCardHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.AddChatListJob;
import com.galvinia.soltenor.job.CreateNewUserChatJob;
import com.galvinia.soltenor.job.SubscribeChatJob;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;

public class ChatroomMemberFragment extends BaseSoltenorFragment implements
        LoaderManager.LoaderCallbacks {

    private final static String EXTRA_CHAT_ROOM_ID = "EXTRA_CHAT_ROOM_ID";

    private ListView listView;
    private ChatroomMemberAdapter adapter;

    private String chatRoomId;
    private ChatroomHook chatroomHook;

    /**
     * refreshRunnable is posted on this handler. It queues the subscribe job again, but skips it
     * once the fragment has no activity.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(getActivity() != null) {
                onNotFound();
            }
        }
    };

    /**
     * The room id goes into the arguments for getProjection to read. Loader 2 also uses it as a
     * contacts id.
     */
    public static ChatroomMemberFragment newInstance(String chatRoomId) {
        ChatroomMemberFragment fragment = new ChatroomMemberFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CHAT_ROOM_ID, chatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_chatroom_member, null);
        return view;
    }

    /**
     * Uses getView, so it must run after onCreateView has returned a view.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftImageView();
        getHostActivity().getToolBarHandler().getTitleTextView().setMaxLines(2);

        // chatroomHook is read later by showContactCard to check whether the chat is secure.
        chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        chatRoomId = getArguments().getString(EXTRA_CHAT_ROOM_ID);

        adapter = new ChatroomMemberAdapter(getActivity());
        listView = (ListView) getView().findViewById(R.id.chatroom_member_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The permission check queries the content resolver, so it runs on the thread
                // pool. The card opens in onPostExecute.
                ChatroomMemberAdapter.Member contact = adapter.getMember(position);
                ContactPermissionTask task = new ContactPermissionTask(contact.contactId, contact.chatId);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // RESULT_CANCELED is the default. onActivityResult replaces it with RESULT_OK only when
        // the card returns action 4 or 2.
        getHostActivity().setResult(Activity.RESULT_CANCELED);
        // Loader ids 0, 1 and 2 match the cases in onCreateLoader and onCursorLoaded: members,
        // chat info and the room's contacts row.
        getLoaderManager().restartLoader(0, null, this);
        getLoaderManager().restartLoader(1, null, this);
        getLoaderManager().restartLoader(2, null, this);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> rxBus) {
        // Only StatePair events are handled; other bus objects are ignored.
        return rxBus
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        if(obj instanceof StatePair) {
                            onMemberChanged((StatePair) obj);
                        }
                    }
                });
    }

    // Decides whether the tapped member's card opens with actions or read-only
    private class ContactPermissionTask extends AsyncTask<Void, Void, Void> {
        private String contactId;
        private String chatId;
        /**
         * Starts false and is set true only by the editable hook or a matching group row, so any
         * early return leaves the card read-only.
         */
        private boolean hasPermission;

        public ContactPermissionTask(String contactId, String chatId) {
            this.contactId = contactId;
            this.chatId = chatId;
        }

        /**
         * Checks in order. The active account's own entry never gets permission. An editable
         * contact card hook grants it without a query. Otherwise a matching group row is required.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            ContactCardHook contactCardHook = (ContactCardHook) HookRegistry.createHook("CONTACT_CARD");
            if(contactId.equals(SessionManager.getInstance().getActiveAccountId())) {
                hasPermission = false;
            }
            else if (contactCardHook.isEditable()) {
                hasPermission = true;
            } else {
                // Matches the contact when its user group equals the current user's group or it
                // has any parent user group link. For example, contact c1 in group g1 with the
                // user in g1 returns one row and grants permission.
                String where = SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + " = ?" +
                        " and (" +
                        SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ?" +
                        " or " +
                        SoltenorContent.ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName() + " not null" +
                        ")";
                String[] args = new String[]{
                        contactId,
                        SharedManagerProvider.getSharedManager().getUserGroupId()
                };
                // The fragment may have detached while the task ran. Returning here leaves
                // hasPermission false, and onPermissionChecked then also returns.
                Context context = getContext();
                if(context == null) {
                    return null;
                }
                Cursor cursor = context.getContentResolver().query(
                        CustomSoltenorProvider.ProviderUris.contactsUserGroupChildParentUri,
                        new String[]{ SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() },
                        where,
                        args,
                        null
                );
                if(cursor != null) {
                    if(cursor.getCount() > 0) {
                        hasPermission = true;
                    }
                    // Closed after counting, whether or not any rows matched.
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void a) {
            super.onPostExecute(a);
            onPermissionChecked(a);
        }

        /**
         * Runs on the main thread. No card is shown if the fragment has no context or isPaused
         * reports true, so a tap made just before leaving is dropped.
         */
        protected void onPermissionChecked(Void a) {
            if(getContext() == null) {
                return;
            }
            if(isPaused()) {
                return;
            }
            showContactCard(contactId, !hasPermission);
        }
    }

    /**
     * Blurs the host behind the card. onActivityResult removes the blur when the card reports back
     * with request code 1.
     */
    private void showContactCard(String contactId, boolean readOnly) {
        getHostActivity().showBlurTemporarily();

        ContactCardHook contactCardHook = (ContactCardHook) HookRegistry.createHook("CONTACT_CARD");
        int flags = contactCardHook.getFlags();

        ContactCardDialogFragment dialogFragment;

        if(readOnly) {
            dialogFragment = ContactCardDialogFragment.newInstance(contactId, 1);
        }
        else {
            // flags2 is built from the hook's flags. For each of 4, 8 and 16 that hasFlags finds
            // in flags, setFlags adds the same value to flags2. 2 is added only when hasFlags
            // finds 2 and the chat is not secure. For example, flags holding 2 and 8 give 2 and 8
            // in a non-secure chat, but only 8 in a secure one.
            boolean editable = BitFlags.hasFlags(flags, 4) == false;
            boolean editAlbum = chatroomHook.isChatSecure();
            boolean editInfo = BitFlags.hasFlags(flags, 8);
            boolean editPreference = BitFlags.hasFlags(flags, 16);
            int flags2 = 0;

            if(BitFlags.hasFlags(flags, 2)
                    && !editAlbum) {
                flags2 = BitFlags.setFlags(flags2, 2);
            }
            if(!editable) {
                flags2 = BitFlags.setFlags(flags2, 4);
            }
            if(editInfo) {
                flags2 = BitFlags.setFlags(flags2, 8);
            }
            if(editPreference) {
                flags2 = BitFlags.setFlags(flags2, 16);
            }

            // No flag left: fall back to plain view mode
            if(flags2 == 0) {
                flags2 = 1;
            }
            dialogFragment = ContactCardDialogFragment.newInstance(contactId, flags2);
        }
        // Request code 1 ties the card's result to the matching branch in onActivityResult.
        dialogFragment.setTargetFragment(this, 1);
        dialogFragment.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1) {
            if(getHostActivity() != null) {
                getHostActivity().hideBlur();
            }
            if(data != null) {
                // A result without an action extra defaults to 2 and opens a chat. A null data
                // intent does nothing beyond removing the blur.
                int action = data.getIntExtra("EXTRA_CARD_ACTION_TYPE", 2);
                String contactId = data.getStringExtra("EXTRA_CARD_CONTACT_ID");
                String chatId = data.getStringExtra("EXTRA_CARD_CHAT_ID");
                int contactType = data.getIntExtra("EXTRA_CARD_CONTACT_TYPE", 0);

                // 4: member action chosen on the card, handed back to the caller
                if(action == 4) {
                    Intent removeIntent = new Intent();
                    // The caller receives member action 0 with the contact id, and this screen
                    // closes.
                    removeIntent.putExtra("EXTRA_MEMBER_ACTION", 0);
                    removeIntent.putExtra("EXTRA_MEMBER_CONTACT_ID", contactId);
                    getActivity().setResult(Activity.RESULT_OK, removeIntent);
                    getActivity().finish();
                }
                // 2: open a chat with the member
                else if(action == 2) {
                    Intent chatIntent = new Intent(getActivity(), ChatroomActivity.class);
                    chatIntent.putExtra("EXTRA_CONTACT_ID", contactId);
                    chatIntent.putExtra("EXTRA_CONTACT_TYPE", contactType);
                    chatIntent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
                    // The chat screen starts before this one finishes. The temporary chat job and
                    // AddChatListJob are queued in the background after it starts.
                    startActivity(chatIntent);

                    createUserChatIfNeeded(contactId, chatId);

                    Intent finishIntent = new Intent();
                    // Member action 1 tells the caller that a chat was opened; no contact id is
                    // sent with it.
                    finishIntent.putExtra("EXTRA_MEMBER_ACTION", 1);
                    getActivity().setResult(Activity.RESULT_OK, finishIntent);
                    getActivity().finish();

                    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new AddChatListJob(chatId));
                }
            }
        }
    }

    /**
     * Only chat ids containing TMP_CHAT_ get a CreateNewUserChatJob; null, empty and other ids are
     * skipped.
     */
    private void createUserChatIfNeeded(String contactId, String chatId) {
        if ((!TextUtils.isEmpty(chatId)) &&
                chatId.contains("TMP_CHAT_")) {
            SoltenorApp.getInstance()
                    .getOrCreateJobManager()
                    .addJobInBackground(new CreateNewUserChatJob(contactId, chatId, 1500));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                // Members of this room joined with contacts and roster, sorted by contact name
                // ignoring case. The table prefixes pick the intended column from the joined
                // tables.
                return new CursorLoader(
                        getActivity(),
                        CustomSoltenorProvider.ProviderUris.contactsChatMemberRosterUri,
                        ChatroomMemberQuery.projection,
                        "chatMember." + SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?",
                        new String[]{
                                chatRoomId
                        },
                        SoltenorContent.Contacts.Columns.NAME.getName() + " COLLATE NOCASE"
                );
            case 1:
                // The room's ChatInfo row, read only for its creator ids.
                return new CursorLoader(
                        getActivity(),
                        SoltenorContent.ChatInfo.chatInfoUri,
                        ChatInfoQuery.projection,
                        SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?",
                        new String[]{
                                chatRoomId
                        },
                        null
                );
            case 2:
                // The contacts row whose id equals the room id, read only for its name to use as
                // the toolbar title.
                return new CursorLoader(
                      getActivity(),
                      SoltenorContent.Contacts.CONTACTS_URI,
                      ChatroomInfoQuery.projection,
                      SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                      new String[]{
                         chatRoomId
                      },
                      null
                );
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
    }

    /**
     * The cursor may be null. showMembers and showChatroomName check for that, while loader 0
     * passes it to the adapter as it is.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                adapter.setCursor(cursor);
                break;
            case 1:
                showMembers(cursor);
                break;
            case 2:
                showChatroomName(cursor);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume queues the subscribe job again for this room.
        onNotFound();
    }

    /**
     * Queues SubscribeChatJob for this room on the app's job manager. It is called from onResume
     * and refreshRunnable.
     */
    private void onNotFound() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SubscribeChatJob(chatRoomId));
    }

    /**
     * Uses an empty title when the cursor is null, empty or unreadable. The title is skipped when
     * there is no host activity.
     */
    private void showChatroomName(Cursor cursor) {
        String chatName = "";
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                chatName = cursor.getString(ChatroomInfoQuery.PROJ_COL.NAME.ordinal());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        if (getHostActivity() != null) {
            getHostActivity().getToolBarHandler().setTitle(chatName);
        }
    }

    /**
     * The creator ids are one comma-separated string; for example, u1,u2 becomes the list [u1, u2]
     * handed to the adapter. A null column value is treated as an empty string.
     */
    private void showMembers(Cursor cursor) {
        String creatorIds = "";
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                creatorIds = cursor.getString(ChatInfoQuery.PROJ_COL.CHAT_CREATOR_ID.ordinal());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        String[] arrays = (creatorIds != null ? creatorIds : "").split(",");
        ArrayList<String> arrayList;
        if(arrays.length > 0) {
            arrayList = new ArrayList(Arrays.asList(arrays));
        } else {
            arrayList = new ArrayList();
        }
        adapter.setCreatorIds(arrayList);
    }

    /**
     * Each enabled StatePair posts another delayed run, so several events within 800 ms queue
     * several subscribe jobs. Disabled events do nothing.
     */
    public void onMemberChanged(StatePair statePair) {
        if(statePair.enabled) {
            handler.postDelayed(refreshRunnable, 800);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * NAME's ordinal 0 is the index showChatroomName reads from this one-column projection.
     */
    public static class ChatroomInfoQuery {
        public enum PROJ_COL {
            NAME
        }

        private static String[] projection = {
                SoltenorContent.Contacts.Columns.NAME.getName()
        };
    }

    /**
     * CHAT_CREATOR_ID's ordinal 0 is the index showMembers reads.
     */
    public static class ChatInfoQuery {
        public enum PROJ_COL {
            CHAT_CREATOR_ID
        }

        private static String[] projection = {
                SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName()
        };
    }

    /**
     * The fifteen PROJ_COL constants match the fifteen projected columns in order, and each
     * ordinal is a column index. ONLINE comes from roster and the rest come from contacts.
     */
    public static class ChatroomMemberQuery {
        public enum PROJ_COL {
            ID, NAME, AVATAR_ID, DESCRIPTION, PUBLIC_MESSAGE, CHAT_ID, DEPARTMENT, ONLINE, DEVICE_COUNT, PHONE_NUM, JOB_FUNCTION, STORE_NAME, USER_STATE, USER_STATE_EXPIRED_AT, DELETED
        }

        private static String[] projection = {
                "contacts." + SoltenorContent.Contacts.Columns.ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.CHAT_ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),
                "roster." + SoltenorContent.Roster.Columns.ONLINE.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.STORE_NAME.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.USER_STATE.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.USER_STATE_EXPIRED_AT.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.DELETED.getName()
        };
    }
}
