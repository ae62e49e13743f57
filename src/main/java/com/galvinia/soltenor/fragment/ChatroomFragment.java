/*
 * Runs a single chat screen. It reads the launch arguments and checks the chat's classification
 * level, which can redirect to an authentication screen. It then builds the views and adapter and
 * starts up to ten cursor loaders; onLoaderFinished routes their results into the ChatroomAdapter,
 * the toolbar and several status views. Messages come either from the local database through a
 * message loader whose LIMIT grows by 30 per page (scrollMode 0), or from server history pages
 * fetched with RxJava around a jump time (scrollMode 1). Bus events reach dispatchEvent and are
 * routed by type, and every send goes through chatroomHook.prepareAttachmentWithId before a job is
 * queued on the shared JobManager. Flags such as historyLoading, needsScrollToBottom and
 * initialLoadDone are shared by the scroll listener, the loaders and the history events, and
 * moving to another position finishes the activity and relaunches ChatroomActivity with new
 * extras.
 */
package com.galvinia.soltenor.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.mediatools.AudioPlayer;
import com.galvinia.rabbitcommunicationscore.model.AmqpMessageMention;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.AlbumPickerActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ChatroomAuthActivity;
import com.galvinia.soltenor.activity.ChatroomDocBrowserActivity;
import com.galvinia.soltenor.activity.ChatroomImageBrowserActivity;
import com.galvinia.soltenor.activity.ChatroomMemberActivity;
import com.galvinia.soltenor.activity.ChatroomSearchActivity;
import com.galvinia.soltenor.activity.ChatroomVideoBrowserActivity;
import com.galvinia.soltenor.activity.ForwardMessageActivity;
import com.galvinia.soltenor.activity.GeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.GroupSettingsActivity;
import com.galvinia.soltenor.activity.PushToTalkActivity;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.activity.ShareLocationActivity;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.ChatroomMessageInfoAdapter;
import com.galvinia.soltenor.adapter.MentionAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.io.amqp.AmqpBatchProcessor;
import com.galvinia.soltenor.api.io.amqp.ChatMessageProcessor;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.chatroom.task.ChatMemberCheckTask;
import com.galvinia.soltenor.chatroom.task.InputBoxDraftTask;
import com.galvinia.soltenor.chatroom.task.SaveChatInputBoxTask;
import com.galvinia.soltenor.chatroom.task.UnreadMessageTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.AudioPlayTask;
import com.galvinia.soltenor.event.ChatroomEntry;
import com.galvinia.soltenor.event.ChatroomLink;
import com.galvinia.soltenor.event.ChatroomUpdateEvent;
import com.galvinia.soltenor.event.CodeHolder;
import com.galvinia.soltenor.event.DetailedStatus;
import com.galvinia.soltenor.event.DownloadProgressEvent;
import com.galvinia.soltenor.event.FlagHolder;
import com.galvinia.soltenor.event.FlagMarker;
import com.galvinia.soltenor.event.ForwardDialogEvent;
import com.galvinia.soltenor.event.IndexedText;
import com.galvinia.soltenor.event.ItemRecord;
import com.galvinia.soltenor.event.JumpToMessageEvent;
import com.galvinia.soltenor.event.KeyValuePair;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.event.LabelledValue;
import com.galvinia.soltenor.event.LocationInputEvent;
import com.galvinia.soltenor.event.MentionDialogEvent;
import com.galvinia.soltenor.event.MessageStatusEvent;
import com.galvinia.soltenor.event.NameSelected;
import com.galvinia.soltenor.event.NamePath;
import com.galvinia.soltenor.event.NamedTimestamp;
import com.galvinia.soltenor.event.PttServiceState;
import com.galvinia.soltenor.event.StatePair;
import com.galvinia.soltenor.event.StringPair;
import com.galvinia.soltenor.event.TextHolder;
import com.galvinia.soltenor.event.TextPair;
import com.galvinia.soltenor.event.TimedText;
import com.galvinia.soltenor.event.TitleSubtitle;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.fragment.chatroom.ChatroomDetailColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomListColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomMemberColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomMessageColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomNoticeColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomSearchColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomTabColumns;
import com.galvinia.soltenor.fragment.chatroom.ChatroomUnreadColumns;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PushToTalkHook;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.CreateNewUserChatJob;
import com.galvinia.soltenor.job.GetGroupTagJob;
import com.galvinia.soltenor.job.RequestHistoryJob;
import com.galvinia.soltenor.job.SendAudioMsgJob;
import com.galvinia.soltenor.job.SendDocMsgJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendLocationMsgJob;
import com.galvinia.soltenor.job.SendMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.job.SubscribeChatJob;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.service.ReadCountService;
import com.galvinia.soltenor.service.SoltenorPttService;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.BlockLayoutListView;
import com.galvinia.soltenor.ui.ChatroomForwardPanel;
import com.galvinia.soltenor.ui.ChatroomPttCommandKeyboard;
import com.galvinia.soltenor.ui.ChatroomReplyPanel;
import com.galvinia.soltenor.ui.ChatroomVoiceRecorderView;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.ui.mention.MentionTagEditText;
import com.galvinia.soltenor.ui.mention.MentionTagMarker;
import com.galvinia.soltenor.ui.mention.MentionUser;
import com.galvinia.soltenor.util.CensorshipFilterUtil;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.chatroom.ChatroomItemListConverter;
import com.galvinia.soltenor.util.chatroom.MessageDeliveryTracker;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.ipaulpro.afilechooser.FileChooserActivity;
import com.path.android.jobqueue.JobManager;
import com.squareup.picasso.Picasso;
import com.soltenor.base.AbstractBase;
import com.soltenor.pushtotalk.PushToTalk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Chatroom screen for one-to-one or group conversations.
 * Uses cursor loaders for messages, members, roster presence and chat metadata.
 */
