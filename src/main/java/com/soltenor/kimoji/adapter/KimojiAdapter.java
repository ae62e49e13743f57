/*
 * Supplies a grid with one image cell per Kimojicon of a chosen category. setCategory loads the
 * category's array and tells the view to redraw. getCount, getItem and getView then read that
 * array by position, and getView reuses recycled cells through a holder kept in the view tag.
 */
package com.soltenor.kimoji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltenor.kimoji.ResourceIds;
import com.soltenor.kimoji.emoji.KimojiCategory;
import com.soltenor.kimoji.emoji.Kimojicon;

public class KimojiAdapter extends BaseAdapter {

    private KimojiCategory category;
    /**
     * Starts empty so the grid shows zero cells until setCategory is called.
     */
    private Kimojicon[] kimojicons = new Kimojicon[0];

    public KimojiAdapter() {
        super();
    }

    @Override
    public Object getItem(int position) {
        return getKimojicon(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is filled only for a newly inflated cell; a recycled cell already carries
        // its holder in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.view_kimoji_listing_item, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(ResourceIds.id.kimoji_listing_item_imageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Kimojicon kimoji = getKimojicon(position);
        if (kimoji != null) {
            holder.imageView.setImageResource(kimoji.getImageResId());
        }
        return convertView;
    }

    public void setCategory(KimojiCategory category) {
        this.category = category;
        // category must be non-null; notifyDataSetChanged makes the grid query getCount and
        // getView again.
        kimojicons = category.getKimojicons();
        notifyDataSetChanged();
    }

    public Kimojicon getKimojicon(int position) {
        // No bounds check: a position outside the array throws ArrayIndexOutOfBoundsException.
        return kimojicons == null ? null : kimojicons[position];
    }

    @Override
    public int getCount() {
        return kimojicons == null ? 0 : kimojicons.length;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
