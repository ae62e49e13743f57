/*
 * Shows one level of the organisation tree by running up to three cursor loaders (child user
 * groups, the group's contacts and, when enabled, chat groups) and handing each cursor to one
 * adapter that merges them into rows. newInstance packs the options into arguments, and
 * getProjection reads them back before it builds the adapter, sets the toolbar and starts the
 * loaders, so the selection flag, listener and bottom padding only count if they are set before it
 * runs. The selection lives in a set that a host can share across levels. Taps either go to the
 * listener, open a deeper level or open a contact card whose result returns through
 * onActivityResult.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.UserGroupContactsActivity;
import com.galvinia.soltenor.adapter.UserGroupContactsAdapter;
import com.galvinia.soltenor.adapter.UserGroupContactsAdapter.ContactRow;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.cursors.ChatGroupQuery;
import com.galvinia.soltenor.fragment.cursors.UserGroupContactsDetailQuery;
import com.galvinia.soltenor.fragment.cursors.UserGroupContactsNameQuery;
import com.galvinia.soltenor.hook.ContactCardHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.CreateNewUserChatJob;
import com.galvinia.soltenor.job.RequestUsergroupContactJob;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * One level of the organisation tree: the chat groups (top level only), the child user groups and
 * the contacts of a user group. It is the CONTACTS tab, the body of UserGroupContactsActivity and
 * the picker of the add-member and forward screens; a picker host gets the taps through
 * ContactSelectionListener, otherwise a group opens its own level and a contact its card.
 */
