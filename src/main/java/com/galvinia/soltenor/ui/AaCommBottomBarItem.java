/*
 * One bottom bar slot holding an icon, label, highlight view and notification dot, plus the
 * integer tab id that AaCommBottomBar compares when selecting tabs. Its selected state is pushed
 * down to the icon and label so state-based resources on them can react.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommBottomBarItem extends RelativeLayout {
	ImageView mImageView;
	View mHighlightView;
	View mNotifyDot;
	TextView mTextView;

	private int tab;
	private boolean highlightDisabled;


	public AaCommBottomBarItem(Context context) {
		super(context);
		init();
	}

	public AaCommBottomBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AaCommBottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	private void init() {
		View.inflate(getContext(), R.layout.view_aa_comm_bottom_bar_item, this);
		ButterKnife.bind(this);

        // Full size with weight 1 splits a horizontal LinearLayout parent evenly among the items;
        // these params assume such a parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        setLayoutParams(params);
	}

	public void setTab(int tab) {
		this.tab = tab;
	}

	public int getTab() {
		return tab;
	}

    public void setIsDisableHighlight(boolean isDisable) {
        this.highlightDisabled = isDisable;
        // Disabling hides the highlight; passing false does not show it again.
        if (isDisable)
            mHighlightView.setVisibility(GONE);
    }


	public void setImage(int resId) {
		mImageView.setImageResource(resId);
	}

	public void setNotifyDotVisible(boolean visible) {
		mNotifyDot.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setText(int resId) {
		mTextView.setText(resId);
	}

	public void setText(String text) {
		mTextView.setText(text);
	}


	@Override
	public void setSelected(boolean selected) {
		// super is called first so the item's own selected state stays in step with its children.
		super.setSelected(selected);

		mImageView.setSelected(selected);
		mTextView.setSelected(selected);
	}
}
