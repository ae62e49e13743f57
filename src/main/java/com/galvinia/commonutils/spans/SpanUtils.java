package com.galvinia.commonutils.spans;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.List;

public class SpanUtils {

    /**
     * Generic method to replace spans.
     *
     * @param text the text containing the span to be replaced
     * @param spanClass the span class to be replaced by another one
     * @param spanConverter converter implementation to convert from spanClass to a replacement span class
     * @param listener a listener to handle the replacement span, if applicable
     * @param <A> span class to be replaced
     * @param <B> span class to replace
     * @return an updated copy of the text with the new spans
     */
    public static <A extends CharacterStyle, B extends CharacterStyle> Spannable replaceSpans(Spanned text, Class<A> spanClass, SpanConverter<A, B> spanConverter, LinkSpan.LinkClickListener listener) {
        // Works on a copy, so the input text keeps its original spans.
        SpannableString spannableText = new SpannableString(text);
        int start, end;
        int spanLength = spannableText.length();
        // The spans are collected once up front, so spans added inside the loop are not visited.
        for (A span : spannableText.getSpans(0, spanLength, spanClass)) {
            start = spannableText.getSpanStart(span);
            end = spannableText.getSpanEnd(span);
            // Start, end and flags are read before removal, because getSpanStart returns -1 once
            // the span is detached.
            int spanFlags = spannableText.getSpanFlags(span);
            spannableText.removeSpan(span);
            // The replacement takes the exact range and flags of the removed span.
            spannableText.setSpan(spanConverter.convert(span, listener), start, end, spanFlags);
        }
        return spannableText;
    }

    /**
     * SpanItem target that marks the whole text as highlighted.
     */
    public static final int HIGHLIGHT_TARGET = 1;

    /**
     * One span to lay over a text view's text; target says which (HIGHLIGHT_TARGET).
     */
    public static class SpanItem {
        public int target;
    }

    /**
     * Makes the web addresses in the view's text clickable; a click hands the address to the
     * listener instead of opening it.
     */
    public static void applyClickableSpans(TextView textView, LinkSpan.LinkClickListener listener) {
        SpannableString text = new SpannableString(textView.getText());
        Linkify.addLinks(text, Linkify.WEB_URLS);
        textView.setText(replaceSpans(text, URLSpan.class, new URLSpanConverter(), listener));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * applyClickableSpans, then the given span items over the whole text.
     */
    public static void applySpans(TextView textView, List<SpanItem> spanItems, LinkSpan.LinkClickListener listener) {
        applyClickableSpans(textView, listener);
        Spannable text = new SpannableString(textView.getText());
        for (SpanItem item : spanItems) {
            if (item.target == HIGHLIGHT_TARGET) {
                text.setSpan(new BackgroundColorSpan(0x66FFD54F), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
    }

    /**
     * Generic interface to define span converter.
     *
     * @param <A> span to be replaced
     * @param <B> span to replace
     */
    public interface SpanConverter<A extends CharacterStyle, B extends CharacterStyle> {

        /**
         * Converts one span to another
         * @param span the original span to be converted
         * @param listener a listener to handle the replacement span, if applicable
         * @return converted span to replace the original one
         */
        B convert(A span, LinkSpan.LinkClickListener listener);
    }
}
