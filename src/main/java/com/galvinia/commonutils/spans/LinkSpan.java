/*
 * A clickable span that holds an address and passes it to its listener when clicked. With a null
 * listener, a click does nothing.
 */
package com.galvinia.commonutils.spans;

import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    private String url;
    private LinkClickListener listener;

    public LinkSpan(String url, LinkClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(url);
        }
    }

    public interface LinkClickListener {
        void onLinkClick(String url);
    }
}
