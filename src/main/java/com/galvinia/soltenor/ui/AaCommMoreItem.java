/*
 * A row for a "more" list: a labelled button with a left icon, and a radio marker shown only in
 * edit mode. XML attributes set the label, icon, editable flag and edit mode in that order,
 * because edit mode can be turned on only once the item is editable. The selected state is
 * mirrored onto the radio, and a tab id is carried for callers.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.AppResources;
import com.hkgcommunity.R;

public class AaCommMoreItem extends RelativeLayout {
  TextView mBtn;
  View mRadio;

  private boolean editable;
  private boolean editMode;
  private int tabId;

  public AaCommMoreItem(Context context) {
    super(context);
    initView(null);
  }

  public AaCommMoreItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  public AaCommMoreItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(attrs);
  }

  private void initView(AttributeSet attrs) {
    inflate(getContext(), R.layout.view_aa_comm_more_item, this);
    ButterKnife.bind(this);

    // Items created in code skip attribute parsing and start neither editable nor in edit mode.
    if (attrs != null) {
      TypedArray a = getContext().getTheme()
          .obtainStyledAttributes(attrs, AppResources.Attrs.AaCommMoreItem, 0, 0);

      try {
        // attribute indexes within the AaCommMoreItem styleable
        setLabel(a.getString(3));
        setIconRes(a.getResourceId(1, 0));
        // setEditable must run before setEditMode; an XML item with edit mode true but editable
        // false throws below.
        setEditable(a.getBoolean(0, false));
        setEditMode(a.getBoolean(2, false));
      } finally {
        // The TypedArray is recycled even if a setter throws.
        a.recycle();
      }
    }
  }

  public AaCommMoreItem setLabel(String label) {
    mBtn.setText(label);
    return this;
  }

  public AaCommMoreItem setIconRes(int resId) {
    // The icon resource goes on the left; a resId of 0 clears it.
    mBtn.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    return this;
  }

  public AaCommMoreItem setEditable(boolean editable) {
    this.editable = editable;
    // Turning editable off also leaves edit mode and hides the radio, so editMode is true only
    // while editable is.
    if (!editable) {
      mRadio.setVisibility(GONE);
      this.editMode = false;
    }

    return this;
  }

  public boolean isEditable() {
    return editable;
  }

  public AaCommMoreItem setEditMode(boolean editMode) {
    // Example: editable false with editMode true throws; editable false with editMode false just
    // hides the radio.
    if (!editable && editMode) {
      throw new IllegalArgumentException("Cannot set in edit mode when item is not editable!");
    }

    if (editable && editMode) {
      mRadio.setVisibility(VISIBLE);
      this.editMode = true;
    } else {
      mRadio.setVisibility(GONE);
      this.editMode = false;
    }

    return this;
  }

  /**
   * Overrides View.isInEditMode to return this item's edit flag.
   */
  @Override public boolean isInEditMode() {
    return editMode;
  }

  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
    // Selecting the row also marks the radio, which is visible only in edit mode.
    mRadio.setSelected(selected);
  }


  public AaCommMoreItem setTabId(int tabId) {
    this.tabId = tabId;

    return this;
  }

  public int getTabId() {
    return this.tabId;
  }
}
