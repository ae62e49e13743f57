/*
 * Lets the user pick a contact, or step into a group's members, and sends content shared in from
 * another app to that one chat. A child UserGroupContactsFragment lists the contacts and reports
 * picks through ContactSelectionListener. Toggling a contact asks for confirmation; dispatchShare
 * then queues a background job by share type, and finishShare closes the host activity and opens
 * the chosen chat room. Images may first pass through ImageEditActivity, whose result arrives
 * later as a TopicDraft event and goes to the contact kept in pendingContactItem. Each step into a
 * group pushes a child back-stack entry, and emptying that stack finishes the activity.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ImageEditActivity;
import com.galvinia.soltenor.adapter.UserGroupContactsAdapter.ContactRow;
import com.galvinia.soltenor.event.FlagMarker;
import com.galvinia.soltenor.event.ResetMarker;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.hook.ContactsHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.AddChatListJob;
import com.galvinia.soltenor.job.CreateNewUserChatJob;
import com.galvinia.soltenor.job.SendDocMsgJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.IntegrationAction;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Set;

public class ShareToUsergroupContactsFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener,
        UserGroupContactsFragment.ContactSelectionListener {

    /**
     * Maps each document share type to a fallback file name, used when the shared URI gives no
     * usable display name. All seven document types that dispatchShare routes here have an entry.
     */
    private static final SparseArray<String> fileExtensionsByType;

    static {
        fileExtensionsByType = new SparseArray<>();
        fileExtensionsByType.append(IntegrationAction.PDF_ID, "file.pdf");
        fileExtensionsByType.append(IntegrationAction.DOC_ID, "file.doc");
        fileExtensionsByType.append(IntegrationAction.DOCX_ID, "file.docx");
        fileExtensionsByType.append(IntegrationAction.XLS_ID, "file.xls");
        fileExtensionsByType.append(IntegrationAction.XLSX_ID, "file.xlsx");
        fileExtensionsByType.append(IntegrationAction.PPT_ID, "file.ppt");
        fileExtensionsByType.append(IntegrationAction.PPTX_ID, "file.pptx");
    }

    /**
     * Share payload read back by readArguments; shareType chooses the branch in dispatchShare.
     */
    private int shareType;
    private String shareText;
    private Uri shareMediaUri;
    private UserGroupContactsFragment contactsFragment;
    /**
     * Contact chosen for an image share that went to the editor. onChatOpenRequest reads it when
     * the edited image comes back, so it must be set before that event arrives.
     */
    private ContactRow pendingContactItem;

    /**
     * Stores the payload in the arguments so it outlives fragment re-creation; readArguments reads
     * the same three keys back.
     */
    public static ShareToUsergroupContactsFragment newInstance(int shareType, String shareText, Uri shareMediaUri) {
        ShareToUsergroupContactsFragment fragment = new ShareToUsergroupContactsFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_SHARE_TYPE", shareType);
        args.putString("EXTRA_SHARE_TEXT", shareText);
        args.putParcelable("EXTRA_SHARE_MEDIA_URI", shareMediaUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forward_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Reads the arguments, shows the top-level list with an empty search and title, then hands the
     * host's back press to handleBack. The back-stack listener is added after the first push has
     * already run, so that initial change is not reported to it.
     */
    @Override
    protected void getProjection() {
        readArguments();
        showContactsFragment("", "");
        getChildFragmentManager().addOnBackStackChangedListener(this);
        getHostActivity().setBackPressDisabled(true);
        getHostActivity().setBackPressListener(() -> handleBack());
    }

    private void readArguments() {
        if (getArguments() == null) return;
        this.shareType = getArguments().getInt("EXTRA_SHARE_TYPE");
        this.shareText = getArguments().getString("EXTRA_SHARE_TEXT");
        this.shareMediaUri = getArguments().getParcelable("EXTRA_SHARE_MEDIA_URI");
    }

    /**
     * Pushes a new contact list onto the child back stack, named by its search text. An empty
     * search text means the top-level list, and the last flag is passed as true for it. For
     * example, clicking a group row with username "g1" and name "Team" pushes a list searched by
     * "g1" and titles the toolbar "Team".
     */
    private void showContactsFragment(String searchText, String title) {
        contactsFragment = UserGroupContactsFragment.newInstance(
                searchText,
                title,
                true,
                1, TextUtils.isEmpty(searchText));
        contactsFragment.setContactSelectionListener(this);
        contactsFragment.setBottomPadding(getResources().getDimensionPixelSize(R.dimen.add_member_bottom_panel_height));
        contactsFragment.setSelectionEnabled(true);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.forward_message_fragment_frame, contactsFragment);
        ft.addToBackStack(searchText);
        ft.commit();
        // Runs the commit now, so the new child is in the frame and the back-stack count is
        // current before the title is set.
        getChildFragmentManager().executePendingTransactions();

        setToolbarTitleDeferred(title);
    }

    /**
     * Posts the work to the view's queue so it runs on the main thread after the work already
     * queued there. Before the view exists, or after it is gone, the title is dropped.
     */
    private void setToolbarTitleDeferred(String title) {
        if (getView() == null) return;
        getView().post(() -> configureToolbar(title));
    }

    /**
     * Resets the toolbar each time, so the listeners and title are set afresh for whichever list
     * is on top. An empty title falls back to the generic forward title, as for the top-level
     * list.
     */
    private void configureToolbar(String title) {
        getHostActivity().getToolBarHandler().resetToolbar();
        getHostActivity().getToolBarHandler().showLeftImageView();
        getHostActivity().getToolBarHandler().getLeftImageView().setOnClickListener(this);
        getHostActivity().getToolBarHandler().getRightView().setOnClickListener(this);
        String displayTitle = TextUtils.isEmpty(title) ? getString(R.string.contacts_forward_title) : title;
        getHostActivity().getToolBarHandler().setTitle(displayTitle);
    }

    @Override
    public void onContactToggled(ContactRow contactRow) {
        confirmShare(shareType, shareText, shareMediaUri, contactRow);
    }

    @Override
    public void onContactClicked(ContactRow contactRow) {
        showContactsFragment(contactRow.username, contactRow.name);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Only the left toolbar icon is handled here; clicks on the right view reach only super.
        if (id == R.id.toolbar_left_imageview) {
            handleBack();
        }
    }

    private void handleBack() {
        // When the pop succeeds, the fragment now in the frame may be a different list, so its
        // title is read back into the toolbar. Otherwise the whole page closes.
        if (getChildFragmentManager().popBackStackImmediate()) {
            // The cast holds because only UserGroupContactsFragment instances are placed in this
            // frame.
            contactsFragment = (UserGroupContactsFragment) getChildFragmentManager()
                    .findFragmentById(R.id.forward_message_fragment_frame);
            if (contactsFragment != null) {
                setToolbarTitleDeferred(contactsFragment.getTitle());
            }
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Popping the last entry returns true in handleBack, so in that case this listener is what
        // finishes the activity.
        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            requireActivity().finish();
        }
    }

    /**
     * Asks for confirmation and names the contact in the message. Only the positive choice carries
     * an action, and it leads on to dispatchShare.
     */
    protected final void confirmShare(final int shareType, final String shareText, final Uri shareMediaUri, final ContactRow contactItem) {
        String msg = getString(R.string.contact_confirm_share, contactItem.name);
        getHostActivity().getDialogHelper().showConfirmDialog(msg, (DialogInterface.OnClickListener) null,
                (dialog, which) -> onConfirmShare(shareType, shareText, shareMediaUri, contactItem, dialog, which));
    }

    private void onConfirmShare(final int shareType,
                                final String shareText,
                                final Uri shareMediaUri,
                                final ContactRow contactItem,
                                final DialogInterface dialog,
                                final int which) {
        dispatchShare(shareType, shareText, shareMediaUri, contactItem);
    }

    @Override
    public void onContactsSelected(Set<ContactRow> pickedContacts) {}

    @Override
    public void onContactsDeselected(Set<String> contactIds) {}

    /**
     * Images may detour through the editor and finish later. Video and documents queue a send job
     * and finish at once. Any other type, including text, sends nothing here and only finishes;
     * for text, finishShare passes the text on as the chat prefill.
     */
    private void dispatchShare(int shareType, String shareText, Uri shareMediaUri, ContactRow contactItem) {
        CommonLogger.logDebug("share message, shareType: " + shareType);
        switch (shareType) {
            case IntegrationAction.IMAGE_ID:
                shareImageWithEdit(shareType, shareMediaUri, contactItem);
                break;
            case IntegrationAction.VIDEO_ID:
                // The job is queued before finishShare ends the activity, so the send does not
                // depend on this fragment staying alive. The media URI is passed as a string, with
                // a duration of -1.
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendVideoMsgJob(contactItem.groupId)
                                .queryChatIdByContact(contactItem.groupId)
                                .chatIdExists(shareMediaUri.toString())
                                .setDuration(-1L)
                                .wakeUpJobs(0));
                finishShare(shareType, shareText, contactItem);
                break;
            case IntegrationAction.PDF_ID:
            case IntegrationAction.DOC_ID:
            case IntegrationAction.DOCX_ID:
            case IntegrationAction.XLS_ID:
            case IntegrationAction.XLSX_ID:
            case IntegrationAction.PPT_ID:
            case IntegrationAction.PPTX_ID:
                // The fallback name is looked up by the same share type, for example "file.pdf"
                // for PDF_ID.
                sendDocumentMessage(shareMediaUri, contactItem.groupId, fileExtensionsByType.get(shareType));
                finishShare(shareType, shareText, contactItem);
                break;
            default:
                finishShare(shareType, shareText, contactItem);
                break;
        }
    }

    /**
     * Takes a path or URL string, as an editor result carries it; sendImageMessageFromUri does the
     * same from a Uri. Both pass 0 as the encryption flag.
     */
    private void sendImageMessage(String imageUrl, ContactRow contactRow, String caption, long watermarkDisplayTime) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendImageMsgJob(contactRow.groupId)
                        .setChatId(contactRow.groupId)
                        .setPathOrUri(imageUrl)
                        .setImageCaption(caption)
                        .setWatermarkDisplayTime(watermarkDisplayTime)
                        .setIsEncrypted(0));
    }

    private void sendImageMessageFromUri(Uri imageUri, ContactRow contactRow, String caption, long watermarkDisplayTime) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendImageMsgJob(contactRow.groupId)
                        .setChatId(contactRow.groupId)
                        .setPathOrUri(imageUri.toString())
                        .setImageCaption(caption)
                        .setWatermarkDisplayTime(watermarkDisplayTime)
                        .setIsEncrypted(0));
    }

    /**
     * When editing is allowed, the contact is stored and the editor is started; nothing is sent or
     * finished here, since onChatOpenRequest does that once the result arrives. Otherwise the
     * original image is sent at once with an empty caption. It is stamped with the current time
     * only when watermark mode 4 is on, and 0 is passed otherwise. The same value 4 is the
     * watermark source given to the editor.
     */
    private void shareImageWithEdit(final int shareType, Uri shareMediaUri, ContactRow contactItem) {
        if (!SharedManagerProvider.getSharedManager().isImageEditDisabled()) {
            pendingContactItem = contactItem;
            Intent intent = new Intent(getContext(), ImageEditActivity.class);
            intent.putExtra("EXTRA_IMAGE_URI", shareMediaUri.toString());
            intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
            intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 4);
            startActivity(intent);
        } else {
            sendImageMessageFromUri(shareMediaUri, contactItem, "", isWatermarkEnabled() ? System.currentTimeMillis() : 0L);
            finishShare(shareType, "", contactItem);
        }
    }

    private boolean isWatermarkEnabled() {
        return ((WatermarkHook) HookRegistry.createHook("WATERMARK")).isModeEnabled(4);
    }

    /**
     * Posts a reset event, finishes the host activity, posts a completion event, starts chat
     * creation if the id is temporary, then opens the chat room. finish() only schedules the
     * activity's end, so the context and startActivity still work later in this same call.
     */
    private void finishShare(int shareType, String shareText, ContactRow contactItem) {
        SoltenorApp.getInstance().getEventBus().post(new ResetMarker());
        getActivity().finish();
        notifyShareComplete();
        createChatIfNeeded(contactItem.groupId, contactItem.userId, true);
        // Only plain text shares prefill the chat input.
        openChatRoom(contactItem.userId,
                contactItem.chatGroupType,
                contactItem.groupId,
                shareType == IntegrationAction.TEXT_ID ? shareText : null);
    }

    /**
     * Picks the attachment name from the URI's display name, cut to its last path segment. The
     * type's fallback is used instead when that name is empty, "." or "..". For example,
     * "reports/q1.pdf" becomes "q1.pdf", while a missing name with a PDF type becomes "file.pdf".
     * If the copy fails, nothing is sent, but dispatchShare still calls finishShare.
     */
    private void sendDocumentMessage(Uri shareMediaUri, String chatGroupId, String fileName) {
        String localUriStr = shareMediaUri.toString();
        String contentName = FileMediaUtils.getContentDisplayName(SoltenorApp.getInstance(), localUriStr);
        if (contentName != null) {
            // Keeping only the last segment stops separators in a name from adding folders to the
            // relative path built in copyToCache.
            contentName = new File(contentName).getName();
        }
        String attachFileName = TextUtils.isEmpty(contentName) || ".".equals(contentName) || "..".equals(contentName)
                ? fileName : contentName;
        String filePath = copyToCache(localUriStr, attachFileName);
        if (TextUtils.isEmpty(filePath)) return;
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendDocMsgJob(chatGroupId)
                        .setChatId(chatGroupId)
                        .setPath(filePath)
                        .setIsEncrypted(0));
    }

    /**
     * Builds a relative path inside a folder named by the current milliseconds, such as
     * "<millis>/q1.pdf", so equal file names only share a folder when made in the same
     * millisecond. Any exception is logged and null is returned, which the caller treats as a
     * failure.
     */
    private String copyToCache(String uriStr, String fileName) {
        try {
            String targetFilePath = System.currentTimeMillis() + File.separator + fileName;
            FileMediaUtils.copyUriToAttachStore(SoltenorApp.getInstance(), targetFilePath, uriStr);
            return FileMediaUtils.getSendAttachPath(targetFilePath);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    private void notifyShareComplete() {
        SoltenorApp.getInstance().getEventBus().post(new FlagMarker());
    }

    /**
     * Only chat ids that contain the temporary marker start a chat-creation job. The last job
     * argument is 0 when fromChatId is true or contacts are searchable, and 1500 otherwise.
     * finishShare always passes true, so it sends 0.
     */
    protected final void createChatIfNeeded(String chatGroupId, String contactId, boolean fromChatId) {
        if (!TextUtils.isEmpty(chatGroupId) && chatGroupId.contains("TMP_CHAT_")) {
            ContactsHook hook = (ContactsHook) HookRegistry.createHook("CONTACTS");
            int rand = (fromChatId || hook.isSearchable()) ? 0 : 1500;
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                    new CreateNewUserChatJob(contactId, chatGroupId, rand));
        }
    }

    /**
     * Starts the chat room with the contact id, chat type, room id and optional prefill text, then
     * queues a job that adds the chat to the chat list.
     */
    protected final void openChatRoom(String userId, int chatGroupType, String groupId, String prefillSendContent) {
        Intent intent = new Intent(getContext(), ChatroomActivity.class);
        intent.putExtra("EXTRA_CONTACT_ID", userId);
        intent.putExtra("EXTRA_CONTACT_TYPE", chatGroupType);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", groupId);
        intent.putExtra("EXTRA_PREFILL_SEND_CONTENT", prefillSendContent);
        startActivity(intent);
        addToChatList(groupId);
    }

    private void addToChatList(String groupId) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new AddChatListJob(groupId));
    }

    @Override
    protected Disposable createSubscription(Observable<Object> events) {
        return events.subscribe(this::onEvent);
    }

    private void onEvent(Object event) throws Exception {
        if (event instanceof TopicDraft) {
            onChatOpenRequest((TopicDraft) event);
        }
    }

    /**
     * Handles the editor's result by sending the edited image, with its caption and watermark
     * time, to the contact saved in shareImageWithEdit, then finishing with share type 1 and no
     * text. It does nothing once the fragment has no context.
     */
    private void onChatOpenRequest(TopicDraft result) {
        if (getContext() == null) return;
        sendImageMessage(result.url, pendingContactItem, result.title, result.timestamp);
        finishShare(1, "", pendingContactItem);
    }
}
