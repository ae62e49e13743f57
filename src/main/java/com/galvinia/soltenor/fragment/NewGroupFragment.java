/*
 * Runs the screen for creating a group chat. Setup fills a list header with the avatar, name,
 * member, type, classification and push-to-talk controls, and shows each optional row only when
 * its feature check passes. The chosen member ids live in selectedMemberIds as a bracketed string,
 * and each change restarts loader 0. That loader's cursor feeds the adapter, the member count and
 * the toolbar tick. The tick queues a CreateOrUpdateGroupChatJob tagged with a timestamp
 * requestId, and only a ChatPresenceEvent carrying that id closes the progress dialog and opens
 * the chatroom or shows the failure. Avatar choices arrive as bus events and are applied only
 * while pickingAvatar is set.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.activity.AddGroupMemberActivity;
import com.galvinia.soltenor.activity.ChatGroupSelectionActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.adapter.NewGroupAdapter;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.event.OffsetHolder;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.AddChatListJob;
import com.galvinia.soltenor.job.CreateOrUpdateGroupChatJob;
import com.galvinia.soltenor.ui.swipeListView.SwipeActionListener;
import com.galvinia.soltenor.ui.swipeListView.SwipeListView;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the loader callback for the contacts query and as the image sheet's remove listener.
 * The list and no-data views come from the generated binder in onCreateView, and the header views
 * come from getProjection.
 */
public class NewGroupFragment extends BaseSoltenorFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, ImageSourceSheetFragment.OnImageRemoveListener {

    private EditText nameEditText;
    /**
     * Package-visible so the generated binder can assign it; it is null again after onDestroyView
     * unbinds.
     */
    TextView mNoDataTextView;
    SwipeListView mListView;
    private ImageView avatarImageView;
    private TextView memberCountTextView;
    private TextView groupCountTextView;
    private View dividerView;
    private AlertDialog progressDialog;
    private TextView groupTypeTextView;
    private TextView classificationLevelTextView;
    private SwitchCompat pushToTalkSwitch;
    private View headerView;
    private NewGroupAdapter adapter;
    /**
     * Position of the last row that started opening, or -1 before any has; it is used to close
     * that row when another one starts to open.
     */
    private int openedSwipePosition = -1;
    /**
     * Rows opened minus rows closed, counted from the swipe callbacks; a value above 0 makes
     * onContactsLoaded close the rows and delay the cursor swap.
     */
    private int openItemCount = 0;
    private ChatroomHook chatroomHook;

    /**
     * Number of rows in the latest contacts cursor; together with a non-blank name it decides
     * whether the toolbar tick is shown.
     */
    private int contactCount = 0;
    /**
     * Value sent as the group's security level; it starts at 0 and is set from the login response
     * or from the classification dialog.
     */
    private int securityLevel = 0;
    /**
     * Avatar sent with the new group; empty means none, as set by onNotFound. avatarIsUri records
     * whether the value is a file path or a URI.
     */
    private String avatarPath = "";
    /**
     * Bracketed, comma-and-space separated contact ids such as "[a, b, c]", as returned by the
     * member picker; null until the first result arrives.
     */
    private String selectedMemberIds;
    /**
     * Set from the clock for each create request, so onGroupCreateResult can tell results for
     * other requests apart.
     */
    private String requestId;
    private boolean avatarIsUri;
    // 3 = normal group, 4 = announcement group
    private int groupType = 3;
    /**
     * Set when this fragment opens the image sheet. Both avatar event handlers ignore events while
     * it is false and clear it once they apply one.
     */
    private boolean pickingAvatar;

    /**
     * Keeps at most one row swiped open by closing the previous row when a new one starts to open,
     * and keeps a count of open rows.
     */
    private final SwipeActionListener swipeListener = new SwipeActionListener() {
        @Override
        public void onStartOpen(int position, int action, boolean isForLeft) {
            super.onStartOpen(position, action, isForLeft);

            // -1 means no row has started opening yet, so there is nothing to close.
            if (openedSwipePosition != -1) {
                mListView.closeItem(openedSwipePosition);
            }
            openedSwipePosition = position;
        }

        @Override
        public void onOpened(int position, boolean isForLeft) {
            super.onOpened(position, isForLeft);
            openItemCount++;
        }

        @Override
        public void onClosed(int position, boolean isForLeft) {
            super.onClosed(position, isForLeft);
            openItemCount--;
        }
    };

