/*
 * Renders a text chat row: the message text, optionally parsed as HTML, a minimum width that
 * depends on whether the message is a reply, highlight and clickable mention spans, and a delayed
 * alert for a message still waiting for its send response. bindView sets the text first, and the
 * highlight and mention spans are then laid over that text. Mentions come from JSON on the item,
 * and clicking one dispatches an event with the chat and user ids. Long presses go to the base
 * holder's handleItemEvent.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.spans.SpanUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpMessageMention;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.TitleSubtitle;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.TextViewClickableSpanImpl;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatroomMessageViewHolder extends BaseChatroomViewHolder {

    AppCompatImageView mUserActionImageView;
    AppCompatTextView mMsgContentTextView;
    View mMsgContentLayout;

    /**
     * One mapper shared by every instance and used only to parse mention JSON.
     */
    private static ObjectMapper jsonMapper = JsonMapperUtils.createMapper();

    @Override
    public void bindView() {
        super.bindView();

        // Newlines become <br/> before HTML parsing, because HTML rendering would otherwise fold
        // them into spaces.
        mMsgContentTextView.setText(isSelectable() ?
            Html.fromHtml(getData().msgContent.replace("\n", "<br/>")) : getData().msgContent);

        if (TextUtils.isEmpty(getData().replyMessageId)) {
            mMsgContentLayout.setMinimumWidth(0);
        }
        else {
            mMsgContentLayout.setMinimumWidth(getItemView().getResources()
                .getDimensionPixelSize(R.dimen.chatrooom_item_msg_reply_item_content_min_width));
        }

        TextViewClickableSpanImpl textViewClickableSpan =
            new TextViewClickableSpanImpl(getItemView().getContext(), isSelectionMode());
        textViewClickableSpan.setContextId(getChatroomId());
        // The span helper gets a single highlight item when the row is highlighted and an empty
        // list otherwise.
        SpanUtils.applySpans(mMsgContentTextView, buildSpanItems(), textViewClickableSpan);

        bindMessageId();
        bindSelectionBox();
    }

    private List<SpanUtils.SpanItem> buildSpanItems() {
        List<SpanUtils.SpanItem> spanList = new ArrayList<>();

        if (!isHighlighted()) {
            return spanList;
        }

        SpanUtils.SpanItem item = new SpanUtils.SpanItem();
        item.target = SpanUtils.HIGHLIGHT_TARGET;
        spanList.add(item);
        return spanList;
    }

    private void bindMessageId() {
        // Mentions are applied only on highlighted rows. Unreadable JSON is logged and skipped,
        // and each mention is applied in its own try so one bad entry does not stop the rest.
        if (!isHighlighted()) {
            return;
        }

        String json = getData().messageMentionJson;

        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<AmqpMessageMention> list = null;

        try {
            list = jsonMapper.readValue(json, new TypeReference<List<AmqpMessageMention>>() {});
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }

        if (list == null) {
            return;
        }

        for (AmqpMessageMention mention : list) {
            try {
                applyMentionSpan(mention);
            }
            catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    private void applyMentionSpan(AmqpMessageMention mention) {
        // Re-wraps the current text on each call, so the highlight and earlier mention spans carry
        // over. For example, location 6 with length 5 covers characters 6 to 10; setSpan throws
        // for offsets outside the text, and the caller's try catches that.
        SpannableString ss = SpannableString.valueOf(mMsgContentTextView.getText());
        ss.setSpan(new MentionSpan(mention.user_id),
            mention.location, mention.location + mention.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mMsgContentTextView.setText(ss);

        // A ClickableSpan only receives taps under a LinkMovementMethod, so one is installed
        // unless the view already has one or has links disabled.
        if (!(mMsgContentTextView.getMovementMethod() instanceof LinkMovementMethod)
            && mMsgContentTextView.getLinksClickable()) {
            mMsgContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private class MentionSpan extends ClickableSpan {
        private String userId;

        private MentionSpan(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new TitleSubtitle(getChatroomId(), userId)
            );
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        getTinter().applyBubbleTint(getData(), mMsgContentTextView, mMsgContentLayout);
    }

    private void bindSelectionBox() {
        if (mUserActionImageView == null) {
            return;
        }

        // readTime records when this row was first bound while waiting, and the alert shows once
        // 5000 ms have passed. The first bind records the time and schedules a full adapter
        // refresh at 5500 ms, just past the threshold, so the rebind shows the alert if the
        // message is still unsent.
        if (getData().waitingSentResponse) {
            Long readTime = getReadTimeById().get(getData().messageId);

            // Show the alert once the message has waited 5 seconds for a send response.
            if (readTime != null && System.currentTimeMillis() - readTime >= 5000L) {
                mUserActionImageView.setImageResource(R.drawable.chatroom_item_alert);
                mUserActionImageView.setVisibility(View.VISIBLE);
            }
            else {
                mUserActionImageView.setVisibility(View.GONE);

                if (readTime == null) {
                    getReadTimeById().put(getData().messageId, System.currentTimeMillis());

                    // Only the first bind for a message id schedules the refresh, because later
                    // binds find its time already recorded; the no-argument Handler posts to the
                    // calling thread's looper.
                    new Handler().postDelayed(this::bindReplyPanel, 5500L);
                }
            }
        }
        else {
            mUserActionImageView.setVisibility(View.GONE);
        }
    }

    private void bindReplyPanel() {
        // Refreshes every row in the adapter, not only this one.
        getAdapter().notifyDataSetChanged();
    }

    boolean onItemLongClick(View v) {
        return handleItemEvent(v);
    }
}
