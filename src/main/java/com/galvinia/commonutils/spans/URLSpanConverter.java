/*
 * Replaces a URLSpan with a LinkSpan holding the same address and the given listener.
 */
package com.galvinia.commonutils.spans;

import android.text.style.URLSpan;

public class URLSpanConverter implements SpanUtils.SpanConverter<URLSpan, LinkSpan> {

    @Override
    public LinkSpan convert(URLSpan span, LinkSpan.LinkClickListener listener) {
        return new LinkSpan(span.getURL(), listener);
    }
}