    private final TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims it, so leading and trailing spaces are not
            // counted; for example, " ab " with a maximum of 20 formats the counter with 2 and 20.
            int currentInputLength = nameEditText.getText().toString().trim().length();
            int maxGroupNameLength = SharedManagerProvider.getSharedManager().getGroupNameMaxLength();
            // -1 means there is no length limit, so the counter stays blank, the same as in the
            // setup in getProjection.
            if (maxGroupNameLength == -1) {
                groupCountTextView.setText("");
            } else {
                groupCountTextView.setText(
                        getString(R.string.new_group_count, currentInputLength, maxGroupNameLength));
            }
            // The tick depends on the name, so every edit checks it again.
            updateToolbarState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only loader 0 is ever created, and onContactsLoaded ignores any other id.
        onContactsLoaded(loader, data);
    }

    public static NewGroupFragment newInstance() {
        return new NewGroupFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds mNoDataTextView and mListView here; the header views are looked up
        // later in getProjection.
        final View view = inflater.inflate(R.layout.fragment_new_group, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the toolbar, the list, its header and the optional rows; it uses mListView and
     * mNoDataTextView, so it relies on onCreateView having bound them first.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightIcon();

        // The hook's checks below decide which optional header rows stay visible.
        chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        final int maxGroupNameLength = SharedManagerProvider.getSharedManager().getGroupNameMaxLength();

        mListView.setOffsetLeft(ScreenUtils.getScreenWidth()
                - getResources().getDimensionPixelSize(R.dimen.contact_list_item_action_remove_width));
        // The header is inflated against mListView with attachToRoot false, so it gets the list's
        // layout params and is added only through addHeaderView.
        headerView = getActivity().getLayoutInflater()
                .inflate(R.layout.view_new_group_top_content, mListView, false);
        mListView.addHeaderView(headerView);
        adapter = new NewGroupAdapter(getActivity());
        mListView.setAdapter(adapter);

        mListView.setSwipeListViewListener(swipeListener);

        dividerView = ButterKnife.findById(headerView, R.id.new_group_top_content_divider);

        avatarImageView = ButterKnife.findById(headerView, R.id.new_group_avatar_imageview);
        ButterKnife.findById(headerView, R.id.new_group_take_avatar_btn).setOnClickListener(this);

        memberCountTextView = ButterKnife.findById(headerView, R.id.new_group_member_count_textview);
        ButterKnife.findById(headerView, R.id.new_group_add_member_btn).setOnClickListener(this);

        groupCountTextView = ButterKnife.findById(headerView, R.id.new_group_count_textview);
        // -1 from the shared settings means no limit; otherwise the counter starts at 0 out of the
        // maximum.
        if (maxGroupNameLength == -1) {
            groupCountTextView.setText("");
        } else {
            groupCountTextView.setText(getString(R.string.new_group_count, 0, maxGroupNameLength));
        }

        final View groupTypeLayout = ButterKnife.findById(headerView, R.id.new_group_group_type_layout);
        final View classificationLevelLayout = ButterKnife.findById(headerView, R.id.new_group_group_classification_level_layout);

        groupTypeTextView = ButterKnife.findById(headerView, R.id.new_group_group_type_name_textview);
        groupTypeTextView.setOnClickListener(this);

        classificationLevelTextView = ButterKnife.findById(headerView, R.id.new_group_group_classification_level_textview);
        classificationLevelTextView.setOnClickListener(this);

        pushToTalkSwitch = ButterKnife.findById(headerView, R.id.new_group_push_to_talk_switch);

        // Both lists hold three entries at indexes 0 to 2, and the login response's lowest level
        // is used as an index into both.
        final List<String> levelName = getClassificationLevelNames();
        final List<Integer> levelValue = getClassificationLevelValues();
        // A missing login response leaves the text as laid out and securityLevel at 0; an index
        // outside 0 to 2 throws, is logged, and leaves the same defaults.
        try {
            final LoginResponse loginResponse = getLastLoginResponse();

            if (loginResponse != null) {

                final int lowestSecurityLevel = loginResponse.lowest_security_level;
                classificationLevelTextView.setText(levelName.get(lowestSecurityLevel));
                securityLevel = levelValue.get(lowestSecurityLevel);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // May be null when the permission JSON does not parse; the feature checks below treat null
        // as disabled.
        final List<String> moduleFeatures = getGroupAppFeatures();

        final View addMemfromChatGroupBtn = ButterKnife.findById(headerView, R.id.new_group_add_member_from_chat_group_btn);
        addMemfromChatGroupBtn.setOnClickListener(this);
        // The add-from-chat-group button and its label are shown only when the hook reports
        // push-to-talk as enabled.
        if (!chatroomHook.isPttEnabled()) {
            headerView.findViewById(R.id.new_group_add_member_from_chat_group_textview).setVisibility(View.GONE);
            addMemfromChatGroupBtn.setVisibility(View.GONE);
        }


        final boolean forwardEnabled = chatroomHook.isForwardEnabled();
        // The type row stays visible when either announcements are allowed or forwarding is
        // enabled.
        if (!isAnnouncementEnabled(moduleFeatures) && !forwardEnabled) {
            groupTypeLayout.setVisibility(View.GONE);
        }

        if (!chatroomHook.isChatSecure()) {
            classificationLevelLayout.setVisibility(View.GONE);
        }

        if (!isPushToTalkEnabled(moduleFeatures)) {
            headerView.findViewById(R.id.new_group_push_to_talk_layout).setVisibility(View.GONE);
        }

        nameEditText = ButterKnife.findById(headerView, R.id.new_group_name_edittext);
        // With a limit, input is capped by a LengthFilter and the right padding is changed;
        // without one, neither is applied.
        if (maxGroupNameLength != -1) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxGroupNameLength);
            nameEditText.setFilters(filterArray);

            final int rightPaddingOffset = getResources().getDimensionPixelSize(R.dimen.new_group_edittext_padding);
            nameEditText.setPadding(nameEditText.getPaddingLeft(), nameEditText.getPaddingTop(), rightPaddingOffset, nameEditText.getPaddingBottom());
        }

        nameEditText.addTextChangedListener(nameTextWatcher);

        // Passing null shows the no-data text and a blank member count until the first cursor
        // arrives.
        updateMemberCountText(null);

        scheduleTopMarginUpdate();
    }

    /**
     * Reads the group_app module permission as a JSON list of feature strings, and returns null
     * when it cannot be parsed.
     */
    private List<String> getGroupAppFeatures() {
        final String json = ModuleQueries.getModulePermission("group_app");
        try {
            return JsonMapperUtils.createMapper().readValue(json, new TypeReference<List<String>>() {
            });
        } catch (final Exception e) {
            CommonLogger.logException(e);
            return null;
        }
    }

    private boolean isAnnouncementEnabled(final List<String> moduleFeatures) {
        return moduleFeatures != null && moduleFeatures.contains("create_announcement");
    }

    /**
     * Needs both the enable_ptt feature and the push_to_talk module.
     */
    private boolean isPushToTalkEnabled(final List<String> moduleFeatures) {
        return moduleFeatures != null && moduleFeatures.contains("enable_ptt")
                && ModuleQueries.hasModule("push_to_talk");
    }

    /**
     * Posted to the header's queue so the height is read after layout; read directly during setup,
     * it could still be 0.
     */
    private void scheduleTopMarginUpdate() {
        headerView.post(this::updateNoDataMargin);
    }

    /**
     * Pushes the no-data text below the header by giving it a top margin equal to the header's
     * height; the cast requires its parent to be a RelativeLayout.
     */
    private void updateNoDataMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mNoDataTextView.getLayoutParams();
        params.topMargin = headerView.getHeight();
        mNoDataTextView.setLayoutParams(params);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventStream) {
        // Every bus event goes to dispatchEvent, which picks a handler by type and drops any other
        // event.
        return eventStream.subscribe(this::dispatchEvent);
    }

    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof OffsetHolder) {
            onContactRemoved((OffsetHolder) event);
        } else if (event instanceof TopicRecord) {
            onAvatarFileSelected((TopicRecord) event);
        } else if (event instanceof TopicDraft) {
            onAvatarMediaSelected((TopicDraft) event);
        } else if (event instanceof ChatPresenceEvent) {
            onGroupCreateResult((ChatPresenceEvent) event);
        }
    }

    public void onContactRemoved(OffsetHolder holder) {
        // holder.offset indexes the adapter's rows, so it must point to a row in the current
        // cursor.
        String removedContactId = adapter.getItemAt(holder.offset).id;

        if (!TextUtils.isEmpty(selectedMemberIds)) {
            // Removing b from "[a, b, c]" gives "[a, c]". Removing c gives "[a, b]". Only whole
            // ids are compared, so other ids are left as they are.
            final List<String> ids = new ArrayList<>(Arrays.asList(
                    selectedMemberIds.replace("[", "").replace("]", "").split(", ")));
            // removeAll drops every copy of the id, not only the first.
            ids.removeAll(Collections.singleton(removedContactId));
            selectedMemberIds = "[" + TextUtils.join(", ", ids) + "]";
        }
        // The shorter id string takes effect only through the reloaded query.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees each click first; the ids below then choose the action, and any
        // other id does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                requireActivity().finish();
                break;

            case R.id.new_group_take_avatar_btn:
                openAvatarPicker();
                break;

            case R.id.new_group_add_member_btn:
                // An empty chat id means there is no group to pre-select members from.
                openAddMemberActivity("");
                break;

            case R.id.new_group_add_member_from_chat_group_btn:
                openChatGroupSelection();
                break;

            case R.id.new_group_group_type_name_textview:
                showGroupTypeDialog();
                break;

            case R.id.new_group_group_classification_level_textview:
                showClassificationDialog();
                break;

            case R.id.toolbar_right_imageview:
                createGroup();
                break;
        }
    }

    /**
     * Reads the saved login response JSON and returns null when nothing is saved or the JSON fails
     * to parse; callers then keep their defaults.
     */
    private LoginResponse getLastLoginResponse() {
        final String json = SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_RESPONSE_JSON");
        if (!TextUtils.isEmpty(json)) {
            try {
                return JsonMapperUtils.createMapper().readValue(json, LoginResponse.class);
            } catch (Exception e) {
                CommonLogger.logException(e);
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Three entries in the same order as getClassificationLevelValues, so one index picks a
     * matching name and value.
     */
    private List<String> getClassificationLevelNames() {
        final List<String> levels = new ArrayList<>();
        levels.add(getString(R.string.chatroom_classification_level_0));
        levels.add(getString(R.string.chatroom_classification_level_1));
        levels.add(getString(R.string.chatroom_classification_level_2));
        return levels;
    }

    private List<Integer> getClassificationLevelValues() {
        final List<Integer> levels = new ArrayList<>();
        levels.add(0);
        levels.add(1);
        levels.add(2);
        return levels;
    }

    /**
     * Offers only the levels from the login response's lowest to its highest, inclusive; for
     * example, lowest 1 and highest 2 give two choices, the names at indexes 1 and 2 with values 1
     * and 2.
     */
    private void showClassificationDialog() {
        List<String> levelName = getClassificationLevelNames();
        List<Integer> levelValue = getClassificationLevelValues();

        try {
            final LoginResponse loginResponse = getLastLoginResponse();

            if (loginResponse != null) {
                final List<String> newLevels = new ArrayList<>();
                final List<Integer> newValues = new ArrayList<>();

                final int lowestSecurityLevel = loginResponse.lowest_security_level;
                final int heighesSecurityLevel = loginResponse.highest_security_level;

                // If an index is out of range, the exception skips the two assignments below, so
                // the full three-level list is shown.
                for (int i = lowestSecurityLevel; i <= heighesSecurityLevel; i++) {
                    newLevels.add(levelName.get(i));
                    newValues.add(levelValue.get(i));
                }

                levelName = newLevels;
                levelValue = newValues;
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // The lambda captures these arrays, so the dialog's which indexes the same filtered lists
        // that were shown.
        final String[] levelNames = levelName.toArray(new String[levelName.size()]);
        final Integer[] levelValues = levelValue.toArray(new Integer[levelValue.size()]);
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.new_group_group_level)
                .setItems(levelNames, (dialog, which) -> onClassificationSelected(levelNames, levelValues, dialog, which));

        builder.show();
    }

    private void onClassificationSelected(String[] levelNames,
                                          Integer[] levelValues,
                                          DialogInterface dialog, int which) {
        // which is the position in the shown list; with a filtered list of levels 1 and 2, which 0
        // selects value 1.
        classificationLevelTextView.setText(levelNames[which]);
        securityLevel = levelValues[which];
    }

    private void showGroupTypeDialog() {
        final String[] sessionTypeArray =
                new String[]{getString(R.string.new_group_normal_group), getString(R.string.new_group_announcement_group)};
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.new_group_group_type)
                .setItems(sessionTypeArray, (dialog, which) -> {
                    onGroupTypeSelected(dialog, which);
                });
        builder.show();
    }

    private void onGroupTypeSelected(DialogInterface dialog, int i) {
        // Position 1 of the dialog array is the announcement entry; any other position gives a
        // normal group.
        final boolean announcementGroup = i == 1;
        groupType = announcementGroup ? 4 : 3;
        groupTypeTextView.setText(announcementGroup ? R.string.new_group_announcement_group : R.string.new_group_normal_group);
    }

    /**
     * Starts the member picker with the current selection, compressed, and an optional chat whose
     * members are pre-selected; the result comes back under request code 1.
     */
    private void openAddMemberActivity(final String chatId) {
        final Intent intent = new Intent(NewGroupFragment.this.getContext(), AddGroupMemberActivity.class);
        intent.putExtra("EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID", chatId);
        intent.putExtra("EXTRA_PRE_SELECTED_CONTACT_IDS", CompressUtils.compress(selectedMemberIds));
        startActivityForResult(intent, 1);
    }

    private void openChatGroupSelection() {
        // The chosen chat comes back under request code 3, which then opens the member picker for
        // that chat.
        startActivityForResult(new Intent(NewGroupFragment.this.getContext(),
                        ChatGroupSelectionActivity.class),
                3);
    }

    private void openAvatarPicker() {
        // Set before the sheet opens so that the avatar event it produces is accepted.
        pickingAvatar = true;
        final ImageSourceSheetFragment sheetFragment = ImageSourceSheetFragment.newInstance(true, true, true);
        // The sheet reports back to this fragment under request code 2, and a cancel there clears
        // pickingAvatar.
        sheetFragment.setTargetFragment(NewGroupFragment.this, 2);
        sheetFragment.show(requireFragmentManager(), "");
    }

    /**
     * Implements the sheet's remove listener: clears the avatar so the group is created without
     * one, and shows the placeholder.
     */
    @Override
    public void onNotFound() {
        avatarPath = "";
        avatarIsUri = false;
        Picasso.with(getContext())
                .load(R.drawable.contacts_group_placeholder)
                .into(avatarImageView);
    }

    public void onAvatarFileSelected(final TopicRecord event) {
        if (!pickingAvatar) {
            return;
        }
        pickingAvatar = false;
        avatarPath = event.key;
        avatarIsUri = false;
        Picasso.with(getActivity())
                .load("file://" + avatarPath)
                .resizeDimen(R.dimen.new_group_avatar_img_size, R.dimen.new_group_avatar_img_size)
                .centerCrop()
                .placeholder(R.drawable.contacts_group_placeholder)
                .into(avatarImageView);
    }

    /**
     * When items is non-null, its first entry is appended as a path segment to the external images
     * URI; otherwise a non-empty url is used as it is.
     */
    public void onAvatarMediaSelected(final TopicDraft media) {
        if (!pickingAvatar) {
            return;
        }
        pickingAvatar = false;

        if (media.items != null) {
            avatarPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.items.get(0)).toString();
        } else if (!TextUtils.isEmpty(media.url)) {
            avatarPath = media.url;
        }

        // Both branches give a URI string, and ApiHelper.normalizeUrl is applied to it before
        // loading.
        avatarIsUri = true;
        Picasso.with(getActivity())
                .load(ApiHelper.normalizeUrl(avatarPath))
                .resizeDimen(R.dimen.new_group_avatar_img_size, R.dimen.new_group_avatar_img_size)
                .centerCrop()
                .placeholder(R.drawable.contacts_group_placeholder)
                .into(avatarImageView);
    }

    /**
     * Needs members and a non-empty name. With a network available, it shows a non-cancelable
     * progress dialog and queues the job in the background, leaving the result to
     * onGroupCreateResult.
     */
    private void createGroup() {
        if (TextUtils.isEmpty(selectedMemberIds) || nameEditText.length() == 0) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            getHostActivity().getDialogHelper().showNetworkError();
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.new_group_creating_in_progress)
                .setCancelable(false);
        progressDialog = builder.create();
        progressDialog.show();

        // Turns "[a, b, c]" into "a b c" by dropping the brackets and commas and keeping the
        // spaces.
        String contactIds = selectedMemberIds.replace("[", "")
                .replace("]", "")
                .replace(",", "");

        final String activeAccountId = SessionManager.getInstance().getActiveAccountId();
        // The current account is added as a member, giving for example "a b c me".
        contactIds = contactIds + " " + activeAccountId;
        // Millisecond timestamp; a later create replaces it, so only the latest request's result
        // is handled.
        requestId = String.valueOf(System.currentTimeMillis());
        SoltenorApp.getInstance().getOrCreateJobManager()
                .addJobInBackground(new CreateOrUpdateGroupChatJob(nameEditText.getText().toString().trim(),
                        "",
                        contactIds,
                        avatarPath,
                        avatarIsUri,
                        requestId, groupType, securityLevel, pushToTalkSwitch.isChecked() ? 1 : 0));
    }

    public void onGroupCreateResult(final ChatPresenceEvent event) {
        // Results for other requests are ignored, and so is any result that arrives before a
        // request is made, while requestId is still null.
        if (!event.requestId.equals(this.requestId)) {
            return;
        }

        if (event.success) {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            // On success, the chat is queued to be added to the chat list. The chatroom then opens
            // with the chat id as both room id and contact id and contact type 1, and this
            // activity finishes.
            SoltenorApp.getInstance().getOrCreateJobManager()
                    .addJobInBackground(new AddChatListJob(event.chatId));

            openChatroom(event.chatId, event.chatId, 1);
            requireActivity().finish();
        } else {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            // The OK button's handler does nothing; the dialog closes and the user stays on this
            // screen with the current input.
            new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.new_group_creating_fail)
                    .setPositiveButton(R.string.ok, NewGroupFragment::ignoreDialogClick)
                    .show();
        }
    }

    private void openChatroom(String chatId, String targetId, int contactType) {
        final Intent intent = new Intent(getActivity(), ChatroomActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        intent.putExtra("EXTRA_CONTACT_ID", targetId);
        intent.putExtra("EXTRA_CONTACT_TYPE", contactType);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views through the generated binder; the header fields set in
        // getProjection are not cleared here.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the member picker. The decompressed ids replace the selection, or a missing
        // extra leaves it empty, which stops createGroup; either way the list reloads.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final byte[] idsBytes = data.getByteArrayExtra("EXTRA_RETURN_SELECTED_CONTACT_IDS");
            if (idsBytes != null) {
                selectedMemberIds = CompressUtils.decompress(idsBytes);
            } else {
                selectedMemberIds = "";
            }
            getLoaderManager().restartLoader(0, null, this);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
            pickingAvatar = false;
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            openAddMemberActivity(data.getStringExtra("EXTRA_RETURN_SELECTED_CHAT_ID"));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        switch (i) {
            case 0:
                return createContactsLoader();

            default:
                return null;
        }
    }

    /**
     * Selects contacts that are not the active account, have contact type 0 and have an id in
     * selectedMemberIds, ordered by name through an OrderClause with withNoCase(true).
     */
    private Loader<Cursor> createContactsLoader() {
        String selection =
                SoltenorContent.Contacts.Columns.ID.getName() +
                        " <> ? and " +
                        SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() +
                        " = ?";
        List<String> args = new ArrayList<>(2);
        args.add(SessionManager.getInstance().getActiveAccountId());
        args.add(String.valueOf(0));

        final String[] selectIds = SqlUtils.splitCsv(this.selectedMemberIds);
        // Large id sets are inlined as literals instead of bound arguments
        if (selectIds.length > 900) {
            // Above 900 ids, the id list goes into the SQL text; otherwise each id becomes a bound
            // argument after the two fixed ones, so three ids give five arguments.
            selection += " and " +
                    SqlUtils.inCsvLiteral(this.selectedMemberIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
        } else {
            SqlUtils.Selection2 sel =
                    SqlUtils.inArray(selectIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
            selection += " and " + sel.getClause();
            args.addAll(Arrays.asList(sel.getArgs()));
        }

        return new CursorLoader(requireActivity(),
                SoltenorContent.Contacts.CONTACTS_URI,
                NewGroupQuery.getProjection(),
                selection,
                args.toArray(new String[args.size()]),
                new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName()).withNoCase(true).toClause());
    }

    public void onContactsLoaded(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() != 0) {
            return;
        }
        // While rows are swiped open, they are closed first and the new cursor is swapped in 310
        // ms later; openItemCount is reset to 0 at that point.
        if (openItemCount > 0) {
            mListView.closeOpenedItems();
            mListView.postDelayed(() -> resetAndRefresh(data), 310L);
        } else {
            adapter.swapCursor(data);
            updateMemberCountText(data);
        }

        // The count and the tick update right away, even when the list swap is delayed.
        updateContactCount(data);
        updateToolbarState();
    }

    private void resetAndRefresh(Cursor data) {
        openItemCount = 0;
        adapter.swapCursor(data);
        updateMemberCountText(data);
    }

    /**
     * A null or empty cursor gives 0; a failure while reading the count is logged and keeps the
     * previous value.
     */
    private void updateContactCount(final Cursor data) {
        try {
            if (data != null && data.getCount() > 0) {
                contactCount = data.getCount();
            } else {
                contactCount = 0;
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Shows the tick only when there is at least one member row and the trimmed name is non-empty;
     * otherwise the tick is hidden.
     */
    private void updateToolbarState() {
        if (contactCount > 0 && nameEditText.getText().toString().trim().length() > 0) {
            getHostActivity().getToolBarHandler().setRightIcon(R.drawable.toolbar_tick, true);
        } else {
            getHostActivity().getToolBarHandler().hideRightIcon();
        }
    }

    /**
     * With no rows, the no-data text shows, the count is blank and both header strips use the
     * content background; otherwise a plural text is built from the row count, for example 3
     * members.
     */
    private void updateMemberCountText(Cursor data) {
        try {
            if (data == null || data.getCount() <= 0) {
                mNoDataTextView.setVisibility(View.VISIBLE);
                memberCountTextView.setText("");
                dividerView.setBackgroundResource(R.color.new_group_content_bg);
                memberCountTextView.setBackgroundResource(R.color.new_group_content_bg);
            } else {
                mNoDataTextView.setVisibility(View.GONE);
                memberCountTextView.setText(getResources().getQuantityString(R.plurals.new_group_members,
                        data.getCount(),
                        data.getCount()));
                dividerView.setBackgroundResource(R.color.contact_list_divider);
                memberCountTextView.setBackgroundResource(R.color.new_group_count_bg);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Shared no-op handler for the failure dialog's OK button.
     */
    private static void ignoreDialogClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * Holds the column list used by the contacts query.
     */
    public static class NewGroupQuery {

        /**
         * The columns are in a fixed order; each CONTACTS_PROJ_COL constant's ordinal equals the
         * index of its column here.
         */
        private static final String[] PROJECTION = {
                SoltenorContent.Contacts.Columns.ID.getName(),
                SoltenorContent.Contacts.Columns.NAME.getName(),
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),
                SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),
                SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),
                SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),
                SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),
                SoltenorContent.Contacts.Columns.STORE_NAME.getName(),
        };

        /**
         * Returns the shared array itself, not a copy.
         */
        static String[] getProjection() {
            return PROJECTION;
        }

        /**
         * Same order as PROJECTION, so ordinal() gives a column index only as long as both lists
         * change together.
         */
        public enum CONTACTS_PROJ_COL {
            ID,
            NAME,
            AVATAR_ID,
            DESCRIPTION,
            PUBLIC_MESSAGE,
            DEPARTMENT,
            DEVICE_COUNT,
            PHONE_NUM,
            JOB_FUNCTION,
            STORE_NAME
        }
    }
}