public class UserGroupContactsFragment extends BaseSoltenorFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, UserGroupContactsAdapter.OnDataLoadedListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * The picker host's side of the list; onContactsSelected and onContactsDeselected come only
     * from a long tap in selection mode 0.
     */
    public interface ContactSelectionListener {
        /** A contact or chat group was tapped in a selectable list. */
        void onContactToggled(ContactRow contactRow);

        /** A user group was tapped: the host opens its level. */
        void onContactClicked(ContactRow contactRow);

        /**
         * Carries every contact row of this level that is not pre-selected, including rows that
         * were already selected before the long tap.
         */
        void onContactsSelected(Set<ContactRow> contactRows);

        /**
         * Carries the ids of this level's non-pre-selected contacts, all of which were selected
         * before the long tap cleared them.
         */
        void onContactsDeselected(Set<String> contactIds);
    }

    /**
     * Loader ids double as the switch keys in onCreateLoader and onLoadFinished, so each id must
     * stay unique.
     */
    private static final int LOADER_USER_GROUPS = 0;
    private static final int LOADER_CONTACTS = 1;
    private static final int LOADER_CHAT_GROUPS = 2;

    /**
     * After readArguments an empty id is replaced by the root group id; it is the selection
     * argument of both the group and the contact loader.
     */
    private String userGroupId;
    private String title;
    private boolean selectable;
    /**
     * Mode 0 makes the adapter keep check marks and enables the long-tap bulk selection.
     */
    private int selectionMode;
    /**
     * Defaults to true when the argument is missing, so a fragment created without arguments lists
     * chat groups.
     */
    private boolean showChatGroups;
    private boolean showGroupHeaders;

    private ListView listView;
    private UserGroupContactsAdapter adapter;
    private ContactSelectionListener listener;
    /**
     * Applied only once in getProjection; with clipToPadding off, rows scroll through the padded
     * area instead of being cut at it.
     */
    private int bottomPadding;
    /**
     * This may be the caller's own set, and the adapter is handed the same reference.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Contacts in this set ignore taps and are skipped by the long-tap bulk selection.
     */
    private Set<String> preSelectedIds = new HashSet<>();
    /**
     * Limits the server request to one per fragment object; a new instance starts again at false.
     */
    private boolean groupsRequested;

    public static UserGroupContactsFragment newInstance(String userGroupId, String title) {
        // A null or empty id means the top level, so chat groups are shown only there; the list is
        // not selectable and has no headers.
        return newInstance(userGroupId, title, false, 0, TextUtils.isEmpty(userGroupId), false);
    }

    public static UserGroupContactsFragment newInstance(String userGroupId, String title, boolean selectable) {
        // A selectable list gets group headers; chat groups stay off.
        return newInstance(userGroupId, title, selectable, 0, false, selectable);
    }

    public static UserGroupContactsFragment newInstance(String userGroupId, String title, boolean selectable,
                                                        int selectionMode, boolean showChatGroups) {
        return newInstance(userGroupId, title, selectable, selectionMode, showChatGroups, false);
    }

    /**
     * selectionMode 0 shows a check mark on each selected row; any other mode reports the tap only.
     */
    public static UserGroupContactsFragment newInstance(String userGroupId, String title, boolean selectable,
                                                        int selectionMode, boolean showChatGroups,
                                                        boolean showGroupHeaders) {
        // The group id and title keys are also the extra names of the intent that onItemClick
        // builds for a deeper level.
        Bundle args = new Bundle();
        args.putString("EXTRA_USER_GROUP_ID", userGroupId);
        args.putString("EXTRA_TOOLBAR_TITLE", title);
        args.putBoolean("EXTRA_SELECTABLE", selectable);
        args.putInt("EXTRA_SELECTION_MODE", selectionMode);
        args.putBoolean("EXTRA_SHOW_CHAT_GROUPS", showChatGroups);
        args.putBoolean("EXTRA_SHOW_GROUP_HEADERS", showGroupHeaders);
        UserGroupContactsFragment fragment = new UserGroupContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usergroup_contacts, container, false);
        listView = view.findViewById(R.id.usergroup_contacts_listview);
        return view;
    }

    @Override
    protected void getProjection() {
        // Must run first, because the adapter constructor takes the selectable flag, mode and
        // header flag that this fills in.
        readArguments();
        adapter = new UserGroupContactsAdapter(getContext(), selectable, selectionMode, showGroupHeaders, this);
        // Gives the adapter any set passed to setSelectedIds before the adapter existed.
        adapter.setSelections(selectedIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setClipToPadding(false);
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), bottomPadding);

        // A picker's host sets its own toolbar.
        if (listener == null) {
            // The back arrow belongs only to the standalone activity; onClick finishes that
            // activity when it is tapped.
            if (getHostActivity() instanceof UserGroupContactsActivity) {
                getHostActivity().getToolBarHandler().showLeftButton();
                getHostActivity().getToolBarHandler().hideRightButton();
            }
            // With no title, as on the top-level tab, the generic contacts label is used.
            getHostActivity().getToolBarHandler().setTitle(TextUtils.isEmpty(title) ? getString(R.string.content_contacts) : title);
        }

        // If a loader already exists when the view is recreated, initLoader keeps it and delivers
        // its last cursor again instead of querying anew.
        getLoaderManager().initLoader(LOADER_USER_GROUPS, null, this);
        getLoaderManager().initLoader(LOADER_CONTACTS, null, this);
        if (showChatGroups) {
            getLoaderManager().initLoader(LOADER_CHAT_GROUPS, null, this);
        }
    }

    private void readArguments() {
        // With no arguments the defaults apply: not selectable, mode 0, chat groups shown, no
        // headers and the root group.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        userGroupId = args.getString("EXTRA_USER_GROUP_ID");
        title = args.getString("EXTRA_TOOLBAR_TITLE");
        selectable = args.getBoolean("EXTRA_SELECTABLE");
        selectionMode = args.getInt("EXTRA_SELECTION_MODE");
        // The CONTACTS tab is made without arguments: it is the top level.
        showChatGroups = args.getBoolean("EXTRA_SHOW_CHAT_GROUPS", true);
        showGroupHeaders = args.getBoolean("EXTRA_SHOW_GROUP_HEADERS");
        // An empty id is the top level: the organisation's root group.
        if (TextUtils.isEmpty(userGroupId)) {
            userGroupId = SharedManagerProvider.getSharedManager().getContactRootGroupId();
        }
    }

    public void setContactSelectionListener(ContactSelectionListener listener) {
        this.listener = listener;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    /**
     * This only rewrites the arguments, which readArguments copies in getProjection; after that
     * the field and the adapter are left as they were.
     */
    public void setSelectionEnabled(boolean selectable) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putBoolean("EXTRA_SELECTABLE", selectable);
        setArguments(args);
    }

    /**
     * Keeps the caller's set: the host and every level of the tree share one selection.
     */
    public void setSelectedIds(Set<String> ids) {
        // A null set is replaced by a new empty one.
        selectedIds = ids == null ? new HashSet<>() : ids;
        if (adapter != null) {
            adapter.setSelections(selectedIds);
        }
    }

    /** Ids that are already chosen elsewhere (e.g. the members a group already has). */
    public void setPreSelectedIds(Collection<String> ids) {
        // The ids are copied, so later changes to the caller's collection are not seen here.
        preSelectedIds = new HashSet<>(ids);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Has no effect before the adapter exists.
     */
    public void deselectContact(String contactId) {
        if (adapter != null) {
            adapter.removeSelection(contactId);
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A sub-group's back arrow closes its own activity; on the drawer page the host handles the
        // left toolbar button (it opens the drawer).
        if (view.getId() == R.id.toolbar_left_imageview) {
            if (getHostActivity() instanceof UserGroupContactsActivity) {
                getActivity().finish();
            } else {
                getHostActivity().onClick(view);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows that getRow returns as null are ignored.
        ContactRow row = adapter.getRow(position);
        if (row == null) {
            return;
        }
        if (row.rowType == UserGroupContactsAdapter.ROW_TYPE.USER_GROUP) {
            if (listener != null) {
                listener.onContactClicked(row);
            } else {
                Intent intent = new Intent(getContext(), UserGroupContactsActivity.class);
                // For a group row, the username field carries the group id.
                intent.putExtra("EXTRA_USER_GROUP_ID", row.username);
                intent.putExtra("EXTRA_TOOLBAR_TITLE", row.name);
                startActivity(intent);
            }
        } else if (selectable) {
            // A pre-selected contact neither changes its check mark nor reaches the listener.
            if (preSelectedIds.contains(row.userId)) {
                return;
            }
            // Modes other than 0 leave the check marks alone and only report the tap.
            if (selectionMode == 0) {
                adapter.toggleSelection(row.userId);
            }
            if (listener != null) {
                listener.onContactToggled(row);
            }
        } else {
            // the card's actions as the company's card hook allows them (chat, dial, email), as ContactsFragment's card
            ContactCardDialogFragment card = ContactCardDialogFragment.newInstance(row.userId,
                    ((ContactCardHook) HookRegistry.createHook("CONTACT_CARD")).getFlags());
            // Request code 1 routes the card's result to onActivityResult, which acts only on that
            // code.
            card.setTargetFragment(this, 1);
            card.show(getFragmentManager(), null);
        }
    }

    /** The card's chat opens the contact's chat room; a chat not made yet is declared first. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card's chat action is handled; any other action, or no data, ends here.
        if (requestCode != 1 || data == null
                || data.getIntExtra(ContactCardDialogFragment.EXTRA_CARD_ACTION_TYPE, 0) != ContactCardDialogFragment.CARD_ACTION_TYPE_CHAT) {
            return;
        }
        String contactId = data.getStringExtra(ContactCardDialogFragment.EXTRA_CARD_CONTACT_ID);
        String chatId = data.getStringExtra(ContactCardDialogFragment.EXTRA_CARD_CHAT_ID);
        // A chat id with this marker has not been created yet. The creation job is queued in the
        // background, and the room opens right away with that id without waiting for the job.
        if (!TextUtils.isEmpty(chatId) && chatId.contains("TMP_CHAT_")) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CreateNewUserChatJob(contactId, chatId, 0));
        }
        Intent intent = new Intent(getContext(), ChatroomActivity.class);
        intent.putExtra("EXTRA_CONTACT_ID", contactId);
        intent.putExtra("EXTRA_CONTACT_TYPE", data.getIntExtra(ContactCardDialogFragment.EXTRA_CARD_CONTACT_TYPE, 0));
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        startActivity(intent);
    }

    /**
     * In a multi-selection list a long tap selects every contact of this level, or clears them
     * when all are selected already.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long tap unconsumed whenever bulk selection is not possible.
        if (!selectable || selectionMode != 0 || listener == null) {
            return false;
        }
        Set<ContactRow> rows = new HashSet<>();
        Set<String> ids = new HashSet<>();
        // Example: contacts A (pre-selected), B (selected) and C (not selected) give ids {B, C}. C
        // is missing from the selection, so C is toggled on and rows B and C are reported; a
        // second long tap finds both selected and clears them.
        for (int i = 0; i < adapter.getCount(); i++) {
            ContactRow row = adapter.getRow(i);
            if (row != null && row.rowType == UserGroupContactsAdapter.ROW_TYPE.CONTACT && !preSelectedIds.contains(row.userId)) {
                rows.add(row);
                ids.add(row.userId);
            }
        }
        // With no eligible contacts the id set is empty, containsAll is true, and an empty
        // deselection is reported.
        if (adapter.getSelectedUserIds().containsAll(ids)) {
            adapter.removeSelections(ids);
            listener.onContactsDeselected(ids);
        } else {
            for (String contactId : ids) {
                // This check stops toggleSelection from clearing contacts that were already
                // selected.
                if (!adapter.getSelectedUserIds().contains(contactId)) {
                    adapter.toggleSelection(contactId);
                }
            }
            listener.onContactsSelected(rows);
        }
        // Returning true consumes the long tap.
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_USER_GROUPS:
                // Child groups of the current group, sorted by name without case. A hidden flag of
                // NULL counts as visible.
                return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.userGroupChildParentUri,
                        UserGroupContactsNameQuery.PROJECTION,
                        "childParentUserGroup." + SoltenorContent.ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName() + " = ? AND "
                                + "IFNULL(userGroup." + SoltenorContent.UserGroup.Columns.HIDDEN.getName() + ", 0) = 0",
                        new String[]{String.valueOf(userGroupId)},
                        "userGroup." + SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName() + " COLLATE NOCASE");
            case LOADER_CONTACTS:
                // The group's contacts except the signed-in account, sorted by name without case.
                return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsContactsUserGroupUri,
                        UserGroupContactsDetailQuery.PROJECTION,
                        "contactsUserGroup." + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ? AND "
                                + "contacts." + SoltenorContent.Contacts.Columns.ID.getName() + " <> ?",
                        new String[]{String.valueOf(userGroupId), SessionManager.getInstance().getActiveAccountId()},
                        "contacts." + SoltenorContent.Contacts.Columns.NAME.getName() + " COLLATE NOCASE");
            // This query has no user-group filter, so every level that enables chat groups lists
            // the same set.
            case LOADER_CHAT_GROUPS:
                // 1: group chats, 2: announcement channels; each type comes together for its header.
                return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsChatInfoUri,
                        ChatGroupQuery.PROJECTION,
                        "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " IN (1, 2) AND "
                                + "IFNULL(contacts." + SoltenorContent.Contacts.Columns.IS_HIDDEN.getName() + ", 0) = 0",
                        null,
                        "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + ", contacts."
                                + SoltenorContent.Contacts.Columns.NAME.getName() + " COLLATE NOCASE");
        }
        // An unknown loader id yields no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_USER_GROUPS:
                adapter.setUserGroupCursor(data);
                // Only the child-group cursor can start the server request; an empty contact list
                // alone does not.
                requestGroupIfEmpty(data);
                break;
            case LOADER_CONTACTS:
                adapter.setContactCursor(data);
                break;
            case LOADER_CHAT_GROUPS:
                adapter.setChatGroupCursor(data);
                break;
        }
    }

    /**
     * A level with no child groups asks the server for this group once; the loaders then see
     * what arrives.
     */
    private void requestGroupIfEmpty(Cursor data) {
        // Three conditions must all hold: the cursor is null or empty, no request has been made
        // yet, and the id is not empty.
        if ((data == null || data.getCount() <= 0) && !groupsRequested && !TextUtils.isEmpty(userGroupId)) {
            groupsRequested = true;
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUsergroupContactJob(userGroupId));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter drops its pending work rather than being given a null cursor.
        adapter.cancelLoad();
    }

    @Override
    public void onDataLoaded() {
        // The callback can arrive after the view is gone.
        if (getView() == null) {
            return;
        }
        View blank = getView().findViewById(R.id.blank_page_layout);
        // The blank page appears only when the merged row count across all cursors is zero.
        blank.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The adapter is null if getProjection never ran.
        if (adapter != null) {
            adapter.cancelLoad();
        }
        super.onDestroyView();
    }
}
