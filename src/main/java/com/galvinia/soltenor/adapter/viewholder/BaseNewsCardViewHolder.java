/*
 * Binds a NewsItem into a news card: author text, source text, vote buttons, emoji reaction cloud,
 * like count, comment count, avatar and unread marker. Chained setters store per-list options
 * first, and onViewInflated caches the like label and colours. bindView then computes likeDisabled
 * and runs the update helpers, several of which read that flag. Emoji taps change the item's
 * reactionCounts map in place, queue send or cancel jobs on the app job manager, and tell an
 * optional OnEmojiToggleListener. Taps on the card and its buttons open detail screens through
 * SoltenorHelper.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.job.CancelEmojiJob;
import com.galvinia.soltenor.job.SendEmojiJob;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.soltenor.kimoji.ui.KimojiSelectionDialog;
import com.soltenor.kimoji.emoji.Kimojicon;
import com.soltenor.kimoji.ui.KimojiCloudView;

import java.util.HashMap;
import java.util.List;

public abstract class BaseNewsCardViewHolder extends BaseViewHolder<NewsItem> implements KimojiSelectionDialog.OnKimojiSelectedListener, KimojiCloudView.OnKimojiClickListener {
    ImageView mAvatarImageView;
    TextView mNameTextView;
    TextView mDateTextView;
    TextView mContentTextView;
    FrameLayout mCardLayout;
    LinearLayout mContentLayout;
    View mVoteBtnsLayout;

    KimojiCloudView mKimojiCloudView;
    View mCommentBarLayout;

    TextView mCommentCountTextView;
    TextView mCommentLikeTextView;
    View mLikeBtn;

    View mImageLayout;

    View mVoteResultBtn;
    View mVotePollingBtn;

    TextView mVotePollingTextView;
    TextView mVoteResultTextView;
    View mVoteVerticalDivider;

    ImageView mUnreadImageView;

    /**
     * The vote labels replace the button text only when they are non-empty. likeLabel is loaded
     * once in onViewInflated.
     */
    private String voteResultLabel;
    private String votePollingLabel;
    private String likeLabel;

    /**
     * Maps an item's title to the emoji codes listed for it. updateCommentLike reads it to mark
     * the thumbs-up reaction as liked. It starts empty, so a lookup returns null rather than
     * failing unless a null map is set.
     */
    private HashMap<String, List<String>> emojiUsers;
    private OnEmojiToggleListener emojiListener;
    private androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * Resolved colour ints, not resource IDs, filled in onViewInflated. They colour the like text
     * and its drawables.
     */
    private int likedColor;
    private int unlikedColor;

    /**
     * Set by updateCommentLike on every bind. onLikeBtnClick sends its inverse, so each tap
     * requests the opposite state.
     */
    private boolean liked;
    private boolean kimojiVisible;
    private boolean voteHidden;
    private boolean commentBarVisible;

    private int pollingIconRes;
    private boolean likeDisabled;
    private boolean showCommentInput;
    private boolean unreadVisible;

    public BaseNewsCardViewHolder() {
        super();
        emojiUsers = new HashMap<>();
    }

    /**
     * Stores the four vote options together. pollingIconRes becomes the polling text's left
     * drawable, and 0 there removes any icon.
     */
    public BaseNewsCardViewHolder setVoteInfo(boolean voteHidden, String votePollingLabel, String voteResultLabel, int pollingIconRes) {
        this.voteHidden = voteHidden;
        this.votePollingLabel = votePollingLabel;
        this.voteResultLabel = voteResultLabel;
        this.pollingIconRes = pollingIconRes;
        return this;
    }

    public BaseNewsCardViewHolder setKimojiVisible(boolean kimojiVisible) {
        this.kimojiVisible = kimojiVisible;
        return this;
    }

    public BaseNewsCardViewHolder setCommentBarVisible(boolean commentBarVisible) {
        this.commentBarVisible = commentBarVisible;
        return this;
    }

    public BaseNewsCardViewHolder setEmojiUsers(HashMap<String, List<String>> emojiUsers) {
        this.emojiUsers = emojiUsers;
        return this;
    }

    public BaseNewsCardViewHolder setEmojiListener(OnEmojiToggleListener emojiListener) {
        this.emojiListener = emojiListener;
        return this;
    }

    public BaseNewsCardViewHolder setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public BaseNewsCardViewHolder setShowCommentInput(boolean showCommentInput) {
        this.showCommentInput = showCommentInput;
        return this;
    }

    public BaseNewsCardViewHolder setUnreadVisible(boolean unreadVisible) {
        this.unreadVisible = unreadVisible;
        return this;
    }

    /**
     * Registers this holder for kimoji cloud taps and caches the label and colours that
     * updateCommentLike and tintCommentLikeDrawables need. Those methods would read empty values
     * if bindView ran before this.
     */
    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        mKimojiCloudView.setOnKimojiClickListener(this);
        this.likeLabel = getItemView().getResources().getString(R.string.comment_like);
        this.likedColor = ContextCompat.getColor(getItemView().getContext(), R.color.news_comment_btn_liked);
        this.unlikedColor = ContextCompat.getColor(getItemView().getContext(), R.color.news_comment_btn);
    }

    @Override
    public void bindView() {
        // likeDisabled must be set before the helpers below run. updateKimojiCloud,
        // updateLikeButton and updateCommentLike all read it.
        this.likeDisabled = SoltenorHelper.isInTimeRange(getData().updatedAt, getData().readAt);
        mCommentBarLayout.setVisibility(commentBarVisible ? View.VISIBLE : View.GONE);

        mContentTextView.setText(getData().authorName);
        mDateTextView.setText(getData().sourceName);

        updateVoteButtons();
        updateKimojiCloud();
        updateLikeButton();
        updateCommentCount();
        hideName();
        updateAvatar();
        updateCommentLike();
        updateUnreadVisibility();
    }

    private void updateUnreadVisibility() {
        // The unread marker shows only when the option is on and the item is not top. Either top
        // set or unreadVisible off hides it.
        mUnreadImageView.setVisibility(getData().top || !unreadVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets each vote control to a default, then may hide more for vote items that are not hidden,
     * based on category.
     */
    private void updateVoteButtons() {
        // type 9 is a vote
        final boolean isVoteType = getData().commentCount == 9;
        mVoteBtnsLayout.setVisibility(isVoteType ? View.VISIBLE : View.GONE);
        // An empty label leaves the text view's current text unchanged.
        if (!TextUtils.isEmpty(votePollingLabel)) {
            mVotePollingTextView.setText(votePollingLabel);
        }
        mVotePollingTextView.setCompoundDrawablesWithIntrinsicBounds(pollingIconRes, 0, 0, 0);
        if (!TextUtils.isEmpty(voteResultLabel)) {
            mVoteResultTextView.setText(voteResultLabel);
        }
        // Defaults are set on every bind, so a second bindView starts from these values, not from
        // what an earlier item left behind.
        mVotePollingBtn.setVisibility(View.VISIBLE);
        mVoteResultBtn.setVisibility(voteHidden ? View.GONE : View.VISIBLE);
        mVoteVerticalDivider.setVisibility(voteHidden ? View.GONE : View.VISIBLE);

        if (!voteHidden && isVoteType) {
            final String category = getData().category;
            // An empty category, "1" or "3" keeps the defaults. Any category other than "0" or "2"
            // also keeps them, because neither branch below matches it.
            final boolean skipCheck = TextUtils.isEmpty(category) || "1".equals(category) || "3".equals(category);
            if (!skipCheck) {
                if ("2".equals(category)) {
                    final double nowMs = System.currentTimeMillis();
                    // The window is open only when the current time is strictly between longitude
                    // and latitude. For example, with longitude 100, latitude 200 and a current
                    // time of 150, voting is true and the whole button row is hidden. At 250 only
                    // the polling button and divider are hidden, leaving the result button.
                    boolean voting = nowMs > getData().longitude && nowMs < getData().latitude;
                    if (!voting) {
                        mVotePollingBtn.setVisibility(View.GONE);
                        mVoteVerticalDivider.setVisibility(View.GONE);
                    } else {
                        mVoteBtnsLayout.setVisibility(View.GONE);
                    }
                } else if ("0".equals(category)) { // hide buttons
                    mVoteBtnsLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    private void updateKimojiCloud() {
        mKimojiCloudView.setVisibility(kimojiVisible ? View.VISIBLE : View.GONE);
        // Kimoji taps are blocked on the same condition that removes the like button's touch
        // background.
        mKimojiCloudView.setDisableClick(likeDisabled);
    }

    private void updateLikeButton() {
        if (likeDisabled) {
            // A null background removes the pressed feedback while likes are disabled.
            // onLikeBtnClick ignores taps in that state too.
            mLikeBtn.setBackgroundDrawable(null);
        } else {
            mLikeBtn.setBackgroundResource(R.drawable.selectable_item_background);
        }
    }

    private void updateCommentCount() {
        // The text is the news_comment string, a space, then the item's likeCount.
        String comment = getItemView().getResources().getString(R.string.news_comment) + " " + getData().likeCount;
        mCommentCountTextView.setText(comment);
    }

    private void hideName() {
        mNameTextView.setText("");
        mNameTextView.setVisibility(View.GONE);
    }

    private void updateAvatar() {
        // A fresh hook is requested from the registry on every bind. Its isPercentShown result
        // alone decides whether the avatar is shown at all.
        NewsUiHook newsUiHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
        if (!newsUiHook.isPercentShown()) {
            mAvatarImageView.setVisibility(View.GONE);
            return;
        }

        mAvatarImageView.setVisibility(View.VISIBLE);
        final boolean isVoteType = getData().commentCount == 9;
        // Items of type 9 get the vote placeholder and all others get the news one. The image is
        // resized to a square of the avatar dimension and centre-cropped.
        final int placeHolderRes = isVoteType ? R.drawable.vote_avatar_placeholder : R.drawable.news_avatar_placeholder;
        Picasso
                .with(getItemView().getContext())
                .load(getData().coverUrl)
                .placeholder(placeHolderRes)
                .resizeDimen(R.dimen.news_item_avatar_img_size, R.dimen.news_item_avatar_img_size)
                .centerCrop()
                .into(mAvatarImageView);
    }

    private void updateCommentLike() {
        // myEmojis is null when the map has no entry for this title. The checks below treat that
        // the same as an empty list.
        List<String> myEmojis = emojiUsers.get(getData().title);

        // The cloud is cleared before the new counts are set.
        mKimojiCloudView.clearKimojis();
        mKimojiCloudView.setKimojis(getData().reactionCounts, myEmojis);

        if (getData().reactionCounts != null) {
            Integer countBox = getData().reactionCounts.get(SoltenorHelper.getThumbsUpEmoji());
            // A missing thumbs-up entry counts as 0.
            int count = countBox == null ? 0 : countBox.intValue();
            if (myEmojis != null && myEmojis.contains(SoltenorHelper.getThumbsUpEmoji())) {
                // With likeLabel L and a count of 3, the text is "L 3" when likes are enabled and
                // "3" when they are disabled. Only the colour and liked differ between the two
                // branches.
                String text = "" + (likeDisabled ? "" : likeLabel + " ") + count;
                mCommentLikeTextView.setText(text);
                mCommentLikeTextView.setTextColor(likedColor);
                liked = true;
            } else {
                String text = "" + (likeDisabled ? "" : likeLabel + " ") + count;
                mCommentLikeTextView.setText(text);
                mCommentLikeTextView.setTextColor(unlikedColor);
                liked = false;
            }
        } else {
            String text = "" + (likeDisabled ? "" : likeLabel + " ") + "0";
            mCommentLikeTextView.setText(text);
            mCommentLikeTextView.setTextColor(unlikedColor);
            liked = false;
        }
        // Runs after liked is set, so the drawables match the text colour.
        tintCommentLikeDrawables();
    }

    /**
     * Tints each non-null compound drawable with the liked or unliked colour, and sets the tinted
     * copy as the text view's left drawable.
     */
    private void tintCommentLikeDrawables() {
        int tint = liked ? likedColor : unlikedColor;
        for (Drawable d : mCommentLikeTextView.getCompoundDrawables()) {
            if (d != null) {
                Drawable tintedDrawable = WatermarkUtils.tintDrawable(d, tint);
                mCommentLikeTextView.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null);
            }
        }
    }

    @Override
    public void onKimojiClick(TextView kimojiText, String type, int count) {
        // A selected kimoji means the tap removes it, and an unselected one means the tap adds it.
        // For example, a selected count of 1 drops to 0 and its entry is removed from
        // reactionCounts. An unselected count of 2 becomes 3.
        boolean isLeft = KimojiCloudView.isKimojiSelected(kimojiText);
        if (isLeft) {
            count -= 1;
            updateEmojiCount(type, count);
            cancelEmoji(type);
        } else {
            count += 1;
            putEmojiCount(type, count);
            sendEmoji(type);
        }
        // selected is the state after the tap, true when the emoji was added. The item's title is
        // passed as the id.
        if (emojiListener != null) {
            emojiListener.onEmojiToggled(getData().title, type, !isLeft);
        }
    }

    @Override
    public void onAddKimojiClick() {
        // With no FragmentManager set, the picker is not shown and the tap does nothing.
        if (fragmentManager != null) {
            mKimojiCloudView.showKimojiPicker(fragmentManager, this);
        }
    }

    @Override
    public void onKimojiSelected(Kimojicon kimojiData) {
        sendEmoji(kimojiData.getCode());
    }

    private void putEmojiCount(String type, int count) {
        getData().reactionCounts.put(type, count);
    }

    private void updateEmojiCount(String type, int count) {
        // A count of zero or less removes the key rather than storing it.
        if (count <= 0) {
            getData().reactionCounts.remove(type);
        } else {
            getData().reactionCounts.put(type, count);
        }
    }

    /**
     * Send and cancel run as background jobs keyed by the item's title and the emoji code. The
     * on-screen counts change before the job runs.
     */
    private void sendEmoji(String type) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SendEmojiJob(getData().title, type));
    }

    private void cancelEmoji(String type) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CancelEmojiJob(getData().title, type));
    }

    final boolean isShowCommentInput() {
        return showCommentInput;
    }

    /**
     * Opens news detail with the third flag true. openContentDetail passes false there, and the
     * other arguments are the same.
     */
    void onCommentCountBtnClick() {
        SoltenorHelper.openNewsDetail(
                getItemView().getContext(), false, true, false,
                getData().title,
                isShowCommentInput());
    }

    void onLikeBtnClick() {
        if (likeDisabled) {
            return;
        }
        SoltenorHelper.sendEmojiReaction(getData().title, !liked);
    }

    private void openContentDetail() {
        SoltenorHelper.openNewsDetail(
                getItemView().getContext(),
                false, false, false,
                getData().title,
                isShowCommentInput());
    }

    void onVotePollingClick() {
        SoltenorHelper.openVoteDetail(getItemView().getContext(), false, getData().title, getData().voteKey);
    }

    void onVoteResultClick() {
        SoltenorHelper.openVoteDetail(getItemView().getContext(), true, getData().title, getData().voteKey);
    }

    void onContentLayoutClick() {
        // Type 5 opens news detail and type 9 opens the vote in polling mode. Any other value
        // ignores the tap.
        if (getData().commentCount == 5) {
            openContentDetail();
        } else if (getData().commentCount == 9) {
            SoltenorHelper.openVoteDetail(getItemView().getContext(), false, getData().title, getData().voteKey);
        }
    }

    /**
     * Tells the owner that the current user toggled an emoji on an item, so it can update its own
     * record, such as the map given to setEmojiUsers.
     */
    public interface OnEmojiToggleListener {
        void onEmojiToggled(String id, String emoji, boolean selected);
    }
}
