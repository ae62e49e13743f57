/*
 * Builds drawer menu rows from one layout and updates their state afterwards. The builder fills in
 * the text, a tinted left icon and a click listener. The static helpers set selection, which
 * recolors the icons, and show either a count bubble or a dot depending on a badge type.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hkgcommunity.R;

public class DrawerItemHelper {
  public static class DrawerItemBuilder {
    private Context context;
    private View rootView;

    public DrawerItemBuilder(Context context) {
      this.context = context;
      // Inflated with no parent, so the caller adds the built view to its container itself.
      rootView = LayoutInflater.from(context).inflate(R.layout.view_drawer_item, null);
    }

    public DrawerItemBuilder setTitle(String title) {
      ((TextView) rootView.findViewById(R.id.drawer_item_textview)).setText(title);
      return this;
    }

    public DrawerItemBuilder setIcon(int resId) {
      Drawable drawable = ContextCompat.getDrawable(context, resId);
      ((TextView) rootView.findViewById(R.id.drawer_item_textview)).setCompoundDrawablesWithIntrinsicBounds(
          drawable, null, null, null
      );
      // New icons start with the unselected tint.
      tintIcon(context, drawable, false);
      return this;
    }

    public DrawerItemBuilder setOnClickListener(View.OnClickListener onClickListener) {
      rootView.findViewById(R.id.drawer_item_btn).setOnClickListener(onClickListener);
      return this;
    }

    public View build() {
      return rootView;
    }
  }

  public static void updateBadge(View item, final int count, final int type) {
    if (item == null)
      return;
    // Badge type 2 never shows a badge
    boolean needHandleNotice = count > 0 && type != 2;

    // Badge types 0 and 3 show the count bubble
    TextView bubbleText = (TextView) item.findViewById(R.id.drawer_item_bubble_textview);
    // Both indicators are hidden first so a row that switches badge type never keeps the old one
    // visible. For example, count 5 with type 1 shows only the dot, and count 0 hides both.
    bubbleText.setVisibility(View.GONE);
    if (type == 0 || type == 3) {
      bubbleText.setVisibility(needHandleNotice ? View.VISIBLE : View.GONE);
      bubbleText.setText(String.valueOf(count));
    }

    // Badge type 1 shows the notify dot
    ImageView notifyDot = (ImageView) item.findViewById(R.id.drawer_item_notify_dot);
    notifyDot.setVisibility(View.GONE);
    if (type == 1) {
      notifyDot.setVisibility(needHandleNotice ? View.VISIBLE : View.GONE);
    }
  }

  public static void setItemSelected(View item, boolean isSelected) {
    TextView textView = getItemTextView(item);
    if (textView == null) {
      return;
    }

    textView.setSelected(isSelected);
    // getCompoundDrawables returns all four sides; empty sides are null and tintIcon skips them.
    for (Drawable drawable : textView.getCompoundDrawables()) {
      tintIcon(item.getContext(), drawable, isSelected);
    }
  }

  public static TextView getItemTextView(View item) {
    return item == null ? null : (TextView) item.findViewById(R.id.drawer_item_textview);
  }

  private static void tintIcon(Context context, Drawable drawable, boolean isSelected) {
    if (drawable == null)
      return;
    int colorId = isSelected ? ContextCompat.getColor(context, R.color.drawer_item_icon_selected)
        : ContextCompat.getColor(context, R.color.drawer_item_icon_normal);
    // mutate() gives this drawable its own state, so the color filter does not spread to other
    // users of the same resource.
    drawable.mutate();
    drawable.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP);
  }

}
