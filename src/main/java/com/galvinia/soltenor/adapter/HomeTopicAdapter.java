package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for home topic tiles. Every tile starts at itemWidth x itemHeight, and a tile's
 * width is then widened by its columnSpan.
 */
public class HomeTopicAdapter extends BaseAdapter {

  private boolean applyDisableState;
  private int itemWidth;
  private int itemHeight;
  private ArrayList<TopicItem> items = new ArrayList<TopicItem>();

  public HomeTopicAdapter(int itemWidth, int itemHeight, boolean useDisableState) {
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.applyDisableState = useDisableState;
  }

  /**
   * Item data for one tile. -1 in the aboveTextImage* fields means "not set", and columnSpan
   * defaults to a single column.
   */
  public static class TopicItem implements Serializable {

    public int columnSpan = 1;
    public int imageRes;
    public int aboveTextImageRes = -1;
    public int aboveTextImageTintRes = -1;
    public int aboveTextImageSizeRes = -1;
    public boolean imageFitXy;
    public boolean disable;
    public String imageUri;
    public String title;
    public String desc;
    public String targetContentPage;
    public String targetWebUrl;
    public boolean isPlaceHolder;
    public int unreadCount;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object getItem(int position) {
    return getTopicItem(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parentView) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_home_topic_item, parentView, false);
      viewHolder = new ViewHolder(convertView, itemWidth, itemHeight);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    TopicItem topicItem = getTopicItem(position);
    // Disabled items hide their content only when applyDisableState is on. Otherwise they stay
    // visible under the dim view. Both branches set the visibility because views are recycled.
    if (applyDisableState) {
      viewHolder.textView.setVisibility(topicItem.disable ? View.GONE : View.VISIBLE);
      viewHolder.topLeftTextView.setVisibility(topicItem.disable ? View.GONE : View.VISIBLE);
      viewHolder.imageView.setVisibility(topicItem.disable ? View.GONE : View.VISIBLE);
      viewHolder.rootLayout.setVisibility(topicItem.disable ? View.GONE : View.VISIBLE);
    }
    viewHolder.dimView.setVisibility(topicItem.disable ? View.VISIBLE : View.GONE);
    viewHolder.textView.setText(topicItem.title);
    viewHolder.topLeftTextView.setText(topicItem.desc);
    // Width is one column times the span. For example, span 2 with itemWidth 150 gives 300 px.
    // Height keeps the value set in the ViewHolder.
    viewHolder.rootLayout.getLayoutParams().width = topicItem.columnSpan * itemWidth;
    // Only a count of exactly zero hides the bubble. Any other value, negative included, shows it.
    viewHolder.bubbleTextView.setVisibility(topicItem.unreadCount == 0 ? View.GONE : View.VISIBLE);
    viewHolder.bubbleTextView.setText(String.valueOf(topicItem.unreadCount));
    if (topicItem.aboveTextImageRes == -1) {
      // Clearing the drawables matters because a recycled view may still carry the previous item's
      // icon.
      viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else {
      Drawable drawable = convertView.getResources().getDrawable(topicItem.aboveTextImageRes);
      if (topicItem.aboveTextImageSizeRes == -1) {
        // Without an explicit size the icon takes 65% of the item height
        int targetSize = (int) (itemHeight * 0.65F);
        // For example, itemHeight 200 gives a 130 x 130 px icon. The cast truncates any fraction.
        drawable.setBounds(0, 0, targetSize, targetSize);
        // setCompoundDrawables is used instead of the WithIntrinsicBounds variant so the bounds
        // set just above are kept.
        viewHolder.textView.setCompoundDrawables(null, drawable, null, null);
      } else {
        int targetSize = convertView.getResources().getDimensionPixelSize(topicItem.aboveTextImageSizeRes);
        drawable.setBounds(0, 0, targetSize, targetSize);
        viewHolder.textView.setCompoundDrawables(null, drawable, null, null);
      }
      // The tint still applies after attaching because the same drawable object is changed in
      // place.
      tintDrawable(convertView.getContext(), drawable, topicItem.aboveTextImageTintRes);
    }
    // The scale type is reset on every bind so a recycled view that was FIT_XY does not keep that
    // setting.
    viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // A null or empty imageUri falls back to the local imageRes.
    if (TextUtils.isEmpty(topicItem.imageUri)) {
      if (topicItem.imageFitXy) {
        viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      }
      viewHolder.imageView.setImageResource(topicItem.imageRes);
    } else {
      if (topicItem.imageFitXy) {
        Picasso.with(parentView.getContext())
            .load(topicItem.imageUri)
            .placeholder(R.drawable.home_topic_placeholder)
            .fit()
            .config(Bitmap.Config.RGB_565)
            .into(viewHolder.imageView);
      } else {
        Picasso.with(parentView.getContext())
            .load(topicItem.imageUri)
            .placeholder(R.drawable.home_topic_placeholder)
            .resize(itemWidth, itemHeight)
            .centerCrop()
            .config(Bitmap.Config.RGB_565)
            .into(viewHolder.imageView);
      }
    }
    return convertView;
  }

  private static void tintDrawable(Context context, Drawable drawable, int colorRes) {
    // This is a no-op for a null drawable or colorRes -1, so untinted icons keep their own
    // colours.
    if (drawable == null || colorRes == -1) {
      return;
    }
    int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
    // mutate() keeps the colour filter from spreading to other drawables loaded from the same
    // resource.
    drawable.mutate();
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
  }

  public TopicItem getTopicItem(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isEnabled(int position) {
    TopicItem topicItem = getTopicItem(position);
    // Placeholder and null items are not clickable.
    return topicItem != null && !topicItem.isPlaceHolder;
  }

  public void setItems(List<TopicItem> topicItems) {
    // The items are copied into this adapter's list, so later changes to the caller's list are not
    // seen.
    items.clear();
    items.addAll(topicItems);
    notifyDataSetChanged();
  }

  public List<TopicItem> getItems() {
    // This returns the live internal list. Changes made through it show up only after the next
    // notifyDataSetChanged.
    return items;
  }

  static class ViewHolder {

    ImageView imageView;

    TextView textView;

    TextView topLeftTextView;

    FrameLayout rootLayout;

    View dimView;

    TextView bubbleTextView;

    /**
     * Every holder starts at one column, itemWidth x itemHeight. getView later sets the width from
     * each item's span.
     */
    private ViewHolder(View view, int itemWidth, int itemHeight) {
      ButterKnife.bind(this, view);
      ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
      layoutParams.width = itemWidth;
      layoutParams.height = itemHeight;
      rootLayout.setLayoutParams(layoutParams);
    }
  }
}
