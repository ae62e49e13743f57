/*
 * Lets the user pick contacts to add to a group chat by browsing nested levels of
 * UserGroupContactsFragment in a child back stack, while a horizontal strip and the toolbar
 * subtitle show the current selection. Setup reads the arguments and opens the first contacts
 * level. It then queries the members of a given chat on an io thread to seed selectedUserIds, and
 * hands the ids passed in to the contacts list as pre-selected. Every change to selectedUserIds
 * restarts loader 1, whose cursor feeds the strip and the subtitle count; the change can come from
 * a row toggle, a bulk select or deselect, or a ValueHolder event. Confirming returns the
 * compressed ids to the calling activity when there is no chat id; otherwise it queues
 * CreateOrUpdateGroupChatJob and waits for a matching ChatPresenceEvent on the event bus before
 * finishing.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.AddMemberSelectedAdapter;
import com.galvinia.soltenor.adapter.UserGroupContactsAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.event.ValueHolder;
import com.galvinia.soltenor.fragment.groupmember.GroupMemberColumns;
import com.galvinia.soltenor.job.CreateOrUpdateGroupChatJob;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddGroupMemberFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener,
        LoaderManager.LoaderCallbacks<Cursor>, UserGroupContactsFragment.ContactSelectionListener  {

    /**
     * Puts every value into the arguments under the keys onNotFound reads back;
     * preSelectedContacts is the compressed form of an id list string that is later decompressed
     * and parsed in the "[a, b]" form.
     */
    public static AddGroupMemberFragment newInstance(String chatId, String preSelectedGroupChatId, byte[] preSelectedContacts,
                                                     String groupPublicMessage, String groupServerImageUri, String groupName,
                                                     int contactType, int securityLevel, int canPushToTalk) {
        AddGroupMemberFragment fragment = new AddGroupMemberFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CHAT_ID", chatId);
        args.putString("EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID", preSelectedGroupChatId);
        args.putByteArray("EXTRA_PRE_SELECTED_CONTACT_IDS", preSelectedContacts);
        args.putString("EXTRA_GROUP_PUBLIC_MSG", groupPublicMessage);
        args.putString("EXTRA_GROUP_SERVER_IMAGE_URI", groupServerImageUri);
        args.putString("EXTRA_GROUP_NAME", groupName);
        args.putInt("EXTRA_GROUP_CONTACT_TYPE", contactType);
        args.putInt("EXTRA_GROUP_SECURITY_LEVEL", securityLevel);
        args.putInt("EXTRA_GROUP_CAN_PUSH_TO_TALK", canPushToTalk);

        fragment.setArguments(args);
        return fragment;
    }

  /**
   * The contacts level currently in the frame; showContactsFragment replaces it on each drill-down
   * and handleBack reads it again after a pop.
   */
  private UserGroupContactsFragment contactsFragment;

    FrameLayout mFragmentFrameLayout;
    RecyclerView mRecyclerView;

    private AddMemberSelectedAdapter memberAdapter;

    private String chatId;
    private String preSelectGroupChatId;
    /**
     * The one selection set handed to every contacts level; it drives the loader's clause and,
     * joined with the pre-selected ids, the confirmed result.
     */
    private Set<String> selectedUserIds = new HashSet<>();
    private AlertDialog progressDialog;
    /**
     * Timestamp string of the last queued update job; onJobFinished acts only on events whose
     * requestId matches it.
     */
    private String pendingJobId;

    /**
     * Decompressed argument text in the "[a, b]" form that Set.toString produces, split again by
     * onGroupMembersLoaded and collectSelectedIds.
     */
    private String preSelectedContactIds;
    private int contactType;

    private String groupPublicMsg;
    private String groupServerImageUri;
    private String groupName;
    private int securityLevel;
    private int canPushToTalk;

    /**
     * Handle for the member query, disposed in onDestroyView so its result is not delivered after
     * the view is gone.
     */
    private Disposable disposable;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        onContactsLoaded(loader, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_group_member, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Runs setup in order: onNotFound fills the argument fields the member query needs, and the
     * first contacts level exists before the query starts so onGroupMembersLoaded can pass ids to
     * it. The root level goes on the child back stack under an empty name.
     */
    @Override
    protected void getProjection() {
        onNotFound();
        showContactsFragment("", "");


        loadGroupMembers();

        memberAdapter = new AddMemberSelectedAdapter(getContext());

        LinearLayoutManager layoutManagerLinear = new LinearLayoutManager(getActivity());
        layoutManagerLinear.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManagerLinear);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(memberAdapter);

        // Watching the child back stack lets onBackStackChanged finish the activity once the last
        // level is popped.
        getChildFragmentManager().addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) this);


        // The host's own back handling is switched off and routed to handleBack, so back steps out
        // one contacts level at a time.
        getHostActivity().setBackPressDisabled(true);
        getHostActivity().setBackPressListener(() -> handleBack());
    }

    private void onNotFound() {
        chatId = getArguments().getString("EXTRA_CHAT_ID");
        preSelectGroupChatId = getArguments().getString("EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID");
        preSelectedContactIds = CompressUtils.decompress(getArguments().getByteArray("EXTRA_PRE_SELECTED_CONTACT_IDS"));
        contactType = getArguments().getInt("EXTRA_GROUP_CONTACT_TYPE");

        groupPublicMsg = getArguments().getString("EXTRA_GROUP_PUBLIC_MSG");
        groupServerImageUri = getArguments().getString("EXTRA_GROUP_SERVER_IMAGE_URI");
        groupName = getArguments().getString("EXTRA_GROUP_NAME");
        securityLevel = getArguments().getInt("EXTRA_GROUP_SECURITY_LEVEL");
        canPushToTalk = getArguments().getInt("EXTRA_GROUP_CAN_PUSH_TO_TALK");

    }

    /**
     * Opens a new contacts level for a clicked row's username and name, or the root for empty
     * strings, pushes it on the child back stack under username, and sets the toolbar title to
     * name.
     */
    private void showContactsFragment(String username, String name) {
        contactsFragment = UserGroupContactsFragment.newInstance(username, name, true);
        contactsFragment.setContactSelectionListener(this);
        contactsFragment.setBottomPadding(getResources().getDimensionPixelSize(R.dimen.add_member_bottom_panel_height));
        contactsFragment.setSelectionEnabled(true);
        contactsFragment.setSelectedIds(selectedUserIds);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.add_group_member_fragment_frame, contactsFragment);
        transaction.addToBackStack(username);
        transaction.commit();
        // Runs the commit synchronously, so the new level is already in the frame when code such
        // as handleBack's findFragmentById looks it up.
        getChildFragmentManager().executePendingTransactions();

        scheduleShowActions(name);
    }

    private void loadGroupMembers() {
        // The chat query runs on an io thread and its result is handled on the main thread; an
        // error is only logged.
        disposable = io.reactivex.Observable.fromCallable(this::queryGroupMemberIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGroupMembersLoaded, CommonLogger::logException);
    }

    private Set queryGroupMemberIds() throws Exception {
        return queryChatMemberIds(preSelectGroupChatId);
    }

    /**
     * Example with preSelectedContactIds "[u1, u2]" and chat members {u1, u3}: the split gives u1
     * and u2, which go to the contacts list as pre-selected; u1 is dropped from the chat ids, and
     * only u3 joins selectedUserIds before loader 1 restarts.
     */
    private void onGroupMembersLoaded(Set ids) throws Exception {
        List<String> preSelectKeyIds = Arrays.asList(CompressUtils.nullToEmpty(preSelectedContactIds).replace("[", "").replace("]", "").split(", "));
        if (contactsFragment != null) {
            contactsFragment.setPreSelectedIds(preSelectKeyIds);
        }
        // Matching ids are gathered first and removed afterwards, because removing from ids while
        // looping over it would throw ConcurrentModificationException.
        List excludePreSelectedIds = new ArrayList<>();
        for (String id : (Set<String>) ids) {
            if (preSelectKeyIds.contains(id)) {
                excludePreSelectedIds.add(id);
            }
        }
        ids.removeAll(excludePreSelectedIds);
        selectedUserIds.addAll(ids);
        if (contactsFragment != null) {
            contactsFragment.setSelectedIds(selectedUserIds);
        }
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * Returns the user ids of members of chatId that have a non-null user group id, read from the
     * contacts user group chat member URI; an empty or null chatId gives an empty set without a
     * query.
     */
    private Set<String> queryChatMemberIds(String chatId) {
        Set<String> ids = new HashSet<>();

        if (TextUtils.isEmpty(chatId)) return ids;

        Cursor cursor = getContext().getContentResolver().query(CustomSoltenorProvider.ProviderUris.contactsUserGroupChatMemberUri,
                new String[]{"chatMember." + SoltenorContent.ChatMember.Columns.USER_ID.getName()},
                "chatMember." + SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ? and " +
                        SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " not null",
                new String[]{chatId},
                null);
        // A null cursor leaves the set empty; the cursor is closed once it has been read.
        if (cursor != null) {
                if (cursor.moveToFirst()) {
                do {
                    ids.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return ids;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                handleBack();
                break;
            case R.id.toolbar_right_textview:
                onConfirmClick();
                break;
        }
    }

    /**
     * With no chatId the selection goes back to the calling activity; with one, the existing chat
     * is updated.
     */
    private void onConfirmClick() {
        if (TextUtils.isEmpty(chatId)) {
            returnSelectedContacts();
        } else {
            updateGroupChat();
        }
    }

    private void updateGroupChat() {
        Set<String> contactIds = collectSelectedIds();

        // An empty selection does nothing and shows no message.
        if (contactIds.isEmpty()) return;

        Activity activity = getActivity();
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            getHostActivity().getDialogHelper().showNetworkError();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, so it stays up until onJobFinished dismisses it for this
        // job's event.
        builder.setMessage(R.string.manage_member_update_in_progress).setCancelable(false);
        progressDialog = builder.create();
        progressDialog.show();


        // Set.toString gives "[u3, u1]", which becomes "u3 u1" once the brackets and commas are
        // removed; the active account id is then appended after a space if it is not already
        // selected.
        String memberStrings = contactIds.toString().replace("[", "").replace("]","").replace(",","");
        String userId = SessionManager.getInstance().getActiveAccountId();
        if (!contactIds.contains(userId)) {
            memberStrings = memberStrings + " " + userId;
        }
        // Current time in milliseconds as a string; onJobFinished compares it with
        // ChatPresenceEvent.requestId.
        pendingJobId = String.valueOf(System.currentTimeMillis());
        // A contactType of 2 maps to 4, and every other value maps to 3.
        int intContactType = contactType == 2 ? 4 : 3;
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CreateOrUpdateGroupChatJob(groupName,
                groupPublicMsg, memberStrings, "", false, pendingJobId, chatId, groupServerImageUri, intContactType, false, securityLevel, canPushToTalk));
    }

    /**
     * The result is the compressed "[a, b]" text of collectSelectedIds, the same form onNotFound
     * parses for pre-selected ids.
     */
    private void returnSelectedContacts() {
        String contactIds = collectSelectedIds().toString();
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RETURN_SELECTED_CONTACT_IDS", CompressUtils.compress(contactIds));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private Set<String> collectSelectedIds() {
        // The argument string is parsed again here rather than stored, so it must keep the "[a,
        // b]" form. The empty-string id that a null value yields is dropped.
        List preSelectKeyIds = Arrays.asList(CompressUtils.nullToEmpty(preSelectedContactIds).replace("[", "").replace("]", "").split(", "));

        Set<String> contactIds = new HashSet<>();
        contactIds.addAll(selectedUserIds);
        contactIds.addAll(preSelectKeyIds);
        contactIds.remove("");

        return contactIds;
    }

    /**
     * Posting defers the toolbar change to a later pass of the main thread's queue; with no view
     * yet, nothing is scheduled and the title is not set.
     */
    private void scheduleShowActions(String title) {
        if (getView() == null) return;

        getView().post(() -> configureToolbar(title));
    }

    private void configureToolbar(String title) {
        // Both toolbar buttons send their clicks to this fragment's onClick.
        getHostActivity().getToolBarHandler().reset();
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().getLeftButton().setOnClickListener(this);
        // the confirm is the toolbar's right text (onClick's toolbar_right_textview)
        getHostActivity().getToolBarHandler().showConfirmButton();
        getHostActivity().getToolBarHandler().getRightTextView().setOnClickListener(this);
        getHostActivity().getToolBarHandler().setTitle(title);
    }


    /**
     * A successful pop leaves the previous level in the frame, and its title and the current
     * selection are applied again because the selection may have changed on the deeper level.
     * Popping the root level empties the back stack, so onBackStackChanged finishes the activity.
     * When there is nothing to pop, the activity finishes here.
     */
    private void handleBack() {
        if (getChildFragmentManager().popBackStackImmediate()) {
            contactsFragment = (UserGroupContactsFragment) getChildFragmentManager().findFragmentById(R.id.add_group_member_fragment_frame);
            if (contactsFragment != null) {
                scheduleShowActions(contactsFragment.getTitle());
                contactsFragment.setSelectedIds(selectedUserIds);
            }
        } else {
            getActivity().finish();
        }
    }

    @Override

    public void onBackStackChanged() {
        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        // Unbinding nulls both bound views, as the binder's unbind shows, so code running after
        // this must not touch mRecyclerView.
        ButterKnife.unbind(this);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventBus) {
        return eventBus.subscribe(event -> {
            dispatchEvent(event);
        });
    }

    /**
     * ValueHolder events carry a contact id to remove, and ChatPresenceEvent carries an update
     * job's result; other events are ignored.
     */
    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof ValueHolder) {
            onContactRemoved((ValueHolder) event);
        } else if (event instanceof ChatPresenceEvent) {
            onJobFinished((ChatPresenceEvent) event);
        }
    }

    public void onJobFinished(ChatPresenceEvent event) {
        // A non-null requestId never equals a null pendingJobId, so events that arrive before any
        // update is queued are ignored.
        if (event.requestId.equals(pendingJobId)) {
            if (event.success) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), R.string.manage_member_updated, Toast.LENGTH_SHORT).show();
                getActivity().finish();

            } else {
                progressDialog.dismiss();
                getHostActivity().getDialogHelper().showMessage(R.string.manage_member_updating_fail);
            }

        }
    }

    /**
     * Clears the id in the contacts list and in the selection, then reloads the strip.
     */
    public void onContactRemoved(ValueHolder contactId) {
        contactsFragment.deselectContact(contactId.value);
        selectedUserIds.remove(contactId.value);
        getLoaderManager().restartLoader(1, null, this);
    }


    @Override
    public void onContactToggled(UserGroupContactsAdapter.ContactRow contactRow) {
        // A tap flips the row's membership; every selection change restarts loader 1 so the strip
        // and subtitle follow it.
        if (selectedUserIds.contains(contactRow.userId)) {
            selectedUserIds.remove(contactRow.userId);
        } else {
            selectedUserIds.add(contactRow.userId);
        }
        getLoaderManager().restartLoader(1, null, this);
    }

    @Override
    public void onContactClicked(UserGroupContactsAdapter.ContactRow contactRow) {
        showContactsFragment(contactRow.username, contactRow.name);
    }

    @Override
    public void onContactsSelected(Set<UserGroupContactsAdapter.ContactRow> contactRows) {
        for (UserGroupContactsAdapter.ContactRow row : contactRows) {
            selectedUserIds.add(row.userId);
        }
        getLoaderManager().restartLoader(1, null, this);
    }
    @Override
    public void onContactsDeselected(Set<String> contactIds) {
        selectedUserIds.removeAll(contactIds);
        getLoaderManager().restartLoader(1, null, this);
    }


    /**
     * Only loader id 1 exists; any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                return createContactsLoader();
            default:
                return null;
        }
    }

    private Loader<Cursor> createContactsLoader() {
        // Selects contacts other than the active account with CONTACT_TYPE "0", narrowed by a
        // clause on the ID column built from selectedUserIds.
        String selection = SoltenorContent.Contacts.Columns.ID.getName()
                + " <> ? and "
                + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName()
                + " = ?";

        // Arguments are added in the order of their placeholders: the account id, then "0", then
        // the clause's own arguments.
        List<String> args = new ArrayList<>(2);
        args.add(SessionManager.getInstance().getActiveAccountId());
        args.add(String.valueOf(0));

        SqlUtils.Selection2 selection2 = SqlUtils.inCollectionSplit(
                selectedUserIds, SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        selection = selection + " and " + selection2.getClause();
        args.addAll(Arrays.asList(selection2.getArgs()));

        // Rows sort by name, ignoring case.
        String order = new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName())
                .withNoCase(true).toClause();

        Uri contactUri = SoltenorContent.Contacts.CONTACTS_URI;
        return new CursorLoader(getActivity(), contactUri, GroupMemberColumns.getProjection(),
                selection, args.toArray(new String[args.size()]), order);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Only loader 1 feeds the strip; its cursor replaces the adapter's cursor and sets the
     * subtitle count.
     */
    public void onContactsLoaded(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 1) {
            memberAdapter.changeCursor(data);
            getName(data);
        }
    }

    /**
     * Returns early when the fragment has no context. A non-empty cursor shows the strip and a
     * subtitle with its row count; a null or empty one hides the strip and clears the subtitle.
     * Failures are logged, not thrown.
     */
    private void getName(Cursor cursor) {

        if (getContext() == null) {
            return;
        }

        try {
            if (cursor != null && cursor.getCount() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                getHostActivity().getToolBarHandler().setSubtitle(getString(R.string.manage_member_invited, cursor.getCount()));
            } else {
                mRecyclerView.setVisibility(View.GONE);
                getHostActivity().getToolBarHandler().setSubtitle("");
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Names of the contact columns, taken from SoltenorContent.Contacts.
     */
    public static class ContactsProjection extends AbstractBase {

        public static final String contactIdColumn = SoltenorContent.Contacts.Columns.ID.getName();
        public static final String contactNameColumn = SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String avatarIdColumn = SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        public static final String descriptionColumn = SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
        public static final String departmentColumn = SoltenorContent.Contacts.Columns.DEPARTMENT.getName();
        public static final String publicMessageColumn = SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();
        public static final String deviceCountColumn = SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName();
        public static final String phoneNumColumn = SoltenorContent.Contacts.Columns.PHONE_NUM.getName();
        public static final String jobFunctionColumn = SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName();
        public static final String storeNameColumn = SoltenorContent.Contacts.Columns.STORE_NAME.getName();
        public static final String contactTypeColumn = SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();

    }

}
