/*
 * Represents a mentioned user as a span. buildSpannable renders "@" plus the name, colours it and
 * attaches this object over the same range so the editor can find the mention. While the text is
 * edited, isBreak compares the spanned text with "@" plus the name, and once they differ it drops
 * the colour and reports the mention as broken. highlightSpan links the two calls, so each object
 * tracks one colour span: the one from its latest build.
 */
package com.galvinia.soltenor.ui.mention;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.hkgcommunity.R;
import com.sunhapper.x.spedit.mention.span.BreakableSpan;
import com.sunhapper.x.spedit.mention.span.IntegratedSpan;

public class MentionUser implements MentionTagMarker, BreakableSpan, IntegratedSpan {

    private String userName;
    private String userId;
    private Context context;
    private Object highlightSpan;

    public MentionUser(Context context, String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
        this.context = context;
    }


    public Spannable buildSpannable() {
        int foregroundColor = androidx.core.content.ContextCompat.getColor(context,
                R.color.chatroom_mention_tag_highlight_input_text);
        // Kept so isBreak can remove this exact colour span later; building again replaces it.
        highlightSpan = new ForegroundColorSpan(foregroundColor);

        SpannableString spannableStr = new SpannableString(buildMentionText());
        spannableStr.setSpan(highlightSpan, 0, spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(this, 0, spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder();
        spannableStrBuilder.append(spannableStr);

        return spannableStrBuilder;
    }

    private String buildMentionText() {
        return "@" + userName;
    }

    @Override
    public String toString() {
        return "MentionUser{" +
                "name='" + userName + '\'' +
                ", id='" + userId + '\'' +
                '}';
    }

    public String getName() {
        return userName;
    }

    public String getId() {
        return userId;
    }

    @Override
    public boolean isBreak(Spannable editable) {
        boolean isBreak;
        int start = editable.getSpanStart(this);
        int end = editable.getSpanEnd(this);
        // A negative position means this object is not attached to the given text, which counts as
        // unbroken.
        if (start < 0 || end < 0) {
            isBreak = false;
        } else {
            String changedText = editable.subSequence(start, end).toString();
            // Any edit inside the range breaks it, for example "@Ann" becoming "@An".
            isBreak = !changedText.equals(buildMentionText());
        }
        if (isBreak && highlightSpan != null) {
            editable.removeSpan(highlightSpan);
            highlightSpan = null;
        }
        return isBreak;
    }
}
