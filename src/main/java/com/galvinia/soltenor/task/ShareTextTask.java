/*
 * Builds an ACTION_SEND plain-text intent on a background thread and passes it to the listener in
 * onPostExecute, after onStart has been called in onPreExecute. The text comes from the HTML input
 * converted to plain text, with the footer appended when no http or https link is present. The
 * constructor copies the three lists, so later changes the caller makes to them do not reach the
 * task.
 */
package com.galvinia.soltenor.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;

import com.galvinia.commonutils.CompressUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Prepares share params
 */
public class ShareTextTask extends AsyncTask<Void, Void, Void> {

    private ShareListener listener;
    /**
     * Held weakly, so the task does not keep the context from being collected.
     */
    private WeakReference<Context> contextRef;
    private String htmlText;
    private ArrayList<String> titles;
    private ArrayList<Integer> types;
    private ArrayList<String> urls;
    private String footer;
    /**
     * onPostExecute picks onIntentReady when this is set; otherwise it reports onShareFinished
     * with the failed flag.
     */
    private Intent shareIntent;
    private boolean failed;

    public ShareTextTask(Context context, String text, ArrayList<String> titles,
                         ArrayList<Integer> types, ArrayList<String> urls, String footer,
                         ShareListener listener) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
        this.htmlText = text;
        this.titles = new ArrayList<>(titles);
        this.types = new ArrayList<>(types);
        this.urls = new ArrayList<>(urls);
        this.footer = footer;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
        super.onPreExecute();
    }


    @Override
    protected Void doInBackground(Void... params) {

        String root = String.valueOf(System.currentTimeMillis());

        ArrayList<Uri> uris=new ArrayList<>();

        shareIntent = new Intent();

        titles.size();
        urls.size();

        attachFiles(uris);

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return null;
    }

    private void attachFiles(ArrayList<Uri> uris) {
    }

    private boolean containsLink(String value) {
        // A null value becomes empty, so the contains checks cannot throw.
        value = CompressUtils.nullToEmpty(value);
        return value.contains("http://") ||
                value.contains("https://");
    }

    private String buildShareText() {
        String str = Html.fromHtml(htmlText).toString();

        if (!containsLink(str))
            str = str + "\n" + footer;

        return str;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Without a listener the built intent is dropped.
        if (listener == null) return;

        if (shareIntent != null) {
            listener.onIntentReady(shareIntent);
        } else {
            listener.onShareFinished(failed);
        }
    }

    public interface ShareListener {

        void onStart();

        void onIntentReady(Intent intent);

        void onShareFinished(boolean failed);
    }
}
