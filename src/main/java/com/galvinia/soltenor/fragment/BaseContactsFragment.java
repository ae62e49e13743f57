/*
 * Delivers content to contacts picked on this screen: either one share coming in from another app,
 * or a set of existing chat messages forwarded to one or more contacts. A share passes through a
 * confirmation dialog; then dispatchShare queues a send job for its share type on the
 * application's job manager, and finishShare closes the host activity and opens the target
 * chatroom. An image share may first go through an image editor. The edited result comes back on
 * the event bus as a TopicDraft and is matched to the contact kept in pendingContact. Forwarding
 * runs an AsyncTask that queues one job per message per contact, deletes the local image files it
 * recorded, and then either opens the single chat or finishes with RESULT_OK.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ImageEditActivity;
import com.galvinia.soltenor.adapter.ContactsAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.event.FlagMarker;
import com.galvinia.soltenor.event.ResetMarker;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.hook.ContactsHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.AddChatListJob;
import com.galvinia.soltenor.job.CreateNewUserChatJob;
import com.galvinia.soltenor.job.SendAudioMsgJob;
import com.galvinia.soltenor.job.SendDocMsgJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendLocationMsgJob;
import com.galvinia.soltenor.job.SendMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.path.android.jobqueue.JobManager;
import com.soltenor.externalappintegrator.IntegrationAction;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses start work through confirmShare and confirmForward and can reuse createChatIfTemp and
 * openChatroom. The remaining methods chain from those entry points or from bus events.
 */
public abstract class BaseContactsFragment extends BaseFragment {

    // Fallback file names for shared documents, keyed by share type
    private static final SparseArray<String> docTypeNames = new SparseArray<>();

    static {
        // Every document type that dispatchShare routes to sendDocument is registered here, so the
        // lookup there finds a fallback name for each of those cases.
        docTypeNames.append(IntegrationAction.PDF_ID, "file.pdf");
        docTypeNames.append(IntegrationAction.DOC_ID, "file.doc");
        docTypeNames.append(IntegrationAction.DOCX_ID, "file.docx");
        docTypeNames.append(IntegrationAction.XLS_ID, "file.xls");
        docTypeNames.append(IntegrationAction.XLSX_ID, "file.xlsx");
        docTypeNames.append(IntegrationAction.PPT_ID, "file.ppt");
        docTypeNames.append(IntegrationAction.PPTX_ID, "file.pptx");
    }

    /**
     * Serializable holder for the messages to forward. ForwardTask reads its list once for each
     * contact, so the list must be set before forwarding starts.
     */
    public static class ForwardChatroomItems implements Serializable {
        private static final long serialVersionUID = 915798312179793418L;
        private ArrayList<ChatroomItem> mmChatroomItems;

        public ArrayList<ChatroomItem> getChatroomItems() {
            return mmChatroomItems;
        }
    }

    /**
     * Holds the contact waiting for the image editor. shareImage sets it and handleShareRequest
     * reads it, so a second image share before the editor returns replaces the first contact.
     */
    private ContactsAdapter.ContactRow pendingContact;
    /**
     * A set, so a file recorded for several contacts is stored and deleted once. doInBackground
     * fills it through addForwardImagePath, and onPreExecute and onPostExecute clear it.
     */
    private Set<String> forwardedImagePaths = new HashSet<>();

    protected final void confirmShare(final int shareType, final String sharingText, final Uri uri,
                                      final ContactsAdapter.ContactRow contact) {
        // The negative button gets no listener. Nothing is sent unless the positive button leads
        // on to dispatchShare.
        getHostActivity().getDialogHelper().showConfirmDialog(
                getString(R.string.contact_confirm_share, contact.name),
                (DialogInterface.OnClickListener) null,
                (dialog, which) -> shareAfterConfirm(shareType, sharingText, uri, contact, dialog, which));
    }

    private void shareAfterConfirm(final int shareType, final String sharingText, final Uri uri,
                                   final ContactsAdapter.ContactRow contact,
                                   final DialogInterface dialog, final int which) {
        dispatchShare(shareType, sharingText, uri, contact);
    }

