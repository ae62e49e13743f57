/*
 * A top bar with a title and a row of image buttons added at run time. Callers add buttons by
 * integer id, and each click is forwarded as that id to the single ToolbarListener. findButton
 * later fetches a button back by the same id. setShowElevation switches between a white raised bar
 * and a flat transparent one.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommMainToolbar extends RelativeLayout {
  TextView mTitleTextView;
  LinearLayout mBtnLayout;

  public interface ToolbarListener {
    void onMainToolbarBtnClick(int buttonId);
  }

  private ToolbarListener listener;

  public AaCommMainToolbar(Context context) {
    super(context);
    initView();
  }

  public AaCommMainToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public AaCommMainToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void setListener(ToolbarListener listener) {
    this.listener = listener;
  }

  private void initView() {
    inflate(getContext(), R.layout.view_aa_comm_main_toolbar, this);
    ButterKnife.bind(this);

    // Children may draw into the padding area instead of being clipped at its edge.
    setClipToPadding(false);
  }

  public void setTitle(int resId) {
    mTitleTextView.setText(resId);
  }

  public void setTitle(String title) {
    mTitleTextView.setText(title);
  }

  public TextView getTitleTextView() {
    return mTitleTextView;
  }

  public void clearButtons() {
    // After this, ids of removed buttons no longer resolve through findButton.
    this.mBtnLayout.removeAllViews();
  }

  public void setShowElevation(boolean showElevation) {
    setBackgroundColor(showElevation ? Color.WHITE : Color.TRANSPARENT);
    // The elevation is read in pixels from the dimension resource; 0 removes the raised look.
    setElevation(showElevation ? getResources().getDimensionPixelSize(R.dimen.aa_comm_toolbar_elevation) : 0);
  }

  public void addButton(int buttonId, int resId) {
    AaCommToolbarBtn btn = new AaCommToolbarBtn(getContext());
    btn.clearBackground();
    btn.setImage(resId);
    btn.setButtonId(buttonId);
    // The lambda captures buttonId, so each button reports its own id whatever its position in the
    // row.
    btn.setOnClickListener(v -> dispatchButtonClick(buttonId, v));
    this.mBtnLayout.addView(btn);
  }

  private void dispatchButtonClick(int buttonId, View btn) {
    if (this.listener != null) {
      this.listener.onMainToolbarBtnClick(buttonId);
    }
  }

  public AaCommToolbarBtn findButton(int buttonId) {
    // A linear scan over direct children. With duplicate ids the first added button wins, and null
    // means no button matches.
    for (int i = 0; i < this.mBtnLayout.getChildCount(); ++i) {
      View v = this.mBtnLayout.getChildAt(i);
      if (v instanceof AaCommToolbarBtn) {
        AaCommToolbarBtn btn = (AaCommToolbarBtn) v;
        if (btn.getButtonId() == buttonId) {
          return btn;
        }
      }
    }

    return null;
  }
}
