/*
 * Provides a text-label button for AaCommToolbar. It carries a caller-assigned integer id that the
 * toolbar reports on click.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommToolbarTextBtn extends RelativeLayout {

    TextView mBtnTextView;
    /**
     * Defaults to 0 until setButtonId is called.
     */
    private int buttonId;

    public AaCommToolbarTextBtn(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_aa_comm_toolbar_text_btn, this);
        ButterKnife.bind(this);
    }


    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public int getButtonId() {
        return buttonId;
    }

    public void setText(String text) {
        mBtnTextView.setText(text);
    }
}