    protected final void confirmForward(final ForwardChatroomItems items,
                                        final List<ContactsAdapter.ContactRow> list) {
        // Joins the contact names for the dialog text; for contacts A, B and C it yields "A, B,
        // C", with the separator added only before each name after the first.
        StringBuilder sb = new StringBuilder();
        for (ContactsAdapter.ContactRow contact : list) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(contact.name);
        }
        String message = getString(R.string.contact_confirm_forward_message, sb.toString());
        getHostActivity().getDialogHelper().showConfirmDialog(
                message, (DialogInterface.OnClickListener) null,
                (dialog, which) -> forwardAfterConfirm(items, list, dialog, which));
    }

    private void forwardAfterConfirm(final ForwardChatroomItems items,
                                     final List<ContactsAdapter.ContactRow> list,
                                     final DialogInterface dialog, final int which) {
        startForward(items, list);
    }

    private void dispatchShare(final int shareType, final String sharingText, final Uri uri,
                               final ContactsAdapter.ContactRow contact) {
        CommonLogger.logDebug("share message, shareType: " + shareType);
        // Each branch ends in finishShare, except the image branch, where shareImage decides when
        // to finish because the editor path finishes later.
        switch (shareType) {
            case IntegrationAction.IMAGE_ID:
                shareImage(shareType, uri, contact);
                break;
            case IntegrationAction.VIDEO_ID:
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendVideoMsgJob(contact.chatId)
                                .queryChatIdByContact(contact.chatId)
                                .chatIdExists(uri.toString())
                                .setDuration(-1L)
                                .wakeUpJobs(0));
                finishShare(shareType, sharingText, contact);
                break;
            case IntegrationAction.PDF_ID:
            case IntegrationAction.DOC_ID:
            case IntegrationAction.DOCX_ID:
            case IntegrationAction.XLS_ID:
            case IntegrationAction.XLSX_ID:
            case IntegrationAction.PPT_ID:
            case IntegrationAction.PPTX_ID:
                // The fallback name is used only when the content provider gives no usable display
                // name for the shared document.
                sendDocument(uri, contact.chatId, docTypeNames.get(shareType));
                finishShare(shareType, sharingText, contact);
                break;
            default:
                // Share types with no content to send, such as text, just close and open the chat;
                // finishShare prefills text only for TEXT_ID.
                finishShare(shareType, sharingText, contact);
                break;
        }
    }

    /**
     * Queues an unencrypted image send from a local file path; the path is passed in the same
     * field that sendImageFromUri fills with a URI string.
     */
    private void sendImageFromPath(final String path, final ContactsAdapter.ContactRow contact,
                                   final String caption, final long watermarkTime) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendImageMsgJob(contact.chatId)
                        .setChatId(contact.chatId)
                        .setPathOrUri(path)
                        .setImageCaption(caption)
                        .setWatermarkDisplayTime(watermarkTime)
                        .setIsEncrypted(0));
    }

    /**
     * Same job as sendImageFromPath, built from a content URI converted to its string form.
     */
    private void sendImageFromUri(final Uri uri, final ContactsAdapter.ContactRow contact,
                                  final String caption, final long watermarkTime) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendImageMsgJob(contact.chatId)
                        .setChatId(contact.chatId)
                        .setPathOrUri(uri.toString())
                        .setImageCaption(caption)
                        .setWatermarkDisplayTime(watermarkTime)
                        .setIsEncrypted(0));
    }

    private void shareImage(final int shareType, final Uri uri, final ContactsAdapter.ContactRow contact) {
        // When editing is allowed, the send and finishShare are both deferred until the editor
        // posts its TopicDraft.
        if (!SharedManagerProvider.getSharedManager().isImageEditDisabled()) {
            // The edited image comes back as an event handled in handleShareRequest
            pendingContact = contact;
            Intent intent = new Intent(getContext(), ImageEditActivity.class);
            intent.putExtra("EXTRA_IMAGE_URI", uri.toString());
            intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
            intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 4);
            startActivity(intent);
        } else {
            // The watermark time is the current time in milliseconds when watermark mode 4 is
            // enabled, and 0 otherwise. Mode 4 is the same value passed to the editor as
            // EXTRA_UPLOAD_WATERMARK_SOURCE.
            long watermarkTime = isWatermarkEnabled() ? System.currentTimeMillis() : 0L;
            sendImageFromUri(uri, contact, "", watermarkTime);
            finishShare(shareType, "", contact);
        }
    }

    private boolean isWatermarkEnabled() {
        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        return hook.isModeEnabled(4);
    }

    @Override
    protected Disposable createSubscription(Observable<Object> observable) {
        // Every bus event goes to handleBusEvent, which acts only on TopicDraft and ignores other
        // event types.
        return observable.subscribe(this::handleBusEvent);
    }

    private void handleBusEvent(final Object event) throws Exception {
        if (event instanceof TopicDraft) {
            handleShareRequest((TopicDraft) event);
        }
    }

    private void handleShareRequest(final TopicDraft draft) {
        // Returns without sending when the fragment is detached, so a draft that arrives after
        // detaching is dropped.
        if (getContext() == null) {
            return;
        }
        // The draft's url is the edited image path, its title becomes the caption, and its
        // timestamp becomes the watermark time.
        sendImageFromPath(draft.url, pendingContact, draft.title, draft.timestamp);
        finishShare(1, "", pendingContact);
    }

    private void finishShare(final int shareType, final String sharingText,
                             final ContactsAdapter.ContactRow contact) {
        // Order matters: the reset marker is posted and the host activity is finished before the
        // chat is opened. A temporary chat is queued for creation before the chatroom opens, so
        // the chat job and the chatroom start close together.
        SoltenorApp.getInstance().getEventBus().post(new ResetMarker());
        getActivity().finish();
        postUpdateEvent();
        createChatIfTemp(contact.chatId, contact.id, true);
        // Only plain text shares prefill the chat input
        String text = shareType == IntegrationAction.TEXT_ID ? sharingText : null;
        openChatroom(contact.id, contact.contactType, contact.chatId, text);
    }


    private void sendDocument(final Uri uri, final String chatId, final String defaultName) {
        // Resolves a display name, reduces it to its last path segment, copies the content into
        // the attachment store, and queues a document job only when the copy gave a path.
        String uriStr = uri.toString();
        String name = FileMediaUtils.getContentDisplayName(SoltenorApp.getInstance(), uriStr);
        if (!TextUtils.isEmpty(name)) {
            // Keeps only the last segment; a display name of "a/b/report.pdf" becomes
            // "report.pdf", so the name cannot add directories to the copy path.
            name = new File(name).getName();
        }
        // An empty name, ".", or ".." would not name a file, so the per-type fallback such as
        // "file.pdf" is used instead.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = defaultName;
        }
        final String path = copyToTempFile(uriStr, name);
        if (!TextUtils.isEmpty(path)) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                    new SendDocMsgJob(chatId).setChatId(chatId).setPath(path).setIsEncrypted(0));
        }
    }

    private String copyToTempFile(final String uriStr, final String name) {
        try {
            // The relative path is "<millis>/<name>", for example "<millis>/report.pdf". The
            // millisecond folder separates copies that share a file name.
            String path = System.currentTimeMillis() + File.separator + name;
            FileMediaUtils.copyUriToAttachStore(SoltenorApp.getInstance(), path, uriStr);
            return FileMediaUtils.getSendAttachPath(path);
        } catch (Exception e) {
            // Any failure is logged and yields null, which sendDocument treats as "send nothing".
            CommonLogger.logException(e);
            return null;
        }
    }


    private void startForward(final ForwardChatroomItems items, final List<ContactsAdapter.ContactRow> list) {
        // Runs on the shared thread pool, not AsyncTask's default serial executor, so it does not
        // queue behind other serial tasks.
        new ForwardTask(items, list).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class ForwardTask extends AsyncTask<Void, Void, Void> {
        private ForwardChatroomItems items;
        private List<ContactsAdapter.ContactRow> contacts;

        ForwardTask(ForwardChatroomItems items, List<ContactsAdapter.ContactRow> contacts) {
            this.items = items;
            this.contacts = contacts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background loop. Clearing here drops file paths
            // left over from any earlier forward.
            forwardedImagePaths.clear();
            getHostActivity().getDialogHelper().showLoading();
            addChatsIfMultiple();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Sends every item to one contact before moving to the next. Sleeps 10 ms after each
            // item and 20 ms after each contact; 2 contacts with 3 items each give 6 jobs and
            // about 100 ms of sleep.
            for (ContactsAdapter.ContactRow contact : contacts) {
                for (ChatroomItem item : items.getChatroomItems()) {
                    sendChatItem(item, contact);
                    sleepQuietly(10);
                }
                sleepQuietly(20);
            }
            return null;
        }

        private void sleepQuietly(final long ms) {
            try {
                Thread.sleep(ms);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        private void addChatsIfMultiple() {
            // With several contacts, each chat is added to the chat list and created if temporary
            // before sending. With a single contact this happens later, in sendAndFinish and
            // openChatroom.
            if (contacts.size() > 1) {
                for (ContactsAdapter.ContactRow contact : contacts) {
                    addToChatList(contact.chatId);
                    createChatIfTemp(contact.chatId, contact.id, true);
                }
            }
        }

        @Override
        protected void onPostExecute(final Void aVoid) {
            super.onPostExecute(aVoid);
            // Files are deleted before the context check, so the recorded paths are removed even
            // when the fragment has already detached.
            for (String path : forwardedImagePaths) {
                CommonLogger.logDebug("Remove forwarded image file: " + path + ", success? "
                        + new File(path).delete());
            }
            forwardedImagePaths.clear();

            if (getContext() == null) {
                return;
            }
            getHostActivity().getDialogHelper().hideLoading();
            // One contact opens that chat after a short delay. Several contacts return RESULT_OK
            // to the caller instead, without opening any chat.
            if (contacts.size() <= 1) {
                openChatDelayed(contacts.get(0));
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            Toast.makeText(getContext(), R.string.chatroom_forward_success, Toast.LENGTH_LONG).show();
        }
    }

    private void openChatDelayed(final ContactsAdapter.ContactRow contact) {
        postUpdateEvent();
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here because onPostExecute calls this.
        new Handler().postDelayed(() -> sendAndFinish(contact), 500);
    }

    private void sendAndFinish(final ContactsAdapter.ContactRow contact) {
        // Checked again because the fragment can detach during the 500 ms delay.
        if (getContext() == null) {
            return;
        }
        createChatIfTemp(contact.chatId, contact.id, true);
        openChatroom(contact.id, contact.contactType, contact.chatId, null);
        getActivity().finish();
    }

    // Remembers local image files to delete once forwarding is done, including annotation companions
    private void addForwardImagePath(final String path) {
        // For "/x/img_annotation_combined.jpg" this records "/x/img", "/x/img_annotation.png" and
        // "/x/img_annotation_combined.jpg". replace removes every occurrence of the suffix, not
        // just the trailing one.
        String suffix = "_annotation_combined.jpg";
        if (path.contains(suffix)) {
            String sPath = path.replace(suffix, "");
            forwardedImagePaths.add(sPath);
            forwardedImagePaths.add(sPath + "_annotation.png");
            forwardedImagePaths.add(sPath + suffix);
        } else {
            forwardedImagePaths.add(path);
        }
    }

    private void sendChatItem(final ChatroomItem item, final ContactsAdapter.ContactRow contact) {
        JobManager manager = SoltenorApp.getInstance().getOrCreateJobManager();
        // Only the first attachment of each item is forwarded. Row types not listed here send
        // nothing.
        switch (item.rowType) {
            case OTHERS_MSG:
            case MY_MSG:
                manager.addJobInBackground(new SendMsgJob(contact.chatId)
                        .setChatId(contact.chatId)
                        .setMessage(item.msgContent)
                        .setEncrypted(item.isEncrypted));
                break;
            case OTHERS_IMAGE:
            case MY_IMAGE:
                SendImageMsgJob sendImageMsgJob = new SendImageMsgJob(contact.chatId)
                        .setChatId(contact.chatId)
                        .setIsEncrypted(item.isEncrypted)
                        .setImageCaption(item.msgContent);
                // An attachment that already has a server id is reused without uploading it again.
                ChatroomAttachmentItem firstItem = item.getAttachmentItems().get(0);
                if (!TextUtils.isEmpty(firstItem.attachmentId)) {
                    sendImageMsgJob.setPreUploadedImageId(firstItem.attachmentId);
                } else {
                    // Not uploaded yet: send the local file and delete it afterwards
                    sendImageMsgJob.setPathOrUriAndKeepSource(firstItem.uploadPathOrUri, true);
                    addForwardImagePath(firstItem.uploadPathOrUri);
                }
                // Image jobs are added with addJob, while the other types use addJobInBackground.
                manager.addJob(sendImageMsgJob);
                break;
            case OTHERS_AUDIO:
            case MY_AUDIO:
                manager.addJobInBackground(new SendAudioMsgJob(contact.chatId)
                        .setChatId(contact.chatId)
                        .setPreUploadedAudioFileId(item.getAttachmentItems().get(0).attachmentId)
                        .setDuration(item.getAttachmentItems().get(0).durationMs)
                        .setPreUploadedAudioFileSize(item.getAttachmentItems().get(0).size)
                        .setEncrypted(item.isEncrypted));
                break;
            case OTHERS_VIDEO:
            case MY_VIDEO:
                manager.addJobInBackground(new SendVideoMsgJob(contact.chatId)
                        .queryChatIdByContact(contact.chatId)
                        .setPreUploadedVideoId(item.getAttachmentItems().get(0).attachmentId)
                        .setPreUploadedPreviewImageId(stripSecureUrl(item.getAttachmentItems().get(0).previewImgId))
                        .setPreUploadedFileLength(item.getAttachmentItems().get(0).size)
                        .setDuration(item.getAttachmentItems().get(0).durationMs)
                        .wakeUpJobs(item.isEncrypted));
                break;
            case OTHERS_LOCATION:
            case MY_LOCATION:
                manager.addJobInBackground(new SendLocationMsgJob(contact.chatId)
                        .queryChatIdByContact(contact.chatId)
                        .chatIdExists(item.msgContent)
                        .setLatLng(item.lat, item.lng)
                        .setEncrypted(item.isEncrypted));
                break;
            case OTHERS_DOC:
            case MY_DOC:
                manager.addJobInBackground(new SendDocMsgJob(contact.chatId)
                        .setChatId(contact.chatId)
                        .setPreUploadedDocId(item.getAttachmentItems().get(0).attachmentId)
                        .setPreUploadedFileLength(item.getAttachmentItems().get(0).size)
                        .setDisplayFilename(item.getAttachmentItems().get(0).fileName)
                        .setIsEncrypted(item.isEncrypted));
                break;
        }
    }

    private String stripSecureUrl(final String url) {
        return url.replace("secure.url://", "");
    }

    private void postUpdateEvent() {
        SoltenorApp.getInstance().getEventBus().post(new FlagMarker());
    }

    protected final void createChatIfTemp(final String chatId, final String contactId,
                                          final boolean immediate) {
        // Only chat ids containing "TMP_CHAT_" get a creation job; an empty or null id is skipped.
        if (!TextUtils.isEmpty(chatId) && chatId.contains("TMP_CHAT_")) {
            ContactsHook hook = (ContactsHook) HookRegistry.createHook("CONTACTS");
            // The delay is 0 when the call is immediate or contacts are searchable, and 1500 ms
            // otherwise. Every call in this class passes true, so here it is always 0.
            int delayMs = (immediate || hook.isSearchable()) ? 0 : 1500;
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                    new CreateNewUserChatJob(contactId, chatId, delayMs));
        }
    }

    protected final void openChatroom(final String contactId, final int contactType,
                                      final String chatId, final String prefillText) {
        Intent intent = new Intent(getContext(), ChatroomActivity.class);
        intent.putExtra("EXTRA_CONTACT_ID", contactId);
        intent.putExtra("EXTRA_CONTACT_TYPE", contactType);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        // prefillText may be null, which finishShare passes for every non-text share and
        // sendAndFinish always passes.
        intent.putExtra("EXTRA_PREFILL_SEND_CONTENT", prefillText);
        startActivity(intent);
        // The chat is added to the chat list after the chatroom is started, as a background job
        // that can finish after the activity opens.
        addToChatList(chatId);
    }

    private void addToChatList(final String chatId) {
        // Queued in the background, so the caller does not wait for the chat list to update.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new AddChatListJob(chatId));
    }
}
