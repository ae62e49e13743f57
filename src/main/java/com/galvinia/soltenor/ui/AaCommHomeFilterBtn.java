/*
 * Home filter button that inflates a dot image and a label in all three constructors.
 * setDotVisible shows or removes the dot, and a click on the label is passed to an optional
 * listener with no arguments.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommHomeFilterBtn extends RelativeLayout {
    private OnFilterClickListener listener;

    ImageView mDotImageView;

    TextView mTextView;

    /**
     * The listener can be replaced at any time; the latest one gets the clicks.
     */
    public void setListener(OnFilterClickListener li) {
        listener = li;
    }

    public AaCommHomeFilterBtn(Context context) {
        super(context);

        init();
    }

    public AaCommHomeFilterBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AaCommHomeFilterBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Each constructor inflates into this view and binds, so the fields are set before any setter
     * runs.
     */
    private void init() {
        inflate(getContext(), R.layout.view_aa_comm_home_filter_btn, this);

        ButterKnife.bind(this);
    }

    public AaCommHomeFilterBtn setDotVisible(boolean b) {
        // GONE also removes the dot's space from the layout.
        mDotImageView.setVisibility(b ? VISIBLE : GONE);

        return this;
    }

    /**
     * With no listener set, the click is ignored.
     */
    void onClick() {
        if (listener != null) {
            listener.onFilterClick();
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick();
    }
}
