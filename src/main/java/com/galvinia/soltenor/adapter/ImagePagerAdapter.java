/*
 * Feeds a ViewPager with one image page per string in the list given to setImages. Each page
 * inflates a layout and passes its string through the shared manager's getImageUrl. Picasso then
 * loads the result into the page's image view, and a tap opens AaCommImageViewerActivity at that
 * page. Because getItemPosition answers POSITION_NONE, each setImages call makes the pager drop
 * and rebuild its pages through destroyItem and instantiateItem.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.galvinia.soltenor.activity.AaCommImageViewerActivity;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount returns 0 before setImages runs; setImages keeps the caller's list
     * itself rather than a copy.
     */
    private List<String> images = new ArrayList<>();

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View itemview = LayoutInflater.from(container.getContext()).inflate(R.layout.view_aa_comm_post_content_image, container, false);

        String url = images.get(position);

        url = SharedManagerProvider.getSharedManager().getImageUrl(url);

        Picasso.with(container.getContext()).load(url).fit().centerCrop().into((ImageView) itemview.findViewById(R.id.aa_comm_post_content_imageview));
        itemview.setOnClickListener(v -> onImageClicked(itemview, position, v));
        // The inflated view is both added to the container and returned as the page key, which is
        // why isViewFromObject can compare by identity.
        container.addView(itemview);
        return itemview;
    }

    private void onImageClicked(View itemview, int position, View v) {
        openImageViewer(itemview.getContext(), position);
    }

    private void openImageViewer(Context context, int initPos) {
        Intent intent = new Intent(context, AaCommImageViewerActivity.class);
        // The viewer gets its own ArrayList copy of all image strings plus the tapped page index,
        // so it can open on the same image.
        intent.putExtra("EXTRA_IMAGE_IDS", new ArrayList(images));
        intent.putExtra("EXTRA_INIT_POS", initPos);
        context.startActivity(intent);
    }

    // Forces pages to be recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
