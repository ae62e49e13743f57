/*
 * Shows a slide-up sheet of tappable rows over a dimmed background. A subclass supplies the rows
 * through getItems and handles taps through onItemSelected. onCreateView builds one row per item
 * and records the sheet height, onStart slides the rows up into place, and dismissSheet slides
 * them back down before dismissing. On dismiss, the stored result code is sent to the target
 * fragment's onActivityResult.
 */
package com.galvinia.soltenor.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hkgcommunity.R;

import java.util.List;

public abstract class BottomSheetDialogFragment
        extends DialogFragment
        implements DialogInterface.OnKeyListener, View.OnClickListener {
    /**
     * One row: the string resource for its text, the id passed to onItemSelected, and a text
     * colour resource that defaults to the standard sheet colour.
     */
    protected static class BottomSheetItem {
        public int textRes;

        public int actionId;

        public int colorRes = R.color.bottom_sheet_text;
    }

    private View dimView;
    private LinearLayout contentLayout;
    private int contentHeight;
    private boolean dismissing;
    private int resultCode = Activity.RESULT_CANCELED;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // The window gets no title and a transparent background. This fragment becomes its key
        // listener, so the back key goes through onKey.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setOnKeyListener(this);

        final View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_bottom_sheet,
                null);

        dimView = v.findViewById(R.id.bottom_sheet_dim_view);
        dimView.setOnClickListener(this);

        contentLayout = (LinearLayout)v.findViewById(R.id.bottom_sheet_content_layout);

        final List<BottomSheetItem> items = getItems();
        // Distance the rows start below their resting place, one item height per row; with 3 items
        // and a 48 px item height it is 144 px.
        contentHeight = items.size() * getResources().getDimensionPixelSize(R.dimen.bottom_sheet_item_height);
        for (final BottomSheetItem item : items) {
            // Rows are inflated against contentLayout without attaching, so they get its layout
            // params, and are then added one by one in list order.
            final View itemView = createItemView();

            final TextView nameTextView = (TextView)itemView
                    .findViewById(R.id.bottom_sheet_item_textview);
            nameTextView.setText(item.textRes);
            nameTextView.setTextColor(getResources().getColor(item.colorRes));

            // Tapping a row only reports its actionId and does not dismiss the sheet; the subclass
            // decides whether to close it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onItemSelected(item.actionId);
                }
            });
            contentLayout.addView(itemView);
        }

        return v;
    }

    protected abstract void onItemSelected(int actionId);

    protected abstract List<BottomSheetItem> getItems();

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        // Only taps on the dim area outside the rows close the sheet.
        if (id == R.id.bottom_sheet_dim_view) {
            dismissSheet();
        }
    }

    /**
     * Called before dismissal to change what onDismiss reports; otherwise RESULT_CANCELED is sent.
     */
    protected void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            // The target gets its request code and the stored result code, with null data,
            // whichever path dismissed the dialog.
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, null);
        }
    }

    protected View createItemView() {
        return getActivity().getLayoutInflater().inflate(R.layout.view_bottom_sheet_item, contentLayout, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each onStart pushes the sheet down by its content height and slides it back to 0.
        contentLayout.setTranslationY(contentHeight);
        animateSheet(true);
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // The listener sees both the down and up events of one back press, so dismissSheet can run
        // twice; its dismissing flag turns the second call into a no-op. Returning true stops the
        // dialog from handling back itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSheet();
            return true;
        }
        return false;
    }

    protected void dismissSheet() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        animateSheet(false);
        // The real dismiss is posted after the platform's medium animation time, so the slide-out
        // plays first.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }

    private void animateSheet(final boolean show) {
        dimView.animate()
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // The dim view becomes visible when a show starts and gone when a hide
                        // ends, so it stops taking taps once faded out.
                        if (!show) {
                            dimView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        if (show) {
                            dimView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Rows slide to 0 when showing and back down by contentHeight when hiding.
        contentLayout.animate()
                .translationY(show ? 0 : contentHeight)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        contentLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!show) {
                            contentLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
