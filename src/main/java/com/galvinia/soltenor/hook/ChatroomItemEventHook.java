/*
 * Builds and shows the long-press option menu for a chat message, then runs the option the user
 * picks. onItemLongClick rebuilds the shared menuItems list through the add*Item methods. Each
 * method checks the message state, enabled modules or the contacts and chat-info providers before
 * it appends an entry, and each entry's index is its list position. Reply, forward and save post
 * events on the app event bus. Recall and report show a loading dialog, subscribe to the bus and
 * queue a job, and onJobFinished later closes the subscription and shows the outcome. Local delete
 * asks for confirmation, then runs its provider work on a background AsyncTask.
 */
package com.galvinia.soltenor.hook;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.commonutils.ui.clipper.ClipboardHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ChatroomEntry;
import com.galvinia.soltenor.event.ChatroomLink;
import com.galvinia.soltenor.event.ForwardDialogEvent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.activity.ChatroomMessageInfoActivity;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.ChatroomMessageInfoAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.ChatInfo;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.galvinia.soltenor.fragment.ChatroomMessageInfoFragment;
import com.galvinia.soltenor.job.RecallMessageJob;
import com.galvinia.soltenor.job.ReportMessageJob;
import com.galvinia.soltenor.job.SetDeleteMessageJob;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds state across calls: the menu list is reused between long presses, and the two disposables
 * and the dialog helper outlive a pending recall or report job.
 */
public class ChatroomItemEventHook extends BaseHook {

    /**
     * Bus subscription that exists only while a recall job is pending; onJobFinished disposes it
     * and sets it to null when a RECALL_MESSAGE_JOB event arrives.
     */
    private Disposable recallDisposable;
    /**
     * Bus subscription that exists only while a report job is pending; onJobFinished disposes it
     * and sets it to null when a REPORT_MESSAGE_JOB event arrives.
     */
    private Disposable reportDisposable;
    /**
     * Rebuilt on every long press. Each entry's index equals its position, and the position tapped
     * in the dialog is matched against that index.
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Created on the first recall or report with that call's context, then reused by later
     * recalls, reports and onJobFinished.
     */
    private DialogHelper dialogHelper;


    /**
     * Always returns true, so the long press counts as handled even when no entry qualifies and no
     * dialog appears. messageDeliveryInfo is keyed by message id.
     */
    public boolean onItemLongClick(ChatroomItem item, String chatroomId, View view, boolean appearWebInfo, Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> messageDeliveryInfo) {
        CommonLogger.logInfo("onItemLongClick");

        Context context = view.getContext();

        addMenuItems(context, item, chatroomId, appearWebInfo, messageDeliveryInfo);

        // The dialog is skipped rather than shown with an empty list.
        if (!menuItems.isEmpty()) {
            showMenuDialog(context);
        }

        return true;
    }

    /**
     * The call order fixes the order of entries in the dialog: copy, info, reply, forward, recall,
     * report, save, delete. Clearing first drops the entries from the previous long press.
     */
    protected void addMenuItems(Context context, ChatroomItem item, String chatroomId, boolean appearWebInfo, Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> messageDeliveryInfo) {

        menuItems.clear();
        addCopyItem(context, item);
        addMessageInfoItem(context, item, chatroomId, appearWebInfo, messageDeliveryInfo);
        addReplyItem(context, item, chatroomId);
        addForwardItem(context, item, chatroomId);
        addRecallItem(context, item);
        addReportItem(context, item);
        addSaveAttachmentItem(context, item);
        addLocalDeleteItem(context, item, chatroomId);
    }

    /**
     * Left out for messages still waiting for the send response and when the message_reply module
     * is missing; after that, the contact row for this chat id decides.
     */
    protected void addReplyItem(Context context, final ChatroomItem item, final String chatroomId) {
        if (item.waitingSentResponse) return;
        if (!isReplyEnabled(context)) return;

        // No reply for a contact of type 0 that is marked as deleted
        boolean isDeletedContact = false;
        Cursor contactCursor = context.getContentResolver().query(
                Contacts.CONTACTS_URI,
                new String[]{Contacts.Columns.CONTACT_TYPE.getName(), Contacts.Columns.DELETED.getName()},
                Contacts.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatroomId},
                null);
        // A null cursor or no matching row leaves isDeletedContact false, so the reply entry is
        // still offered. Only the first matching row is read.
        if (contactCursor != null) {
            if (contactCursor.moveToFirst()) {
                // Indexes follow the projection order: 0 is the contact type and 1 is the deleted
                // flag.
                int contactType = contactCursor.getInt(0);
                int deleted = contactCursor.getInt(1);
                if (contactType == 0 && deleted == 1) {
                    isDeletedContact = true;
                }
            }
            contactCursor.close();
        }

