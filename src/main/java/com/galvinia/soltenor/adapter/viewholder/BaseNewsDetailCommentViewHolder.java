/*
 * Shows one news comment in a list row and keeps a nested list of its replies, which are loaded
 * asynchronously from the content provider. bindView fills the views from the bound
 * NewsDetailCommentItem. It then either clears the nested adapter or starts three queries, whose
 * results return through QueryHandler to onQueryResult and the nested adapter. Static sets and
 * maps keyed by the item's createdTime hold per-comment UI state across recycled holders. The
 * setters must run before bindView, which reads uiHook and likesByComment without null checks.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.adapter.NewsDetailCommentAdapter;
import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.chatroom.ChatroomListColumns;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.loaderQuery.cursor.MessageEmojiReader;
import com.galvinia.soltenor.loaderQuery.cursor.MessageJoinReader;
import com.galvinia.soltenor.ui.ChatInputPanel;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseNewsDetailCommentViewHolder extends BaseViewHolder<NewsDetailCommentItem> implements
        NewsDetailCommentAdapter.CountListener, NewsDetailCommentAdapter.ItemListener, ChatInputPanel.ChatInputPanelListener {

    /**
     * These collections are shared by every holder instance and keyed by createdTime, so the state
     * follows the comment rather than the recycled row. Entries stay until they are removed below
     * or emptied by the static clear methods.
     */
    private static final Set<String> expandedReplyIds = new HashSet<>();
    private static final Set<String> replyInputOpenIds = new HashSet<>();
    private static final Set<String> focusedInputIds = new HashSet<>();
    private static final SimpleArrayMap<String, Integer> replyListHeights = new SimpleArrayMap<>();
    private static final SimpleArrayMap<String, String> draftInputs = new SimpleArrayMap<>();

    TextView mNameTextView;
    TextView mDateTextView;
    ImageView mAvatarImageView;
    ImageView mCancelOptionImageView;
    View mRootLayout;
    TextView mLikeTextView;
    View mReplyTextView;
    TextView mReplyCountTextView;
    TextView mLikeCountTextView;
    View mCommentActionLayout;
    ListView mReplyListview;
    Space mAvatarImageSpacer;
    View mReplyCircularProgressBar;
    ViewStub mChatInputPanelStub;
    private QueryHandler queryHandler;
    private int normalBgColor;
    private int errorBgColor;
    private int itemMinHeight;
    private boolean liked;
    private int likedColor;
    private int buttonColor;
    private boolean readOnly;
    private boolean editable;
    private Map<String, List<String>> likesByComment;
    private boolean nestedReply;
    private SimpleArrayMap<String, Integer> pendingCounts;
    private NewsUiHook uiHook;
    private NewsDetailCommentAdapter.ItemListener itemListener;
    private boolean highlighted;
    private ChatInputPanel chatInputPanel;
    /**
     * Holds the createdTime of the item from the previous bind. It is replaced only at the end of
     * bindView, so during a bind it still names the comment this row showed before.
     */
    private String currentCommentId;
    private NewsDetailCommentAdapter.CommentListener actionListener;
    private NewsDetailCommentAdapter adapter;

    /**
     * Empties every static cache. clearReplyHeights resets only the measured heights, so later
     * binds fall back to the row-count estimate.
     */
    public static void clearCaches() {
        expandedReplyIds.clear();
        replyInputOpenIds.clear();
        focusedInputIds.clear();
        draftInputs.clear();
        replyListHeights.clear();
    }

    public static void clearReplyHeights() {
        replyListHeights.clear();
    }

    public BaseNewsDetailCommentViewHolder setUiHook(NewsUiHook uiHook) {
        this.uiHook = uiHook;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setItemListener(
            NewsDetailCommentAdapter.ItemListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setActionListener(
            NewsDetailCommentAdapter.CommentListener commentListener) {
        this.actionListener = commentListener;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setLikesByComment(Map<String, List<String>> likesByComment) {
        this.likesByComment = likesByComment;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setPendingCounts(SimpleArrayMap<String, Integer> pendingCounts) {
        this.pendingCounts = pendingCounts;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setNestedReply(boolean nestedReply) {
        this.nestedReply = nestedReply;
        return this;
    }

    public BaseNewsDetailCommentViewHolder setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    /**
     * Resolves colors and sizes once per holder, then builds the query handler and the nested
     * adapter. bindView depends on all of these, so it must not run before this method.
     */
    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        itemMinHeight = getItemView().getResources().getDimensionPixelSize(R.dimen.news_item_min_height);
        normalBgColor = ContextCompat.getColor(getItemView()
                .getContext(), R.color.news_detail_comment_item_bg_normal);
        errorBgColor = ContextCompat.getColor(getItemView()
                .getContext(), R.color.news_detail_comment_item_bg_error);
        likedColor = ContextCompat.getColor(getItemView()
                .getContext(), R.color.news_detail_comment_item_liked_btn);
        buttonColor = ContextCompat.getColor(getItemView()
                .getContext(), R.color.news_detail_comment_item_btn);

        loadLikeIcon();
        createQueryHandler();
        createAdapter();
    }

    /**
     * The holder passes itself twice because it implements the adapter's CountListener and
     * ItemListener. This is how onCountChanged and the nested item clicks reach this class.
     */
    private void createAdapter() {
        adapter = new NewsDetailCommentAdapter(this, this, null, true, true, true);
        mReplyListview.setAdapter(adapter);
    }

    private void createQueryHandler() {
        // Results are forwarded to onQueryResult. AsyncQueryHandler calls onQueryComplete on the
        // thread that created it, here the thread running onViewInflated.
        queryHandler = new QueryHandler(getItemView().getContext()
                .getContentResolver(), new QueryHandler.QueryResultListener() {
            @Override
            public void onQueryResult(int token, Object cookie, Cursor cursor) {
                BaseNewsDetailCommentViewHolder.this.onQueryResult(token, cookie, cursor);
            }
        });
    }

    /**
     * A missing drawable is logged, and the count is then shown without an icon instead of
     * failing. setCompoundDrawables needs the bounds set beforehand, so they are set to the square
     * icon size first.
     */
    private void loadLikeIcon() {
        Drawable likeDrawable = null;
        try {
            likeDrawable = ContextCompat.getDrawable(getItemView().getContext(), R.drawable.emoji_u1f44d);
        } catch (Resources.NotFoundException e) {
            CommonLogger.logException(e);
        }

        if (likeDrawable != null) {
            int size = getItemView().getResources().getDimensionPixelSize(R.dimen.news_detail_comment_like_icon_size);
            likeDrawable.setBounds(0, 0, size, size);
        }
        mLikeCountTextView.setCompoundDrawables(likeDrawable, null, null, null);
    }

    @Override
    public void bindView() {
        // The stub is inflated at most once, because after inflation chatInputPanel is non-null
        // and a ViewStub cannot be inflated twice. While the panel is uninflated, updateDraftInput
        // returns early.
        if (uiHook.isCommentsHidden() && chatInputPanel == null) {
            chatInputPanel = (ChatInputPanel) mChatInputPanelStub.inflate();
        }
        boolean isOwnedComment = getData().authorId.equals(SessionManager.getInstance().getActiveAccountId());
        // Only the active account's own comments are editable, and never in read-only mode.
        // editable later decides the background and whether a long press is accepted.
        editable = isOwnedComment && !readOnly;
        adapter.setCompact(readOnly);
        adapter.setExpanded(highlighted);
        if (chatInputPanel != null) {
            chatInputPanel.setBackgroundResource(R.drawable.transparent_pixel);
            chatInputPanel.setOnChatInputPanelActionListener(this);
        }

        mAvatarImageSpacer.setVisibility(nestedReply ? View.GONE : View.INVISIBLE);
        mNameTextView.setText(getData().commentId);
        mDateTextView.setText(getData().authorAvatarUrl);
        mReplyTextView.setVisibility(getData().deleted && !readOnly ? View.VISIBLE : View.GONE);
        mCancelOptionImageView.setVisibility(getData().pinned ? View.VISIBLE : View.GONE);
        mCommentActionLayout.setVisibility(getData().liked ? View.GONE : View.VISIBLE);

        // These steps run before currentCommentId is replaced. That lets updateDraftInput save the
        // previous comment's draft and lets updateReplyList tell a rebind of the same comment from
        // a new one.
        updateBackground();
        updateReplyCount();
        updateLikeCount();
        updateLikeState();
        updateReplyList();
        updateDraftInput();

        Picasso.with(getItemView().getContext())
                .load(getData().content)
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.news_detail_comment_item_avatar_size, R.dimen.news_detail_comment_item_avatar_size)
                .centerCrop()
                .into(mAvatarImageView);

        // This uses the same test as noLikes in updateReplyList. Rows without a reply list drop
        // old rows, and the others reload replies, emoji and progress on every bind.
        if (nestedReply || getData().likeCount <= 0 || getData().liked) {
            adapter.clearComments(true);
        } else {
            startReplyQueries();
        }
        currentCommentId = getData().createdTime;
    }

    SimpleArrayMap<String, Integer> getPendingCounts() {
        return pendingCounts;
    }

    /**
     * Order of priority: a pinned comment uses the error color, then highlighted or editable rows
     * get the selectable background, and any other row gets the normal color.
     */
    private void updateBackground() {
        if (getData().pinned) {
            mRootLayout.setBackgroundColor(errorBgColor);
        } else if (highlighted || editable) {
            mRootLayout.setBackgroundResource(R.drawable.selectable_item_background);
        } else {
            mRootLayout.setBackgroundColor(normalBgColor);
        }
    }

    private void updateDraftInput() {
        if (chatInputPanel == null) {
            return;
        }
        // Saves the panel's trimmed text under the previously shown comment before the panel is
        // reused. For example, if the row showed A with "hi" and is rebound to B, "hi" is stored
        // for A and B's saved draft is loaded below. The attach-layout state is remembered per
        // comment in the same way.
        draftInputs.put(currentCommentId, chatInputPanel.getInputContent().trim());

        if (chatInputPanel.isAttachLayoutVisible()) {
            focusedInputIds.add(currentCommentId);
        } else {
            focusedInputIds.remove(currentCommentId);
        }

        boolean inputOpened = replyInputOpenIds.contains(getData().createdTime);
        chatInputPanel.setVisibility(inputOpened ? View.VISIBLE : View.GONE);
        chatInputPanel.setInputContent(draftInputs.get(getData().createdTime));

        if (focusedInputIds.contains(getData().createdTime)) {
            chatInputPanel.showAttachLayout();
        } else {
            chatInputPanel.showInputLayout();
        }
    }

    private void updateReplyList() {
        // The list stays visible only when the row is rebound to the same comment and still holds
        // rows. Otherwise the list is hidden and the progress bar stands in until onCountChanged
        // shows the list. When noLikes is true, both are hidden.
        boolean noLikes = nestedReply || getData().likeCount <= 0 || getData().liked;
        boolean changed = !getData().createdTime.equals(currentCommentId);
        boolean shown = !noLikes && !changed && mReplyListview.getCount() > 0;

        mReplyListview.setVisibility(shown ? View.VISIBLE : View.GONE);
        mReplyCircularProgressBar.setVisibility(shown || noLikes ? View.GONE : View.VISIBLE);

        if (noLikes || shown) {
            return;
        }
        // Clears the previous comment's rows so they are not shown for this one, then sizes the
        // progress placeholder.
        adapter.clearComments(true);
        updateReplyListHeight();
    }

    private void updateReplyListHeight() {
        ViewGroup.LayoutParams params = mReplyCircularProgressBar.getLayoutParams();
        params.height = computeReplyListHeight();
        mReplyCircularProgressBar.setLayoutParams(params);
    }

    /**
     * A height measured earlier in onCountChanged takes precedence. Otherwise the estimate is
     * likeCount rows, capped at two unless expanded. With likeCount 5 and itemMinHeight 60 that
     * gives 120 collapsed and 300 expanded, and likeCount 1 gives 60.
     */
    private int computeReplyListHeight() {
        Integer savedHeight = replyListHeights.get(getData().createdTime);
        if (savedHeight == null) {
            boolean expanded = expandedReplyIds.contains(getData().createdTime);
            int reply = getData().likeCount;
            if (!expanded && reply >= 2) {
                reply = 2;
            }
            return reply * itemMinHeight;
        }
        return savedHeight;
    }

    private void updateLikeCount() {
        mLikeCountTextView.setVisibility(getData().replyCount > 0 ? View.VISIBLE : View.GONE);
        if (getData().replyCount > 0) {
            mLikeCountTextView.setText(String.valueOf(getData().replyCount));
        }
    }

    private void updateReplyCount() {
        // The count link appears only when there are more than two replies and the list is
        // collapsed, which matches the two-row limit in queryComments. For example, likeCount 3
        // collapsed shows it, and likeCount 2 does not.
        boolean shown = getData().likeCount > 2 && !expandedReplyIds.contains(getData().createdTime);
        mReplyCountTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            CharSequence text = getItemView().getResources()
                    .getQuantityString(R.plurals.comment_reply_count, getData().likeCount, getData().likeCount);
            mReplyCountTextView.setText(text);
        }
    }

    private void updateLikeState() {
        mLikeTextView.setVisibility(getData().edited && !readOnly ? View.VISIBLE : View.GONE);
        // liked is true only when this comment's list contains the thumbs-up emoji. onLikeClick
        // sends the opposite of that state.
        List<String> likeList = likesByComment.get(getData().createdTime);
        if (likeList != null && likeList.contains(SoltenorHelper.getThumbsUpEmoji())) {
            liked = true;
            mLikeTextView.setTextColor(likedColor);
        } else {
            liked = false;
            mLikeTextView.setTextColor(buttonColor);
        }
    }

    void onCancelOptionClick() {
        if (itemListener != null) {
            itemListener.onItemClick(getData());
        }
    }

    void onLikeClick() {
        SoltenorHelper.sendEmojiReaction(getData().createdTime, !liked);
    }

    void onReplyClick() {
        // When comments are hidden, the inline panel opens for this comment and scrolls into view.
        // replyInputOpenIds keeps it open across rebinds. Otherwise the reply goes to
        // actionListener.
        if (uiHook.isCommentsHidden()) {
            replyInputOpenIds.add(getData().createdTime);
            updateDraftInput();
            scrollToInput();
        } else if (actionListener != null) {
            actionListener.onReply(getStart(), getData().createdTime, getData().commentId);
        }
    }

    void onReplyCountClick() {
        // Marking the comment as expanded hides the count link and lifts the two-row limit in
        // queryComments and computeReplyListHeight.
        expandedReplyIds.add(getData().createdTime);
        updateReplyCount();
        startReplyQueries();
    }

    boolean onItemLongClick() {
        // A long press is consumed only for highlighted or editable rows that are not pinned.
        // Returning false leaves it unhandled.
        boolean allowLongClick = highlighted || editable;
        if (allowLongClick && !getData().pinned) {
            if (itemListener != null) {
                itemListener.onItemLongClick(getData());
            }
            return true;
        }
        return false;
    }

    private void scrollToInput() {
        ViewParent viewParent = getItemView().getParent();
        if (!(viewParent instanceof ListView)) {
            return;
        }
        ListView listView = (ListView) viewParent;
        int itemHeight = getItemView().getHeight();
        int inputHeight = getItemView().getResources().getDimensionPixelSize(R.dimen.chatroom_input_edittext_height);
        // Example: a 1000 px list, 700 px item and 150 px input give 150, which min clamps to an
        // offset of 0. With a 900 px item the result is -50, which places the next position 50 px
        // above the list top.
        int spaceHeight = listView.getHeight() - itemHeight - inputHeight;
        int newHeight = Math.min(0, spaceHeight);
        listView.smoothScrollToPositionFromTop(getStart() + 1, newHeight);
    }

    /**
     * All three queries share one token, the hash of createdTime, and differ only in their cookie,
     * which onQueryResult uses to route each cursor.
     */
    private void startReplyQueries() {
        queryComments();
        queryEmoji();
        queryTransferProgress();
    }

    private void queryTransferProgress() {
        // Returns attachments with transfer progress above -1 on replies to this comment.
        queryHandler.startQuery(getData().createdTime.hashCode(), "QUERY_TRANSFER_PROGRESS",
                CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, ChatroomListColumns.getProjection(),
                SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " +
                        SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName() + " > -1",
                new String[]{getData().createdTime}, null);
    }

    private void queryEmoji() {
        // Limited to reactions by the active account on replies to this comment.
        queryHandler.startQuery(getData().createdTime.hashCode(), "QUERY_EMOJI",
                CustomSoltenorProvider.ProviderUris.messageEmojiMessageUri, MessageEmojiReader.getProjection(),
                "message." + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " +
                        "messageEmoji." + SoltenorContent.MessageEmoji.Columns.USER_ID.getName() + " = ?",
                new String[]{getData().createdTime, SessionManager.getInstance().getActiveAccountId()}, null);

    }

    private void queryComments() {
        boolean expanded = expandedReplyIds.contains(getData().createdTime);
        // Collapsed comments load two replies and expanded ones load all. The limit text is
        // appended to the sort order string.
        String replyLimit = expanded ? "" : SqlUtils.limitClause(2);
        String sentTimeColumn = "message." + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName();
        String msgTimeColumn = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
        String idColumn = "message." + SoltenorContent.Message.Columns.ID.getName();
        // Sorts newest first by three keys in turn, with the id breaking ties, so the two-row
        // limit picks a stable top two.
        String order = new SqlUtils.OrderClause(sentTimeColumn).withDesc(true).toClause() + ", " +
                new SqlUtils.OrderClause(msgTimeColumn).withDesc(true).toClause() + ", " +
                new SqlUtils.OrderClause(idColumn).withDesc(true).toClause();

        // The second argument excludes replies whose expiry time is not after the current time.
        queryHandler.startQuery(getData().createdTime.hashCode(), "QUERY_COMMENT",
                CustomSoltenorProvider.ProviderUris.messageAttachmentContactsSenderUri, MessageJoinReader.getProjection(),
                "message." + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " +
                        "message." + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > ?",
                new String[]{getData().createdTime, Long.toString(System.currentTimeMillis())}, order + replyLimit);
    }

    private void onQueryResult(final int token, Object cookie, Cursor cursor) {
        try {
            // A holder can be rebound before its results arrive. A token that no longer matches
            // the current item's hash marks a stale result, so its cursor is closed here and
            // dropped.
            if (token != getData().createdTime.hashCode() || getItemView() == null ||
                    getItemView().getContext() == null) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }

            String type = (String) cookie;
            if ("QUERY_COMMENT".equals(type)) {
                // Matching cursors are handed to the adapter and are not closed here.
                adapter.loadImageComments(cursor);
            } else if ("QUERY_EMOJI".equals(type)) {
                adapter.loadVideoComments(cursor);
            } else if ("QUERY_TRANSFER_PROGRESS".equals(type)) {
                adapter.loadMessageComments(cursor);
            } else if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onCountChanged(int count) {
        // The nested adapter calls this, and it is ignored for rows without replies. It swaps the
        // placeholder for the list and saves any non-zero measured height, so later binds of this
        // comment size the placeholder exactly.
        if (getItemView() == null || getItemView().getContext() == null || getData().likeCount <= 0) {
            return;
        }
        mReplyListview.setVisibility(View.VISIBLE);
        mReplyCircularProgressBar.setVisibility(View.GONE);
        if (mReplyListview.getHeight() != 0) {
            replyListHeights.put(getData().createdTime, mReplyListview.getHeight());
        }
    }

    @Override
    public void onItemClick(NewsDetailCommentItem data) {
        if (itemListener != null) {
            itemListener.onItemClick(data);
        }
    }

    @Override
    public void onItemLongClick(NewsDetailCommentItem data) {
        if (itemListener != null) {
            itemListener.onItemLongClick(data);
        }
    }

    @Override
    public void onSendClick() {
        // Sends the trimmed text for this comment, then empties the panel. chatInputPanel is
        // non-null here because only an inflated panel has this holder as its listener.
        SoltenorHelper.sendTextMessage(getData().createdTime, chatInputPanel.getInputContent().trim());
        chatInputPanel.clearInput();
    }

    /**
     * Each active attach action passes this comment's createdTime to the matching actionListener
     * callback and then toggles the attach layout. The remaining attach actions do nothing.
     */
    @Override
    public void onAttachCameraClick() {
        if (actionListener != null) {
            actionListener.onDelete(getData().createdTime);
        }
        chatInputPanel.toggleAttachLayout();
    }

    @Override
    public void onAttachImageClick() {
        if (actionListener != null) {
            actionListener.onEdit(getData().createdTime);
        }
        chatInputPanel.toggleAttachLayout();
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

    @Override
    public void onAttachVoiceClick() {

    }

    @Override
    public void onAttachVideoCameraClick() {
        if (actionListener != null) {
            actionListener.onReport(getData().createdTime);
        }
        chatInputPanel.toggleAttachLayout();
    }

    @Override
    public void onAttachVideoClick() {
        if (actionListener != null) {
            actionListener.onShare(getData().createdTime);
        }
        chatInputPanel.toggleAttachLayout();
    }

    /**
     * The class is static, so it holds no implicit holder reference and reaches the holder only
     * through the listener. When no listener is set, the delivered cursor is closed.
     */
    static class QueryHandler extends AsyncQueryHandler {
        private QueryResultListener listener;

        QueryHandler(ContentResolver cr, QueryResultListener listener) {
            super(cr);
            this.listener = listener;
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            super.onQueryComplete(token, cookie, cursor);
            if (listener != null) {
                listener.onQueryResult(token, cookie, cursor);
            } else if (cursor != null) {
                cursor.close();
            }
        }

        interface QueryResultListener {
            void onQueryResult(int token, Object cookie, Cursor cursor);
        }
    }
}
