/*
 * Provides an icon button for AaCommToolbar: an image plus a notification dot. It carries a
 * caller-assigned integer id that the toolbar uses for lookup and click reporting.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommToolbarBtn extends RelativeLayout {

    ImageView mImageView;

    View mNotifyDot;

    /**
     * Defaults to 0 until setButtonId is called.
     */
    private int buttonId;

    public AaCommToolbarBtn(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_aa_comm_toolbar_btn, this);
        ButterKnife.bind(this);
    }


    public void setImage(int id) {
        mImageView.setImageResource(id);
    }

    public void setNotifyDotVisible(boolean visible) {
        mNotifyDot.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public int getButtonId() {
        return buttonId;
    }

    /**
     * Removes the image view's background only; the button container's own background is
     * untouched.
     */
    public void clearBackground() {
        mImageView.setBackground(null);
    }

    public void setBtnPadding(int padding) {
        mImageView.setPadding(padding, padding, padding, padding);
    }

    /**
     * The enabled state is passed to the image view as well, so its state-based drawables follow
     * the button rather than staying enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mImageView.setEnabled(enabled);
    }
}
