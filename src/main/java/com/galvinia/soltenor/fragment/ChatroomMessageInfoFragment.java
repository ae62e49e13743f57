/*
 * Shows, for one chat message, which chatroom members received and read it. newInstance packs the
 * message, sender and chatroom ids and optional preset delivery items into the arguments, and
 * getProjection then sets up the toolbar and adapter and starts the loaders. Loader 0 queries
 * delivery rows and runs only when no preset items were passed, and in that case a background job
 * is also queued to load the message details. Loader 1 queries the chatroom's other members and
 * always runs. Both cursors reach the shared adapter through onCursorLoaded, and accept toggles
 * the blank page by the count it receives.
 */
package com.galvinia.soltenor.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ChatroomMessageInfoAdapter;
import com.galvinia.soltenor.callback.IntCallback;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.LoadMessageDetailJob;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import java.io.Serializable;
import java.util.List;

public class ChatroomMessageInfoFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, IntCallback {

    /**
     * Wraps preset delivery items so they can travel in the argument Bundle through
     * putSerializable; saving the arguments only works if the list and its items are serializable
     * as well.
     */
    public static class WebMessageInfoItems implements Serializable {
        List<ChatroomMessageInfoAdapter.MessageDeliveryItem> mmMessageDeliveryItems;

        public WebMessageInfoItems(List<ChatroomMessageInfoAdapter.MessageDeliveryItem> items) {
            mmMessageDeliveryItems = items;
        }

        public List<ChatroomMessageInfoAdapter.MessageDeliveryItem> getMessageDeliveryItems() {
            return mmMessageDeliveryItems;
        }
    }

    private static final String EXTRA_PARENT_MESSAGE_ID = "EXTRA_PARENT_MESSAGE_ID";
    private static final String EXTRA_SENDER_ID = "EXTRA_SENDER_ID";
    private static final String EXTRA_CHATROOM_ID = "EXTRA_CHATROOM_ID";
    private static final String EXTRA_WEB_INFO_ITEMS = "EXTRA_WEB_INFO_ITEMS";
    private WebMessageInfoItems messageInfoItems;

    ListView mListView;

    View mBlankPageLayout;
    private ChatroomMessageInfoAdapter chatAdapter;

    /**
     * The raw LoaderCallbacks type hands over the result as Object; it is cast to Cursor, which
     * both loaders return, and routed by loader id.
     */
    @Override
    public void onLoadFinished(Loader loader, Object o) {
        onCursorLoaded(loader, (Cursor) o);
    }

    public static class MessageDeliveryInfoQuery {
        /**
         * Constants follow PROJECTION order one to one, so an ordinal equals the cursor column
         * index; for example, MSG_READ_TIME is column 1.
         */
        public static enum PROJ_COL {
            MSG_DELIVER_TIME,
            MSG_READ_TIME,
            CONTACT_ID
        }

        private static String[] PROJECTION = new String[]{
                SoltenorContent.MessageDeliveryInfo.Columns.MSG_DELIVER_TIME.getName(),
                SoltenorContent.MessageDeliveryInfo.Columns.MSG_READ_TIME.getName(),
                SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName()};
    }

    public static class ChatroomMemberQuery {
        /**
         * Same one-to-one order as PROJECTION, 15 constants for 15 columns, so ONLINE (ordinal 7)
         * reads the roster column.
         */
        public static enum PROJ_COL {
            ID,
            NAME,
            AVATAR_ID,
            DESCRIPTION,
            PUBLIC_MESSAGE,
            CHAT_ID,
            DEPARTMENT,
            ONLINE,
            DEVICE_COUNT,
            PHONE_NUM,
            JOB_FUNCTION,
            STORE_NAME,
            USER_STATE,
            USER_STATE_EXPIRED_AT,
            DELETED
        }

