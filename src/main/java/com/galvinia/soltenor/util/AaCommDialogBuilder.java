/*
 * Collects a title, a message and two optional button texts and listeners through chained setters,
 * then create builds a non-cancelable AlertDialog from a custom layout. Title and message views
 * are hidden when their text is empty, and each button is made visible and wired only when it has
 * a listener or a text. A button click always dismisses the dialog before calling the matching
 * listener.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hkgcommunity.R;

/**
 * dialog builder using the AaCommDialog layout
 */
public class AaCommDialogBuilder {


    private Context context;
    private String title;
    private String message;
    private View.OnClickListener positiveListener;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener negativeListener;


    public AaCommDialogBuilder(Context context) {
        this.context = context;
    }

    public AaCommDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AaCommDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AaCommDialogBuilder setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public AaCommDialogBuilder setPositiveText(String text) {
        positiveText = text;
        return this;
    }

    public AaCommDialogBuilder setNegativeText(String text) {
        negativeText = text;
        return this;
    }

    public AaCommDialogBuilder setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    /**
     * Each call inflates a new view and builds a separate dialog; it doesn't show it, so the
     * caller must call show.
     */
    public AlertDialog create() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_aa_comm_dialog, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.aa_comm_dialog_title_textview);
        TextView messageTextView = (TextView) view.findViewById(R.id.aa_comm_dialog_message_textview);
        TextView positiveButton = (TextView) view.findViewById(R.id.aa_comm_dialog_positive_btn);
        TextView negativeButton = (TextView) view.findViewById(R.id.aa_comm_dialog_negative_btn);
        // setCancelable(false) means back presses and outside taps don't close the dialog, so a
        // button must dismiss it.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();

        // The window background is replaced by the transparent drawable, so only the inflated
        // layout's own background shows.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_pixel);
        }
        titleTextView.setText(title);
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        }
        messageTextView.setText(message);
        if (TextUtils.isEmpty(message)) {
            messageTextView.setVisibility(View.GONE);
        }
        // A listener alone shows the button with the layout's default text, and a text alone shows
        // a button that only dismisses. When neither is set, the visibility stays as the layout
        // defines it.
        if (positiveListener != null || !TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setters called on the builder
                    // after create still change what an existing dialog's buttons call.
                    onPositiveClick(alertDialog, v);
                }
            });
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setText(positiveText);
            }
        }
        if (negativeListener != null || !TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNegativeClick(alertDialog, v);
                }
            });
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
            }
        }
        return alertDialog;
    }

    private void onPositiveClick(AlertDialog dialog, View view) {
        // The dialog is dismissed before the listener runs, and it is dismissed even when no
        // listener is set.
        dialog.dismiss();
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }
    }

    private void onNegativeClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (negativeListener != null) {
            negativeListener.onClick(view);
        }
    }
}
