/*
 * Provides a toolbar with a title, a left and a right row of buttons, and an optional divider.
 * Buttons are created at runtime with caller-chosen integer ids, and every click is reported to a
 * single AaCommToolbarListener as that id. Icon and text buttons share this click path, but
 * findButtonById can only return icon buttons.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommToolbar extends RelativeLayout {

    TextView mTitleTextView;

    LinearLayout mRightBtnLayout;

    LinearLayout mLeftBtnLayout;

    View mDivider;

    ConstraintLayout mContentLayout;

    /**
     * Read at click time, not at creation. A listener set after buttons are added still receives
     * their clicks, and clicks with no listener are ignored.
     */
    private AaCommToolbarListener listener;

    public AaCommToolbar(Context context) {
        super(context);
        initView();
    }

    public AaCommToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AaCommToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setListener(AaCommToolbarListener listener) {
        this.listener = listener;
    }

    private void initView() {
        inflate(getContext(), R.layout.view_aa_comm_toolbar, this);
        ButterKnife.bind(this);
    }

    public void setTitle(int resId) {
        mTitleTextView.setText(resId);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setShowDivider(boolean showDivider) {
        mDivider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    /**
     * With transparent true, the icon's own background is cleared, leaving only the image. Buttons
     * are appended after any already in the row.
     */
    public void addRightIconButton(int id, int icon, boolean transparent) {
        AaCommToolbarBtn btn = createIconButton(id, icon, transparent);
        mRightBtnLayout.addView(btn);
    }

    public void addRightIconButton(int id, int icon) {
        addRightIconButton(id, icon, false);
    }

    public void addRightTextButton(int id, String text) {
        AaCommToolbarTextBtn btn = createTextButton(id, text);
        mRightBtnLayout.addView(btn);
    }

    public void addLeftIconButton(int id, int icon, boolean transparent) {
        AaCommToolbarBtn btn = createIconButton(id, icon, transparent);
        mLeftBtnLayout.addView(btn);
    }

    public void addLeftIconButton(int id, int icon) {
        addLeftIconButton(id, icon, false);
    }

    public void setContentHorizontalPadding(int padding) {
        // Only left and right padding change; the existing top and bottom padding are kept.
        mContentLayout.setPadding(padding, mContentLayout.getPaddingTop(), padding, mContentLayout.getPaddingBottom());
    }

    /**
     * The left row is searched before the right, so with duplicate ids the leftmost left-side
     * button wins. Text buttons are skipped by the instanceof checks even when their id matches,
     * and no match returns null.
     */
    public AaCommToolbarBtn findButtonById(int id) {
        for (int i = 0; i < mLeftBtnLayout.getChildCount(); i++) {
            View v = mLeftBtnLayout.getChildAt(i);
            if (v instanceof AaCommToolbarBtn) {
                AaCommToolbarBtn btn = (AaCommToolbarBtn) v;
                if (btn.getButtonId() == id) {
                    return btn;
                }
            }
        }

        for (int i = 0; i < mRightBtnLayout.getChildCount(); i++) {
            View v = mRightBtnLayout.getChildAt(i);
            if (v instanceof AaCommToolbarBtn) {
                AaCommToolbarBtn btn = (AaCommToolbarBtn) v;
                if (btn.getButtonId() == id) {
                    return btn;
                }
            }
        }
        return null;
    }

    private AaCommToolbarBtn createIconButton(int id, int image, boolean transparent) {
        AaCommToolbarBtn btn = new AaCommToolbarBtn(getContext());
        if (transparent) {
            btn.clearBackground();
        }
        btn.setImage(image);
        btn.setButtonId(id);
        // The lambda captures id, so the listener receives the caller's id rather than the Android
        // view id.
        btn.setOnClickListener((v) -> onIconButtonClick(id, v));
        return btn;
    }

    private void onIconButtonClick(int id, View v) {
        if (listener != null) {
            listener.onButtonClick(id);
        }
    }

    private AaCommToolbarTextBtn createTextButton(int id, String text) {
        AaCommToolbarTextBtn btn = new AaCommToolbarTextBtn(getContext());
        btn.setButtonId(id);
        btn.setText(text);
        // Text buttons report clicks through the same listener call as icon buttons; a listener
        // cannot tell the two kinds apart except by id.
        btn.setOnClickListener((v) -> onTextButtonClick(id, v));
        return btn;
    }

    private void onTextButtonClick(int id, View v) {
        if (listener != null) {
            listener.onButtonClick(id);
        }
    }

    public interface AaCommToolbarListener {

        void onButtonClick(int id);

    }
}