        /**
         * Columns are qualified with the contacts and roster table names because the member URI
         * returns a join; every column comes from contacts except ONLINE.
         */
        private static String[] PROJECTION = new String[]{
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

    /**
     * items may be null, and getProjection then falls back to querying delivery info and fetching
     * details; both loader queries read the ids back from these arguments.
     */
    public static ChatroomMessageInfoFragment newInstance(String parentMessageId, String senderId, ChatroomMessageInfoFragment.WebMessageInfoItems items, String chatroomId) {
        ChatroomMessageInfoFragment fragment = new ChatroomMessageInfoFragment();
        Bundle argument = new Bundle();
        argument.putString(EXTRA_PARENT_MESSAGE_ID, parentMessageId);
        argument.putString(EXTRA_SENDER_ID, senderId);
        argument.putString(EXTRA_CHATROOM_ID, chatroomId);
        argument.putSerializable(EXTRA_WEB_INFO_ITEMS, items);
        fragment.setArguments(argument);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chatroom_message_info, container, false);
        // Binding fills mListView and mBlankPageLayout, which getProjection and accept depend on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a later accept call finds mBlankPageLayout null and
        // does nothing.
        ButterKnife.unbind(this);
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.chatroom_message_info_title);
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        this.messageInfoItems = (WebMessageInfoItems) getArguments().getSerializable(EXTRA_WEB_INFO_ITEMS);
        this.chatAdapter = new ChatroomMessageInfoAdapter(this);
        mListView.setAdapter(chatAdapter);

        // Without preset items, delivery rows come from the local provider through loader 0 while
        // the job fetches message details in the background; restartLoader drops any earlier
        // loader with the same id, so the query reruns.
        if (this.messageInfoItems == null) {
            LoaderManager.getInstance(this).restartLoader(0, null, this);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new LoadMessageDetailJob(getArguments().getString(EXTRA_PARENT_MESSAGE_ID)));
        } else {
            this.chatAdapter.setPresetItems(messageInfoItems.getMessageDeliveryItems());
        }

        // The member list is needed in both cases, so loader 1 runs whether or not items were
        // preset.
        LoaderManager.getInstance(this).restartLoader(1, null, this);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left image finishes the host activity; other clicks are left to the
        // base class.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview: {
                getActivity().finish();
                break;
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Ids must match those passed to restartLoader and checked in onCursorLoaded; an unknown
        // id yields null.
        switch (id) {
            case 0:
                return onNotFound();
            case 1:
                return createChatroomMemberLoader();
            default:
                return null;
        }
    }

    private Loader<Cursor> onNotFound() {
        // Selects delivery rows for the parent message, excluding the sender's own row, sorted by
        // most recent read first and then by most recent delivery, so a row read at 10:05 comes
        // before one read at 10:02.
        CursorLoader loader = new CursorLoader(getContext(),
                SoltenorContent.MessageDeliveryInfo.contentUri, MessageDeliveryInfoQuery.PROJECTION,
                SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName() + " = ? and " +
                        SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName() + " <> ?",
                new String[]{getArguments().getString(EXTRA_PARENT_MESSAGE_ID), getArguments().getString(EXTRA_SENDER_ID)},
                SoltenorContent.MessageDeliveryInfo.Columns.MSG_READ_TIME.getName() + " DESC, " +
                        SoltenorContent.MessageDeliveryInfo.Columns.MSG_DELIVER_TIME.getName() + " DESC");

        // Content changes reach the callbacks at most once every 2000 ms, so a burst of receipts
        // yields fewer adapter refreshes.
        loader.setUpdateThrottle(2000);

        return loader;
    }

    private CursorLoader createChatroomMemberLoader() {
        // Lists the chatroom's members other than the active account, sorted by name ignoring
        // case, so alice and Bob order as alice, Bob; the chatMember prefix in the selection must
        // match the join behind contactsChatMemberRosterUri.
        CursorLoader loader = new CursorLoader(
                requireContext(),
                CustomSoltenorProvider.ProviderUris.contactsChatMemberRosterUri,
                ChatroomMemberQuery.PROJECTION,
                "chatMember." + SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ? AND " +
                        "contacts." + SoltenorContent.Contacts.Columns.ID.getName() + " <> ?",
                new String[]{getArguments().getString(EXTRA_CHATROOM_ID), SessionManager.getInstance().getActiveAccountId()},
                SoltenorContent.Contacts.Columns.NAME.getName() + " COLLATE NOCASE");
        // Members refresh at most once per second, twice as often as delivery rows.
        loader.setUpdateThrottle(1000);
        return loader;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Each cursor goes to its own adapter setter; ids other than 0 and 1 are ignored.
        switch (loader.getId()) {
            case 0:
                chatAdapter.setDeliveryCursor(cursor);
                break;
            case 1:
                chatAdapter.setMemberCursor(cursor);
                break;
        }
    }

    // Shows the blank page while the adapter has no items.
    @Override
    public void accept(int i) {
        // A count above zero hides the blank page, so 3 hides it and 0 shows it.
        if (mBlankPageLayout != null) {
            mBlankPageLayout.setVisibility(i > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
