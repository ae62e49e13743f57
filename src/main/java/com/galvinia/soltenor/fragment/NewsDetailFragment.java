/*
 * Shows one news message as a list: a header with the title, date, attachment preview, HTML body
 * in a WebView, like button and emoji cloud; rows of comments below it; and a bottom panel that
 * posts comments, replies and media. getProjection reads the arguments, builds the header and
 * footer, and starts loader 0. That loader's cursor is parsed into a NewsDetailInfo on a
 * background task, and onNewsDetailLoaded fills the header and starts loaders 4 and 1, whose
 * results in turn start the comment, reply, progress and emoji loaders. Media picks run in other
 * activities, and their results come back as bus events handled in createSubscription. Those
 * events are gated by awaitingMediaResult and sent to whichever target getTargetId picks. Likes
 * and emoji reactions are queued as background jobs, and their outcome shows up again through
 * loader 3.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.fragment.chatroom.ChatroomListColumns;
import com.galvinia.soltenor.fragment.newsdetail.NewsCountProjection;
import com.galvinia.soltenor.fragment.newsdetail.NewsDetailIdProjection;
import com.galvinia.soltenor.event.ExpandedFlag;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.event.NamedTimestamp;
import com.galvinia.soltenor.event.StatePair;
import com.galvinia.soltenor.event.TimedText;
import com.galvinia.soltenor.event.ToggleFlags;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.activity.AlbumPickerActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ImageEditActivity;
import com.galvinia.soltenor.activity.NewsImageViewerActivity;
import com.galvinia.soltenor.adapter.NewsDetailCommentAdapter;
import com.galvinia.soltenor.adapter.dataitem.NewsAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.adapter.viewholder.BaseNewsDetailCommentViewHolder;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.CancelEmojiJob;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.job.ReadNewsJob;
import com.galvinia.soltenor.job.SendEmojiJob;
import com.galvinia.soltenor.job.SubscribeMessageDetailJob;
import com.galvinia.soltenor.loaderQuery.cursor.ChatInfoReader;
import com.galvinia.soltenor.loaderQuery.cursor.MessageDetailReader;
import com.galvinia.soltenor.loaderQuery.cursor.MessageEmojiReader;
import com.galvinia.soltenor.loaderQuery.cursor.MessageJoinReader;
import com.galvinia.soltenor.task.NewsDetailLoadTask;
import com.galvinia.soltenor.task.ReadMarkTask;
import com.galvinia.soltenor.task.ShareTextTask;
import com.galvinia.soltenor.ui.ChatInputPanel;
import com.galvinia.soltenor.ui.ExternalLinkWebViewClient;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.soltenor.base.AbstractBase;
import com.soltenor.externalappintegrator.IntegrationAction;
import com.soltenor.kimoji.ui.KimojiSelectionDialog;
import com.soltenor.kimoji.emoji.Kimojicon;
import com.soltenor.kimoji.ui.KimojiCloudView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        NewsDetailCommentAdapter.CountListener, NewsDetailCommentAdapter.ItemListener,
        NewsDetailCommentAdapter.CommentListener, ChatInputPanel.ChatInputPanelListener,
        KimojiSelectionDialog.OnKimojiSelectedListener, KimojiCloudView.OnKimojiClickListener {

    //  arguments
    private String newsMessageId;
    /**
     * When true, onNewsDetailLoaded opens the image viewer and finishes the activity before
     * filling the header, and subscribeMessageDetail does nothing.
     */
    private boolean directViewImage;
    /**
     * One-shot flag: onCountChanged consumes it on the first count change and then clears it.
     */
    private boolean scrollToCommentOnStart;
    /**
     * One-shot flag, consumed and cleared the same way as scrollToCommentOnStart.
     */
    private boolean focusCommentBoxOnStart;
    /**
     * When set, updateCommentVisibility ignores the module cursor entirely, so the comment bar,
     * input panel and emoji cloud all stay hidden.
     */
    private boolean disableEmojiComment;
    /**
     * Looked up in the adapter on every count change until a scroll to it succeeds;
     * scrollToPosition then clears it together with jumpToReplyId.
     */
    private String jumpToCommentId;
    private String jumpToReplyId;

    //  share intent data
    private Uri shareMediaUri;
    private String shareText;
    /**
     * Compared with the IntegrationAction ids in applyShareIntent; with no extra it is 0, and any
     * value other than those ids does nothing.
     */
    private int shareType;
    /**
     * Hides the attachment preview views and stops loadAttachmentImage from fetching the cover
     * image.
     */
    private boolean forceHideAttachment;

    //  data
    private String newsReplyId;
    /**
     * Set from SoltenorHelper.isInTimeRange on the news start and end times. While true, like
     * clicks are ignored, the input panel and reply loader 5 are skipped, the like label loses its
     * text prefix, emoji cloud clicks are disabled and the adapter is made compact.
     */
    private boolean commentsDisabled;
    /**
     * True only when the account created both a news.category chat and another chat among the news
     * chat ids; passed to the adapter's setExpanded.
     */
    private boolean hasCategoryAndOther;
    /**
     * The styled HTML last loaded into the WebView. It stays empty until the first load, and is
     * used to detect content changes and to reload after a configuration change.
     */
    private String contentHtml;
    private NewsUiHook newsUiHook;
    private WebView webView;
    /**
     * Loader 0 can deliver many times, so this keeps ReadNewsJob to at most one queue per fragment
     * instance.
     */
    private boolean newsReadSent;
    /**
     * Stops each onResume from subscribing again; a StatePair event with enabled false resets it
     * so the next resume resubscribes.
     */
    private boolean subscribeSent;
    /**
     * Only one ReadMarkTask runs at a time; onCountChanged cancels the previous one before
     * starting a new one.
     */
    private ReadMarkTask attachmentTask;
    /**
     * Package-private so the generated ViewBinder can assign it, as with mListView and the
     * replying views.
     */
    ChatInputPanel mChatInputPanel;
    ListView mListView;

    /**
     * The running parse of the latest loader 0 cursor, cancelled when a newer cursor arrives.
     */
    private NewsDetailLoadTask detailTask;
    /**
     * Null until the first background parse completes; most handlers return early or fall back to
     * defaults while it is null.
     */
    private NewsDetailInfo newsDetail;
    private NewsDetailCommentAdapter commentAdapter;
    /**
     * When non-empty, replaces both the news title and the reply title in the header.
     */
    private String overrideNewsTitle;

    //  views
    private TextView dateTextView;
    private TextView nameTextView;
    private TextView titleTextView;
    private TextView attachCountTextView;
    private ImageView attachImageView;
    private ViewStub contentWebViewStub;
    private View attachLayout;
    private ImageView avatarImageView;
    private ImageView videoPlayImageView;
    private View commentCountButton;
    private TextView commentCountTextView;
    private View likeButton;
    private TextView likeTextView;
    /**
     * Derived in updateLikeState from whether the account's emoji list contains the thumbs-up
     * emoji; a like click sends the opposite of this value.
     */
    private boolean liked;
    private KimojiCloudView kimojiCloudView;
    private View commentBarContent;
    private View commentBarDivider;
    View mReplyingLayout;
    TextView mReplyingTextView;
    private ProgressBar footerProgressBar;

    /**
     * Bound to the looper of the thread that constructs the fragment; carries the delayed share
     * intent and the debounced comment refresh.
     */
    private Handler handler = new Handler();
    /**
     * Posted 500 ms after each loader 7 delivery. Because earlier posts are removed first, a burst
     * of reply changes collapses into one adapter refresh.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Packs every option into the argument Bundle under the same keys that readArguments reads
     * back, so the two must be changed together.
     */
    public static NewsDetailFragment newInstance(String messageId, boolean directViewImage,
                                                 boolean scrollToComment, boolean focusCommentBox,
                                                 boolean disableEmojiComment, String jumpToCommentId,
                                                 String jumpToReplyId, int shareType, String shareText,
                                                 Uri shareMediaUri, boolean forceHideAttachment,
                                                 String overrideNewsTitle) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_NEWS_MESSAGE_ID", messageId);
        arguments.putBoolean("EXTRA_DIRECT_VIEW_IMAGE", directViewImage);
        arguments.putBoolean("EXTRA_SCROLL_TO_COMMENT", scrollToComment);
        arguments.putBoolean("EXTRA_FOCUS_COMMENT_BOX", focusCommentBox);
        arguments.putBoolean("EXTRA_IS_FORCE_DISABLE_EMOJI_COMMENT", disableEmojiComment);
        arguments.putString("EXTRA_JUMP_TO_COMMENT_ID", jumpToCommentId);
        arguments.putString("EXTRA_JUMP_TO_REPLY_ID", jumpToReplyId);
        arguments.putInt("EXTRA_SHARE_TYPE", shareType);
        arguments.putString("EXTRA_SHARE_TEXT", shareText);
        arguments.putParcelable("EXTRA_SHARE_MEDIA_URI", shareMediaUri);
        arguments.putBoolean("EXTRA_IS_FORCE_HIDE_ATTACHMENT", forceHideAttachment);
        arguments.putString("EXTRA_OVERRIDE_NEWS_TITLE", overrideNewsTitle);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * After ButterKnife.bind, the list, input panel and replying views are available to
     * getProjection.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Step order matters here. Arguments are read before the hook and loaders use newsMessageId,
     * and the header is bound before initWebView inflates its stub. Header and footer are inflated
     * with mListView as parent for layout params without attaching, and both are added before
     * setAdapter.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().resetRightButtons();

        readArguments();

        // The hook decides toolbar content, the HTML transform, placeholder text, avatar
        // visibility and whether the attachment count is shown.
        newsUiHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");

        // header view
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_news_detail_header, mListView, false);
        bindHeaderViews(headerView);

        // footer view
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_news_detail_loading_footer,
                mListView, false);
        bindFooterViews(footerView);

        // webview
        initWebView();

        // listview
        mListView.addHeaderView(headerView, null, false);
        mListView.addFooterView(footerView, null, false);
        // The fragment serves as the adapter's count, item and comment listener.
        commentAdapter = new NewsDetailCommentAdapter(this,
                this, this, false, false, false);
        mListView.setAdapter(commentAdapter);

        // chat input panel
        mChatInputPanel.setAttachBtnVisible(true);
        mChatInputPanel.setOnChatInputPanelActionListener(this);

        // Loader 0 is the start of the whole chain; the other loaders are only started from its
        // results.
        getLoaderManager().restartLoader(0, null, this);
        scheduleShareIntent();
        newsUiHook.configureToolBar(getHostActivity().getToolBarHandler(), this);
    }

    /**
     * The post is not cancelled when the view is destroyed, so applyShareIntent first checks that
     * the fragment still has a context.
     */
    private void scheduleShareIntent() {
        handler.postDelayed(this::applyShareIntent, 1000L);
    }

    private void applyShareIntent() {
        if (getContext() == null) {
            return;
        }

        // Text only fills the input and is not sent. An image goes through the editor or is sent
        // directly, and video is sent at once.
        switch (shareType) {
            case IntegrationAction.TEXT_ID:
                mChatInputPanel.setInputContent(shareText);
                break;

            case IntegrationAction.IMAGE_ID:
                editAndUploadImage();
                break;

            case IntegrationAction.VIDEO_ID:
                sendImageNow();
                break;
        }
    }

    /**
     * When editing is allowed, awaitingMediaResult is set so the edited image's result event is
     * later sent by the matching handler. Upload watermark source 4 marks shared-in media, while
     * picks from the panel use 3.
     */
    private void editAndUploadImage() {
        if (!SharedManagerProvider.getSharedManager().isImageEditDisabled()) {
            awaitingMediaResult = true;

            Intent intent = new Intent(getContext(), ImageEditActivity.class);
            intent.putExtra("EXTRA_IMAGE_URI", shareMediaUri.toString());
            intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
            intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 4);
            startActivity(intent);

        } else {
            // A waterMarkTime of 0 is sent when the watermark hook has mode 4 disabled; otherwise
            // the current time is used.
            long waterMarkTime = 0;
            if (((WatermarkHook) HookRegistry.createHook("WATERMARK")).isModeEnabled(4)) {
                waterMarkTime = System.currentTimeMillis();
            }

            SoltenorHelper.sendImageMessageWithCaption(getTargetId(), shareMediaUri.toString(), "", waterMarkTime);
        }
    }

    /**
     * Sends the shared URI as a video message right away, with 0 as the final argument, to the
     * target chosen by getTargetId.
     */
    private void sendImageNow() {
        SoltenorHelper.sendVideoMessageByUri(getTargetId(), shareMediaUri.toString(), 0);
        scrollToBottomDelayed();
    }

    /**
     * Requires the arguments Bundle built by newInstance. Absent keys read as null, false or 0.
     */
    private void readArguments() {
        newsMessageId = getArguments().getString("EXTRA_NEWS_MESSAGE_ID");
        directViewImage = getArguments().getBoolean("EXTRA_DIRECT_VIEW_IMAGE");
        scrollToCommentOnStart = getArguments().getBoolean("EXTRA_SCROLL_TO_COMMENT");
        focusCommentBoxOnStart = getArguments().getBoolean("EXTRA_FOCUS_COMMENT_BOX");
        disableEmojiComment = getArguments().getBoolean("EXTRA_IS_FORCE_DISABLE_EMOJI_COMMENT");
        jumpToCommentId = getArguments().getString("EXTRA_JUMP_TO_COMMENT_ID");
        jumpToReplyId = getArguments().getString("EXTRA_JUMP_TO_REPLY_ID");
        shareType = getArguments().getInt("EXTRA_SHARE_TYPE");
        shareText = getArguments().getString("EXTRA_SHARE_TEXT");
        shareMediaUri = getArguments().getParcelable("EXTRA_SHARE_MEDIA_URI");
        forceHideAttachment = getArguments().getBoolean("EXTRA_IS_FORCE_HIDE_ATTACHMENT");
        overrideNewsTitle = getArguments().getString("EXTRA_OVERRIDE_NEWS_TITLE");
    }

    private void bindFooterViews(View footerView) {
        footerProgressBar = ButterKnife.findById(footerView, R.id.news_detail_footer_progress_bar);
    }

    /**
     * The attachment layout, comment count button and like button all use the fragment as click
     * listener and are told apart by id in onClick.
     */
    private void bindHeaderViews(View headerView) {
        attachImageView = ButterKnife.findById(headerView, R.id.news_detail_attach_imageview);
        avatarImageView = ButterKnife.findById(headerView, R.id.news_detail_avatar_imageview);
        nameTextView = ButterKnife.findById(headerView, R.id.news_detail_name_textview);
        titleTextView = ButterKnife.findById(headerView, R.id.news_detail_title_textview);
        dateTextView = ButterKnife.findById(headerView, R.id.news_detail_date_textview);
        attachCountTextView = ButterKnife.findById(headerView, R.id.news_detail_attach_img_count_textview);
        attachLayout = ButterKnife.findById(headerView, R.id.news_detail_attach_img_layout);
        attachLayout.setOnClickListener(this);
        kimojiCloudView = ButterKnife.findById(headerView, R.id.news_detail_kimoji_cloud_view);
        commentBarContent = ButterKnife.findById(headerView, R.id.news_comment_bar_content_layout);
        commentBarDivider = ButterKnife.findById(headerView, R.id.news_detail_comment_bar_divider);

        contentWebViewStub = ButterKnife.findById(headerView, R.id.news_detail_content_webview_stub);
        videoPlayImageView = ButterKnife.findById(headerView, R.id.news_detail_video_play_imageview);
        commentCountButton = ButterKnife.findById(headerView, R.id.news_comment_bar_comment_count_btn);
        commentCountButton.setOnClickListener(this);
        likeButton = ButterKnife.findById(headerView, R.id.news_comment_bar_like_btn);
        likeButton.setOnClickListener(this);
        commentCountTextView = ButterKnife.findById(headerView, R.id.news_comment_bar_comment_count_textview);
        likeTextView = ButterKnife.findById(headerView, R.id.news_comment_bar_like_textview);
    }

    /**
     * A ViewStub can be inflated only once, so this must run once per created view. Returning true
     * from the long-click listener consumes long presses before the WebView's own handling runs.
     */
    private void initWebView() {
        webView = (WebView) contentWebViewStub.inflate();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setOnLongClickListener(view -> true);
        webView.setWebViewClient(new ExternalLinkWebViewClient());

        getHostActivity().applyLocale();
    }

    /**
     * Sends each bus event to its handler by runtime type. The checks are tried in order, and
     * events of any other type are ignored.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> flowable) {
        return flowable.subscribe(event -> {
            if (event instanceof LabelledToggle) {
                LabelledToggle downloadEvent = (LabelledToggle) event;
                onShareFileDownloaded(downloadEvent);

            } else if (event instanceof NameToggle) {
                NameToggle jobEvent = (NameToggle) event;
                onEmojiJobFailed(jobEvent);

            } else if (event instanceof TopicRecord) {
                TopicRecord messageSent = (TopicRecord) event;
                onCommentPosted(messageSent);

            } else if (event instanceof TopicDraft) {
                TopicDraft multiImageEvent = (TopicDraft) event;
                onEmojiResult(multiImageEvent);

            } else if (event instanceof NamedTimestamp) {
                NamedTimestamp videoEvent = (NamedTimestamp) event;
                onReplyPosted(videoEvent);

            } else if (event instanceof TimedText) {
                TimedText videoCaptionEvent = (TimedText) event;
                onDeleteResult(videoCaptionEvent);

            } else if (event instanceof ExpandedFlag) {
                ExpandedFlag expandedFlag = (ExpandedFlag) event;
                onCommentJobFailed(expandedFlag);

            } else if (event instanceof ToggleFlags) {
                ToggleFlags flagEvent = (ToggleFlags) event;
                onCommentDeleteResult(flagEvent);

            } else if (event instanceof StatePair) {
                StatePair pair = (StatePair) event;
                onSubscribeStatus(pair);
            }
        });
    }

    /**
     * Only a disabled status matters: it re-arms subscription for the next onResume.
     */
    private void onSubscribeStatus(StatePair pair) {
        if (!pair.enabled) {
            subscribeSent = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribeMessageDetail();
    }

    /**
     * Skipped in direct image view mode, when there is no message id, or when a subscribe job is
     * already queued.
     */
    private void subscribeMessageDetail() {
        if (directViewImage ||
                TextUtils.isEmpty(newsMessageId) ||
                subscribeSent) {
            return;
        }

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SubscribeMessageDetailJob(newsMessageId, true));
        subscribeSent = true;
    }

    /**
     * Position 1 is the first row after the non-selectable header.
     */
    private void scrollToComments() {
        mListView.smoothScrollToPositionFromTop(1, 0);
    }

    /**
     * Handles the header buttons and the toolbar buttons; the last case has no break because
     * nothing follows it.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.news_detail_attach_img_layout:
                onAttachmentClick();
                break;

            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;

            case R.id.news_comment_bar_comment_count_btn:
                scrollToComments();
                break;

            case R.id.news_comment_bar_like_btn:
                if (commentsDisabled) {
                    return;
                }

                // For example, with liked false the reaction is sent as true. The liked field
                // itself changes only when loader 3 reports the stored emoji.
                boolean likeAction = !liked;
                SoltenorHelper.sendEmojiReaction(newsMessageId, likeAction);
                break;

            case R.id.toolbar_right_imageview:
                shareNewsFromMenu();
                break;

            case R.id.toolbar_right_textview:
                newsUiHook.attachListener(getContext(), newsDetail);
        }
    }

    private void openCommentInput() {
        mChatInputPanel.focusInput();
        getHostActivity().showKeyboard();
    }

    /**
     * ShareTextTask runs on the thread pool; shareListener then drives the progress dialog, the
     * chooser and the optional attachment download.
     */
    private void shareNewsFromMenu() {
        if (newsDetail == null) {
            return;
        }

        new ShareTextTask(getContext(), newsDetail.contentHtml,
                newsDetail.attachmentUrls, newsDetail.attachmentTypes, newsDetail.imageUrls, newsDetail.subject,
                shareListener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uses only the first attachment. Its type maps to a hero type as 1→0, 2→2, 3→1 and anything
     * else→-1, so type 3 opens with hero type 1. With no attachments, the image gallery opens
     * instead.
     */
    private void onAttachmentClick() {
        if (newsDetail == null) {
            return;
        }

        if (!newsDetail.attachmentUrls.isEmpty()) {
            // attachmentTypes is index-parallel to attachmentUrls, so index 0 describes the URL
            // passed below.
            int attachType = newsDetail.attachmentTypes.get(0).intValue();

            int heroAttachType = -1;
            switch (attachType) {
                case 1:
                    heroAttachType = 0;
                    break;

                case 2:
                    heroAttachType = 2;
                    break;

                case 3:
                    heroAttachType = 1;
                    break;
            }

            boolean enableAttachSave = isAttachmentSaveEnabled(getContext());
            Attachment.openAttachmentWithOptions(getActivity(), attachType,
                    newsDetail.attachmentUrls.get(0), "", heroAttachType, enableAttachSave);

        } else {
            openImageViewer();
        }
    }

    /**
     * The result depends only on whether the attachment_save module is present; the context is not
     * consulted.
     */
    private boolean isAttachmentSaveEnabled(Context context) {
        return ModuleQueries.hasModule("attachment_save");
    }

    /**
     * Passes the whole imageUrls list to the viewer; nothing happens if the fragment is no longer
     * attached to an activity.
     */
    private void openImageViewer() {
        if (newsDetail == null) {
            return;
        }

        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), NewsImageViewerActivity.class);
            intent.putExtra("EXTRA_IMAGE_URLS", newsDetail.imageUrls);
            startActivity(intent);
        }
    }


    /**
     * Maps loader ids 0–7 to their queries. It returns null for unknown ids, and for id 1 while
     * there are no chat ids.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0: // news
                return createNewsLoader();
            case 1: // chat info
                return createChatInfoLoader();
            case 2: // comments
                return createExpiringCommentsLoader();
            case 3: // user's emoji on the news
                return createMessageEmojiLoader();
            case 4: // active modules
                return createModuleLoader();
            case 5: // user's emoji on comments
                return createUserEmojiCommentLoader();
            case 6: // attachment transfer progress
                return createAttachmentProgressLoader();
            case 7: // replies to comments
                return createCommentsLoader();
        }

        return null;
    }

    /**
     * The subquery picks the comments of this news, and the outer clause picks messages whose
     * parent is one of them, that is, replies to comments. Only the fact that this cursor changed
     * is used, in onLoadFinished case 7.
     */
    private Loader<Cursor> createCommentsLoader() {
        String countSubQuery = "SELECT " + SoltenorContent.Message.Columns.ID.getName() + " " +
                "FROM message " +
                "WHERE " + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ?";

        String selection = SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " in (" + countSubQuery + ")";

        CursorLoader loader = new CursorLoader(getContext(),
                SoltenorContent.Message.MESSAGE_URI,
                NewsCountProjection.getProjection(),
                selection,
                new String[]{newsMessageId},
                null);
        // The throttle caps redelivery to once per second while many rows change.
        loader.setUpdateThrottle(1000);
        return loader;
    }


    /**
     * chatIds is comma-separated: for example "c1,c2" gives two values bound in the IN clause
     * built by SqlUtils.inArray.
     */
    private Loader<Cursor> createChatInfoLoader() {
        if (newsDetail == null || TextUtils.isEmpty(newsDetail.chatIds)) {
            return null;
        }

        SqlUtils.Selection2 selection = SqlUtils.inArray(newsDetail.chatIds.split(","),
                SoltenorContent.ChatInfo.Columns.CHAT_ID.getName(), true);

        CursorLoader loader = new CursorLoader(getContext(),
                SoltenorContent.ChatInfo.chatInfoUri,
                ChatInfoReader.getProjection(),
                selection.getClause(),
                selection.getArgs(),
                null);
        loader.setUpdateThrottle(1000);
        return loader;
    }

    /**
     * Selects comments of this news whose attachment transfer progress is above -1, so rows with
     * -1 are left out.
     */
    private Loader<Cursor> createAttachmentProgressLoader() {
        CursorLoader loader = new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri,
                ChatroomListColumns.getProjection(),
                SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " +
                SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName() + " > -1",
                new String[]{newsMessageId},
                null);
        loader.setUpdateThrottle(2000);
        return loader;
    }

    /**
     * Joins messages with emoji rows, restricted to comments of this news and to the active
     * account.
     */
    private Loader<Cursor> createUserEmojiCommentLoader() {
        CursorLoader loader = new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.messageEmojiMessageUri,
                MessageEmojiReader.getProjection(),
                "message." + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " +
                        "messageEmoji." + SoltenorContent.MessageEmoji.Columns.USER_ID.getName() + " = ?",
                new String[]{newsMessageId, SessionManager.getInstance().getActiveAccountId()},
                null);
        loader.setUpdateThrottle(1500);
        return loader;
    }

    /**
     * Returns one row for each of the two module ids that is present; updateCommentVisibility
     * reads them to show comments and emoji.
     */
    private Loader<Cursor> createModuleLoader() {
        CursorLoader loader = new CursorLoader(getContext(),
                SoltenorContent.Module.moduleUri,
                NewsDetailIdProjection.getProjection(),
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ? or " +
                        SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{"message_comment", "message_emoji"},
                null);
        loader.setUpdateThrottle(1000);
        return loader;
    }

    /**
     * Same join as loader 5, but restricted to the news message itself, giving the account's own
     * reactions on it.
     */
    private Loader<Cursor> createMessageEmojiLoader() {
        CursorLoader loader = new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.messageEmojiMessageUri,
                MessageEmojiReader.getProjection(),
                "message." + SoltenorContent.Message.Columns.ID.getName() + " = ? and " +
                        "messageEmoji." + SoltenorContent.MessageEmoji.Columns.USER_ID.getName() + " = ?",
                new String[]{newsMessageId, SessionManager.getInstance().getActiveAccountId()},
                null);
        loader.setUpdateThrottle(1500);
        return loader;
    }

    /**
     * Expiry is compared with the time captured when the loader is created, so a comment expiring
     * later stays listed until the loader is recreated. Rows sort by the waiting-for-response
     * column, then by message time, then by id.
     */
    private Loader<Cursor> createExpiringCommentsLoader() {
        long currentTime = System.currentTimeMillis();
        CursorLoader loader = new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentContactsSenderUri,
                MessageJoinReader.getProjection(),
                "message." + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " +
                        "message." + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > ?",
                new String[]{newsMessageId, Long.toString(currentTime)},
                "message." + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " ," +
                        "message." + SoltenorContent.Message.Columns.MSG_TIME.getName() + ", " +
                        "message." + SoltenorContent.Message.Columns.ID.getName());
        loader.setUpdateThrottle(1500);
        return loader;
    }

    /**
     * The join yields one row per message and attachment pair; ordering by attachment id keeps
     * attachment order stable for the parse.
     */
    private Loader<Cursor> createNewsLoader() {
        CursorLoader loader = new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                MessageDetailReader.getProjection(),
                "message." + SoltenorContent.Message.Columns.ID.getName() + " = ?",
                new String[]{newsMessageId},
                "message." + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " DESC, " +
                        "message." + SoltenorContent.Message.Columns.ID.getName() + ", " +
                        "attachment." + SoltenorContent.Attachment.Columns.ID.getName());
        loader.setUpdateThrottle(2000);
        return loader;
    }

    /**
     * A new loader 0 cursor cancels the previous parse, so only the newest cursor reaches
     * onNewsDetailLoaded.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                cancelDetailTask();
                detailTask = new NewsDetailLoadTask(cursor, this::onNewsDetailLoaded);
                detailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;

            case 1:
                updateCategoryState(cursor);
                break;

            case 2:
                commentAdapter.loadImageComments(cursor);
                break;

            case 3:
                updateLikeState(cursor);
                break;

            case 4:
                updateCommentVisibility(cursor);
                break;

            case 5:
                commentAdapter.loadVideoComments(cursor);
                break;

            case 6:
                commentAdapter.loadMessageComments(cursor);
                break;

            case 7:
                // Removing before posting restarts the 500 ms window, so only the last of several
                // quick deliveries triggers a refresh.
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 500);
                break;
        }
    }

    /**
     * No cursor references are kept here; the adapter and the parse task hold what they were
     * given.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Scans the chats whose creator id contains the active account id. For example, such chats
     * "news.category.a" and "group.b" give true, while only the first gives false. Errors are
     * logged, and the previous flag stays in place.
     */
    private void updateCategoryState(Cursor cursor) {
        if (getActivity() == null) {
            return;
        }
        
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }

            String accountId = SessionManager.getInstance().getActiveAccountId();
            boolean hasCateTemp = false;
            boolean hasOtherTemp = false;

            do {
                String creatorId = ChatInfoReader.readChatCreatorId(cursor);
                String chatId = ChatInfoReader.readChatId(cursor);
                if (creatorId.contains(accountId)) {
                    if (chatId.startsWith("news.category")) {
                        hasCateTemp = true;
                    } else {
                        hasOtherTemp = true;
                    }
                }
            } while (cursor.moveToNext());

            if (hasCateTemp && hasOtherTemp) {
                hasCategoryAndOther = true;
            } else {
                hasCategoryAndOther = false;
            }

            commentAdapter.setExpanded(hasCategoryAndOther);

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * For example, a cursor with only a message_emoji row hides the comment bar and input, shows
     * the emoji cloud, and starts none of loaders 2, 6 and 7. Loaders 2, 6 and 7 are started once,
     * only if absent, so later module deliveries do not reset them.
     */
    private void updateCommentVisibility(Cursor cursor) {
        if (getActivity() == null) {
            return;
        }
        
        try {
            boolean hasComment = false;
            boolean hasEmoji = false;

            if (cursor != null && cursor.moveToFirst() && !disableEmojiComment) {
                do {
                    String moduleId = NewsDetailIdProjection.getId(cursor);
                    if ("message_comment".equals(moduleId)) {
                        hasComment = true;
                    } else if ("message_emoji".equals(moduleId)) {
                        hasEmoji = true;
                    }
                } while (cursor.moveToNext());
            }

            int commentVisibility = hasComment ? View.VISIBLE : View.GONE;
            // The input follows the comment module but is also hidden while comments are disabled.
            int inputVisibility = commentVisibility;
            if (commentsDisabled) {
                inputVisibility = View.GONE;
            } else {
                getLoaderManager().restartLoader(5, null, this);
            }
            commentBarContent.setVisibility(commentVisibility);
            commentBarDivider.setVisibility(commentVisibility);
            mChatInputPanel.setVisibility(inputVisibility);

            kimojiCloudView.setVisibility(hasEmoji ? View.VISIBLE : View.GONE);
            kimojiCloudView.setDisableClick(commentsDisabled);

            if (hasComment && getLoaderManager().getLoader(2) == null) {
                getLoaderManager().restartLoader(2, null, this);
            }

            if (hasComment && getLoaderManager().getLoader(6) == null) {
                getLoaderManager().restartLoader(6, null, this);
            }

            if (hasComment && getLoaderManager().getLoader(7) == null) {
                getLoaderManager().restartLoader(7, null, this);
            }

            // Loader 3 is restarted on every module delivery so the like label and emoji cloud
            // reflect the current modules and reactions.
            getLoaderManager().restartLoader(3, null, this);

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Builds the account's emoji list, which stays null when there are none. For example, with
     * comments enabled and a thumbs-up count of 5, the label reads the comment_like string, a
     * space and "5", while disabled comments show "5". Loader 3 is destroyed afterwards, so it
     * runs again only when restarted.
     */
    private void updateLikeState(Cursor cursor) {
        if (getActivity() == null) {
            return;
        }
        
        try {
            List<String> userEmojis = null;
            if (cursor != null && cursor.getCount() > 0) {
                userEmojis = new ArrayList<>(cursor.getCount());
                cursor.moveToFirst();
                do {
                    userEmojis.add(MessageEmojiReader.readContent(cursor));
                } while (cursor.moveToNext());
            }

            if (newsDetail != null && kimojiCloudView != null) {
                kimojiCloudView.setOnKimojiClickListener(this);
                kimojiCloudView.setKimojis(newsDetail.emojiCounts, userEmojis);
            }

            String baseLabel = getString(R.string.comment_like);
            int activeColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.news_comment_btn_liked);
            int inactiveColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.news_comment_btn);
            if (newsDetail == null || newsDetail.emojiCounts == null) {
                String prefix = commentsDisabled ? "" : baseLabel + " ";
                likeTextView.setText(prefix + "0");
                likeTextView.setTextColor(inactiveColor);
                liked = false;
            } else {
                // A missing thumbs-up entry counts as 0.
                Integer count = newsDetail.emojiCounts.get(SoltenorHelper.getThumbsUpEmoji());
                if (count == null) {
                    count = 0;
                }

                if (userEmojis != null &&
                        userEmojis.contains(SoltenorHelper.getThumbsUpEmoji())) {
                    String prefix = commentsDisabled ? "" : baseLabel + " ";
                    likeTextView.setText(prefix + count);
                    likeTextView.setTextColor(activeColor);
                    liked = true;
                } else {
                    String prefix = commentsDisabled ? "" : baseLabel + " ";
                    likeTextView.setText(prefix + count);
                    likeTextView.setTextColor(inactiveColor);
                    liked = false;
                }
            }

            tintLikeIcon(activeColor, inactiveColor);
            updateLikeBackground();
            getLoaderManager().destroyLoader(3);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Picks the color from liked and places the tinted drawable at the left compound position.
     */
    private void tintLikeIcon(int activeColor, int inactiveColor) {
        int iconColor = liked ? activeColor : inactiveColor;
        for (Drawable drawable : likeTextView.getCompoundDrawables()) {
            if (drawable != null) {
                Drawable tinted = WatermarkUtils.tintDrawable(drawable, iconColor);
                likeTextView.setCompoundDrawablesWithIntrinsicBounds(tinted, null, null, null);
            }
        }
    }

    /**
     * Without a background the disabled like button shows no press feedback.
     */
    private void updateLikeBackground() {
        if (commentsDisabled) {
            likeButton.setBackgroundDrawable(null);
        } else {
            likeButton.setBackgroundResource(R.drawable.selectable_item_background);
        }
    }

    /**
     * Cancels with interruption and drops the reference, so a finished or cancelled parse is never
     * reused.
     */
    private void cancelDetailTask() {
        if (detailTask != null) {
            detailTask.cancel(true);
            detailTask = null;
        }
    }

    /**
     * Unbinding nulls the bound views. The static view holder caches are cleared, and the WebView
     * is destroyed with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        BaseNewsDetailCommentViewHolder.clearCaches();
        getHostActivity().applyLocale();
        destroyWebView();
    }

    /**
     * Detaches the WebView from its parent before destroying it; any failure is logged and not
     * thrown.
     */
    private void destroyWebView() {
        try {
            if (webView != null) {
                webView.removeAllViews();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Reply heights are measured per layout, so they are dropped. The WebView is blanked and
     * reloaded 300 ms later with the same content.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaseNewsDetailCommentViewHolder.clearReplyHeights();
        getHostActivity().applyLocale();

        if (!TextUtils.isEmpty(contentHtml)) {
            webView.loadDataWithBaseURL("", "", "text/html", "UTF-8","");
            webView.postDelayed(this::loadHtmlContent, 300);
        }
    }

    /**
     * The hook transform is applied each time, because contentHtml holds only the styled,
     * untransformed HTML.
     */
    private void loadHtmlContent() {
        String transformedHtml = newsUiHook.transformTitle(contentHtml);
        webView.loadDataWithBaseURL("", transformedHtml, "text/html", "UTF-8","");
    }

    /**
     * URL of the attachment download started by shareNews; download events for other URLs are
     * ignored.
     */
    private String pendingShareId;
    /**
     * On a successful matching download, the share is prepared again with execute, which uses
     * AsyncTask's default executor.
     */
    public void onShareFileDownloaded(LabelledToggle event) {
        if (event.label.equals(pendingShareId)) {
            CommonLogger.logInfo("new detail sharing file download success");

            getHostActivity().getDialogHelper().dismissProgress();
            if (event.enabled) {
                if (newsDetail != null) {
                    new ShareTextTask(getContext(), newsDetail.contentHtml, newsDetail.attachmentUrls,
                            newsDetail.attachmentTypes, newsDetail.imageUrls, newsDetail.subject, shareListener)
                            .execute();
                }
            } else {
                getHostActivity().getDialogHelper().showGeneralError();
            }
        }
    }
    
    /**
     * The progress shown in onStart is dismissed when the intent is ready or, in the download
     * path, when the download event arrives.
     */
    private ShareTextTask.ShareListener shareListener = new ShareTextTask.ShareListener() {
        @Override
        public void onStart() {
            getHostActivity().getDialogHelper().showProgress();
        }
        
        @Override
        public void onIntentReady(Intent shareIntent) {
            getHostActivity().getDialogHelper().dismissProgress();

            startActivity(Intent.createChooser(shareIntent,
                    getResources().getText(R.string.news_detail_share)));
        }
        
        @Override
        public void onShareFinished(boolean shouldShare) {
            shareNews(shouldShare);
        }
    };
    
    /**
     * When sharing needs the file, the first attachment is downloaded through DownloadFileJob and
     * its URL is remembered. This assumes the attachment lists are non-empty. Completion comes
     * back as a LabelledToggle event.
     */
    private void shareNews(boolean shouldShare) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (shouldShare && newsDetail != null) {
                getHostActivity().getDialogHelper().showProgressMessage(R.string.news_detail_downloading_share_file);

                String attachUrl = newsDetail.attachmentUrls.get(0);
                int type = newsDetail.attachmentTypes.get(0);
                pendingShareId = attachUrl;
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new DownloadFileJob(attachUrl, type, true));
            }

        } else {
            getHostActivity().getDialogHelper().showNetworkUnavailable();
        }
    }


    /**
     * Ensures markMessageRead runs only for the first successful detail load.
     */
    private boolean shareLogged;
    /**
     * Ignores results that arrive after the view or activity is gone, and null parses.
     */
    private void onNewsDetailLoaded(NewsDetailInfo newsDetail) {
        if (getActivity() == null || getView() == null || newsDetail == null) {
            return;
        }

        this.newsDetail = newsDetail;
        commentsDisabled = SoltenorHelper.isInTimeRange(newsDetail.startTime, newsDetail.endTime);
        commentAdapter.setCompact(commentsDisabled);

        String placeholderText = newsUiHook.getPlaceholderText(getContext());
        if (!TextUtils.isEmpty(placeholderText)) {
            getHostActivity().getToolBarHandler().setRightText(placeholderText);
            getHostActivity().getToolBarHandler().getRightTextView().setOnClickListener(this);
        }

        // Message type 9 is treated as a reply: it uses the reply title and content and does not
        // queue ReadNewsJob.
        boolean isReply = newsDetail.messageType == 9;
        if (!isReply && !newsReadSent) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new ReadNewsJob(newsMessageId));
            newsReadSent = true;
        }

        // Returns before any header view is filled, since the activity is finishing.
        if (directViewImage) {
            openImageViewer();
            getActivity().finish();
            return;
        }

        if (newsDetail.shareable) {
            getHostActivity().getToolBarHandler().setRightImage(R.drawable.toolbar_share, true);
        }

        // The play overlay is reset first, so it shows only when the first attachment has type 3.
        videoPlayImageView.setVisibility(View.GONE);
        if (!newsDetail.attachmentUrls.isEmpty()) {
            int attachType = newsDetail.attachmentTypes.get(0);
            if (attachType == 3) {
                videoPlayImageView.setVisibility(View.VISIBLE);
            }
        }

        int attachSize = newsDetail.imageUrls.size();
        boolean hasAttach = attachSize > 0;
        boolean selectable = newsUiHook.isAnswerSelectable();
        // For example, 3 image URLs with a selectable hook give the quantity string for 3;
        // otherwise the count text is left unchanged and hidden below.
        if (hasAttach && selectable) {
            String template = getResources().getQuantityString(R.plurals.news_detail_attach_count,
                    attachSize, attachSize);
            attachCountTextView.setText(template);
        }

        String commentsLabel = getString(R.string.news_comment) + " " + newsDetail.commentCount;
        commentCountTextView.setText(commentsLabel);

        if (forceHideAttachment) {
            attachImageView.setVisibility(View.GONE);
            attachLayout.setVisibility(View.GONE);
            attachCountTextView.setVisibility(View.GONE);

        } else {
            attachCountTextView.setVisibility(hasAttach && selectable ? View.VISIBLE : View.GONE);
            attachImageView.setVisibility(hasAttach ? View.VISIBLE : View.GONE);
            attachLayout.setVisibility(hasAttach ? View.VISIBLE : View.GONE);
        }

        dateTextView.setText(newsDetail.dateText);
        if (TextUtils.isEmpty(overrideNewsTitle)) {
            titleTextView.setText(isReply ? newsDetail.replyTitle : newsDetail.title);
        } else {
            titleTextView.setText(overrideNewsTitle);
        }
        nameTextView.setVisibility(View.GONE);

        String rawContent = isReply ? newsDetail.replyContentHtml : newsDetail.contentHtml;
        // The stored HTML is styled, so it is stripped before comparison. An identical redelivery
        // therefore skips the WebView reload and keeps the rendered page.
        boolean contentChanged = TextUtils.isEmpty(contentHtml) ||
                !rawContent.equals(SoltenorHelper.stripHtmlStyle(contentHtml));
        contentHtml = SoltenorHelper.wrapHtmlWithStyle(rawContent);
        if (contentChanged) {
            String transformedHtml = newsUiHook.transformTitle(contentHtml);
            webView.loadDataWithBaseURL("", transformedHtml, "text/html", "UTF-8","");
        }

        loadAvatar("");
        loadAttachmentImage();

        // Module loader 4 is restarted on every load, while chat info loader 1 starts only when
        // there are chat ids to query.
        getLoaderManager().restartLoader(4, null, this);
        if (!TextUtils.isEmpty(newsDetail.chatIds)) {
            getLoaderManager().restartLoader(1, null, this);
        }

        if (!shareLogged) {
            shareLogged = true;
            SoltenorHelper.markMessageRead(getContext(), newsMessageId, newsDetail.chatIds);
        }
    }

    /**
     * Hidden unless the hook reports results as visible; otherwise the URL built by ApiHelper is
     * loaded centre-cropped into a square of the avatar size.
     */
    private void loadAvatar(String avatarUrl) {
        if (!newsUiHook.isResultVisible()) {
            avatarImageView.setVisibility(View.GONE);
            return;
        }

        avatarImageView.setVisibility(View.VISIBLE);
        String combinedUrl = ApiHelper.buildUrl(avatarUrl, true);
        Picasso.with(getContext())
                .load(combinedUrl)
                .placeholder(R.drawable.news_avatar_placeholder)
                .resizeDimen(R.dimen.news_item_avatar_img_size, R.dimen.news_item_avatar_img_size)
                .centerCrop()
                .into(avatarImageView);
    }

    /**
     * With known dimensions, the height is set before loading; otherwise it is set from the image
     * after a successful load. A target height of 0 makes Picasso keep the aspect ratio at screen
     * width.
     */
    private void loadAttachmentImage() {
        if (newsDetail == null
                || newsDetail.imageUrls.isEmpty() || forceHideAttachment) {
            return;
        }

        final int screenWidth = ScreenUtils.getScreenWidth();

        final boolean hasSize = newsDetail.imageWidth > 0 && newsDetail.imageHeight > 0;
        if (hasSize) {
            WatermarkUtils.adjustHeight(attachImageView, attachLayout, screenWidth,
                    newsDetail.imageWidth, newsDetail.imageHeight);
        }

        RequestCreator requestCreator = Picasso.with(getActivity()).load(newsDetail.coverImageUrl);
        requestCreator.resize(screenWidth, 0)
                .into(attachImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        if (!hasSize) {
                            WatermarkUtils.adjustHeightToImage(attachImageView, attachLayout, screenWidth);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }


    /**
     * Sends the trimmed input to getTargetId and clears it. It scrolls only for top-level
     * comments, and newsReplyId is kept for further replies.
     */
    @Override
    // send comment
    public void onSendClick() {
        if (newsDetail == null) {
            return;
        }

        SoltenorHelper.sendTextMessage(getTargetId(), mChatInputPanel.getInputContent().trim());
        mChatInputPanel.clearInput();

        if (TextUtils.isEmpty(newsReplyId)) {
            scrollToBottomDelayed();
        }
    }

    /**
     * The 1500 ms delay matches the update throttle of the comment loaders.
     */
    private void scrollToBottomDelayed() {
        mListView.postDelayed(this::scrollToBottom, 1500);
    }

    /**
     * Runs after a delay, when the view may already be unbound, so mListView is checked.
     */
    private void scrollToBottom() {
        if (mListView != null) {
            mListView.smoothScrollToPosition(mListView.getCount() - 1);
        }
    }

    /**
     * The captured media arrives later as a bus event; request code 2 is used only to notice
     * cancellation. The attach layout is toggled only when not replying.
     */
    @Override
    //  take photo
    public void onAttachCameraClick() {
        Intent intent = new Intent(getContext(), CameraCaptureActivity.class);
        intent.putExtra("EXTRA_DISABLE_IMAGE_EDIT", SharedManagerProvider.getSharedManager().isImageEditDisabled());
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivityForResult(intent, 2);
        awaitingMediaResult = true;
        if (TextUtils.isEmpty(newsReplyId)) {
            mChatInputPanel.toggleAttachLayout();
        }
    }

    /**
     * Same flow as the camera pick, but through the album picker with captions and upload
     * watermark source 3.
     */
    @Override
    //  add image
    public void onAttachImageClick() {
        Intent intent = new Intent(getContext(), AlbumPickerActivity.class);
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 3);

        startActivityForResult(intent, 2);
        awaitingMediaResult = true;
        if (TextUtils.isEmpty(newsReplyId)) {
            mChatInputPanel.toggleAttachLayout();
        }
    }

    /**
     * Requests video capture with capture type 1; the result follows the same event path as photo
     * picks.
     */
    @Override
    //  record video
    public void onAttachVideoCameraClick() {
        Intent intent = new Intent(getContext(), CameraCaptureActivity.class);
        intent.putExtra("EXTRA_CAPTURE_TYPE", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivityForResult(intent, 2);
        awaitingMediaResult = true;
        if (TextUtils.isEmpty(newsReplyId)) {
            mChatInputPanel.toggleAttachLayout();
        }
    }

    /**
     * Picks video from the album with media type 1; the result follows the same event path.
     */
    @Override
    // add video
    public void onAttachVideoClick() {
        Intent intent = new Intent(getContext(), AlbumPickerActivity.class);
        intent.putExtra("EXTRA_PICK_MEDIA_TYPE", 1);

        startActivityForResult(intent, 2);
        awaitingMediaResult = true;
        if (TextUtils.isEmpty(newsReplyId)) {
            mChatInputPanel.toggleAttachLayout();
        }
    }

    /**
     * Voice, document and location attachments and attach-panel visibility changes have no
     * handling in this fragment.
     */
    @Override
    public void onAttachVoiceClick() {
    }

    @Override
    public void onAttachDocClick() {
    }

    @Override
    public void onAttachLocationClick() {
    }

    @Override
    public void onAttachVisibilityChanged(boolean visible) {
    }


    /**
     * Set when a media pick starts and cleared once its result is sent or the pick is cancelled,
     * so each pick sends at most one message.
     */
    private boolean awaitingMediaResult;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // media pick result
                clearPendingUpload(resultCode);
                break;
        }
    }

    /**
     * Only RESULT_CANCELED resets state; any other result leaves the flag set for the incoming
     * media event.
     */
    private void clearPendingUpload(int resultCode) {
        //  picking was cancelled
        if (resultCode == Activity.RESULT_CANCELED) {
            awaitingMediaResult = false;
            newsReplyId = null;
        }
    }

    /**
     * An empty reply id means the news comment target, which requires newsDetail to be loaded.
     */
    private String getTargetId() {
        return TextUtils.isEmpty(newsReplyId) ? newsDetail.commentTargetId : newsReplyId;
    }

    /**
     * Handles a TopicRecord result by sending an image with the event's timestamp. The reply id is
     * checked for scrolling before it is cleared.
     */
    public void onCommentPosted(TopicRecord event) {
        if (!awaitingMediaResult) {
            return;
        }

        awaitingMediaResult = false;

        SoltenorHelper.sendImageMessage(getTargetId(), event, event.timestamp);
        if (TextUtils.isEmpty(newsReplyId)) {
            scrollToBottomDelayed();
        }
        newsReplyId = null;
    }

    /**
     * Handles a NamedTimestamp result by sending it as a video, with the same gating and reply
     * clearing.
     */
    public void onReplyPosted(NamedTimestamp ev) {
        if (!awaitingMediaResult) {
            return;
        }

        awaitingMediaResult = false;

        SoltenorHelper.sendVideoMessageFromItem(getTargetId(), ev);
        if (TextUtils.isEmpty(newsReplyId)) {
            scrollToBottomDelayed();
        }
        newsReplyId = null;
    }

    /**
     * Handles a TopicDraft result by sending several images with its timestamp, using the same
     * gating.
     */
    public void onEmojiResult(TopicDraft ev) {
        if (!awaitingMediaResult) {
            return;
        }

        awaitingMediaResult = false;

        SoltenorHelper.sendImagesMessage(getTargetId(), ev, ev.timestamp);
        if (TextUtils.isEmpty(newsReplyId)) {
            scrollToBottomDelayed();
        }
        newsReplyId = null;
    }

    /**
     * Handles a TimedText result by sending a video message, using the same gating.
     */
    public void onDeleteResult(TimedText ev) {
        if (!awaitingMediaResult) {
            return;
        }

        awaitingMediaResult = false;

        SoltenorHelper.sendVideoMessage(getTargetId(), ev);
        if (TextUtils.isEmpty(newsReplyId)) {
            scrollToBottomDelayed();
        }
        newsReplyId = null;
    }

    /**
     * A selected emoji is cancelled and an unselected one is sent, and the chip is toggled at
     * once. If the job fails, onEmojiJobFailed restarts loader 3 to restore the stored state.
     */
    @Override
    // emoji
    public void onKimojiClick(TextView kimoji, String code, int renderType) {
        boolean cancelEmoji = KimojiCloudView.isKimojiSelected(kimoji);
        if (cancelEmoji) {
            cancelEmoji(code);

        } else {
            sendEmoji(code);
        }
        kimojiCloudView.toggleKimojiSelection(kimoji);
    }

    @Override
    // more emoji
    public void onAddKimojiClick() {
        kimojiCloudView.showKimojiPicker(getFragmentManager(), this);
    }

    @Override
    // kimoji from picker
    public void onKimojiSelected(Kimojicon kimojiBase) {
        // Picker choices are always sent and never cancelled, even if already selected.
        sendEmoji(kimojiBase.getCode());
    }

    private void sendEmoji(String code) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendEmojiJob(newsMessageId, code));
    }

    private void cancelEmoji(String code) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new CancelEmojiJob(newsMessageId, code));
    }

    /**
     * Called by the adapter after its rows change. It consumes the one-shot start flags and
     * restarts the read-mark task. The footer spinner shows while the news reports comments that
     * have not loaded yet, for example commentCount 3 with messageCount 0.
     */
    @Override
    // listview update
    public void onCountChanged(int messageCount) {
        if (getContext() == null || getView() == null) {
            return;
        }

        if (scrollToCommentOnStart) {
            scrollToComments();
            scrollToCommentOnStart = false;
        }

        if (focusCommentBoxOnStart) {
            openCommentInput();
            focusCommentBoxOnStart = false;
        }

        if (newsDetail != null) {
            if (attachmentTask != null) {
                attachmentTask.cancel(true);
                attachmentTask = null;
            }
            attachmentTask = new ReadMarkTask(getContext(), newsDetail.commentTargetId, newsDetail.chatIds);
            attachmentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            
            footerProgressBar.setVisibility(newsDetail.commentCount > 0 && messageCount == 0
                    ? View.VISIBLE : View.GONE);
        } else {
            footerProgressBar.setVisibility(View.GONE);
        }

        scrollToJumpTarget();
    }

    /**
     * If the comment is not found yet (index -1), the id is kept, so the next count change tries
     * again.
     */
    private void scrollToJumpTarget() {
        if (TextUtils.isEmpty(jumpToCommentId)) {
            return;
        }
        
        int pos = commentAdapter.indexOfItem(jumpToCommentId);
        if (pos == -1) {
            return;
        }
        
        mListView.postDelayed(() -> scrollToPosition(pos), 800L);
    }

    /**
     * Adds 1 for the header row and clears both jump ids, so the jump happens only once.
     */
    private void scrollToPosition(int position) {
        if (getContext() == null) {
            return;
        }
        
        mListView.smoothScrollToPositionFromTop(position + 1, 0);
        
        jumpToCommentId = null;
        jumpToReplyId = null;
    }


    /**
     * Parsed detail of one news message, delivered by NewsDetailLoadTask. Its list fields start
     * empty, and attachmentUrls and attachmentTypes are index-parallel.
     */
    public static class NewsDetailInfo {
        public String subject;
        //  html
        public String contentHtml;
        public String title;
        //  html
        public String replyContentHtml;
        public String replyTitle;
        public boolean shareable;
        public String dateText;
        public String chatIds;
        public String commentTargetId;
        public String coverImageUrl;
        public String extra;
        public long startTime;
        public long endTime;
        /**
         * Any non-positive width or height counts as unknown, so the preview is sized from the
         * loaded image instead.
         */
        public int imageWidth = -1;
        public int imageHeight = -1;
        public int commentCount;
        public int messageType;
        /**
         * Counts keyed by emoji code; may be null, in which case the like label shows 0.
         */
        public HashMap<String, Integer> emojiCounts;
        public ArrayList<String> imageUrls = new ArrayList<>();
        public ArrayList<String> attachmentUrls = new ArrayList<>();
        public ArrayList<Integer> attachmentTypes = new ArrayList<>();
    }


    /**
     * Comments with attachments open the attachment action sheet for their first attachment;
     * others open the plain sheet. Sheet actions come back through onEdit, onDelete, onShare and
     * onReport.
     */
    @Override
    public void onItemClick(NewsDetailCommentItem item) {
        List<NewsAttachmentItem> attachments = item.getAttachments();
        if (attachments != null && !attachments.isEmpty()) {
            showReplyDialogWithParent(item);
        } else {
            showReplyDialog(item);
        }
    }

    @Override
    public void onItemLongClick(NewsDetailCommentItem item) {
        // Request code 1 makes this fragment the target of the sheet's callbacks.
        CommentActionSheetFragment fragment = CommentActionSheetFragment.newDeleteInstance(item.createdTime);
        fragment.setTargetFragment(this, 1);
        fragment.show(getFragmentManager(), "");
    }
    
    private void showReplyDialogWithParent(NewsDetailCommentItem item) {
        NewsAttachmentItem attachment = item.getAttachments().get(0);
        CommentActionSheetFragment fragment = CommentActionSheetFragment
                .newAttachmentInstance(item.createdTime, item.replyToId, attachment.attachmentId, "",
                        attachment.thumbnailUrl, attachment.type, 0, "",
                        0, 0, item.authorName);
        fragment.setTargetFragment(this, 1);
        fragment.show(getFragmentManager(), "");
    }
    
    private void showReplyDialog(NewsDetailCommentItem item) {
        CommentActionSheetFragment fragment = CommentActionSheetFragment
                .newResendInstance(item.createdTime, item.replyToId, item.authorName);
        fragment.setTargetFragment(this, 1);
        fragment.show(getFragmentManager(), "");
    }

    /**
     * Shows the network failure toast only when the event's expanded flag is false.
     */
    public void onCommentJobFailed(ExpandedFlag event) {
        if (event.expanded) {
            return;
        }
        
        Toast.makeText(getContext(), R.string.comment_send_fail_network_na, Toast.LENGTH_LONG).show();
    }

    /**
     * selected true means the delete is in progress and shows progress; otherwise progress is
     * dismissed and success or a general error is shown.
     */
    public void onCommentDeleteResult(ToggleFlags event) {
        if (event.selected) {
            getHostActivity().getDialogHelper().showProgress();

        } else {
            getHostActivity().getDialogHelper().dismissProgress();

            if (event.enabled) {
                getHostActivity().getDialogHelper().showMessage(R.string.news_detail_comment_deleted);
            } else {
                getHostActivity().getDialogHelper().showGeneralError();
            }
        }
    }

    /**
     * Only send and cancel emoji jobs are handled. On failure, loader 3 is restarted so the like
     * label and emoji cloud revert to stored state.
     */
    public void onEmojiJobFailed(NameToggle event) {
        if (getActivity() == null || getView() == null) {
            return;
        }

        boolean isEmojiJob = "SEND_EMOJI_JOB".equals(event.name)
                || "CANCEL_EMOJI_JOB".equals(event.name);
        if (!isEmojiJob) {
            return;
        }

        if (!event.enabled) {
            Toast.makeText(getContext(), R.string.emoji_send_fail_network_na, Toast.LENGTH_LONG).show();
            getLoaderManager().restartLoader(3, null, this);
        }
    }

    /**
     * Sets the reply target and shows the banner, then scrolls 800 ms later to pos + 1 to account
     * for the header row.
     */
    @Override
    public void onReply(int pos, String replyId, String name) {
        newsReplyId = replyId;
        mReplyingLayout.setVisibility(View.VISIBLE);
        mReplyingTextView.setText(getString(R.string.news_comment_replying, name));
        
        getHostActivity().showKeyboard();
        mChatInputPanel.focusInput();
        mListView.postDelayed(() -> scrollToCommentPosition(pos), 800);
    }
    
    private void scrollToCommentPosition(int pos) {
        if (mListView != null) {
            mListView.smoothScrollToPositionFromTop(pos + 1, 0);
        }
    }

    /**
     * Makes the comment the reply target and opens the album picker; with a reply id set, the
     * attach layout is not toggled.
     */
    @Override
    public void onEdit(String resId) {
        newsReplyId = resId;
        onAttachImageClick();
    }

    /**
     * Makes the comment the reply target and opens the photo camera.
     */
    @Override
    public void onDelete(String resId) {
        newsReplyId = resId;
        onAttachCameraClick();
    }

    /**
     * Makes the comment the reply target and opens the video picker.
     */
    @Override
    public void onShare(String resId) {
        newsReplyId = resId;
        onAttachVideoClick();
    }

    /**
     * Makes the comment the reply target and opens video capture.
     */
    @Override
    public void onReport(String resId) {
        newsReplyId = resId;
        onAttachVideoCameraClick();
    }
    
    /**
     * Package-private so the ViewBinder can call it. Clearing the id sends later input to the news
     * comment target again.
     */
    void onReplyingCloseImageViewClick() {
        newsReplyId = null;
        mReplyingLayout.setVisibility(View.GONE);
    }
    

    /**
     * Exposes the module id column name as a static constant.
     */
    public static class ModuleColumnsHolder extends AbstractBase {
        public static final String moduleIdColumn = SoltenorContent.Module.Columns.MODULE_ID.getName();
    }
}