public class ChatroomFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks,
        ChatroomAdapter.ChatroomListener,
        DocumentSourceFragment.OnDocumentSelectedListener,
        ChatroomForwardPanel.ChatroomForwardPanelListener,
        ChatroomPttCommandKeyboard.ChatroomPttCommandKeyboardListener,
        ChatroomReplyPanel.ActionListener,
        MentionTagEditText.MentionTagListener {

    // Holds the ID of the chatroom that is currently open
    private static String currentChatroomId;

    /**
     * Set by scrollToMessage just before it finishes the activity to relaunch it. onDestroy checks
     * it so that a relaunch does not start the background task that clears high-classification
     * messages.
     */
    private boolean navigatingAway;
    /**
     * Parsed from the contact info row in applyFetchedDetails. It is -1 when that column is empty
     * or not a number. It is passed on to the voice recorder and to the upload error sheet.
     */
    private long messageExpiryDuration;
    /**
     * Jump target time read from the arguments. When it is above 0 and the unread task reports
     * that every file needs cellular data, the screen switches to web mode. fetchAroundJumpTime
     * then pages the server history in both directions from this time.
     */
    private long jumpToMessageTime;
    /**
     * lastLoadedTime reported by the previous ChatroomUpdateEvent. A new event with a different
     * value means a history load brought rows, and the value is also the reference time passed to
     * loadHistory.
     */
    private long lastLoadedTime;
    /**
     * Set when a camera or album activity is launched with request code 3. The image and video
     * send handlers act only while it is true and reset it, so each launch sends at most once. A
     * RESULT_CANCELED from that launch also resets it.
     */
    private boolean awaitingMediaResult;

    /**
     * Bare column names of the chat info table, read from the SoltenorContent column definitions.
     */
    public static class ChatInfoProjection extends AbstractBase {
        public static final String CHAT_CREATOR_ID = SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName();
        public static final String CAN_PUSH_TO_TALK = SoltenorContent.ChatInfo.Columns.CAN_PUSH_TO_TALK.getName();
    }

    /**
     * Column names qualified with the "contacts." and "chatMember." table prefixes, as needed when
     * both tables take part in one joined query.
     */
    public static class ChatMemberContactProjection extends AbstractBase {
        public static final String CONTACT_ID_QUALIFIED = "contacts." + SoltenorContent.Contacts.Columns.ID.getName();
        public static final String CONTACT_NAME_QUALIFIED = "contacts." + SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String CONTACT_AVATAR_QUALIFIED = "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        public static final String CONTACT_USER_STATE = "contacts." + SoltenorContent.Contacts.Columns.USER_STATE.getName();
        public static final String CONTACT_USER_STATE_EXPIRED_AT = "contacts." + SoltenorContent.Contacts.Columns.USER_STATE_EXPIRED_AT.getName();
        public static final String MEMBER_USER_ID = "chatMember." + SoltenorContent.ChatMember.Columns.USER_ID.getName();
        public static final String CONTACT_DELETED_QUALIFIED = "contacts." + SoltenorContent.Contacts.Columns.DELETED.getName();
    }

    /**
     * Unqualified contact column names, for queries on the contacts table alone.
     */
    public static class ContactSummaryProjection extends AbstractBase {
        public static final String CONTACT_ID = SoltenorContent.Contacts.Columns.ID.getName();
        public static final String CONTACT_NAME = SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String CONTACT_AVATAR_ID = SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        public static final String CONTACT_DELETED = SoltenorContent.Contacts.Columns.DELETED.getName();
    }

    public static class ModuleProjection extends AbstractBase {
        public static final String MODULE_ID = SoltenorContent.Module.Columns.MODULE_ID.getName();
    }

    /**
     * Message and attachment columns qualified with their table names, because the two tables
     * share column names such as the ID.
     */
    public static class MessageProjection extends AbstractBase {
        public static final String MESSAGE_ID = "message." + SoltenorContent.Message.Columns.ID.getName();
        public static final String MESSAGE_TIME = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
        public static final String MESSAGE_RECEIVER_ID = "message." + SoltenorContent.Message.Columns.RECEIVER_ID.getName();
        public static final String MESSAGE_SENDER_ID = "message." + SoltenorContent.Message.Columns.SENDER_ID.getName();
        public static final String MESSAGE_CONTENT = "message." + SoltenorContent.Message.Columns.CONTENT.getName();
        public static final String MESSAGE_EXPIRY_TIME = "message." + SoltenorContent.Message.Columns.EXPIRY_TIME.getName();
        public static final String MESSAGE_READ_BY_OTHERS_COUNT = "message." + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName();
        public static final String MESSAGE_WAITING_SENT_RESPONSE = "message." + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName();
        public static final String MESSAGE_READ_BY_USER = "message." + SoltenorContent.Message.Columns.READ_BY_USER.getName();
        public static final String MESSAGE_LAT = "message." + SoltenorContent.Message.Columns.LAT.getName();
        public static final String MESSAGE_LNG = "message." + SoltenorContent.Message.Columns.LNG.getName();
        public static final String MESSAGE_SERVER_TYPE = "message." + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
        public static final String MESSAGE_ACTION_ACTORS = "message." + SoltenorContent.Message.Columns.ACTION_ACTORS.getName();
        public static final String MESSAGE_ACTION_USER_NAMES = "message." + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName();
        public static final String MESSAGE_ADDITIONAL_DATA_JSON = "message." + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName();
        public static final String MESSAGE_IS_ENCRYPTED = "message." + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName();
        public static final String MESSAGE_COMMENT_PARENT_JSON = "message." + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName();
        public static final String MESSAGE_IS_SILENT = "message." + SoltenorContent.Message.Columns.IS_SILENT.getName();
        public static final String ATTACHMENT_ID_QUALIFIED = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String ATTACHMENT_CONTENT_TYPE = "attachment." + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
        public static final String ATTACHMENT_FILE_NAME = "attachment." + SoltenorContent.Attachment.Columns.FILE_NAME.getName();
        public static final String ATTACHMENT_SIZE = "attachment." + SoltenorContent.Attachment.Columns.SIZE.getName();
        public static final String ATTACHMENT_PREVIEW_IMAGE_ID = "attachment." + SoltenorContent.Attachment.Columns.PREVIEW_IMAGE_ID.getName();
        public static final String ATTACHMENT_DURATION = "attachment." + SoltenorContent.Attachment.Columns.DURATION.getName();
        public static final String ATTACHMENT_READ_BY_USER = "attachment." + SoltenorContent.Attachment.Columns.READ_BY_USER.getName();
        public static final String ATTACHMENT_UPLOAD_ERROR = "attachment." + SoltenorContent.Attachment.Columns.UPLOAD_ERROR.getName();
        public static final String ATTACHMENT_UPLOAD_SOURCE = "attachment." + SoltenorContent.Attachment.Columns.UPLOAD_SOURCE_PATH_OR_URI.getName();
        public static final String MESSAGE_MENTION_JSON = "message." + SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getName();
        public static final String MESSAGE_IMPORTANT_LEVEL = "message." + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName();
        public static final String MESSAGE_FILE_NAME = "message." + SoltenorContent.Message.Columns.FILE_NAME.getName();
    }

    /**
     * Unqualified contact detail columns, from the ID through the deleted flag.
     */
    public static class ContactDetailProjection extends AbstractBase {
        public static final String CONTACT_ID_DETAIL = SoltenorContent.Contacts.Columns.ID.getName();
        public static final String CONTACT_NAME_DETAIL = SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String CONTACT_DESCRIPTION = SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
        public static final String CONTACT_EXPIRY_DURATION = SoltenorContent.Contacts.Columns.EXPIRY_DURATION.getName();
        public static final String CONTACT_TYPE = SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();
        public static final String CONTACT_SKYPE_ID = SoltenorContent.Contacts.Columns.SKYPE_ID.getName();
        public static final String CONTACT_USER_STATE_DETAIL = SoltenorContent.Contacts.Columns.USER_STATE.getName();
        public static final String CONTACT_USER_STATE_EXPIRED_AT_DETAIL = SoltenorContent.Contacts.Columns.USER_STATE_EXPIRED_AT.getName();
        public static final String CONTACT_PUBLIC_MESSAGE = SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();
        public static final String CONTACT_DELETED_DETAIL = SoltenorContent.Contacts.Columns.DELETED.getName();
    }

    public static class RosterStatusProjection extends AbstractBase {
        public static final String ONLINE = SoltenorContent.Roster.Columns.ONLINE.getName();
        public static final String LAST_ONLINE_TIME = SoltenorContent.Roster.Columns.LAST_ONLINE_TIME.getName();
    }

    /**
     * Attachment ID and transfer progress, both qualified with "attachment.".
     */
    public static class AttachmentProjection extends AbstractBase {
        public static final String ATTACHMENT_ID = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String TRANSFER_PROGRESS = "attachment." + SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName();
    }

    /**
     * Holds every Rx subscription the fragment creates and is cleared in onDestroy. The three
     * history disposables below are removed from it before each replacement request is added.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable olderHistoryDisposable;
    private Disposable newerHistoryDisposable;
    private Disposable groupTagDisposable;
    private Disposable webModeDisposable;
    /**
     * Every onNext passes the current time as a string. Because of the 800 ms debounce set up in
     * getProjection, a burst of triggers causes only one fetchGroupTags call.
     */
    private PublishSubject<String> groupTagTrigger;
    /**
     * Runs every delayed runnable of the screen. onDestroy removes the content refresh and
     * classification lock runnables from it.
     */
    private Handler handler = new Handler();
    private ChatroomAdapter adapter;
    /**
     * Adapter row count after the last history event. Subtracting it from the new count gives the
     * number of rows a history page added, which scrollHistoryBy uses to keep the same message on
     * screen.
     */
    private int previousMessageCount;
    /**
     * startLoaders starts the message loader only once this is true, or when the classification
     * level is 2 or higher. It is set by the unread task callback or by the first CodeHolder event
     * for this chat.
     */
    private boolean initialLoadDone;
    /**
     * Makes scrollToJumpTarget position the list only once. updateLastMessageId clears it when it
     * picks a new jump target.
     */
    private boolean jumpScrollDone;
    /**
     * True when the chat info loader reports a tab order of 1. It is one of the conditions for
     * showing the push-to-talk toolbar button.
     */
    private boolean pttAvailable;
    /**
     * Unread count of this chat from loader 9, which is started only in web mode.
     * scrollToUnreadOrBottom jumps to the first unread message only while this count is non-zero.
     */
    private int unreadCount;
    /**
     * Turns true once a local page brings no new rows. From then on loadHistory queues server
     * history jobs instead of raising the local page limit.
     */
    private boolean loadHistoryFromWeb;
    /**
     * True for a one-to-one chat whose contact row has a rating value of 1. The input panel is
     * then hidden and stays hidden when forward mode ends.
     */
    private boolean inputLocked;
    private PushToTalkHook pushToTalkHook;
    private ChatroomHook chatroomHook;
    /**
     * True when the module loader finds a row for the attachment_cellular_prohibit module. Media
     * pickers then refuse to open without Wi-Fi, and the adapter switches select mode.
     */
    private boolean cellularAttachmentProhibited;
    private int unreadMsgCountAtOpen;
    /**
     * At most one member check is kept running: showContactCard cancels the previous task before
     * starting a new one.
     */
    private ChatMemberCheckTask contactCardTask;
    private boolean historyLoadBlocked;
    /**
     * Guards against overlapping history loads in every paging path. It is set before a load
     * starts. It is cleared by resetHistoryLoadingRunnable after a position restore, by a failed
     * server page, or when local history runs out and loading moves to the server.
     */
    private boolean historyLoading;
    /**
     * Read and then reset by each history event. Sending a message, an empty list or a new message
     * arriving near the bottom sets it, so that the next event scrolls to the last row.
     */
    private boolean needsScrollToBottom = true;
    /**
     * Set once the adapter holds at least one row. Before that, scrolling to the bottom selects
     * the last row directly; afterwards it posts scrollToBottomRunnable.
     */
    private boolean hasMessages;

    /**
     * Audio message that is played once its file becomes available.
     */
    private String pendingAudioMessageId;

    /**
     * 0 = messages from the local database, 1 = messages fetched from the server around a jump target.
     */
    private int scrollMode = 0;

    /**
     * Copied from chatroomHook.isPhotoEnabled(). It gates the non-group contacts loader and the
     * delayed message reload in onCallStateEvent.
     */
    private boolean canFetchNonGroupContacts;
    /**
     * Non-null only while a clip is prepared or playing. stopAudioPlayer releases it and sets it
     * back to null.
     */
    private AudioPlayer mediaPlayer;
    /**
     * One cache file reused by every playback. playAudioMessage overwrites it, and releasePlayer
     * deletes it.
     */
    private File audioTempFile;
    /**
     * Read from the chat info table, or -1 when no row exists. Values 1 and 2 show a banner. Level
     * 2 needs authentication. Level 2 or higher fetches history from the server at open, locks the
     * screen after inactivity, skips draft saving and deletes local messages on exit.
     */
    private int classificationLevel;
    /**
     * ID of the newest local message, captured before web mode loads. Once it appears among the
     * visible rows while scrolling down, newer server pages stop being requested.
     */
    private String lastMessageId;
    /**
     * Pixel offset of the first visible row from the list's top padding, updated on every scroll.
     * It is used together with a position in setSelectionFromTop to restore the exact scroll
     * position.
     */
    private int firstItemOffset;
    /**
     * Message to scroll to and highlight. It comes from the arguments, from the unread task's
     * first unread ID, or from updateLastMessageId.
     */
    private String jumpToMessageId;
    private boolean whisperMode;
    /**
     * Recipient of private messages while whisperMode is true. sendMessage sends it as the
     * receiver ID, and every other send path ignores it.
     */
    private String whisperTargetId;
    /**
     * Item being replied to, received from a ChatroomLink event. The ID actually sent with a
     * message is read from the reply panel, not from this field.
     */
    private ChatroomItem replyItem;
    /**
     * First visible position at the previous scroll callback. It is the base for restoring
     * position after a page loads and for detecting when the date header should change.
     */
    private int lastFirstVisiblePosition;
    /**
     * Messages that arrived while the user was scrolled up. The count is shown in the banner, and
     * it is reset when the user reaches those rows or jumps to them.
     */
    private int newMessageCount;
    /**
     * Number of 30-row pages the message loader selects, so its LIMIT is messagePage × 30.
     * Example: 45 unread messages at open gives ceil(1.5) = 2, which is LIMIT 60. A value of -1
     * removes the LIMIT entirely once loading moves to the server.
     */
    private int messagePage = 1;

    /**
     * Contact IDs to load with the non-group contacts loader.
     */
    private HashSet<String> nonGroupMemberIds = new HashSet<>();


    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Builds the handler runnables that need the instance. Each one checks getContext() or
     * getActivity() first, because it may run after the fragment has been detached.
     */
    public ChatroomFragment() {
        // Restarting the message loader builds a new selection that compares expiry times with the
        // current time, so messages that have just expired drop out of the list.
        refreshContentRunnable = () -> {
            CommonLogger.logInfo("runnable: refresh chatroom content");
            if (getContext() != null) {
                getLoaderManager().restartLoader(1, null, this);
            }
        };

        subscribeChatRunnable = () -> {
            if (getActivity() != null) {
                subscribeChat();
            }
        };

        refreshOutOfOfficeRunnable = new Runnable() {
            @Override
            public void run() {
                CommonLogger.logInfo("runnable: refresh chatroom for out of office");
                if (getContext() != null) {
                    // In one-to-one chats the out-of-office state comes from the contact info
                    // loader (0). In group chats the member loader (2) is reloaded instead.
                    if (contactType == 0) {
                        getLoaderManager().restartLoader(0, null, ChatroomFragment.this);
                    } else {
                        getLoaderManager().restartLoader(2, null, ChatroomFragment.this);
                    }
                }
            }
        };

        highClassificationLockRunnable = new Runnable() {
            @Override
            public void run() {
                CommonLogger.logInfo("runnable: lock high classification chatroom");
                // Locks only chats at level 2 or higher. The lock fires once 60 s have passed
                // since LAST_ACTIVE_TIME_MS. Example: last activity 45 s ago gives 60000 − 45000 =
                // 15000, so the check runs again in 15 s. At 70 s the delay is −10000, so a
                // started screen loses its authed flag and is sent to authentication. A missing or
                // unparsable time is only logged, and no new check is scheduled.
                if (getContext() != null && classificationLevel >= 2) {
                    try {
                        long lastActiveTime = Long.parseLong(SoltenorApp.getInstance().getAppPref().getString("LAST_ACTIVE_TIME_MS"));
                        long delay = 60000L - (System.currentTimeMillis() - lastActiveTime);
                        if (delay > 0L) {
                            handler.postDelayed(highClassificationLockRunnable, delay);
                        } else if (!isFragmentStopped()) {
                            // Clearing the flag makes redirectToAuthIfNeeded start the
                            // authentication activity and finish this one.
                            getArguments().putBoolean("EXTRA_CHATROOM_AUTHED", false);
                            redirectToAuthIfNeeded();
                        }
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                }
            }
        };
    }

    /**
     * Runnable to hide the date info header (e.g., date of the message) after a delay.
     */
    private Runnable hideDateHeaderRunnable = new Runnable() {
        @Override
        public void run() {
            // The fade ends after the view may have been unbound, so the end listener checks the
            // context and the view again before hiding it.
            if (getContext() != null && mDateInfoHeaderView != null) {
                mDateInfoHeaderView.animate()
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (getContext() != null && mDateInfoHeaderView != null) {
                                    mDateInfoHeaderView.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }
    };
    /**
     * Attached only in revealListDelayed, so paging and header updates begin after the first
     * history event has revealed the list.
     */
    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            onListScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    /**
     * Receives the unread count and the first unread message ID when the chatroom opens.
     */
    private UnreadMessageTask.UnreadResultListener chatroomLoadCallback = new UnreadMessageTask.UnreadResultListener() {
        // If every file needs cellular data and a jump time was given, the chat opens in web mode.
        // Otherwise the unread count sets how many 30-row pages to load, so the first unread
        // message is already in the list; -1 means no unread information, and the page count is
        // left as it is. The restart at the end is the first start of the message loader for chats
        // below level 2, since startLoaders skipped it before initialLoadDone was set.
        @Override
        public void onResult(int unreadMessageCount, String firstUnreadMessageId, boolean isAllFileNeedCellularData) {
            if (getContext() == null) {
                return;
            }

            if (isAllFileNeedCellularData && jumpToMessageTime > 0L) {
                CommonLogger.logInfo("chatroom switch to web mode for: " + firstUnreadMessageId);
                switchToWebMode();
            } else {
                initialLoadDone = true;
                if (unreadMessageCount != -1) {
                    // 30 rows per page, rounded up. Example: 31 unread gives ceil(1.033) = 2
                    // pages, which is LIMIT 60.
                    messagePage = (int) Math.ceil(unreadMessageCount / 30.0F);
                    jumpToMessageId = firstUnreadMessageId;
                    if (adapter != null) {
                        adapter.setSelectedMessageId(jumpToMessageId);
                    }
                }
                getLoaderManager().restartLoader(1, null, ChatroomFragment.this);
            }
        }
    };

    /**
     * Every loader made in onCreateLoader is a CursorLoader, so the raw result can be cast to
     * Cursor.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onLoaderFinished(loader, (Cursor) data);
    }

    // Clears the history-loading flag once the list position has settled
    private Runnable resetHistoryLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 800 ms after a position restore. Until it runs, historyLoading keeps
            // onListScrolled from starting another page while the list still sits near its top
            // edge.
            historyLoading = false;
        }
    };


    /**
     * Selects the adapter count as the target position to reach the end of the list, and hides the
     * go-to-bottom button.
     */
    private Runnable scrollToBottomRunnable = new Runnable() {
        @Override
        public void run() {
            // Scroll #mChatroomListView to bottom
            if (mChatroomListView != null && adapter != null) {
                mChatroomListView.setSelectionFromTop(adapter.getCount(), 0);
                mGoToBottomBtn.setVisibility(View.GONE);
            }
        }
    };
    private Runnable refreshContentRunnable;
    private Runnable refreshOutOfOfficeRunnable;
    private Runnable highClassificationLockRunnable;
    private Runnable subscribeChatRunnable;
    /**
     * Server chat ID. onChatIdChangedEvent may replace it when a chat ID arrives from the server,
     * and applyFetchedDetails empties it when the contact row is gone.
     */
    private String contactId;
    private String chatId;
    /**
     * 0 is a one-to-one chat; any other value is treated as a group, with members, whispers and a
     * two-line title.
     */
    private int contactType;
    /**
     * The view fields below are bound by ButterKnife in onCreateView and unbound at the end of
     * onDestroyView. Delayed callbacks therefore check them or the context before use.
     */
    ImageView mChatroomBgImageView;
    BlockLayoutListView mChatroomListView;
    View mDimView;
    LinearLayout mChatroomMenuLayout;
    ProgressBar mCenterCircularProgressBar;
    View mWhisperPanel;
    TextView mWhisperNameTextView;
    ImageView mWhisperImageView;
    View mInputLayout;
    MentionTagEditText mInputEditText;
    View mInputPanel;
    ViewGroup mAttachLayout;
    View mMenuSettingsBtn;
    View mMenuSearchBtn;
    View mEncryptBtn;
    View mAttachDocBtn;
    View mChatroomBottomPanel;
    ChatroomForwardPanel mChatroomForwardPanel;
    ChatroomReplyPanel mChatroomReplyPanel;
    View mDateInfoHeaderView;
    View mSendBtn;
    View mGoToBottomBtn;
    ChatroomVoiceRecorderView mChatroomVoiceRecorderView;
    ChatroomPttCommandKeyboard mChatroomPttCommandKeyboard;
    TextView mOutOfOfficeTextView;
    TextView mNewMessageCountTextView;
    TextView mClassificationLevelTextView;
    TextView mCustomTopTextView;
    ListView mMentionTagListView;
    List<ImageView> mAttachBtns;
    ImageView mAttachBtn;
    View mDummyVoicePanel;

    /**
     * Feeds mMentionTagListView. Its data-set observer shows the list only while it has matches.
     */
    private MentionAdapter mentionAdapter;


    /**
     * Packs every launch value into the argument bundle. readArguments reads part of it back, the
     * lock runnable later rewrites EXTRA_CHATROOM_AUTHED, and the jump-from extras are read again
     * by onGoToBottomBtnClick.
     */
    public static ChatroomFragment newInstance(String chatId,
                                               String contactId,
                                               int contactType,
                                               String jumpToDisplayMsgId,
                                               long jumpToDisplayMsgTime,
                                               String jumpFromMsgId,
                                               long jumpFromMsgTime,
                                               int unreadMessagesCount,
                                               String prefillSendContent,
                                               boolean isChatroomModuleAuthorized) {
        final ChatroomFragment fragment = new ChatroomFragment();
        final Bundle args = new Bundle();
        args.putString("EXTRA_CHAT_ROOM_ID", chatId);
        args.putString("EXTRA_CONTACT_ID", contactId);
        args.putInt("EXTRA_CONTACT_TYPE", contactType);
        args.putString("EXTRA_JUMP_TO_DISPLAY_MSG_ID", jumpToDisplayMsgId);
        args.putLong("EXTRA_JUMP_TO_DISPLAY_MSG_TIME", jumpToDisplayMsgTime);
        args.putString("EXTRA_JUMP_FROM_MSG_ID", jumpFromMsgId);
        args.putLong("EXTRA_JUMP_FROM_MSG_TIME", jumpFromMsgTime);
        args.putInt("EXTRA_UNREAD_MSG_COUNT", unreadMessagesCount);
        args.putString("EXTRA_PREFILL_SEND_CONTENT", prefillSendContent);
        args.putBoolean("EXTRA_CHATROOM_AUTHED", isChatroomModuleAuthorized);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so it is shared by every instance. readArguments sets it and onDestroyView clears it
     * to null.
     */
    public static void setCurrentChatroomId(String chatroomId) {
        currentChatroomId = chatroomId;
    }

    /**
     * Returns the chat ID registered by the most recent readArguments, or null after onDestroyView
     * has cleared it.
     */
    public static String onNotFound() {
        return currentChatroomId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_chatroom, container, false);
        // Binds the annotated view fields to the inflated layout; it must happen before
        // getProjection touches any of those views.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Main setup path. Arguments are read first, then the classification level, so the
     * authentication check can stop everything before views or loaders are set up. The hooks are
     * created before setupViews, which reads them. The ID check comes before any loader, because
     * the loaders filter on chatId and contactId. Chats below level 2 count unread messages first;
     * chats at level 2 or higher request server history instead.
     */
    @Override
    protected void getProjection() {
        readArguments();

        getHostActivity().getToolBarHandler().clearLeftAction();
        getHostActivity().getToolBarHandler().clearRightAction();
        loadClassificationLevel();
        // The redirect finishes the activity, so nothing else is prepared for this screen.
        if (redirectToAuthIfNeeded()) return;

        updateClassificationBanner();
        applyWatermarkRestriction();

        pushToTalkHook = (PushToTalkHook) HookRegistry.createHook("PUSH_TO_TALK");
        chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");

        canFetchNonGroupContacts = chatroomHook.isPhotoEnabled();

        // Single temporary file in the app cache directory, overwritten by each audio playback.
        audioTempFile = new File(requireActivity().getCacheDir() + File.separator + "audio_tmp");

        groupTagTrigger = PublishSubject.create();
        // Debounces group tag requests by 800 ms and delivers them on the main thread. The
        // subscription is also kept in disposables so onDestroy ends it.
        groupTagDisposable = groupTagTrigger
                .debounce(800L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    onGroupTagTrigger(s);
                });
        disposables.add(groupTagDisposable);

        setupViews();

        if (contactType != 0) {
            /**
             * Group chat: allow two-line toolbar title.
             */
            getHostActivity().getToolBarHandler().getTitleView().setMaxLines(2);
        }

        // A missing chat or contact ID shows the not-exist dialog, and no loader is started.
        if (!areIdsValid(chatId, contactId)) {
            return;
        }

        CommonLogger.logInfo("open chatroom id: " + chatId + " contact id: " + contactId);

        // At level 2 or higher this task is skipped. startLoaders still starts the message loader,
        // because the level alone satisfies its condition.
        if (classificationLevel < 2) {
            new UnreadMessageTask(requireContext(), chatId, jumpToMessageId, unreadMsgCountAtOpen, chatroomLoadCallback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        requestMissingHistory();
        restartLoaders();
        // First trigger of the debounced group tag fetch.
        groupTagTrigger.onNext("" + System.currentTimeMillis());
    }

    /**
     * The emitted string only marks that a fetch is due; its value is ignored.
     */
    private void onGroupTagTrigger(String s) throws Exception {
        fetchGroupTags();
    }

    private void applyWatermarkRestriction() {
        final WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        // Blur is turned on when watermark feature 16 is enabled or when the chat has any
        // classification above 0.
        if (watermarkHook.isFeatureEnabled(16)
                || classificationLevel > 0) {
            getHostActivity().startBlur();
        }
    }

    private void updatePttButton() {
        // Shown only when the hook allows push-to-talk, the contact type is exactly 1 and the chat
        // info reports a tab order of 1. The icon animates only while the push-to-talk service is
        // running for this very chat; nullToEmpty turns a missing state into "", which never
        // equals a chat ID.
        if (pushToTalkHook.isPushToTalkEnabled() && contactType == 1 && (pttAvailable)) {
            getHostActivity().getToolBarHandler().clearRightIcon();
            getHostActivity().getToolBarHandler().setRightInnerImageWithTint(R.drawable.toolbar_push_to_talk_animation, true, -1);
            getHostActivity().getToolBarHandler().getRightIconView().setOnClickListener(this);

            final PttServiceState pttState = SoltenorPttService.getPttState();
            final String pttChatId = CompressUtils.nullToEmpty(pttState == null ? null : pttState.chatId);

            final AnimationDrawable pttDrawable = (AnimationDrawable) getHostActivity().getToolBarHandler().getRightIconView().getDrawable();
            if (pttChatId.equals(chatId)) {
                pttDrawable.start();

            } else {
                pttDrawable.stop();
            }
        }
    }

    /**
     * Only for level 2 or higher, where history is requested from the server at open. The fetch
     * size is at least 30 and otherwise one more than the unread count: 50 unread asks for 51, 4
     * unread asks for 30. It also arms the 60 s inactivity lock, and it shows the spinner only
     * when there are unread messages.
     */
    private void requestMissingHistory() {
        if (classificationLevel < 2) return;

        final int fetchCount = Math.max(unreadMsgCountAtOpen + 1, 30);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new RequestHistoryJob(chatId, -1L, fetchCount)
        );
        historyLoading = true;
        handler.postDelayed(highClassificationLockRunnable, 60000L);
        if (unreadMsgCountAtOpen > 0) {
            mCenterCircularProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        // Each menu button is hidden according to its own hook flag, as paired here.
        if (!chatroomHook.isVoiceEnabled()) {
            mMenuSettingsBtn.setVisibility(View.GONE);
        }
        if (!chatroomHook.isDeleteEnabled()) {
            mEncryptBtn.setVisibility(View.GONE);
        }
        if (!chatroomHook.isMentionEnabled()) {
            mMenuSearchBtn.setVisibility(View.GONE);
        }

        // Moves the menu up by its height plus the divider so it starts off screen. isMenuOpen
        // treats a Y of exactly 0 as open.
        mChatroomMenuLayout.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.chatroom_menu_height) -
                getResources().getDimensionPixelSize(R.dimen.chatroom_menu_divider_height));
        mDimView.setClickable(false);
        mChatroomVoiceRecorderView.setIsEnableEncryptedMessage(chatroomHook.isDeleteEnabled());
        mChatroomVoiceRecorderView.setOnRecorderDismissListener(() -> hideDummyVoicePanel());

        tintAttachButtons();
        chatroomHook.removeDisallowedAttachButtons(mAttachLayout);

        chatroomHook.configureToolbar(getContext(), getHostActivity().getToolBarHandler());

        mInputPanel.setBackgroundResource(R.drawable.chatroom_input_panel);
        mInputEditText.setMentionTagEditTextListener(this);
        mInputEditText.addTextChangedListener(inputTextWatcher);

        // The adapter is created here, before any loader delivers data, because onLoaderFinished
        // and the event handlers use it without a null check.
        adapter = new ChatroomAdapter(getActivity(), chatId, contactType, mChatroomListView, unreadMsgCountAtOpen > 0, classificationLevel, this);
        // Normal transcript mode scrolls to new rows only when the list is already at the bottom.
        mChatroomListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mChatroomListView.setAdapter(adapter);

        mChatroomReplyPanel.setOnChatroomReplyPanelActionListener(this);

        mChatroomForwardPanel.setOnChatroomForwardPanelActionListener(this);

        mChatroomPttCommandKeyboard.setListener(this);

        mentionAdapter = new MentionAdapter(requireContext(), chatId);
        mMentionTagListView.setAdapter(mentionAdapter);
        // After each change the mention list is shown only if it has rows, and it scrolls back to
        // the top after layout so the best match is visible.
        mentionAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (getContext() == null) return;

                if (mentionAdapter.getCount() > 0) {
                    mMentionTagListView.post(() -> scrollMentionListToTop());
                }
                mMentionTagListView.setVisibility(mentionAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            }

            private void scrollMentionListToTop() {
                mMentionTagListView.setSelection(0);
            }
        });

        // The prefill runs after the text watcher has been added, so the send button's enabled
        // state follows the filled-in text.
        prefillInput();
    }

    private void hideDummyVoicePanel() {
        mDummyVoicePanel.setVisibility(View.GONE);
        mInputPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same tint color to the drawable of every button in mAttachBtns.
     */
    private void tintAttachButtons() {
        int iconColor = ContextCompat.getColor(requireContext(), R.color.chatroom_attach_button);
        for (ImageView btn : mAttachBtns) {
            WatermarkUtils.tintDrawable(btn.getDrawable(), iconColor);
        }
    }

    /**
     * Synchronous query on the calling thread. It takes the first matching row's level, or -1 when
     * the chat has no info row.
     */
    private void loadClassificationLevel() {
        final Cursor c = requireContext().getContentResolver().query(SoltenorContent.ChatInfo.CHAT_INFO_URI,
                new String[]{SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName()},
                SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatId}, null);
        int level = -1;
        if (c != null) {
            if (c.moveToFirst()) {
                level = c.getInt(0);
            }
            c.close();
        }
        classificationLevel = level;
    }

    private boolean redirectToAuthIfNeeded() {
        // Only level exactly 2 needs authentication. The whole argument bundle is passed along, so
        // the authentication screen can reopen the chat with the same extras.
        if (classificationLevel == 2 && !getArguments().getBoolean("EXTRA_CHATROOM_AUTHED")) {
            final Intent intent = new Intent(getContext(), ChatroomAuthActivity.class);
            intent.putExtra("EXTRA_USER_NAME", SessionManager.getInstance().getActiveUsername());
            intent.putExtra("EXTRA_CHATROOM_BUNDLE", getArguments());
            startActivity(intent);
            requireActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * Also registers this chat as the current one through the static setter.
     */
    private void readArguments() {
        chatId = getArguments().getString("EXTRA_CHAT_ROOM_ID");
        setCurrentChatroomId(chatId);
        contactId = getArguments().getString("EXTRA_CONTACT_ID");
        contactType = getArguments().getInt("EXTRA_CONTACT_TYPE");
        jumpToMessageId = getArguments().getString("EXTRA_JUMP_TO_DISPLAY_MSG_ID");
        jumpToMessageTime = getArguments().getLong("EXTRA_JUMP_TO_DISPLAY_MSG_TIME");
        unreadMsgCountAtOpen = getArguments().getInt("EXTRA_UNREAD_MSG_COUNT");
    }

    /**
     * The contact info loader (0) always runs; the roster loader (3), which shows presence, runs
     * only for one-to-one chats.
     */
    private void restartLoaders() {
        startLoaders();
        getLoaderManager().restartLoader(0, null, this);
        if (contactType == 0) {
            getLoaderManager().restartLoader(3, null, this);
        }
    }

    private boolean areIdsValid(String chatId, String contactId) {
        if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(contactId)) {
            showChatroomNotExistDialog();
            return false;
        }
        return true;
    }

    /**
     * Starts loaders by ID: 1 messages, 2 chat members, 4 attachment progress, 5 unread count of
     * other chats, 7 the cellular restriction module, 8 chat info (groups only). The message
     * loader is left alone in web mode, because the adapter then holds server items that a reload
     * would replace.
     */
    private void startLoaders() {
        if ((initialLoadDone || classificationLevel >= 2) && scrollMode == 0) {
            getLoaderManager().restartLoader(1, null, this);
        }
        getLoaderManager().restartLoader(2, null, this);
        getLoaderManager().restartLoader(4, null, this);
        getLoaderManager().restartLoader(5, null, this);
        getLoaderManager().restartLoader(7, null, this);
        if (contactType != 0) {
            getLoaderManager().restartLoader(8, null, this);
        }
    }

    /**
     * Three checks run on every scroll. First, the new-message banner hides once the rows past
     * count − newMessageCount come into view: with 100 rows and 5 new, position 95 onward. Second,
     * the first row lying within 200 px of the top padding loads an older page. Third, reaching
     * the last row either loads a newer server page or hides the go-to-bottom button.
     */
    private void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final int firstNewMessagePosition = mChatroomListView.getCount() - newMessageCount;
        if (mNewMessageCountTextView.getVisibility() == View.VISIBLE && (firstVisibleItem + visibleItemCount) > firstNewMessagePosition) {
            newMessageCount = 0;
            hideNewMessageCount();
        }

        // Only when row 0 is visible and its top is within 200 px of the list's top padding.
        if (visibleItemCount > 0 && firstVisibleItem == 0
                && Math.abs(mChatroomListView.getChildAt(0).getTop() - mChatroomListView.getPaddingTop()) <= 200) {
            if (scrollMode == 1) {
                loadOlderMessages();
            } else if (scrollMode == 0) {
                loadHistory(lastLoadedTime);
            }
        }

        // In web mode, seeing the newest local message means there is nothing newer to fetch from
        // the server. With unread messages pending, the listener is removed first so the 350 ms
        // delayed jump runs once.
        if ((visibleItemCount > 0) && (firstVisibleItem + visibleItemCount >= adapter.getCount())) {
            if (scrollMode == 1) {
                if (isTargetMessageVisible(firstVisibleItem, visibleItemCount)) {
                    if (unreadCount > 0) {
                        mChatroomListView.setOnScrollListener(null);
                        mChatroomListView.postDelayed(() -> scrollToUnreadOrBottom(), 350L);
                    } else {
                        mGoToBottomBtn.setVisibility(View.GONE);
                    }
                    return;
                }
                loadNewerMessages();
            } else {
                mGoToBottomBtn.setVisibility(View.GONE);
            }
        }

        // The header is updated only when the top position actually changes.
        final int previous = this.lastFirstVisiblePosition;
        if (previous != firstVisibleItem && previous != 0) {
            /**
             * Skip first trigger.
             */
            updateDateHeader(firstVisibleItem);
        }

        this.lastFirstVisiblePosition = firstVisibleItem;
        if (visibleItemCount > 0) {
            // Record the scroll position
            this.firstItemOffset = mChatroomListView.getChildAt(0).getTop() - mChatroomListView.getPaddingTop();
        }
    }

    private boolean isTargetMessageVisible(int firstVisibleItem, int visibleItemCount) {
        if (TextUtils.isEmpty(lastMessageId)) return false;

        for (int i = 0; i < visibleItemCount; i++) {
            ChatroomItem item = (ChatroomItem) mChatroomListView.getItemAtPosition(firstVisibleItem + i);
            if (item != null && lastMessageId.equals(item.messageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fades the date header in only when it is hidden. Every call removes and reposts the hide
     * runnable, so the header stays while the user keeps scrolling and fades 1 s after the last
     * change.
     */
    private void updateDateHeader(int topItemIndex) {
        final ChatroomItem topItem = (ChatroomItem) mChatroomListView.getItemAtPosition(topItemIndex);
        if (topItem != null && topItem.messageTime > 0 && mDateInfoHeaderView != null) {

            final String dateTimeString = DateTimeUtils.formatDate(topItem.messageTime, DateFormats.formatWeekdayDayMonthYear());
            final TextView headerItem = (TextView) mDateInfoHeaderView.findViewById(R.id.chatroom_info_header_item_textview);
            headerItem.setText(dateTimeString);
            if (mDateInfoHeaderView.getVisibility() != View.VISIBLE) {
                mDateInfoHeaderView.setAlpha(0.0f);
                mDateInfoHeaderView.setVisibility(View.VISIBLE);
                mDateInfoHeaderView.animate()
                        .alpha(1.0f)
                        .setListener(null);
            }
            /**
             * keeps showing for 1 second
             */
            mDateInfoHeaderView.removeCallbacks(hideDateHeaderRunnable);
            mDateInfoHeaderView.postDelayed(hideDateHeaderRunnable, 1 * 1000);
        }
    }

    /**
     * Left icon closes the screen, right icon toggles the menu, and the inner right icon is
     * push-to-talk. A title tap does nothing when the hook reports isDocEnabled; otherwise groups
     * open the member list and one-to-one chats show the contact's card.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                requireActivity().finish();
                break;
            case R.id.toolbar_right_imageview:
                toggleMenu();
                break;
            case R.id.toolbar_right_inner_imageview:
                onPttButtonClick();
                break;
            case R.id.toolbar_title_layout:
                if (chatroomHook.isDocEnabled()) return;

                if (contactType != 0) {
                    openChatMemberList();
                } else {
                    showContactCard(contactId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * If push-to-talk is running for another chat, the user must confirm leaving it; the service
     * is then stopped before the screen for this chat opens.
     */
    private void onPttButtonClick() {
        final PttServiceState pttState = SoltenorPttService.getPttState();
        if (pttState != null && !TextUtils.isEmpty(pttState.chatId) && !pttState.chatId.equals(chatId)) {
            getHostActivity().getDialogHelper().showDialog(R.string.push_to_talk_leave_current, null, this::onPttLeaveConfirmed);
        } else {
            openPushToTalkScreen();
        }
    }

    private void onPttLeaveConfirmed(DialogInterface dialog, int which) {
        stopPushToTalkService();
        openPushToTalkScreen();
    }

    private void stopPushToTalkService() {
        // Stops the push-to-talk service by sending it the ACTION_STOP action.
        Intent destroyPttService = new Intent(getContext(), PushToTalk.getServiceClass());
        destroyPttService.setAction("ACTION_STOP");
        requireContext().startService(destroyPttService);
    }

    private void openPushToTalkScreen() {
        final Intent intent = new Intent(getContext(), PushToTalkActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        intent.putExtra("EXTRA_CONTACT_ID", contactId);
        startActivity(intent);
    }

    /**
     * Returns true and shows a toast only while cellular attachments are prohibited and Wi-Fi is
     * not connected. Without the prohibition it always returns false.
     */
    private boolean isWifiRequiredButUnavailable() {
        if (cellularAttachmentProhibited && !NetworkUtils.isWifiConnected(getContext())) {
            Toast.makeText(getContext(), R.string.require_wifi_upload, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes are handed to ChatroomPermissionHelper together with this fragment.
        ChatroomPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showPermissionRequiredToast() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
    }

    void showPermissionDeniedDialog() {
        getHostActivity().getDialogHelper().showDialog(R.string.permission_never_hint,
                this::openAppSettingsFromDialog);
    }

    private void openAppSettingsFromDialog(DialogInterface dialog, int which) {
        PermissionSettings.openAppSettings(requireContext());
    }

    /**
     * Checks Wi-Fi first, then lets the hook prepare the attachment, and only then asks for
     * storage permission.
     */
    public void openFileChooserForDoc() {
        if (isWifiRequiredButUnavailable()) return;

        chatroomHook.prepareAttachment(getContext(), new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                ChatroomPermissionHelper.requestStorage(ChatroomFragment.this);
            }
        });
    }

    @Override
    public void onLocalFileSelected(String path, String fileName, int fileSize) {
        // A path starting with the file separator is a local file and goes through the PDF check.
        // Anything else is treated as a document ID that is already uploaded and is sent with the
        // given size and display name.
        if (path.startsWith(File.separator)) {
            /**
             * Local file path.
             */
            sendDocumentOrPreview(path);

        } else {
            /**
             * Remote file, sent by reference.
             */
            final SendDocMsgJob job = new SendDocMsgJob(chatId)
                    .setChatId(chatId)
                    .setPreUploadedDocId(path)
                    .setPreUploadedFileLength(fileSize)
                    .setDisplayFilename(fileName)
                    .setSkipAddExtToDisplayName(true)
                    .setIsEncrypted(mEncryptBtn.isSelected() ? 1 : 0);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
        }
    }

    @Override
    public void onMaterialFileSelected(String previewImageId, String fileName, int attachmentType) {
        // Sends the given ID as a pre-uploaded image, with the current encryption toggle.
        final SendImageMsgJob job = new SendImageMsgJob(chatId)
                .setChatId(chatId)
                .setIsEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                .setPreUploadedImageId(previewImageId);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }

    @Override
    public void onCorporateFileSelected(String fileKey, String fileName, int timeInSeconds, int timestamp) {
        // Sends the file key as a pre-uploaded video, with the fixed preview ID "nopreview" and
        // the given duration.
        final SendVideoMsgJob job = new SendVideoMsgJob(chatId)
                .queryChatIdByContact(chatId)
                .setPreUploadedVideoId(fileKey)
                .setPreUploadedPreviewImageId("nopreview")
                .setDuration(timeInSeconds)
                .setPreUploadedFileLength(timestamp)
                .wakeUpJobs(mEncryptBtn.isSelected() ? 1 : 0);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }

    void showMediaPickerDialog() {
        // Shows the document source sheet with this fragment as listener; the selection comes back
        // through the three on...FileSelected callbacks.
        DocumentSourceFragment.newInstance()
                .setListener(this)
                .show(requireFragmentManager(), "");
    }

    void openFileChooser() {
        final Intent intent = new Intent(getContext(), FileChooserActivity.class);
        intent.setType(chatroomHook.getMimeTypesString());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 4; onActivityResult passes the result to onFileChosen.
        startActivityForResult(intent, 4);
    }

    @Override
    public void onCloseRequested() {
        // Closing the push-to-talk command keyboard brings the text input back.
        mInputPanel.setVisibility(View.VISIBLE);
        mChatroomPttCommandKeyboard.setVisibility(View.GONE);
    }

    @Override
    public void onCommandSelected(String command) {
        // A chosen command is sent as an ordinary text message that is never encrypted.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendMsgJob(chatId).setChatId(chatId).setMessage(command).setEncrypted(0));
    }

    /**
     * Hides the attach panel, or shows it if it is closed, then swaps the text input for the
     * command keyboard.
     */
    public void openPttCommandKeyboard() {
        toggleAttachPanel();
        mInputPanel.setVisibility(View.GONE);
        mChatroomPttCommandKeyboard.setVisibility(View.VISIBLE);
    }

    public void openShareLocation() {
        final Intent intent = new Intent(getContext(), ShareLocationActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        startActivity(intent);
        if (isAttachPanelOpen()) {
            toggleAttachPanel();
        }
    }

    /**
     * The browsing screens receive the adapter's current decrypted-visibility flag.
     */
    public void openVideoBrowser() {
        Intent intent = new Intent(getContext(), ChatroomVideoBrowserActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        intent.putExtra("EXTRA_IS_SHOW_ENCRYPTED", adapter.getDecryptedVisible());
        startActivity(intent);
    }

    public void openPhotoBrowser() {
        Intent intent = new Intent(getContext(), ChatroomImageBrowserActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        intent.putExtra("EXTRA_IS_SHOW_ENCRYPTED", adapter.getDecryptedVisible());
        startActivity(intent);
    }

    public void openDocumentBrowser() {
        final Intent intent = new Intent(getContext(), ChatroomDocBrowserActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        intent.putExtra("EXTRA_IS_SHOW_ENCRYPTED", adapter.getDecryptedVisible());
        startActivity(intent);
    }

    public void openSettingsScreen() {
        final Intent intent = new Intent(getContext(), GroupSettingsActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        intent.putExtra("EXTRA_CONTACT_ID", contactId);
        // Request code 7 shares its result handling with the member list (code 1).
        startActivityForResult(intent, 7);
    }

    public void openSearchScreen() {
        openSearchWithKeyword((String) null);
    }

    /**
     * Request code 8; a chosen result relaunches the chat at that message.
     */
    private void openSearchWithKeyword(String keyword) {
        final Intent intent = new Intent(getContext(), ChatroomSearchActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", chatId);
        intent.putExtra("EXTRA_PRE_FILL_KEYWORD", keyword);
        startActivityForResult(intent, 8);
    }

    public void openVoiceRecorder() {
        ChatroomPermissionHelper.requestAudio(this);
    }

    /**
     * The recorder gets the chat's expiry duration and the encryption toggle. The dummy panel
     * replaces the input until the recorder's dismiss listener restores it.
     */
    void startVoiceRecording() {
        mChatroomVoiceRecorderView.showRecorder(chatId, messageExpiryDuration, mEncryptBtn.isSelected() ? 1 : 0);
        toggleAttachPanel();

        mDummyVoicePanel.setVisibility(View.VISIBLE);
        mInputPanel.setVisibility(View.GONE);
    }

    void showRecordPermissionToast() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
    }

    void showRecordPermissionDialog() {
        getHostActivity().getDialogHelper().showDialog(R.string.permission_never_hint,
                this::openAppSettingsForRecording);
    }

    private void openAppSettingsForRecording(DialogInterface dialog, int which) {
        PermissionSettings.openAppSettings(requireContext());
    }

    /**
     * Each of the four media launchers checks Wi-Fi, uses request code 3 and sets
     * awaitingMediaResult. The chosen media comes back as a bus event, and only a cancel comes
     * back through onActivityResult.
     */
    public void openCameraForImage() {
        if (isWifiRequiredButUnavailable()) return;

        final Intent intent = new Intent(getContext(), CameraCaptureActivity.class);
        intent.putExtra("EXTRA_DISABLE_IMAGE_EDIT", SharedManagerProvider.getSharedManager().isImageEditDisabled());
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 3);
        awaitingMediaResult = true;
    }

    public void openCameraForVideo() {
        if (isWifiRequiredButUnavailable()) return;

        final Intent intent = new Intent(getContext(), CameraCaptureActivity.class);
        intent.putExtra("EXTRA_CAPTURE_TYPE", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 3);
        awaitingMediaResult = true;
    }

    public void openAlbumPickerForImage() {
        if (isWifiRequiredButUnavailable()) return;

        final Intent intent = new Intent(getContext(), AlbumPickerActivity.class);
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 1);
        startActivityForResult(intent, 3);
        awaitingMediaResult = true;
    }

    public void openAlbumPickerForVideo() {
        if (isWifiRequiredButUnavailable()) return;

        final Intent intent = new Intent(getContext(), AlbumPickerActivity.class);
        intent.putExtra("EXTRA_PICK_MEDIA_TYPE", 1);
        startActivityForResult(intent, 3);
        awaitingMediaResult = true;
    }

    /**
     * Every send path reads this selected state and then clears it, so encryption applies to one
     * message at a time.
     */
    public void toggleMessageEncryption() {
        mEncryptBtn.setSelected(!mEncryptBtn.isSelected());
    }

    @Override
    protected Disposable createSubscription(Observable<Object> flowable) {
        // Every object from the event stream given by the base class goes to dispatchEvent.
        return flowable.subscribe(event -> {
            dispatchEvent(event);
        });
    }

    /**
     * Routes by runtime type and stops at the first instanceof that matches. Most handlers then
     * ignore events for other chats themselves. Handler names do not always mirror the event class
     * names, so follow each branch when tracing an event.
     */
    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof TopicRecord) {
            onImageSendEvent((TopicRecord) event);

        } else if (event instanceof NamedTimestamp) {
            onVideoSendEvent((NamedTimestamp) event);

        } else if (event instanceof TopicDraft) {
            onMultiImageSendEvent((TopicDraft) event);

        } else if (event instanceof TimedText) {
            onVideoUriSendEvent((TimedText) event);

        } else if (event instanceof LocationInputEvent) {
            onLocationSendEvent((LocationInputEvent) event);

        } else if (event instanceof LabelledToggle) {
            onRefreshEvent((LabelledToggle) event);

        } else if (event instanceof AudioPlayTask) {
            onRemoteDeleteEvent((AudioPlayTask) event);

        } else if (event instanceof MentionDialogEvent) {
            onMentionDialogEvent((MentionDialogEvent) event);

        } else if (event instanceof StatePair) {
            onHistorySyncEvent((StatePair) event);

        } else if (event instanceof FlagMarker) {
            onFinishEvent((FlagMarker) event);

        } else if (event instanceof StringPair) {
            onWhisperStartEvent((StringPair) event);

        } else if (event instanceof LabelledValue) {
            onContactCardRequestEvent((LabelledValue) event);

        } else if (event instanceof NamePath) {
            onChatIdChangedEvent((NamePath) event);

        } else if (event instanceof ChatroomUpdateEvent) {
            onHistoryLoadedEvent((ChatroomUpdateEvent) event);

        } else if (event instanceof TextHolder) {
            onIgnoredEvent((TextHolder) event);

        } else if (event instanceof NameSelected) {
            onCallStateEvent((NameSelected) event);

        } else if (event instanceof IndexedText) {
            onAdapterUpdateEvent((IndexedText) event);

        } else if (event instanceof KeyValuePair) {
            onSecurityEvent((KeyValuePair) event);

        } else if (event instanceof ForwardDialogEvent) {
            ChatroomPermissionHelper.requestAttachmentPermission(this, (ForwardDialogEvent) event);

        } else if (event instanceof DetailedStatus) {
            onReadReceiptEvent((DetailedStatus) event);

        } else if (event instanceof FlagHolder) {
            onLoadingStateEvent((FlagHolder) event);

        } else if (event instanceof ChatroomLink) {
            onReplyEvent((ChatroomLink) event);

        } else if (event instanceof ItemRecord) {
            onAudioSendEvent((ItemRecord) event);

        } else if (event instanceof ChatroomEntry) {
            onForwardModeEvent((ChatroomEntry) event);

        } else if (event instanceof MessageStatusEvent) {
            onMessageStatusEvent((MessageStatusEvent) event);

        } else if (event instanceof DownloadProgressEvent) {
            onMessageUpdateEvent((DownloadProgressEvent) event);

        } else if (event instanceof JumpToMessageEvent) {
            onJumpToMessageEvent((JumpToMessageEvent) event);

        } else if (event instanceof CodeHolder) {
            onMentionListEvent((CodeHolder) event);

        } else if (event instanceof TextPair) {
            onSearchEvent((TextPair) event);

        } else if (event instanceof TitleSubtitle) {
            onContactCardEvent((TitleSubtitle) event);
        }
    }

    private void onContactCardEvent(TitleSubtitle event) {
        // nullToEmpty makes a missing chat ID in the event fail the match instead of throwing.
        if (!CompressUtils.nullToEmpty(event.title).equals(chatId)) return;

        showContactCard(event.subtitle);
    }

    private void onSearchEvent(TextPair event) {
        if (!CompressUtils.nullToEmpty(event.first).equals(chatId)) return;

        openSearchWithKeyword(event.second);
    }

    private void onJumpToMessageEvent(JumpToMessageEvent event) {
        if (!event.chatId.equals(chatId)) return;

        // A message already in the adapter is selected in place, and the origin is stored in the
        // arguments so the go-to-bottom button can return to it. Otherwise the chat is relaunched
        // around the target's time.
        boolean isJumpSuccess = scrollToMessageById(event.messageId);
        if (isJumpSuccess) {
            if (getArguments() != null) {
                getArguments().putString("EXTRA_JUMP_FROM_MSG_ID", event.fromMessageId);
                getArguments().putLong("EXTRA_JUMP_FROM_MSG_TIME", event.fromMessageTime);
            }
        } else {
            scrollToMessage(event.messageId, 0, event.jumpTime, event.fromMessageId, event.fromMessageTime);
        }
    }

    private boolean scrollToMessageById(String messageId) {
        // Returns false when the adapter does not hold the message, which happens when it lies
        // outside the loaded rows.
        int position = adapter.indexOfMessage(messageId);
        if (position != -1) {
            mChatroomListView.setSelection(position);
            adapter.scrollToMessage(messageId);
            mGoToBottomBtn.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private void onMessageStatusEvent(MessageStatusEvent event) {
        if (getContext() == null) return;

        adapter.setSendStatus(event.getMessageId(), event.getStatus());
    }

    private void onMessageUpdateEvent(DownloadProgressEvent event) {
        if (getContext() == null) return;

        adapter.updateDownloadRatio(event.getFileId(), event.getRatio());
    }

    /**
     * Enters multi-select with the event's item, closes any whisper, swaps the input for the
     * forward panel and blocks the back key until forwarding is cancelled.
     */
    private void onForwardModeEvent(ChatroomEntry event) {
        if (getContext() == null || !chatId.equals(event.name)) return;

        getHostActivity().setBackPressDisabled(true);
        adapter.setMultiSelectMode(true, event.room);
        closeWhisperPanel();
        mChatroomForwardPanel.setVisibility(View.VISIBLE);
        mInputPanel.setVisibility(View.GONE);
    }

    private void onReplyEvent(ChatroomLink event) {
        if (getContext() == null || !chatId.equals(event.name)) return;

        replyItem = event.room;
        mChatroomReplyPanel.setChatroomItem(replyItem);

        final String receiverId = replyItem.receiverId;
        final boolean sentByMe = replyItem.sentByMe;
        final boolean isWhisperReply = (sentByMe && !TextUtils.isEmpty(receiverId))
                || (!sentByMe && SessionManager.getInstance().getActiveAccountId().equals(receiverId));
        if (isWhisperReply) {
            whisperTargetId = !sentByMe ? replyItem.senderId : receiverId;
            showWhisperPanel();
        }
    }

    private void onIgnoredEvent(TextHolder event) {
        event.text.equals(chatId);
    }

    private void onLoadingStateEvent(FlagHolder event) {
        // A false flag hides decrypted content in the adapter; a true flag is ignored here.
        if (getContext() == null || event.flag) return;

        if (adapter != null) {
            adapter.setDecryptedVisible(false);
        }
    }

    private void onReadReceiptEvent(DetailedStatus event) {
        if (getContext() == null) return;

        // Sets the adapter's decrypted visibility to the event's ok flag when the event names this
        // chat.
        if (!TextUtils.isEmpty(event.detail) && event.detail.equals(chatId)) {
            adapter.setDecryptedVisible(event.ok);
        }
    }

    /**
     * Acts once per media launch. Inside the hook callback it queues the image with its caption,
     * watermark time and reply ID, then closes the attach panel and resets encryption and the
     * reply panel. In web mode it relaunches on the latest local messages so the sent message can
     * be seen.
     */
    private void onImageSendEvent(TopicRecord event) {
        if (!awaitingMediaResult) return;

        awaitingMediaResult = false;
        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                needsScrollToBottom = true;

                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendImageMsgJob(chatId)
                                .setChatId(chatId)
                                .setPathOrUri(event.key)
                                .setImageCaption(event.title)
                                .setIsEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                                .setWatermarkDisplayTime(event.timestamp)
                                .setReplyMsgId(getReplyMessageId())
                );

                if (isAttachPanelOpen()) {
                    toggleAttachPanel();
                }
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
                if (scrollMode == 1) {
                    reopenLatest();
                }
            }
        });
    }

    /**
     * Same flow as the image send, with the event's name as the video source and its timestamp as
     * the duration.
     */
    private void onVideoSendEvent(NamedTimestamp event) {
        if (!awaitingMediaResult) return;

        awaitingMediaResult = false;
        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                needsScrollToBottom = true;

                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendVideoMsgJob(chatId)
                                .queryChatIdByContact(chatId)
                                .chatIdExists(event.name)
                                .setDuration(event.timestamp)
                                .wakeUpJobs(mEncryptBtn.isSelected() ? 1 : 0)
                                .setReplyMsgId(getReplyMessageId())
                );

                if (isAttachPanelOpen()) {
                    toggleAttachPanel();
                }
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
                if (scrollMode == 1) {
                    reopenLatest();
                }
            }
        });
    }

    private void onMultiImageSendEvent(TopicDraft event) {
        if (!awaitingMediaResult) return;

        awaitingMediaResult = false;
        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                needsScrollToBottom = true;

                final JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
                if (event.items != null) {
                    /**
                     * Images picked by their MediaStore IDs.
                     */
                    for (String id : event.items) {
                        jobManager.addJobInBackground(
                                new SendImageMsgJob(chatId)
                                        .setChatId(chatId)
                                        .setPathOrUri(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString())
                                        .setIsEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                                        .setWatermarkDisplayTime(event.timestamp)
                                        .setReplyMsgId(getReplyMessageId())
                        );
                    }
                } else if (!TextUtils.isEmpty(event.url)) {
                    /**
                     * Single image given by its path or URI.
                     */
                    jobManager.addJobInBackground(
                            new SendImageMsgJob(chatId)
                                    .setChatId(chatId)
                                    .setPathOrUri(event.url)
                                    .setImageCaption(event.title)
                                    .setIsEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                                    .setWatermarkDisplayTime(event.timestamp)
                                    .setReplyMsgId(getReplyMessageId())
                    );
                }

                if (isAttachPanelOpen()) {
                    toggleAttachPanel();
                }
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
                if (scrollMode == 1) {
                    reopenLatest();
                }
            }
        });
    }

    /**
     * The event text is a MediaStore video ID, resolved against the external video content URI in
     * the same way as the multi-image IDs.
     */
    private void onVideoUriSendEvent(TimedText event) {
        if (!awaitingMediaResult) return;

        awaitingMediaResult = false;
        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                needsScrollToBottom = true;

                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendVideoMsgJob(chatId)
                                .queryChatIdByContact(chatId)
                                .chatIdExists(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, event.text).toString())
                                .setDuration(event.timestamp)
                                .wakeUpJobs(mEncryptBtn.isSelected() ? 1 : 0)
                                .setReplyMsgId(getReplyMessageId())
                );

                if (isAttachPanelOpen()) {
                    toggleAttachPanel();
                }
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
                if (scrollMode == 1) {
                    reopenLatest();
                }
            }
        });
    }

    /**
     * Unlike the media sends, the scroll flag is set before the hook callback runs, and the attach
     * panel is left as it is.
     */
    private void onLocationSendEvent(LocationInputEvent event) {
        if (!event.chatId.equals(chatId)) return;

        needsScrollToBottom = true;
        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendLocationMsgJob(chatId)
                                .queryChatIdByContact(chatId)
                                .chatIdExists(event.address)
                                .setLatLng(event.latitude, event.longitude)
                                .setEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                                .setReplyMsgId(getReplyMessageId())
                );
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
                if (scrollMode == 1) {
                    reopenLatest();
                }
            }
        });
    }

    /**
     * Uses the chat ID and the encryption value carried by the event rather than the encrypt
     * toggle, and it does not relaunch in web mode.
     */
    private void onAudioSendEvent(ItemRecord event) {
        if (!event.title.equals(chatId)) return;

        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendAudioMsgJob(event.title)
                                .setChatId(event.title)
                                .setPath(event.name)
                                .setDuration(event.position)
                                .setEncrypted(event.size)
                                .setReplyMsgId(getReplyMessageId())
                );
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
            }
        });
    }

    private void stopAudioPlayer() {
        if (mediaPlayer != null) {
            // The listener is removed first so no progress callback reaches the adapter after
            // release; the adapter's playing marker is reset to -1.
            mediaPlayer.setListener((AudioPlayer.AudioPlayerListener) null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            adapter.setPlayingAudio(-1);
        }
    }

    /**
     * When the pending audio message's file becomes ready, it plays at once. In every case the
     * adapter is redrawn 800 ms later.
     */
    private void onRefreshEvent(LabelledToggle event) {
        /**
         * Play the pending audio message once its file is ready.
         */
        if (!TextUtils.isEmpty(pendingAudioMessageId)
                && pendingAudioMessageId.equals(event.label)
                && event.enabled) {
            playAudioMessage(pendingAudioMessageId);
        }

        mChatroomListView.postDelayed(() -> refreshAdapter(), 800L);
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void onRemoteDeleteEvent(AudioPlayTask event) {
        // Any current clip stops first. A pending file ID is only remembered until onRefreshEvent
        // reports it ready; an available one plays at once.
        if (event.chatId.equals(chatId)) {
            stopAudioPlayer();
            if (event.success) {
                if (event.pending) {
                    /**
                     * The file is not available yet; play it once it arrives.
                     */
                    pendingAudioMessageId = event.fileId;
                } else {
                    playAudioMessage(event.fileId);
                }
            }
        }
    }

    private void onMentionDialogEvent(MentionDialogEvent event) {
        // Opens the upload error sheet with every field the event carries, plus this chat's expiry
        // duration.
        if (event.chatId.equals(chatId)) {
            AttachmentUploadErrorSheetFragment.newInstance(
                    event.msgId, chatId, event.attachmentId, event.previewImageId,
                    event.filePathOrUri, event.attachType, event.fileSize, event.displayFilename,
                    event.duration, messageExpiryDuration, event.attachmentCaption,
                    event.isEncrypted, event.replyMsgId).show(requireFragmentManager(), "");
        }
    }

    private void onSecurityEvent(KeyValuePair event) {
        if (event.key.equals(chatId)) {
            UploadErrorSheetFragment.newInstance(event.value, chatId).show(requireFragmentManager(), "");
        }
    }

    void onForwardDialogEventShow(ForwardDialogEvent event) {
        // Waits 500 ms before showing the save-attachment dialog.
        handler.postDelayed(() -> showSaveMediaDialog(event), 500L);
    }

    private void showSaveMediaDialog(ForwardDialogEvent event) {
        SaveAttachmentDialogFragment.newInstance(
                event.attachmentId, event.displayName, event.attachType, false)
                .show(requireFragmentManager(), "save");
    }

    /**
     * Clears the pending ID first, so a later ready event does not replay the clip. The decoded
     * bytes are written to the shared temp file for the player. The finished flag drops progress
     * callbacks that arrive after playback ends, and the adapter receives max − duration as the
     * playing value. Any failure is only logged.
     */
    private void playAudioMessage(String pendingRemoteDeleteFileId) {
        CommonLogger.logInfo("play chatroom audio : " + pendingRemoteDeleteFileId);
        pendingAudioMessageId = "";

        final byte[] originalAudioBytes = FileMediaUtils.loadSecureAudio(pendingRemoteDeleteFileId);
        try {
            FileUtils.writeByteArrayToFile(audioTempFile, originalAudioBytes);

            mediaPlayer = new AudioPlayer(audioTempFile.getPath());
            mediaPlayer.prepare((SurfaceHolder) null);
            mediaPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
                boolean finished;

                @Override
                public void onProgress(int duration, int max) {
                    if (finished) return;

                    adapter.setPlayingAudio(max - duration);
                }

                @Override
                public void onPlaybackEnded(boolean hasError) {
                    finished = true;
                    adapter.setPlayingAudio(-1);
                    stopAudioPlayer();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void onHistorySyncEvent(StatePair event) {
        // A sync that has started shows the toolbar menu icon and subscribes the chat again 800 ms
        // later.
        setToolbarProgress(event.enabled);
        if (event.enabled) {
            handler.postDelayed(subscribeChatRunnable, 800L);
        }
    }

    private void onFinishEvent(FlagMarker event) {
        requireActivity().finish();
    }

    private void setToolbarProgress(boolean enable) {
        if (enable) {
            getHostActivity().getToolBarHandler().showMenuIcon();
        } else {
            getHostActivity().getToolBarHandler().hideMenuIcon();
        }
    }

    public void scrollToFirstUnread() {
        // In local mode it selects the row just before the first new message: 100 rows with 5 new
        // selects position 94. In web mode it relaunches at the first unread message or at the
        // bottom.
        if (scrollMode == 0) {
            mChatroomListView.setSelectionFromTop(mChatroomListView.getCount() - newMessageCount - 1, 0);
            newMessageCount = 0;
            hideNewMessageCount();
        } else if (scrollMode == 1) {
            scrollToUnreadOrBottom();
        }
    }

    /**
     * Swaps the chat ID for the one returned by the server in the arguments and the adapter. The
     * loaders that filter on chatId are restarted, the chat is subscribed again, and the
     * classification banner and blur are refreshed for the new ID.
     */
    private void onChatIdChangedEvent(NamePath event) {
        if (event.name.equals(this.chatId) && getContext() != null) {
            CommonLogger.logInfo("Chat id returned from server, update new chatroom id for this chatroom");
            getArguments().putString("EXTRA_CHAT_ROOM_ID", event.path);
            this.chatId = event.path;
            if (adapter != null) {
                adapter.setChatroomId(chatId);
            }
            startLoaders();
            subscribeChat();
            loadClassificationLevel();
            updateClassificationBanner();
            applyWatermarkRestriction();
        }
    }

    /**
     * The IDs are copied into the set that loader 6 builds its selection from. A null or empty set
     * keeps the previous results loaded.
     */
    private void onNonGroupMembersChanged(HashSet<String> nonGroupContactIds) {
        if (!canFetchNonGroupContacts || nonGroupContactIds == null || nonGroupContactIds.isEmpty()) {
            return;
        }

        this.nonGroupMemberIds.clear();
        this.nonGroupMemberIds.addAll(nonGroupContactIds);
        getLoaderManager().restartLoader(6, null, this);
    }

    /**
     * Runs once per jump target. It stops the pending scroll to the bottom and selects the target
     * row. The delayed highlight and the go-to-bottom button appear only for a jump with a time or
     * when the hook's star option is on.
     */
    private void scrollToJumpTarget(int jumpIndex) {
        if (jumpScrollDone || TextUtils.isEmpty(jumpToMessageId) || jumpIndex == -1) {
            return;
        }
        needsScrollToBottom = false;
        jumpScrollDone = true;
        mChatroomListView.setSelectionFromTop(jumpIndex, 0);
        if (jumpToMessageTime > 0L
                || chatroomHook.isStarEnabled()) {
            adapter.scrollToMessageDelayed(jumpToMessageId, 500L);
            mGoToBottomBtn.setVisibility(View.VISIBLE);
        }
    }

    private void highlightJumpMessage() {
        scrollToMessageById(jumpToMessageId);
    }

    /**
     * Called after each local or server history change. While a page load is in progress it
     * restores the position or, when nothing new came, moves to server history. Otherwise it
     * either follows new messages to the bottom or keeps the current view and counts them. It then
     * records the state for the next event and schedules the next expiry refresh.
     */
    private void onHistoryLoadedEvent(ChatroomUpdateEvent event) {
        if (!event.chatId.equals(chatId)) return;

        onNonGroupMembersChanged(event.nonGroupIds);
        scrollToJumpTarget(event.jumpTarget);

        if (historyLoading) {
            // An unchanged lastLoadedTime means the last page added nothing.
            final boolean hasNewData = lastLoadedTime != event.lastLoadedTime;
            if (classificationLevel >= 2 && unreadMsgCountAtOpen > 0 && adapter.getCount() > 1) {
                mCenterCircularProgressBar.setVisibility(View.GONE);
            }

            /**
             * when load more page - restore the scroll position
             */
            if (hasNewData) {
                CommonLogger.logInfo("history loaded");
                // Rows added by the page, measured against the count saved by the previous event;
                // the position is restored a moment later, after the list has taken the new rows.
                final int diff = adapter.getCount() - previousMessageCount;
                mChatroomListView.postDelayed(() -> scrollHistoryBy(diff), 5L);
            } else {
                /**
                 * No new data loaded. If the local history is exhausted, continue loading
                 * the remaining messages from the web.
                 */
                setListBlocked(false);
                // The local database is exhausted. The page limit is removed (-1) so every local
                // row stays listed, and loading continues from the server at the oldest known
                // time. historyLoading must be cleared before loadHistory, or its guard would
                // block the request.
                if (!loadHistoryFromWeb) {
                    loadHistoryFromWeb = true;
                    messagePage = -1;
                    getLoaderManager().restartLoader(1, null, this);
                    historyLoading = false;
                    loadHistory(lastLoadedTime);

                } else if (needsScrollToBottom) {
                    hideNewMessageCount();
                    if (!hasMessages) {
                        mChatroomListView.setSelection(adapter.getCount() - 1);
                    } else {
                        handler.removeCallbacks(scrollToBottomRunnable);
                        handler.post(scrollToBottomRunnable);
                    }
                    newMessageCount = 0;
                }
            }
        } else {
            setListBlocked(false);

            /**
             * If user is currently at bottom and a new msg is coming, set needscrolltobottom true if it is 3 lines above the bottom
             */
            if (mChatroomListView.getLastVisiblePosition() >= mChatroomListView.getCount() - 3 &&
                    event.newCount > 0) {
                // Example: with 50 rows, a last visible position of 47 or more plus at least one
                // new message means the user is following the chat.
                needsScrollToBottom = true;
            }

            if (needsScrollToBottom) {
                hideNewMessageCount();
                if (!hasMessages) {
                    mChatroomListView.setSelection(adapter.getCount() - 1);
                } else {
                    handler.removeCallbacks(scrollToBottomRunnable);
                    handler.post(scrollToBottomRunnable);
                }
                newMessageCount = 0;
                groupTagTrigger.onNext("" + System.currentTimeMillis());
            } else if (event.newCount > 0) {
                // The banner count grows, and the saved position is applied again, moved by
                // event.newCount with the saved offset.
                newMessageCount += event.newCount;
                showNewMessageCount(newMessageCount);

                mChatroomListView.setSelectionFromTop(lastFirstVisiblePosition - event.newCount, firstItemOffset);
                groupTagTrigger.onNext("" + System.currentTimeMillis());
            }
        }

        // Saved for the next event's comparisons, and the one-shot scroll flag is consumed here.
        lastLoadedTime = event.lastLoadedTime;
        previousMessageCount = adapter.getCount();
        needsScrollToBottom = false;

        // An empty list starts a history load right away and keeps the scroll flag, so the first
        // rows land at the bottom.
        if (adapter.getCount() <= 0) {
            /**
             * No messages yet - start loading history.
             */
            loadHistory(lastLoadedTime);
            needsScrollToBottom = true;
        } else {
            hasMessages = true;
        }
        // At level 2 or higher this may choose a new jump target. The list is then revealed after
        // layout.
        updateLastMessageId();
        updateBannerPlaceholder();

        scheduleExpiryCheck(event.expiryTime);
    }

    /**
     * Moves the view down by the number of added rows so the same message stays at the top.
     * Example: first visible 0, count 30 before and 60 after gives position 30 with the saved
     * offset. The list's layout block is lifted before selecting.
     */
    private void scrollHistoryBy(int diff) {
        if (mChatroomListView == null) return;

        final int targetPos = lastFirstVisiblePosition + diff;
        setListBlocked(false);
        mChatroomListView.setSelectionFromTop(targetPos, firstItemOffset);
        handler.removeCallbacks(resetHistoryLoadingRunnable);
        handler.postDelayed(resetHistoryLoadingRunnable, 800L);
    }

    /**
     * Only at level 2 or higher, and only while no message is selected. The row before the unread
     * header becomes the jump target if it has text or an attachment; the message loader then
     * reloads so the target can be positioned.
     */
    private void updateLastMessageId() {
        if (classificationLevel < 2) return;

        if (TextUtils.isEmpty(adapter.getSelectedMessageId())) {
            final ChatroomItem item = adapter.getItemBeforeUnreadHeader();
            if (item == null || (TextUtils.isEmpty(item.msgContent) && (item.getAttachments() == null || item.getAttachments().isEmpty()))) {
                return;
            }
            jumpScrollDone = false;
            jumpToMessageId = item.messageId;
            adapter.setSelectedMessageId(item.messageId);
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    private void updateBannerPlaceholder() {
        mChatroomListView.post(() -> revealListDelayed());
    }

    /**
     * The scroll listener is attached here, after the first reveal, so scroll callbacks do not run
     * on an empty list.
     */
    private void revealListDelayed() {
        if (mChatroomListView != null) {
            mChatroomListView.setVisibility(View.VISIBLE);
            mChatroomListView.setOnScrollListener(listScrollListener);
        }
    }

    /**
     * Reloads messages when the nearest one expires. Example: expiry at now + 5000 reloads in 5 s
     * and replaces any earlier schedule. A time already past but above 0 reloads at once, and 0 or
     * less schedules nothing.
     */
    private void scheduleExpiryCheck(long nextExpireTime) {
        final long refreshDelay = nextExpireTime - System.currentTimeMillis();
        if (refreshDelay > 0) {
            // Use nextExpireTime schedule the refresh task
            CommonLogger.logInfo("Nearest message expires in: " + refreshDelay + "ms");
            handler.removeCallbacks(refreshContentRunnable);
            handler.postDelayed(refreshContentRunnable, refreshDelay);
        } else if (refreshDelay <= 0 && nextExpireTime > 0) {
            // schedule now
            handler.post(refreshContentRunnable);
        }
    }

    /**
     * Same timing rule as the expiry check, for the out-of-office refresh.
     */
    private void scheduleLoadRefresh(long outOfOfficeTime) {
        final long refreshTime = outOfOfficeTime - System.currentTimeMillis();
        if (refreshTime > 0) {
            handler.removeCallbacks(refreshOutOfOfficeRunnable);
            handler.postDelayed(refreshOutOfOfficeRunnable, refreshTime);
        } else if (refreshTime <= 0 && outOfOfficeTime > 0) {
            handler.post(refreshOutOfOfficeRunnable);
        }
    }

    /**
     * loadHistory turns blocking on before raising the local page limit; history handling turns it
     * off just before the scroll position is restored.
     */
    private void setListBlocked(boolean blocked) {
        if (mChatroomListView != null) {
            mChatroomListView.setBlockLayoutChildren(blocked);
        }
    }

    private void onCallStateEvent(NameSelected event) {
        // Shows the whisper panel again for this chat if whisper mode is on. When
        // canFetchNonGroupContacts is set and the event is not selected, messages reload 500 ms
        // later.
        if (event.name.equals(chatId) && whisperMode) {
            showWhisperPanel();
        }

        if (canFetchNonGroupContacts && !event.selected) {
            handler.postDelayed(() -> reloadIfVisible(), 500L);
        }
    }

    private void reloadIfVisible() {
        // Only in local mode after the first load, because in web mode a reload would replace the
        // server items.
        if (getActivity() != null && initialLoadDone && scrollMode == 0) {
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    /**
     * Installs the back-press listener and subscribes to the chat again. At level 2 or higher the
     * lock check is rerun at once, so time spent away counts toward the 60 s limit. The
     * push-to-talk button is refreshed for the service's current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        getHostActivity().setBackPressListener(this::onMenuDismissed);
        subscribeChat();
        if (classificationLevel >= 2) {
            handler.removeCallbacks(highClassificationLockRunnable);
            handler.post(highClassificationLockRunnable);
        }
        updatePttButton();
    }

    /**
     * The back key first closes the menu, then leaves forward mode.
     */
    private void onMenuDismissed() {
        if (isMenuOpen()) {
            toggleMenu();
        }

        if (adapter != null && adapter.getMultiSelect()) {
            onForwardCancelled();
        }
    }

    private void subscribeChat() {
        // Only real one-to-one chats subscribe; chat IDs with the TMP_CHAT_ prefix are skipped.
        if (!TextUtils.isEmpty(chatId) && !chatId.startsWith("TMP_CHAT_") && contactType == 0) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SubscribeChatJob(chatId));
        }
    }

    /**
     * Removes the expiry refresh and the lock check and frees the player. At level 2 or higher,
     * unless the screen is only being relaunched, a background task clears high-classification
     * messages. All Rx subscriptions are disposed last.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshContentRunnable);
        handler.removeCallbacks(highClassificationLockRunnable);
        releasePlayer();
        if (classificationLevel >= 2 && !navigatingAway) {
            new BackgroundTaskRequest(requireContext(), TNBackgroundTaskIntentService.class, TaskKeys.clearHighClassificationMessages).start();
        }
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Notifies observers of the message contacts URI, queues a chat-list info update and clears
     * the mention search. It also unregisters the current chat and removes local message rows.
     * Unbinding comes last because clearPendingMessages still reads the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        }
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob(chatId));

        if (mentionAdapter != null) {
            mentionAdapter.clearSearch();
        }

        setCurrentChatroomId((String) null);
        clearPendingMessages();
        ButterKnife.unbind(this);
    }

    /**
     * For level 2 or higher on a real chat, deletes every local message of this chat except those
     * still waiting for a send response. It also keeps the adapter's last item, so the chat list
     * can still show a preview. A background task then removes the attachments left without a
     * message.
     */
    private void clearPendingMessages() {
        if (!TextUtils.isEmpty(chatId) && !chatId.contains("TMP_CHAT_") && classificationLevel >= 2 && adapter != null) {
            String where = SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ? and "
                    + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " <> 1";
            String[] args = {chatId};

            final ChatroomItem lastItem = adapter.getLastItem();
            if (lastItem != null) {
                where += " and " + SoltenorContent.Message.Columns.ID.getName() + " <> ?";
                args = new String[]{chatId, lastItem.messageId};
            }
            requireContext().getContentResolver().delete(SoltenorContent.Message.MESSAGE_URI, where, args);
            new BackgroundTaskRequest(requireContext(), TNBackgroundTaskIntentService.class, TaskKeys.clearInvalidMsgAttachment).start();
        }
    }

    /**
     * Also deletes the temp audio file; the result of the delete is only logged.
     */
    private void releasePlayer() {
        stopAudioPlayer();
        if (audioTempFile != null) {
            CommonLogger.logInfo("delete temp audio file, deleted? " + audioTempFile.delete());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the back-press listener and saves the current input as a draft.
        getHostActivity().setBackPressListener((SecureBaseActivity.BackPressListener) null);
        saveInputBox();
    }

    /**
     * An explicit prefill wins and puts the cursor at its end. Otherwise the saved draft is loaded
     * in the background and applied through setPrefillText.
     */
    private void prefillInput() {
        if (TextUtils.isEmpty(chatId)) return;

        final String prefill = getArguments().getString("EXTRA_PREFILL_SEND_CONTENT");
        if (TextUtils.isEmpty(prefill)) {
            InputBoxDraftTask.DraftCallback draftCallback = s -> setPrefillText(s);
            new InputBoxDraftTask(requireContext(), chatId, draftCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            mInputEditText.setText(prefill);
            mInputEditText.setSelection(prefill.length());
        }
    }

    /**
     * callback from InputBoxDraftTask
     */
    private void setPrefillText(String draftText) {
        if (getContext() != null && mInputEditText != null) {
            mInputEditText.setText(draftText);
        }
    }

    private void saveInputBox() {
        if (!TextUtils.isEmpty(chatId)) {
            // Drafts are never saved at level 2 or higher.
            if (classificationLevel >= 2) return;

            new SaveChatInputBoxTask(requireContext(), chatId, mInputEditText.getText().toString())
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onChatroomItemChanged() {
    }

    @Override
    public void onClose() {
    }

    /**
     * Enables the send button only when the text has non-whitespace characters; "  " leaves it
     * disabled.
     */
    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mSendBtn == null || s == null) return;

            mSendBtn.setEnabled(s.toString().trim().length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The dim view is clickable only while it is shown, so it catches taps only when dimmed.
     */
    private void animateDim(boolean dim) {
        mDimView.animate().alpha(dim ? 1f : 0f);
        mDimView.setClickable(dim);
    }

    private boolean isMenuOpen() {
        // Exactly 0 counts as open; any point of the slide animation reads as closed.
        return mChatroomMenuLayout.getY() == 0;
    }

    /**
     * Slides the menu between 0 and minus its height, and the back key is disabled while it is
     * open. The toolbar menu button is disabled for the length of the animation, so a second tap
     * cannot start an opposite animation halfway through.
     */
    public void toggleMenu() {
        final boolean showMenu = !isMenuOpen();
        getHostActivity().setBackPressDisabled(showMenu);
        animateDim(showMenu);
        mChatroomMenuLayout.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .y(showMenu ? 0 : -mChatroomMenuLayout.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            getHostActivity().getToolBarHandler().getMenuButton().setEnabled(true);
                        } catch (Exception e) {
                            CommonLogger.logException(e);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        try {
                            getHostActivity().getToolBarHandler().getMenuButton().setEnabled(false);
                        } catch (Exception e) {
                            CommonLogger.logException(e);
                        }
                    }
                });
    }

    private void updateClassificationBanner() {
        // Level 1 uses the level-1 text and color; every higher level uses the level-2 ones.
        if (classificationLevel < 1) return;

        final int levelRes = classificationLevel == 1 ? R.string.chatroom_classification_level_1
                : R.string.chatroom_classification_level_2;
        final String levelText = getString(R.string.chatroom_classification_level_desc) + " " + getString(levelRes);

        final int color = classificationLevel == 1 ? R.color.chatroom_classification_level_1 : R.color.chatroom_classification_level_2;
        mClassificationLevelTextView.setVisibility(View.VISIBLE);
        mClassificationLevelTextView.setText(levelText);
        mClassificationLevelTextView.setBackgroundColor(ContextCompat.getColor(requireContext(), color));
    }

    /**
     * Handles the contact info row, which gives the title, toolbar, custom top text, expiry
     * duration and, for one-to-one chats, out-of-office and input lock. With no row, the chat
     * counts as gone: chatId is emptied, the list hidden and the activity finished. Any exception
     * is logged, and the title is still set, left empty when nothing was read.
     */
    private void applyFetchedDetails(Cursor contactCategories) {
        String title = "";
        try {
            if (contactCategories != null && contactCategories.getCount() > 0) {
                contactCategories.moveToFirst();

                // This local contact type comes from the row and hides the field of the same name.
                final int contactType = ChatroomSearchColumns.getCount(contactCategories);
                String displayName = ChatroomSearchColumns.getTitle(contactCategories);
                // A one-to-one contact with a rating value of 1 gets the deleted suffix after its
                // name.
                final boolean nameMissing = contactType == 0 && ChatroomSearchColumns.getRating(contactCategories) == 1;
                if (nameMissing) {
                    displayName = displayName + getString(R.string.name_deleted);
                }

                title = chatroomHook.formatAttachmentName(contactType, displayName, ChatroomSearchColumns.getAuthor(contactCategories));

                chatroomHook.configureToolbarWithItem(getHostActivity().getToolBarHandler(), getContext(), contactType,
                        ChatroomSearchColumns.getTitle(contactCategories),
                        ChatroomSearchColumns.getAuthor(contactCategories),
                        ChatroomSearchColumns.getThumbnail(contactCategories));

                chatroomHook.bindAttachmentView(getContext(), mCustomTopTextView,
                        contactType,
                        ChatroomSearchColumns.getTitle(contactCategories),
                        ChatroomSearchColumns.getAuthor(contactCategories),
                        ChatroomSearchColumns.getGenre(contactCategories));

                // An empty or non-numeric value gives -1; "1800" gives 1800.
                final String dateText = ChatroomSearchColumns.getDate(contactCategories);
                if (TextUtils.isEmpty(dateText)) {
                    messageExpiryDuration = -1L;
                } else {
                    try {
                        messageExpiryDuration = Long.parseLong(dateText);
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                        messageExpiryDuration = -1L;
                    }
                }
                CommonLogger.logInfo("Chatroom message expiry duration: " + messageExpiryDuration);

                if (contactType == 0) {
                    // Only the value "1" counts as out of office. The time, converted by
                    // DateTimeUtils.toMillisDouble, shows the banner only while it lies in the
                    // future, and a refresh is scheduled for that moment so the banner disappears
                    // on time.
                    final String isOutOfOffice = ChatroomSearchColumns.getAlbum(contactCategories);
                    if (!TextUtils.isEmpty(isOutOfOffice) && isOutOfOffice.equals("1")) {
                        long timestamp = DateTimeUtils.toMillisDouble(Double.parseDouble(ChatroomSearchColumns.getArtist(contactCategories)));
                        if (timestamp > System.currentTimeMillis()) {
                            final String formattedTime = DateTimeUtils.formatDate(timestamp, DateFormats.formatSlashDateTimeAlt());
                            String outOfOfficeHint = getString(R.string.chatroom_out_of_office_until, formattedTime);
                            mOutOfOfficeTextView.setText(outOfOfficeHint);
                            mOutOfOfficeTextView.setVisibility(View.VISIBLE);

                            scheduleLoadRefresh(timestamp);
                        } else {
                            mOutOfOfficeTextView.setVisibility(View.GONE);
                        }
                    } else {
                        mOutOfOfficeTextView.setVisibility(View.GONE);
                    }

                    inputLocked = ChatroomSearchColumns.getRating(contactCategories) == 1;
                    if (inputLocked) {
                        mInputPanel.setVisibility(View.GONE);
                    }
                }

            } else {
                this.chatId = "";
                mChatroomListView.setVisibility(View.GONE);
                requireActivity().finish();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        getHostActivity().getToolBarHandler().setTitle(title);

        // The toolbar progress reflects the presence state only when the manager returns one.
        if (SoltenorRabbitCommManager.checkPresenceReady() != null) {
            setToolbarProgress(SoltenorRabbitCommManager.checkPresenceReady().isReady());
        }
    }

    private void showChatroomNotExistDialog() {
        getHostActivity().getDialogHelper().showDialog(R.string.chatroom_not_exist, (dialog, which) -> {
            requireActivity().finish();
        });
    }

    private String getReplyMessageId() {
        // Read from the reply panel at the moment a job is built. Send paths therefore clear the
        // panel only after the job has taken this ID.
        return mChatroomReplyPanel.getChatroomItem() == null ? null : mChatroomReplyPanel.getChatroomItem().messageId;
    }

    /**
     * The censorship check runs before the hook, and the text is captured before the asynchronous
     * callback. Empty text sends nothing and keeps the reply and encryption state. The receiver is
     * the whisper target only in whisper mode; otherwise it is "". In web mode a successful send
     * relaunches on the latest messages.
     */
    public void sendMessage() {
        mInputEditText.init();
        final String content = mInputEditText.getText().toString();
        if (CensorshipFilterUtil.containsCensorWord(content)) {
            showCensorshipDialog();
            return;
        }
        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                final String receiverId = whisperMode ? whisperTargetId : "";
                if (!TextUtils.isEmpty(content)) {
                    final List<AmqpMessageMention> mentions = collectMentions();
                    final String mentionJson = mentions != null ? JsonMapperUtils.toJson(mentions) : null;
                    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                            new SendMsgJob(chatId)
                                    .setChatId(chatId)
                                    .setMessage(content)
                                    .setMessageMention(mentionJson)
                                    .setReceiverId(receiverId)
                                    .setEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                                    .setReplyMsgId(getReplyMessageId())
                    );
                    mInputEditText.setText("");
                    needsScrollToBottom = true;
                    mEncryptBtn.setSelected(false);
                    mChatroomReplyPanel.setChatroomItem(null);
                    if (scrollMode == 1) {
                        reopenLatest();
                    }
                }
            }
        });
    }

    /**
     * Collects the user mentions in the input box, or null if there are none.
     */
    private List<AmqpMessageMention> collectMentions() {
        final List<AmqpMessageMention> mentions = new ArrayList<>();
        final Editable text = mInputEditText.getText();
        final int length = mInputEditText.length();
        // Only MentionUser spans become mentions; other tag markers are skipped. Location and
        // length are character offsets: "Hi @Ann" with the span over "@Ann" gives location 3,
        // length 4.
        for (MentionTagMarker marker : text.getSpans(0, length, MentionTagMarker.class)) {
            final int spanStart = mInputEditText.getText().getSpanStart(marker);
            final int spanLength = mInputEditText.getText().getSpanEnd(marker) - spanStart;
            if (marker instanceof MentionUser) {
                final AmqpMessageMention mention = new AmqpMessageMention();
                mention.length = spanLength;
                mention.location = spanStart;
                final MentionUser user = (MentionUser) marker;
                mention.name = user.getName();
                mention.user_id = user.getId();
                mentions.add(mention);
            }
        }
        return mentions.isEmpty() ? null : mentions;
    }

    private void showCensorshipDialog() {
        getHostActivity().getDialogHelper().showMessage(R.string.censorship_dialog_desc, R.string.censorship_dialog_title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null && getView() != null) {
            // Clears and sets the background image again after a configuration change; a failure
            // while clearing is logged and the image is still set.
            try {
                mChatroomBgImageView.setImageBitmap(null);
                mChatroomBgImageView.setImageResource(0);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            mChatroomBgImageView.setImageResource(R.drawable.chatroom_bg);
        }
    }

    @Override
    public void onSelectionCountChanged(int selectedCount) {
        mChatroomForwardPanel.updateConfirmCount(selectedCount);
    }

    /**
     * Shows how many members are out of office.
     */
    @Override
    public void onMessagesLoaded(List<MemberItem> members, long timeInMillis) {
        if (getContext() == null || contactType == 0) return;

        final int count = members.size();
        mOutOfOfficeTextView.setText(getResources().getQuantityString(R.plurals.chatroom_out_of_office_count, count, count));
        mOutOfOfficeTextView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 0) {
            scheduleLoadRefresh(timeInMillis);
        }
    }

    @Override
    public void onForwardCancelled() {
        // Restores the back key, leaves multi-select and shows the input again unless the
        // contact's input is locked.
        getHostActivity().setBackPressDisabled(false);
        adapter.setMultiSelectMode(false, null);
        mChatroomForwardPanel.setVisibility(View.GONE);
        if (!inputLocked) {
            mInputPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onForwardConfirmed() {
        // Copies the selected items out of the adapter's map into a list for the forward screen.
        // Request code 6 leaves forward mode on success.
        final androidx.collection.SimpleArrayMap<String, ChatroomItem> itemsMap = adapter.getSelectedItems();
        final ArrayList<ChatroomItem> items = new ArrayList<>();
        for (int i = 0; i < itemsMap.size(); i++) {
            items.add(itemsMap.valueAt(i));
        }
        ForwardMessageFragment.ForwardChatroomItems data = new ForwardMessageFragment.ForwardChatroomItems(items);
        final Intent intent = new Intent(getContext(), ForwardMessageActivity.class);
        intent.putExtra("EXTRA_CHATROOM_ITEMS", data);
        startActivityForResult(intent, 6);
    }

    /**
     * Blocking server call, run only on Rx io threads. Times go in as seconds, so 1500 ms becomes
     * 1.5, and pages hold 30 messages. Direction 1 is used for the older page and 0 for the newer
     * page.
     */
    private AmqpMsgResponseItem[] fetchHistoryPage(long timestamp, int direction) {
        return SoltenorApp.getInstance().getSoltenorApi().loadHistory(SessionManager.getInstance().getActiveSessionToken(),
                chatId, timestamp / 1000.0, direction, 30, ApiHelper.getAppInstallId());
    }

    @Override
    public void onTagQueried(String queryString) {
        // Member search only when the hook enables reactions.
        if (!chatroomHook.isReactionEnabled()) return;

        CommonLogger.logDebug("onTriggerTagAction");

        mentionAdapter.searchChatMembers(queryString);
    }

    @Override
    public void onMentionQueried(String queryString) {
        // Contact search applies to groups only, and also only when reactions are enabled.
        if (!chatroomHook.isReactionEnabled()) return;

        if (contactType != 0) {
            CommonLogger.logDebug("onTriggerMentionAction");

            mentionAdapter.searchContacts(queryString);
        }
    }

    @Override
    public void onQueryDismissed() {
        mentionAdapter.clearSearch();
    }

    void onMentionTagItemClick(int position) {
        // Type 0 inserts a mention span for the member; type 1 inserts a plain tag. The search is
        // cleared either way.
        final MentionAdapter.MentionItem item = (MentionAdapter.MentionItem) mMentionTagListView.getItemAtPosition(position);
        if (item.type == 0) {
            final MentionUser user = new MentionUser(requireContext(), item.name, item.id);
            mInputEditText.insertMention(user);
        } else if (item.type == 1) {
            mInputEditText.insertTag(item.name);
        }
        mentionAdapter.clearSearch();
    }

    private void fetchGroupTags() {
        if (chatroomHook.isReactionEnabled()) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetGroupTagJob(chatId));
        }
    }

    /**
     * Web-mode paging upward. A running load blocks it, and an adapter time of -1 (no rows) does
     * nothing. The previous request's disposable is dropped before the new one is added. Each
     * failure, including the 10 s timeout, is retried after a 4 s timer.
     */
    private void loadOlderMessages() {
        if (historyLoading) return;
        if (olderHistoryDisposable != null) {
            disposables.remove(olderHistoryDisposable);
        }
        final long loadEarlierTimestamp = adapter.getFirstMessageTime();
        if (loadEarlierTimestamp == -1L) return;
        historyLoading = true;

        olderHistoryDisposable = Observable
                .fromCallable(() -> fetchOlderPage(loadEarlierTimestamp))
                .timeout(10L, TimeUnit.SECONDS)
                .retryWhen(f -> withRetryOlder(f))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clockData -> {
                    onOlderLoaded(clockData);
                }, e -> {
                    onOlderLoadFailed(e);
                });
        disposables.add(olderHistoryDisposable);
    }

    private Pair fetchOlderPage(long refMessageId) throws Exception {
        final AmqpMsgResponseItem[] historyResponseItems = fetchHistoryPage(refMessageId, 1);
        return buildMessagePair(historyResponseItems);
    }

    private static ObservableSource withRetryOlder(Observable<Throwable> data) throws Exception {
        return data.flatMap((Function<Throwable, ObservableSource<Object>>) e -> delayRetryOlder(e));
    }

    private static ObservableSource delayRetryOlder(Throwable error) throws Exception {
        return Observable.timer(4L, TimeUnit.SECONDS);
    }

    private void onOlderLoaded(Pair dataPair) throws Exception {
        // top = true prepends the rows and keeps the view on the same message.
        addItems((List<ChatroomItem>) dataPair.first, true);
        adapter.putDeliveryInfo((Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>>) dataPair.second);
    }

    private void onOlderLoadFailed(Throwable error) throws Exception {
        historyLoading = false;
        CommonLogger.logThrowable(error);
    }

    /**
     * Web-mode paging downward from the newest loaded time, with the same guard, timeout and retry
     * as the upward paging.
     */
    private void loadNewerMessages() {
        if (historyLoading) return;
        if (newerHistoryDisposable != null) {
            disposables.remove(newerHistoryDisposable);
        }
        final long loadLaterTimestamp = adapter.getLastMessageTime();
        if (loadLaterTimestamp == -1L) return;
        historyLoading = true;

        newerHistoryDisposable = Observable
                .fromCallable(() -> fetchNewerPage(loadLaterTimestamp))
                .timeout(10L, TimeUnit.SECONDS)
                .retryWhen(f -> withRetryNewer(f))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    onNewerLoaded(data);
                }, e -> {
                    onNewerLoadFailed(e);
                });
        disposables.add(newerHistoryDisposable);
    }

    private Pair fetchNewerPage(long timestamp) throws Exception {
        final AmqpMsgResponseItem[] historyResponseItems = fetchHistoryPage(timestamp, 0);
        return buildMessagePair(historyResponseItems);
    }

    private static ObservableSource withRetryNewer(Observable<Throwable> data) throws Exception {
        return data.flatMap((Function<Throwable, ObservableSource<Object>>) e -> delayRetryNewer(e));
    }

    private static ObservableSource delayRetryNewer(Throwable error) throws Exception {
        return Observable.timer(4L, TimeUnit.SECONDS);
    }

    private void onNewerLoaded(Pair dataPair) throws Exception {
        // top = false appends the rows.
        addItems((List<ChatroomItem>) dataPair.first, false);
        adapter.putDeliveryInfo((Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>>) dataPair.second);
    }

    private void onNewerLoadFailed(Throwable error) throws Exception {
        historyLoading = false;
        CommonLogger.logThrowable(error);
    }

    /**
     * A utility method for inserting new chat history messages into the list view
     * and adjusting item position to reduce visual glitch of the list.
     */
    private void addItems(List<ChatroomItem> items, boolean top) {
        // The first row's position and pixel offset are saved before the adapter changes, so they
        // can be applied again afterwards.
        final int oldPos = mChatroomListView.getFirstVisiblePosition();
        final View firstChild = mChatroomListView.getChildAt(0);
        final int offset = firstChild == null ? 0 : firstChild.getTop();
        adapter.addItems(items, top);
        // Prepending moves every row down by the number added. Example: first visible 3 at offset
        // −20 with 30 older rows gives position 33 at −20. Appending resets the adapter on the
        // list and selects the old position again.
        if (top) {
            mChatroomListView.setSelectionFromTop(oldPos + items.size(), offset);
        } else {
            mChatroomListView.setAdapter(adapter);
            mChatroomListView.setSelectionFromTop(oldPos, offset);
        }

        handler.removeCallbacks(resetHistoryLoadingRunnable);
        handler.postDelayed(resetHistoryLoadingRunnable, 800L);
    }

    /**
     * Shows the messages around the jump target, fetched from the server instead of the local database.
     */
    private void switchToWebMode() {
        if (getContext() == null) return;

        // Web mode stops the message loader from being restarted by startLoaders and makes both
        // list edges page from the server.
        scrollMode = 1;
        adapter.setDisplayMode(scrollMode);
        if (webModeDisposable != null) {
            disposables.remove(webModeDisposable);
        }
        historyLoading = true;
        mCenterCircularProgressBar.setVisibility(View.VISIBLE);

        webModeDisposable = Observable
                .fromCallable(() -> fetchAroundJumpTime())
                .timeout(10L, TimeUnit.SECONDS)
                .retryWhen(f -> withRetryWebMode(f))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    onWebModeLoaded(data);
                }, e -> {
                    onWebModeLoadFailed(e);
                });
        disposables.add(webModeDisposable);
    }

    /**
     * The newest local ID is read first, so the list can tell when scrolling has reached it. The
     * older and newer pages around the jump time are joined, for example 30 + 30 into 60 items,
     * before buildMessagePair sorts them and drops duplicates.
     */
    private Pair fetchAroundJumpTime() throws Exception {
        lastMessageId = queryLatestMessageId();
        final AmqpMsgResponseItem[] olderItems = fetchHistoryPage(jumpToMessageTime, 1);
        final AmqpMsgResponseItem[] newerItems = fetchHistoryPage(jumpToMessageTime, 0);
        final AmqpMsgResponseItem[] allItems = Arrays.copyOf(olderItems, olderItems.length + newerItems.length);
        System.arraycopy(newerItems, 0, allItems, olderItems.length, newerItems.length);
        return buildMessagePair(allItems);
    }

    private static ObservableSource withRetryWebMode(Observable<Throwable> data) throws Exception {
        return data.flatMap((Function<Throwable, ObservableSource<Object>>) e -> delayRetryWebMode(e));
    }

    private static ObservableSource delayRetryWebMode(Throwable error) throws Exception {
        return Observable.timer(4L, TimeUnit.SECONDS);
    }

    private void onWebModeLoaded(Pair dataPair) throws Exception {
        // Replaces every adapter row with the server items. Only now is loader 9 started, to track
        // the unread count used when leaving web mode.
        adapter.setItems((List<ChatroomItem>) dataPair.first);
        adapter.putDeliveryInfo((Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>>) dataPair.second);
        mGoToBottomBtn.setVisibility(View.VISIBLE);
        historyLoading = false;
        mCenterCircularProgressBar.setVisibility(View.GONE);
        getLoaderManager().restartLoader(9, null, this);
    }

    private void onWebModeLoadFailed(Throwable error) throws Exception {
        historyLoading = false;
        CommonLogger.logThrowable(error);
    }

    /**
     * Returns the ID of the latest message of this chat in the local database, or null.
     */
    private String queryLatestMessageId() {
        String messageId = null;
        Cursor cursor = null;
        try {
            final String where = SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ? and ("
                    + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > ?"
                    + " or " + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " = 1000)";
            final String sortOrder = SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " DESC,"
                    + SoltenorContent.Message.Columns.MSG_TIME.getName() + " DESC,message."
                    + SoltenorContent.Message.Columns.ID.getName();
            cursor = requireContext().getContentResolver().query(CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                    ChatroomDetailColumns.getProjection(),
                    where,
                    new String[]{chatId, String.valueOf(System.currentTimeMillis())},
                    sortOrder + " LIMIT 1");
            if (cursor != null && cursor.moveToFirst()) {
                messageId = ChatroomDetailColumns.getItemId(cursor);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messageId;
    }

    /**
     * Converts a history response into list items and their delivery info, dropping duplicated messages.
     */
    private Pair<List<ChatroomItem>, Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>>> buildMessagePair(AmqpMsgResponseItem[] items)
            throws IOException {
        if (items != null && items.length != 0) {
            final AmqpBatchProcessor processor = new AmqpBatchProcessor(items);
            processor.updateLatestTimestamp();
            final List messages = new ChatMessageProcessor("MQ_REQUEST_HISTORY_ID").parseMessages(processor.getMessageItems());
            Collections.sort(messages, (first, second) -> compareByTime((ChatMessage) first, (ChatMessage) second));
            final List duplicates = new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                if (i != 0) {
                    final ChatMessage previous = (ChatMessage) messages.get(i - 1);
                    final ChatMessage current = (ChatMessage) messages.get(i);
                    if (!TextUtils.isEmpty(current.msgId) && current.msgId.equals(previous.msgId)) {
                        duplicates.add(current);
                    }
                }
            }
            messages.removeAll(duplicates);
            final Map deliveryInfo = new MessageDeliveryTracker(requireContext(), processor.getNoticeItems(), processor.getChatItems()).getDeliveryReport();
            final List chatroomItems = new ChatroomItemListConverter(requireContext(), messages, processor.getChatItems()).toChatroomItems();
            return new Pair<>(chatroomItems, deliveryInfo);
        }
        return new Pair<>(new ArrayList<>(), new HashMap<>());
    }

    /**
     * Long.compare orders by time without the overflow that subtracting two longs could cause.
     */
    private static int compareByTime(ChatMessage first, ChatMessage second) {
        return Long.compare(first.timeStampMillis, second.timeStampMillis);
    }

    /**
     * Skipped while a load runs, for temporary or empty chat IDs, or when history loading is
     * blocked. From the server it queues a 30-message job older than the given time. Locally it
     * blocks list layout and raises the page: page 2 becomes 3, so LIMIT 60 becomes 90, and the
     * message loader restarts.
     */
    private void loadHistory(long firstMsgTime) {
        CommonLogger.logDebug("loadHistory called : " + firstMsgTime);
        if (historyLoading
                || chatId.startsWith("TMP_CHAT_")
                || TextUtils.isEmpty(chatId)
                || historyLoadBlocked) {
            CommonLogger.logDebug("loadHistory blocked, DisallowLoadHistory? " + historyLoading);

        } else {
            historyLoading = true;
            if (loadHistoryFromWeb) {
                CommonLogger.logDebug("loadHistory from web for time: " + firstMsgTime);

                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestHistoryJob(chatId, firstMsgTime, 30));
            } else {
                CommonLogger.logDebug("loadHistory from local db");

                setListBlocked(true);
                messagePage++;
                getLoaderManager().restartLoader(1, null, this);
            }
        }
    }

    private void showNewMessageCount(int count) {
        // Plural string for the count, for example "3 new messages".
        mNewMessageCountTextView.setText(getResources().getQuantityString(R.plurals.chatroom_new_message, count, count));
        mNewMessageCountTextView.setVisibility(View.VISIBLE);
    }

    private void hideNewMessageCount() {
        mNewMessageCountTextView.setVisibility(View.GONE);
    }

    /**
     * Dismisses the voice recorder, hides the attach button and closes the attach panel. The
     * target's name and picture are filled from the adapter's member list, with a placeholder when
     * the member is not found. The input and reply panels take the whisper style.
     */
    private void showWhisperPanel() {
        mChatroomVoiceRecorderView.dismiss();
        mAttachBtn.setVisibility(View.INVISIBLE);
        mWhisperPanel.setVisibility(View.VISIBLE);

        final MemberItem recipient = adapter.findMember(whisperTargetId);
        mWhisperNameTextView.setText(recipient == null ? getString(R.string.name_no_member) : recipient.avatarUrl);
        Picasso.with(getActivity())
                .load(ApiHelper.buildUrl(recipient == null ? null : recipient.name, true))
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.chatroom_whisper_chip_size, R.dimen.chatroom_whisper_chip_size)
                .centerCrop()
                .config(Bitmap.Config.RGB_565).into(mWhisperImageView);
        mInputPanel.setBackgroundResource(R.drawable.chatroom_whisper_panel);

        mChatroomReplyPanel.setUseWhisperColorStyle(true);

        whisperMode = true;

        if (isAttachPanelOpen()) {
            /**
             * Close the attach panel while the whisper panel is shown.
             */
            toggleAttachPanel();
        }
    }

    /**
     * Restores the attach button and the normal input and reply styles.
     */
    public void closeWhisperPanel() {
        mAttachBtn.setVisibility(View.VISIBLE);
        whisperMode = false;
        mWhisperPanel.setVisibility(View.GONE);
        mInputPanel.setBackgroundResource(R.drawable.chatroom_input_panel);

        mChatroomReplyPanel.setUseWhisperColorStyle(false);
    }

    private void onWhisperStartEvent(StringPair event) {
        // Groups only, and only with a non-empty member ID for this chat.
        if (contactType != 0 && event.first.equals(chatId) && !TextUtils.isEmpty(event.second)) {
            whisperTargetId = event.second;
            showWhisperPanel();
        }
    }

    private void onContactCardRequestEvent(LabelledValue event) {
        // Does nothing when the hook's reply option is enabled.
        if (event.label.equals(chatId) && !TextUtils.isEmpty(event.value) && !chatroomHook.isReplyEnabled()) {
            showContactCard(event.value);
        }
    }

    /**
     * Marks the first load as done if nothing else has, and highlights the jump target after the
     * list has laid out. The list is revealed in every case.
     */
    private void onMentionListEvent(CodeHolder event) {
        if (!event.code.equals(chatId)) return;
        if (!initialLoadDone) {
            initialLoadDone = true;
            if (!TextUtils.isEmpty(jumpToMessageId)) {
                mChatroomListView.post(() -> highlightJumpMessage());
            }
        }
        updateBannerPlaceholder();
    }

    /**
     * Any earlier check is cancelled, so only the latest request opens a card. The task works out
     * the member type first, and the card opens in its callback.
     */
    private void showContactCard(String contactId) {
        if (contactCardTask != null) {
            contactCardTask.cancel(true);
            contactCardTask = null;
        }
        final ChatMemberCheckTask.Callback callback = memberType -> showContactCardDialog(contactId, memberType);
        contactCardTask = new ChatMemberCheckTask(requireContext(), contactId, chatId, contactType, callback);
        contactCardTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** True once the screen has stopped (it is no longer visible). */
    private boolean isFragmentStopped() {
        return !getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /**
     * The card is skipped if the screen has stopped in the meantime. Request code 2 makes
     * onContactCardResult hide the blur afterwards.
     */
    private void showContactCardDialog(String contactId, int memberType) {
        if (getContext() != null && !isFragmentStopped()) {
            getHostActivity().showBlurTemporarily();

            final ContactCardDialogFragment fragment = ContactCardDialogFragment.newInstance(contactId, memberType);
            fragment.setTargetFragment(this, 2);
            fragment.show(requireFragmentManager(), null);
        }
    }

    private boolean isAttachPanelOpen() {
        return mAttachLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The attach panel and the text input take turns on screen, and the attach button switches
     * between its add and close icons.
     */
    public void toggleAttachPanel() {
        final boolean showPanel = !isAttachPanelOpen();
        mAttachLayout.setVisibility(showPanel ? View.VISIBLE : View.GONE);
        mInputLayout.setVisibility(showPanel ? View.GONE : View.VISIBLE);
        mAttachBtn.setImageResource(showPanel ? R.drawable.chatroom_attach_close : R.drawable.chatroom_attach_add);
    }

    private void openChatMemberList() {
        final Intent intent = new Intent(getActivity(), ChatroomMemberActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        startActivityForResult(intent, 1);
    }

    /**
     * Request codes: 1 member list and 7 group settings, 2 contact card, 3 camera or album, 4 file
     * chooser, 5 PDF preview, 6 forward, 8 search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 7:
                onMemberActionResult(resultCode, data);
                break;
            case 2:
                onContactCardResult(resultCode, data);
                break;
            case 3:
                onMediaCaptureCancelled(resultCode);
                break;
            case 4:
                onFileChosen(resultCode, data);
                break;
            case 5:
                onPdfViewerResult(resultCode, data);
                break;
            case 6:
                onForwardResult(resultCode, data);
                break;
            case 8:
                onSearchResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Relaunches the chat at the chosen message's ID and time.
     */
    private void onSearchResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            final String msgId = data.getStringExtra("EXTRA_RETURN_CHATROOM_SEARCH_MSG_ID");
            final long msgTime = data.getLongExtra("EXTRA_RETURN_CHATROOM_SEARCH_MSG_TIME", 0L);
            scrollToMessage(msgId, 0, msgTime);
        }
    }

    private void onForwardResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            onForwardCancelled();
        }
    }

    /**
     * A confirmed PDF preview sends the file; the size check still applies.
     */
    private void onPdfViewerResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            /**
             * Back from pdf viewer.
             */
            final String filePath = data.getStringExtra("EXTRA_PDF_FILE_PATH");
            if (!TextUtils.isEmpty(filePath)) {
                sendDocument(filePath);
            }
        }
    }

    /**
     * The chosen URI is turned into a file path. An empty path is rejected by
     * sendDocumentOrPreview with a warning.
     */
    private void onFileChosen(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            final Uri uri = data.getData();
            sendDocumentOrPreview(com.ipaulpro.afilechooser.utils.FileUtils.getPath(getActivity(), uri));
        }
    }

    /**
     * Only a cancel is handled here; a chosen picture or video arrives as a bus event.
     */
    private void onMediaCaptureCancelled(int resultCode) {
        if (resultCode == Activity.RESULT_CANCELED) {
            awaitingMediaResult = false;
        }
    }

    /**
     * The blur is hidden after every card. Only groups act on the result. A whisper action targets
     * the card's contact. A chat action closes this screen and opens the contact's chat, first
     * queuing its creation when the ID has the TMP_CHAT_ prefix.
     */
    private void onContactCardResult(int resultCode, Intent data) {
        if (getHostActivity() != null) {
            getHostActivity().hideBlur();
        }

        if (data != null && contactType != 0) {
            final int actionType = data.getIntExtra("EXTRA_CARD_ACTION_TYPE", 1);
            final String cardContactId = data.getStringExtra("EXTRA_CARD_CONTACT_ID");
            final String cardChatId = data.getStringExtra("EXTRA_CARD_CHAT_ID");
            final int cardContactType = data.getIntExtra("EXTRA_CARD_CONTACT_TYPE", 0);
            if (actionType == ContactCardDialogFragment.CARD_ACTION_TYPE_WHISPER) {
                this.whisperTargetId = cardContactId;
                showWhisperPanel();

            } else if (actionType == ContactCardDialogFragment.CARD_ACTION_TYPE_CHAT) {
                requireActivity().finish();

                if (!TextUtils.isEmpty(cardChatId) && cardChatId.contains("TMP_CHAT_")) {
                    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                            new CreateNewUserChatJob(cardContactId, cardChatId, 1500));
                }

                Intent viewDetailIntent = new Intent(getActivity(), ChatroomActivity.class);
                viewDetailIntent.putExtra("EXTRA_CONTACT_ID", cardContactId);
                viewDetailIntent.putExtra("EXTRA_CONTACT_TYPE", cardContactType);
                viewDetailIntent.putExtra("EXTRA_CHAT_ROOM_ID", cardChatId);
                startActivity(viewDetailIntent);
            }
        }
    }

    /**
     * Action 0 starts a whisper through the same path as the bus event; action 1 closes the
     * screen.
     */
    private void onMemberActionResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            final int action = data.getIntExtra("EXTRA_MEMBER_ACTION", 0);
            final String memberId = data.getStringExtra("EXTRA_MEMBER_CONTACT_ID");
            if (action == 0) {
                onWhisperStartEvent(new StringPair(chatId, memberId));

            } else if (action == 1) {
                requireActivity().finish();
            }
        }
    }

    private void sendDocumentOrPreview(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            CommonLogger.logWarn("doc file path is empty for sending");
            return;
        }
        // PDF files are shown for confirmation first (request code 5); other files are sent
        // directly.
        if (Attachment.CONTENT_TYPE.PDF.mimeType.equals(Attachment.getMimeType(filePath))) {
            openPdfPreview(filePath);

        } else {
            sendDocument(filePath);
        }
    }

    private void openPdfPreview(String filePath) {
        final Intent intent = new Intent(getContext(), GeneralPdfViewerActivity.class);
        intent.putExtra("EXTRA_PDF_FILE_PATH", filePath);
        intent.putExtra("EXTRA_DISPLAY_FILE_NAME", FilenameUtils.getBaseName(filePath));
        intent.putExtra("EXTRA_TOOLBAR_CONFIRM_BTN_TEXT", getString(R.string.chatroom_doc_confirm_send));
        startActivityForResult(intent, 5);
    }

    /**
     * Files larger than the configured maximum are refused, with the limit shown in readable form
     * by byteCountToDisplaySize. If the size cannot be read, the error is logged and sending
     * continues.
     */
    private void sendDocument(final String filePath) {
        try {
            final File file = new File(filePath);
            final long maxFileSize = SharedManagerProvider.getSharedManager().getMaxUploadFileSize();
            if (FileUtils.sizeOf(file) > maxFileSize) {
                getHostActivity().getDialogHelper().showMessage(getString(R.string.media_picker_file_size_exceed, FileUtils.byteCountToDisplaySize(maxFileSize)));
                return;
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        chatroomHook.prepareAttachmentWithId(getContext(), contactType, chatId, new ChatroomHook.Callback() {
            @Override
            public void onComplete() {
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendDocMsgJob(chatId)
                                .setChatId(chatId)
                                .setPath(filePath)
                                .setIsEncrypted(mEncryptBtn.isSelected() ? 1 : 0)
                                .setReplyMsgId(getReplyMessageId())
                );
                if (isAttachPanelOpen()) {
                    toggleAttachPanel();
                }
                mEncryptBtn.setSelected(false);
                mChatroomReplyPanel.setChatroomItem(null);
            }
        });
    }

    /**
     * With a stored jump origin, both modes relaunch at that message. Without one, web mode
     * relaunches at the first unread message or the bottom, and local mode scrolls to the bottom
     * in place.
     */
    void onGoToBottomBtnClick() {
        String jumpFromMsgId = getArguments().getString("EXTRA_JUMP_FROM_MSG_ID");
        long jumpFromMsgTime = getArguments().getLong("EXTRA_JUMP_FROM_MSG_TIME");

        if (scrollMode == 1) {
            if (TextUtils.isEmpty(jumpFromMsgId)) {
                scrollToUnreadOrBottom();
            } else {
                scrollToMessage(jumpFromMsgId, 0, jumpFromMsgTime);
            }
        } else if (scrollMode == 0) {
            if (TextUtils.isEmpty(jumpFromMsgId)) {
                handler.post(scrollToBottomRunnable);
            } else {
                scrollToMessage(jumpFromMsgId, 0, jumpFromMsgTime);
            }
        }
    }

    private void scrollToUnreadOrBottom() {
        // Jumps to the first unread message only when such a row exists and the unread count from
        // loader 9 is non-zero; otherwise it relaunches on the latest messages.
        String firstUnreadMessageId = queryFirstUnreadId();
        if (!TextUtils.isEmpty(firstUnreadMessageId) && unreadCount != 0) {
            scrollToMessage(firstUnreadMessageId, unreadCount, -1L);

        } else {
            reopenLatest();
        }
    }

    /**
     * A relaunch with no target and no time opens the chat on its latest local messages.
     */
    private void reopenLatest() {
        scrollToMessage(null, 0, -1L);
    }

    private void scrollToMessage(String firstUnreadMessageId, int unreadCount, long jumpToDisplayMsgTime) {
        scrollToMessage(firstUnreadMessageId, unreadCount, jumpToDisplayMsgTime, null, -1L);
    }

    /**
     * Repositions by finishing the activity and starting a new ChatroomActivity, with transition
     * animations turned off on both sides. EXTRA_CHATROOM_AUTHED is true so a level-2 chat is not
     * sent to authentication again. A time of -1 leaves the jump-time extra unset, so the new
     * screen reads 0 and stays in local mode.
     */
    private void scrollToMessage(String firstUnreadMessageId, int unreadCount, long jumpToDisplayMsgTime, String jumpFromMsgId, long jumpFromMsgTime) {
        if (getContext() == null) return;

        navigatingAway = true;
        requireActivity().overridePendingTransition(0, 0);
        requireActivity().finish();

        final Intent intent = new Intent(getContext(), ChatroomActivity.class);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
        intent.putExtra("EXTRA_CONTACT_ID", contactId);
        intent.putExtra("EXTRA_CONTACT_TYPE", contactType);
        intent.putExtra("EXTRA_CHATROOM_AUTHED", true);
        intent.putExtra("EXTRA_UNREAD_MSG_COUNT", unreadCount);
        intent.putExtra("EXTRA_JUMP_FROM_MSG_ID", jumpFromMsgId);
        intent.putExtra("EXTRA_JUMP_FROM_MSG_TIME", jumpFromMsgTime);
        if (!TextUtils.isEmpty(firstUnreadMessageId)) {
            intent.putExtra("EXTRA_JUMP_TO_DISPLAY_MSG_ID", firstUnreadMessageId);
        }
        if (jumpToDisplayMsgTime != -1L) {
            intent.putExtra("EXTRA_JUMP_TO_DISPLAY_MSG_TIME", jumpToDisplayMsgTime);
        }
        startActivity(intent);
        requireActivity().overridePendingTransition(0, 0);
    }

    /**
     * The first column is the unread count: 0 hides the banner, any other value shows it.
     */
    private void onCurrentUnreadLoaded(Cursor data) {
        try {
            if (data != null && data.moveToFirst()) {
                final int count = data.getInt(0);
                unreadCount = count;
                if (count == 0) {
                    hideNewMessageCount();
                } else {
                    showNewMessageCount(count);
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Returns the ID of the oldest unread message in this chat, or null.
     */
    private String queryFirstUnreadId() {
        // The shared unread selection gets this chat's ID as its last argument. Ordering by
        // message time ascending with LIMIT 1 returns the oldest unread message.
        String where = ReadCountService.getUnreadSelection() + " and message." + SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ?";
        String[] selectionArgs = ReadCountService.getUnreadSelectionArgs();
        String[] arr = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, arr, 0, selectionArgs.length);
        arr[arr.length - 1] = chatId;
        final String sortOrder = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
        Cursor cursor = null;
        try {
            cursor = requireContext().getContentResolver().query(ReadCountService.getUnreadUri(),
                    new String[]{"message." + SoltenorContent.Message.Columns.ID.getName()},
                    where,
                    arr,
                    sortOrder + " LIMIT 1");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same selection as queryFirstUnreadId, with change notifications throttled to one every 2 s.
     */
    private Loader<Cursor> createUnreadCountLoader() {
        String selection = ReadCountService.getUnreadSelection() + " and message." + SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ?";
        final String[] selectionArgs = ReadCountService.getUnreadSelectionArgs();
        final String[] arr = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, arr, 0, selectionArgs.length);
        arr[arr.length - 1] = chatId;
        final CursorLoader loader = new CursorLoader(requireContext(), ReadCountService.getUnreadUri(),
                ReadCountService.getUnreadProjection(),
                selection,
                arr, null);
        loader.setUpdateThrottle(2000L);
        return loader;
    }

    private Loader<Cursor> createChatInfoLoader() {
        // One row per chat; the chat info table supplies the tab data used for push-to-talk and
        // the adapter's selected IDs.
        final CursorLoader loader = new CursorLoader(requireContext(),
                SoltenorContent.ChatInfo.CHAT_INFO_URI,
                ChatroomMemberColumns.getProjection(),
                SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatId},
                null);
        loader.setUpdateThrottle(2000L);
        return loader;
    }

    private Loader<Cursor> createModuleLoader() {
        String selection = SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?";
        // Any row returned means the restriction is active; onCellularAttachmentLoaded checks only
        // the row count.
        String[] selectionArgs = {"attachment_cellular_prohibit"};
        final CursorLoader loader = new CursorLoader(requireContext(),
                SoltenorContent.Module.moduleUri,
                ChatroomTabColumns.getProjection(),
                selection,
                selectionArgs,
                null);
        loader.setUpdateThrottle(2000L);
        return loader;
    }

    private Loader<Cursor> createOtherChatUnreadLoader() {
        // Same unread selection with "<>", so the count covers every other chat and is shown as
        // the toolbar badge.
        String selection = ReadCountService.getUnreadSelection() + " and message." + SoltenorContent.Message.Columns.CHAT_ID.getName() + " <> ?";
        final String[] selectionArgs = ReadCountService.getUnreadSelectionArgs();
        final String[] arr = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, arr, 0, selectionArgs.length);
        arr[arr.length - 1] = chatId;
        final CursorLoader loader = new CursorLoader(requireContext(), ReadCountService.getUnreadUri(),
                ReadCountService.getUnreadProjection(),
                selection,
                arr,
                null);
        loader.setUpdateThrottle(2000L);
        return loader;
    }

    /**
     * The current time is fixed into the selection when the loader is created, so expired messages
     * drop out only when the loader is restarted. Rows are newest first, after those waiting for a
     * send response. The short 400 ms throttle keeps incoming messages quick to appear.
     */
    private Loader<Cursor> createMessageLoader() {
        CommonLogger.logInfo("create loader for message with limit: " + (messagePage != -1 ? (Object) Integer.valueOf(messagePage * 30) : "NO LIMIT"));
        final String limit = (messagePage != -1) ? " LIMIT " + messagePage * 30 : "";

        final String where = SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ? and ("
                + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > ?"
                + " or " + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " = 1000)";
        final String sortOrder = SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " DESC,"
                + SoltenorContent.Message.Columns.MSG_TIME.getName() + " DESC,message."
                + SoltenorContent.Message.Columns.ID.getName();
        String[] selectionArgs = {chatId, String.valueOf(System.currentTimeMillis())};
        final CursorLoader loader = new CursorLoader(requireContext(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                ChatroomDetailColumns.getProjection(),
                where,
                selectionArgs, sortOrder + limit);
        loader.setUpdateThrottle(400L);
        return loader;
    }

    private Loader<Cursor> createNonGroupContactsLoader() {
        // The selection is built by SqlUtils.inCollectionSplit from the IDs set by
        // onNonGroupMembersChanged.
        final SqlUtils.Selection sel = SqlUtils.inCollectionSplit(nonGroupMemberIds, SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        final CursorLoader loader = new CursorLoader(requireContext(), SoltenorContent.Contacts.CONTACTS_URI,
                ChatroomNoticeColumns.getProjection(),
                sel.getClause(),
                sel.getArgs(),
                null);
        loader.setUpdateThrottle(3000L);
        return loader;
    }

    private Loader<Cursor> createAttachmentProgressLoader() {
        // Only attachments of this chat with a transfer progress above -1 are selected.
        final String where = SoltenorContent.Message.Columns.CHAT_ID.getName()
                + " = ? and " + SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName() + " > -1";
        final CursorLoader loader = new CursorLoader(requireContext(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri,
                ChatroomListColumns.getProjection(), where,
                new String[]{chatId},
                null);
        loader.setUpdateThrottle(1000L);
        return loader;
    }

    private Loader<Cursor> createRosterLoader() {
        // Presence row of the one-to-one contact.
        final CursorLoader loader = new CursorLoader(requireContext(), SoltenorContent.Roster.contentUri,
                ChatroomUnreadColumns.getProjection(),
                SoltenorContent.Roster.Columns.CONTACT_ID.getName() + " = ?",
                new String[]{contactId}, null);
        loader.setUpdateThrottle(2000L);
        return loader;
    }

    private Loader<Cursor> createChatMemberLoader() {
        // Members of this chat joined with their contacts and ordered by contact name.
        final CursorLoader loader = new CursorLoader(requireContext(), CustomSoltenorProvider.ProviderUris.chatMemberContactsUri,
                ChatroomMessageColumns.getProjection(),
                "chatMember." + SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatId},
                SoltenorContent.Contacts.Columns.NAME.getName());
        loader.setUpdateThrottle(3000L);
        return loader;
    }


    private Loader<Cursor> createContactInfoLoader() {
        // Row of this chat's contact or group, which applyFetchedDetails reads.
        final CursorLoader loader = new CursorLoader(requireContext(),
                SoltenorContent.Contacts.CONTACTS_URI,
                ChatroomSearchColumns.getProjection(),
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                new String[]{contactId},
                null);
        loader.setUpdateThrottle(3000L);
        return loader;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader IDs must match those used by restartLoader across the class; any other ID throws.
        switch (id) {
            case 0:
                return createContactInfoLoader();
            case 1:
                return createMessageLoader();
            case 2:
                return createChatMemberLoader();
            case 3:
                return createRosterLoader();
            case 4:
                return createAttachmentProgressLoader();
            case 5:
                return createOtherChatUnreadLoader();
            case 6:
                return createNonGroupContactsLoader();
            case 7:
                return createModuleLoader();
            case 8:
                return createChatInfoLoader();
            case 9:
                return createUnreadCountLoader();
            default:
                throw new IllegalArgumentException("Unknown loader creation: " + id);
        }
    }

    public void onLoaderFinished(Loader<Cursor> loader, Cursor data) {
        // Routes each finished cursor by loader ID. Most go straight to the adapter; roster and
        // chat info results are processed on a background thread first.
        switch (loader.getId()) {
            case 0:
                CommonLogger.logDebug("LOADER_CONTACT_INFO load finished");
                applyFetchedDetails(data);
                break;

            case 1:
                CommonLogger.logDebug("LOADER_MESSAGE load finished");
                adapter.loadMessages(data);
                break;

            case 2:
                CommonLogger.logDebug("LOADER_CHAT_MEMBER load finished");
                adapter.loadMembers(data);
                break;

            case 3:
                CommonLogger.logDebug("LOADER_ROSTER load finished");
                loadRosterStatus(data);
                break;

            case 4:
                CommonLogger.logDebug("LOADER_ATTACHMENT_PROGRESS load finished");
                adapter.loadInfo(data);
                break;

            case 5:
                CommonLogger.logDebug("LOADER_UNREAD_COUNT load finished");
                onUnreadCountLoaded(data);
                break;

            case 6:
                CommonLogger.logDebug("LOADER_NON_GROUP_MEMBER_CONTACTS load finished");
                adapter.loadReaders(data, nonGroupMemberIds);
                break;

            case 7:
                CommonLogger.logDebug("LOADER_CELLULAR_ATTACHMENT load finished");
                onCellularAttachmentLoaded(data);
                break;

            case 8:
                CommonLogger.logDebug("LOADER_CHAT_INFO load finished");
                loadChatMemberInfo(data);
                break;

            case 9:
                CommonLogger.logDebug("LOADER_CURRENT_UNREAD_COUNT load finished");
                onCurrentUnreadLoaded(data);
                break;

            default:
                break;
        }
    }

    private void onCellularAttachmentLoaded(Cursor data) {
        try {
            // The row count alone decides whether the restriction is on; a null cursor counts as
            // off.
            cellularAttachmentProhibited = data != null && data.getCount() > 0;
            adapter.setSelectMode(cellularAttachmentProhibited);

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void onUnreadCountLoaded(Cursor data) {
        try {
            // First column of the first row gives the unread count of the other chats.
            if (data != null && data.getCount() > 0) {
                data.moveToFirst();
                final int count = data.getInt(0);
                getHostActivity().getToolBarHandler().setBadgeCount(count);
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void loadRosterStatus(Cursor data) {
        // The status text is built on an io thread and shown on the main thread; errors are only
        // logged.
        final Disposable subscription =
                Observable.fromCallable(() -> computeRosterStatus(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            showRosterStatus(status);
                        }, (Consumer<Throwable>) CommonLogger::logThrowable);

        disposables.add(subscription);
    }

    /**
     * A value of 1 in the roster's online column means online. Otherwise the text shows the
     * last-seen time. With no row the result is "", which clears the subtitle.
     */
    private String computeRosterStatus(Cursor data) throws Exception {
        String statusText = "";
        if (data != null && data.moveToFirst()) {
            boolean isOnline = ChatroomUnreadColumns.getSequence(data) == 1;
            final long lastOnlineTime = ChatroomUnreadColumns.getTimestamp(data);
            if (isOnline) {
                statusText = getString(R.string.chatroom_online);

            } else {
                statusText = getString(R.string.chatroom_last_seen, DateTimeUtils.formatDate(lastOnlineTime, DateFormats.formatIsoDateTimeAmPm()));
            }
        }
        return statusText;
    }

    private void showRosterStatus(String statusText) throws Exception {
        getHostActivity().getToolBarHandler().setSubtitle(statusText);
    }

    private void loadChatMemberInfo(Cursor data) {
        final Disposable subscription =
                Observable.fromCallable(() -> buildMemberPair(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataPair -> {
                            applyMemberPair(dataPair);
                        }, (Consumer<Throwable>) CommonLogger::logThrowable);

        disposables.add(subscription);
    }

    /**
     * Reads the tab order and the comma-separated tab IDs. A missing value becomes "", which
     * splits into one empty string, so the list holds one "" entry. Without a row the result is
     * order 0 and an empty list.
     */
    private static Pair buildMemberPair(Cursor data) throws Exception {
        int tabOrder = 0;
        List<String> tabIds = new ArrayList<>();
        if (data != null && data.moveToFirst()) {
            tabOrder = ChatroomMemberColumns.getTabOrder(data);
            final String[] idsArr = CompressUtils.nullToEmpty(ChatroomMemberColumns.getTabId(data)).split(",");
            if (idsArr.length > 0) {
                tabIds = new ArrayList<>(Arrays.asList(idsArr));
            }
        }
        return new Pair<>(tabOrder, tabIds);
    }

    /**
     * The tab IDs go to the adapter as its selected IDs. A tab order of 1 enables push-to-talk,
     * and the button is redrawn.
     */
    private void applyMemberPair(Pair memberData) throws Exception {
        adapter.setSelectedIds((List<String>) memberData.second);
        pttAvailable = ((Integer) memberData.first).intValue() == 1;
        updatePttButton();
    }

    private void onAdapterUpdateEvent(IndexedText event) {
        // Passes the event's text as message ID and its index as send status to the adapter.
        if (getActivity() != null && adapter != null) {
            adapter.setSendStatus(event.text, event.index);
        }
    }
}