        if (isDeletedContact) return;

        addMenuItem(new MenuItem("MENU_ITEM_KEY_REPLY", context.getString(R.string.chatroom_message_options_dialog_reply), new MenuItem.MenuItemAction() {
            public void onClick() {
                sendReplyRequest(chatroomId, item);
            }
        }));
    }

    /**
     * No reply UI is opened here. A ChatroomLink carrying the chat id and the message is posted on
     * the app event bus for a subscriber to act on.
     */
    private static void sendReplyRequest(String chatroomId, ChatroomItem item) {
        SoltenorApp.getInstance().getEventBus().post(new ChatroomLink(chatroomId, item));
    }

    private boolean isReplyEnabled(Context context) {
        return ModuleQueries.hasModule("message_reply");
    }

    /**
     * Offered only for messages that are not pending, have at least one attachment and have the
     * attachment_save module on. It is also withheld when the first attachment's
     * generalAttachmentType is 4; later attachments are never looked at.
     */
    protected void addSaveAttachmentItem(Context context, final ChatroomItem item) {

        if (item.waitingSentResponse) return;

        if (item.getAttachments() == null || item.getAttachments().isEmpty()) return;

        if (!isSaveAttachmentEnabled(context)) return;

        final ChatroomAttachmentItem attachment = item.getAttachments().get(0);
        if (attachment.generalAttachmentType == 4) return;

        addMenuItem(new MenuItem("MENU_ITEM_KEY_SAVE_ATTACHMENT", context.getString(R.string.chatroom_message_options_dialog_save), new MenuItem.MenuItemAction() {
            public void onClick() {
                saveAttachment(item);
            }
        }));
    }

    /**
     * Nothing is written from here. A ForwardDialogEvent with the first attachment's id, file name
     * and type is posted on the event bus.
     */
    private static void saveAttachment(ChatroomItem item) {
        final ChatroomAttachmentItem attachment = item.getAttachments().get(0);
        SoltenorApp.getInstance().getEventBus().post(new ForwardDialogEvent(attachment.attachmentId, attachment.fileName, attachment.generalAttachmentType));
    }

    private boolean isSaveAttachmentEnabled(Context context) {
        return ModuleQueries.hasModule("attachment_save");
    }

    /**
     * Needs the message_report module and is hidden for the user's own messages. Unlike most
     * entries, it does not check waitingSentResponse.
     */
    protected void addReportItem(final Context context, final ChatroomItem item) {

        if (!isReportEnabled(context)) {
            return;
        }
        if (item.sentByMe) return;

        addMenuItem(new MenuItem("MENU_ITEM_KEY_REPORT", context.getString(R.string.chatroom_report_censor_message),
            new MenuItem.MenuItemAction() {
                         @Override
                         public void onClick() {
                             reportMessage(item, context);
                         }
                     }
        ));
    }


    private void reportMessage(final ChatroomItem item, final Context context) {
        showReportDialog(item.messageId, context);
    }

    /**
     * Offered for every message except one still waiting for the send response.
     */
    protected void addLocalDeleteItem(final Context context, final ChatroomItem item, final String chatroomId) {

        if (item.waitingSentResponse) return;

        addMenuItem(new MenuItem("MENU_ITEM_KEY_LOCAL_DELETE", context.getString(R.string.chatroom_message_options_dialog_delete_msg),
            new MenuItem.MenuItemAction() {
                @Override
                public void onClick() {
                    confirmLocalDelete(item, chatroomId, context);
                }
            })
        );
    }

    private void confirmLocalDelete(final ChatroomItem item, final String chatroomId, final Context context) {
        showDeleteLocalDialog(item.messageId, chatroomId, context);
    }

    /**
     * setCancelable(false) stops the back key and outside taps from closing the dialog, so the
     * user must pick OK or Cancel. Cancel has no listener and only closes it.
     */
    private void showDeleteLocalDialog(final String messageId, final String chatroomId, final Context context) {
        CommonLogger.logInfo("delete local message, id: " + messageId);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.chatroom_message_options_dialog_delete_confirm)
                .setPositiveButton(R.string.ok, (dialog, id) -> onDeleteLocalConfirmed(messageId, chatroomId, context, dialog, id))
                .setNegativeButton(R.string.cancel, null).setCancelable(false);
        builder.create().show();
    }

    private void onDeleteLocalConfirmed(String messageId, String chatroomId, Context context, DialogInterface dialog, int id) {
        deleteLocalMessage(messageId, chatroomId, context);
    }

    /**
     * THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting on the
     * default serial executor.
     */
    private void deleteLocalMessage(String messageId, String chatroomId, Context context) {
        DeleteMessageTask task = new DeleteMessageTask(context, messageId, chatroomId);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uses the same non-cancelable confirm pattern as local delete; OK leads to submitReport.
     */
    private void showReportDialog(final String messageId, final Context context) {
        CommonLogger.logInfo("report message, id: " + messageId);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(R.string.chatroom_report_censor_message_confirm)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    onReportConfirmed(messageId, context, dialog, id);
                })
                .setNegativeButton(R.string.cancel, null).setCancelable(false);
        builder.create().show();
    }

    private void onReportConfirmed(String messageId, Context context, DialogInterface dialog, int id) {

        submitReport(messageId, context);
    }

    /**
     * The subscription is made before the job is queued, so the job's finishing NameToggle is
     * posted only after a listener exists.
     */
    private void submitReport(String messageId, Context context) {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(context);
        }
        dialogHelper.showLoading();

        // Every bus event reaches onReportEvent. Only NameToggle events go further, and
        // onJobFinished then filters them by name.
        reportDisposable = SoltenorApp.getInstance().getEventBus().toObservable().subscribe(event -> {
            onReportEvent(event);
        });

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new ReportMessageJob(messageId));
    }

    /**
     * The report and recall subscriptions both pass any NameToggle to onJobFinished, which
     * branches on the event name, not on which subscription received it.
     */
    private void onReportEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobFinished((NameToggle) event);
        }
    }

    private boolean isReportEnabled(Context context) {
        return ModuleQueries.hasModule("message_report");
    }

    /**
     * Copy does not check waitingSentResponse or any module flag; only the row type decides.
     */
    protected void addCopyItem(final Context context, final ChatroomItem item) {
        // Copy is offered only for plain message rows
        if (item.rowType == ChatroomAdapter.ROW_TYPE.MY_MSG || item.rowType == ChatroomAdapter.ROW_TYPE.OTHERS_MSG) {
            addMenuItem(new MenuItem("MENU_ITEM_KEY_COPY", context.getString(R.string.chatroom_message_options_dialog_copy), new MenuItem.MenuItemAction() {
                @Override
                public void onClick() {
                    copyMessage(context, item);
                }
            }));
        }
    }

    /**
     * Shows a long toast either way. Failure is reported only when copyToClipboard caught an
     * exception.
     */
    private void copyMessage(Context context, final ChatroomItem item) {

        final boolean success = ChatroomItemEventHook.this.copyToClipboard(context, item.msgContent);
        if (success) {
            Toast.makeText(context, R.string.chatroom_message_options_dialog_copy_done, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, R.string.chatroom_message_options_dialog_copy_fail, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shown for messages that are not pending and are either the user's own, or in a group chat
     * where the user is listed as a creator.
     */
    protected void addMessageInfoItem(final Context context, final ChatroomItem item, final String chatroomId, final boolean appearWebInfo, final Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> messageDeliveryInfo) {
        if (item.waitingSentResponse) return;
        if (!item.sentByMe && !isChatCreator(context, chatroomId)) {
            return;
        }
        addMenuItem(new MenuItem("MENU_ITEM_KEY_MSG_INFO", context.getString(R.string.chatroom_message_options_dialog_message_info), new MenuItem.MenuItemAction() {
            @Override
            public void onClick() {
                showMessageInfo(context, item, appearWebInfo, messageDeliveryInfo, chatroomId);
            }
        }));
    }

    /**
     * The delivery list for this message id may be null; startMessageInfoActivity swaps it for an
     * empty list when web info is shown.
     */
    private void showMessageInfo(Context context, ChatroomItem item, boolean appearWebInfo, Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> messageDeliveryInfo, String chatroomId) {
        startMessageInfoActivity(context, item.messageId, item.senderId, appearWebInfo,
                messageDeliveryInfo.get(item.messageId), chatroomId);
    }

    /**
     * Runs two provider lookups. The contact row for the chat must have type 2, otherwise the
     * method returns false without querying chat info. Then CHAT_CREATOR_ID is read as
     * comma-separated account ids and compared with the active account id.
     */
    private boolean isChatCreator(Context context, String chatId) {
        boolean isGroup =false;
        Cursor contactCursor = context.getContentResolver().query(
                Contacts.CONTACTS_URI,
                new String[]{Contacts.Columns.CONTACT_TYPE.getName()},
                Contacts.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatId},
                null);

        if(contactCursor != null) {
            // Only the first contact row is checked. A null cursor or no row counts as not a
            // group.
            if (contactCursor.moveToFirst() && contactCursor.getInt(0) == 2) {
                isGroup = true;
            }
            contactCursor.close();
        }

        if(!isGroup) return false;

        Cursor cursor = context.getContentResolver().query(
                ChatInfo.chatInfoUri,
                new String[]{ChatInfo.Columns.CHAT_CREATOR_ID.getName()},
                ChatInfo.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatId},
                null);
        boolean result = false;
        if(cursor != null) {
            if (cursor.moveToFirst()) {
                String creatorIds = CompressUtils.nullToEmpty(cursor.getString(0));
                // Example: "a1,b2" splits into "a1" and "b2"; an active account "b2" matches the
                // second element by exact string equality.
                String[] creatorIdArray = creatorIds.split(",");

                String userId = SessionManager.getInstance().getActiveAccountId();
                for(String creatorId : creatorIdArray) {
                    if(userId.equals(creatorId)) {
                        result = true;
                        break;
                    }
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Offered for every message that is not waiting for the send response.
     */
    protected void addForwardItem(final Context context, final ChatroomItem item, final String chatroomId) {
        if (item.waitingSentResponse) return;
        addMenuItem(new MenuItem("MENU_ITEM_KEY_FORWARD", context.getString(R.string.chatroom_message_options_dialog_forward), new MenuItem.MenuItemAction() {

            @Override
            public void onClick() {
                forwardMessage(context, item, chatroomId);
            }
        }));
    }

    private void forwardMessage(Context context, ChatroomItem item, String chatroomId) {
        performForward(context, item, chatroomId);
    }

    protected void addRecallItem(final Context context, final ChatroomItem item) {
        if (isRecallable(item)) {
            addMenuItem(new MenuItem("MENU_ITEM_KEY_RECALL", context.getString(R.string.chatroom_message_options_dialog_recall), new MenuItem.MenuItemAction() {

                @Override
                public void onClick() {
                    recallMessage(context, item);
                }
            }));
        }
    }

    private void recallMessage(Context context, ChatroomItem item) {
        performRecall(context, item);
    }

    /**
     * Recall needs the user's own message that is not pending. The limit comes from
     * message_recall_period in the stored login response. A period of 0 or a missing response
     * gives 0, which denies recall. A period of -1 is kept as -1, which allows recall at any age.
     * Any other value goes through DateTimeUtils.secondsToMillis and is compared with the time
     * since messageTime; an elapsed time exactly equal to the limit still passes because the check
     * is <=.
     */
    private boolean isRecallable(ChatroomItem item) {
        if (item.sentByMe && !item.waitingSentResponse) {
            LoginResponse response = loadLoginResponse();
            // Stays 0 when no login response or user is stored, which turns recall off.
            long allowedMillis = 0;
            if (response != null && response.user != null) {
                int recallPeriod = response.user.message_recall_period;
                // -1 means no time limit
                if (recallPeriod != 0 && recallPeriod != -1) {
                    allowedMillis = DateTimeUtils.secondsToMillis(recallPeriod);
                } else {
                    allowedMillis = recallPeriod;
                }
            }
            if (allowedMillis == 0) return false;
            if (allowedMillis == -1) return true;
            long sentMillis = System.currentTimeMillis() - DateTimeUtils.toMillis(item.messageTime);
            if (sentMillis <= allowedMillis) return true;
        }
        return false;
    }

    /**
     * index is set after the add, so it equals size - 1, the new entry's position; for example,
     * the third entry added gets index 2.
     */
    protected void addMenuItem(MenuItem menuItem) {
        menuItems.add(menuItem);
        menuItem.index = menuItems.size() - 1;
    }

    /**
     * Labels keep list order, so dialog position i lines up with the entry whose index is i.
     */
    private CharSequence[] buildMenuLabels() {
        CharSequence[] labels = new CharSequence[menuItems.size()];
        for (int i = 0; i < menuItems.size(); i++) {
            labels[i] = menuItems.get(i).label;
        }
        return labels;
    }

    /**
     * setItems closes the dialog on a tap and hands the tapped position to onMenuItemSelected.
     */
    private void showMenuDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.chatroom_message_options_dialog_title).setItems(buildMenuLabels(), (dialog, which) -> {
            onMenuItemSelected(dialog, which);
        });
        builder.create().show();
    }

    private void onMenuItemSelected(DialogInterface dialogInterface, int i) {
        invokeMenuItem(i);
    }

    /**
     * The parent message id, sender id and chat id are always passed. Web info is attached only
     * when appearWebInfo is set, with an empty list used in place of null so the activity always
     * receives a list in that case.
     */
    protected void startMessageInfoActivity(Context context, String parentMessageId, String senderId, boolean appearWebInfo, List<ChatroomMessageInfoAdapter.MessageDeliveryItem> messageDeliveryInfoItems, String chatroomId) {
        Intent intent = new Intent(context, ChatroomMessageInfoActivity.class);
        intent.putExtra("EXTRA_PARENT_MESSAGE_ID", parentMessageId);
        intent.putExtra("EXTRA_SENDER_ID", senderId);
        intent.putExtra("EXTRA_CHATROOM_ID", chatroomId);
        if (appearWebInfo) {
            List<ChatroomMessageInfoAdapter.MessageDeliveryItem> items = messageDeliveryInfoItems;
            if (items == null) {
                items = new ArrayList<>();
            }
            intent.putExtra("EXTRA_WEB_INFO_ITEMS", new ChatroomMessageInfoFragment.WebMessageInfoItems(items));
        }
        context.startActivity(intent);
    }

    /**
     * When HTML is enabled, tags are stripped with Html.fromHtml before copying. The external_copy
     * module chooses between the system clipboard and ClipboardHelper.store. Any exception is
     * logged and yields false. Otherwise the result is true, even when the clipboard service is
     * null and nothing was set.
     */
    protected boolean copyToClipboard(Context context, String content) {
        try {
            if (SharedManagerProvider.getSharedManager().isHtmlEnabled()) {
                /* Remove html tag before copying */
                Spanned text = Html.fromHtml(content);
                content = text.toString();
            }
            if (isExternalCopyEnabled(context)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy", content);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            } else {
                ClipboardHelper.store(content);
            }
            return true;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return false;
    }


    private boolean isExternalCopyEnabled(Context context) {
        return ModuleQueries.hasModule("external_copy");
    }

    /**
     * Scans every entry and invokes each one whose index matches; indexes are unique positions, so
     * at most one runs.
     */
    private void invokeMenuItem(int index) {
        for (MenuItem item : menuItems) {
            if (item.index == index) {
                item.invoke();
            }
        }
    }

    /**
     * Forwarding only posts a ChatroomEntry with the chat id and message on the event bus.
     */
    protected void performForward(Context context, ChatroomItem item, String chatroomId) {
        SoltenorApp.getInstance().getEventBus().post(new ChatroomEntry(chatroomId, item));
    }

    /**
     * Subscribes before queuing RecallMessageJob so the finishing NameToggle is not missed. The
     * loading dialog stays up until onJobFinished dismisses it.
     */
    protected void performRecall(Context context, ChatroomItem item) {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(context);
        }
        dialogHelper.showLoading();

        recallDisposable = SoltenorApp.getInstance().getEventBus().toObservable().subscribe(event -> {
            onRecallEvent(event);
        });

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RecallMessageJob(item.messageId));
    }

    private void onRecallEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobFinished((NameToggle) event);
        }
    }

    /**
     * Returns null when the LAST_LOGIN_RESPONSE_JSON preference is empty or fails to parse, with
     * the parse error logged; isRecallable then treats recall as off.
     */
    private LoginResponse loadLoginResponse() {
        String json = SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_RESPONSE_JSON");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            LoginResponse response = JsonMapperUtils.createMapper().readValue(json, LoginResponse.class);
            return response;
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    /**
     * Dispatches on event.name, and event.enabled carries the success flag. Names other than the
     * two job names are ignored. Dialogs are touched only when dialogHelper exists. A failed
     * report shows the connection-fail dialog, whereas a failed recall shows a message dialog.
     */
    public void onJobFinished(NameToggle event) {
        if ("RECALL_MESSAGE_JOB".equals(event.name)) {
            if (recallDisposable != null) {
                recallDisposable.dispose();
                recallDisposable = null;
            }
            if (dialogHelper != null) {
                dialogHelper.dismissCurrentDialog();
                int msgId = event.enabled ? R.string.chatroom_message_options_dialog_recall_success : R.string.chatroom_message_options_dialog_recall_fail;
                dialogHelper.showMessageDialog(msgId);
            }
        } else if ("REPORT_MESSAGE_JOB".equals(event.name)) {
            if (reportDisposable != null) {
                reportDisposable.dispose();
                reportDisposable = null;
            }
            if(dialogHelper != null) {
                dialogHelper.dismissCurrentDialog();
                if(event.enabled) {
                    dialogHelper.showMessageDialog(R.string.chatroom_report_censor_message_reported);
                } else {
                    dialogHelper.showConnectionFailDialog();
                }
            }
        }
    }

    /**
     * Pairs a label and key with an action; addMenuItem assigns index after insertion.
     */
    protected static class MenuItem {
        protected interface MenuItemAction {
            void onClick();
        }

        public String label;
        public String key;
        public int index;
        public MenuItemAction listener;

        public MenuItem(String key, String label, MenuItemAction listener) {
            this.listener = listener;
            this.label = label;
            this.key = key;
        }

        /**
         * A null listener makes the call a no-op.
         */
        public void invoke() {
            if (listener != null) {
                listener.onClick();
            }
        }
    }


    /**
     * onPreExecute shows a loading dialog on the UI thread, doInBackground does the provider and
     * job work, and onPostExecute closes the dialog.
     */
    private class DeleteMessageTask extends AsyncTask<Void, Void, Void> {

        private DialogHelper dialog;
        private Context context;
        private String messageId;
        private String chatroomId;

        public DeleteMessageTask(Context context, String messageId, String chatroomId) {
            this.context = context;
            this.messageId = messageId;
            this.chatroomId = chatroomId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new DialogHelper(context);
            dialog.showLoading();
        }

        @Override
        protected Void doInBackground(final Void... params) {

            // Steps run in order: delete the local message row by id, start the
            // clearInvalidMsgAttachment background task, add SetDeleteMessageJob, notify observers
            // of the attachment and contact URIs, then queue the chat-list update for this chat.
            final ContentResolver contentResolver = context.getContentResolver();

            contentResolver.delete(Message.MESSAGE_URI, Message.Columns.ID.getName() + " = ?", new String[]{messageId});

            new BackgroundTaskRequest(context, TNBackgroundTaskIntentService.class, TaskKeys.clearInvalidMsgAttachment).start();

            // Added with addJob from this worker thread, unlike UpdateChatListMsgInfoJob below,
            // which uses addJobInBackground.
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new SetDeleteMessageJob(messageId, chatroomId));
            contentResolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
            contentResolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);

            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob(chatroomId));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // context is set in the constructor; the dialog is only dismissed when it is non-null.
            if (context != null) {
                dialog.dismissCurrentDialog();
            }
        }
    }
}
