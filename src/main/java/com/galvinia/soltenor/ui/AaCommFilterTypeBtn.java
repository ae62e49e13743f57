/*
 * Filter chip that inflates a single text view and holds a category id string. When clicked, it
 * passes itself to the listener, so the receiver can read getCategoryId from the chip it got.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommFilterTypeBtn extends LinearLayout {
    /**
     * It is null until setCategoryId is called.
     */
    private String categoryId;
    private OnTypeClickListener listener;

    TextView mTextView;

    public AaCommFilterTypeBtn(Context context) {
        super(context);

        init();
    }

    private void init() {
        // The wrap-content params are set before inflating; a parent's addView with its own params
        // replaces them.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        inflate(getContext(), R.layout.view_aa_comm_filter_type_btn, this);
        ButterKnife.bind(this);
    }

    public void setListener(OnTypeClickListener li) {
        listener = li;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    /**
     * With no listener set, the click is ignored.
     */
    void onBtnClick() {
        if (listener != null) {
            listener.onTypeSelected(this);
        }
    }

    public interface OnTypeClickListener {
        void onTypeSelected(AaCommFilterTypeBtn button);
    }
}
